/*
 * Runs each MessageDao operation against MsgTable with fixed SQL strings. Each insert, update and
 * delete runs in its own transaction, which is committed only if the statement completes. Reads
 * build a RoomSQLiteQuery, map every cursor row to a MessageTable and always release the cursor
 * and the statement. One helper binds the eight columns in the order the INSERT and UPDATE
 * statements list them, so those strings and bindMessageTable must stay in step.
 */
package dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import entity.MessageTable;

/**
 * MessageDao as Room generates it; MyDatabase_Impl creates it.
 */
public final class MessageDaoImpl implements MessageDao {
    /**
     * Database whose connection and transactions every call here uses.
     */
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<MessageTable> __insertionAdapterOfMessageTable;
    private final EntityDeletionOrUpdateAdapter<MessageTable> __deletionAdapterOfMessageTable;
    private final EntityDeletionOrUpdateAdapter<MessageTable> __updateAdapterOfMessageTable;

    public MessageDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // nullif(?, 0) turns an id of 0 into NULL, which leaves the key to SQLite for a new
        // message. A nonzero id is written as given, and OR ABORT makes a clash fail the insert.
        // The generated id is not written back to the MessageTable passed in.
        this.__insertionAdapterOfMessageTable = new EntityInsertionAdapter<MessageTable>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `MsgTable` (`id`,`session_id`,`type`,`msg`,`favorite`,`sort`,`create_at`,`updated_at`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, MessageTable value) {
                bindMessageTable(stmt, value);
            }
        };
        this.__deletionAdapterOfMessageTable = new EntityDeletionOrUpdateAdapter<MessageTable>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `MsgTable` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, MessageTable value) {
                // Only the key is bound, so a message whose id matches no row deletes nothing.
                stmt.bindLong(1, value.id);
            }
        };
        this.__updateAdapterOfMessageTable = new EntityDeletionOrUpdateAdapter<MessageTable>(__db) {
            @Override
            public String createQuery() {
                // There are nine placeholders: the eight columns, then the id at 9 for the WHERE
                // clause.
                return "UPDATE OR ABORT `MsgTable` SET `id` = ?,`session_id` = ?,`type` = ?,`msg` = ?,`favorite` = ?,`sort` = ?,`create_at` = ?,`updated_at` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, MessageTable value) {
                bindMessageTable(stmt, value);
                // Position 9 also takes value.id, so the row is matched by its current id and its
                // key is written back unchanged.
                stmt.bindLong(9, value.id);
            }
        };
    }

    /**
     * Positions 1 to 8 follow the column list of both statements: id, session_id, type, msg (from
     * content), favorite, sort, create_at and updated_at. Only msg can be bound as NULL; the other
     * columns are bound as integers.
     */
    private static void bindMessageTable(SupportSQLiteStatement stmt, MessageTable value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.sessionId);
        stmt.bindLong(3, value.type);
        if (value.content == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, value.content);
        }
        stmt.bindLong(5, value.favorite);
        stmt.bindLong(6, value.sort);
        stmt.bindLong(7, value.createTime);
        stmt.bindLong(8, value.updatedTime);
    }

    @Override
    public void insert(final MessageTable message) {
        // If the insert throws, endTransaction in finally runs without setTransactionSuccessful
        // having been reached, so the transaction rolls back.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfMessageTable.insert(message);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(final MessageTable message) {
        handle(__updateAdapterOfMessageTable, message);
    }

    @Override
    public void delete(final MessageTable message) {
        handle(__deletionAdapterOfMessageTable, message);
    }

    /**
     * Shared by update and delete: adapter.handle runs that adapter's statement for the one
     * message, matched by id, inside a transaction committed only on success.
     */
    private void handle(final EntityDeletionOrUpdateAdapter<MessageTable> adapter, final MessageTable message) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            adapter.handle(message);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public MessageTable getLast() {
        // Passes no argument, so nothing is bound; LIMIT 1 keeps the list to at most one row.
        final List<MessageTable> _result = query("SELECT * FROM MsgTable ORDER BY id DESC LIMIT 1", null);
        return _result.isEmpty() ? null : _result.get(0);
    }

    @Override
    public List<MessageTable> queryBySession(final int sessionId) {
        // The int session id is widened to the long that the query binding takes.
        return query("SELECT * FROM MsgTable WHERE session_id = ? ORDER BY id", (long) sessionId);
    }

    private List<MessageTable> query(final String _sql, final Long arg) {
        // The placeholder count passed to acquire (0 or 1 here) must match the ? marks in _sql.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, arg == null ? 0 : 1);
        if (arg != null) {
            _statement.bindLong(1, arg);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Each column index is looked up once by name and throws if the column is missing, so
            // renaming a column breaks these reads at run time.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "session_id");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "msg");
            final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
            final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_at");
            final int _cursorIndexOfUpdatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
            // Sized to the row count in advance; an empty result gives an empty list, never null.
            final List<MessageTable> _result = new ArrayList<MessageTable>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // The constructor takes every column except id, and msg may come back null.
                final MessageTable _item = new MessageTable(
                        _cursor.getInt(_cursorIndexOfSessionId),
                        _cursor.getInt(_cursorIndexOfType),
                        _cursor.isNull(_cursorIndexOfContent) ? null : _cursor.getString(_cursorIndexOfContent),
                        _cursor.getInt(_cursorIndexOfFavorite),
                        _cursor.getInt(_cursorIndexOfSort),
                        _cursor.getLong(_cursorIndexOfCreateTime),
                        _cursor.getLong(_cursorIndexOfUpdatedTime));
                // Without this line, loaded messages would keep whatever id the constructor
                // leaves, and update and delete, which match on id, would miss their rows.
                _item.id = _cursor.getInt(_cursorIndexOfId);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the statement in finally frees both even when a
            // read throws.
            _cursor.close();
            _statement.release();
        }
    }
}
