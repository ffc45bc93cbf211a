/*
 * Implements the session DAO on a RoomDatabase. Each write runs a prepared statement inside its
 * own transaction, and both reads share one cursor-mapping helper. The constructor builds the
 * insert, delete and update adapters and one reusable statement for removing a session's messages.
 * Insert and update both bind columns through bindSessionTable. delete wraps the interface's
 * default method in an outer transaction, so its message and session deletes commit or roll back
 * together.
 */
package dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.chat.aitiming.db.bean.SessionTable;

import java.util.ArrayList;
import java.util.List;

/**
 * SessionDao as Room generates it; MyDatabase_Impl creates it.
 */
public final class SessionDaoImpl implements SessionDao {
    /**
     * Every statement of this object runs against this database. Its transactions nest, so work
     * inside delete commits only when the outer transaction succeeds.
     */
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<SessionTable> __insertionAdapterOfSessionTable;
    private final EntityDeletionOrUpdateAdapter<SessionTable> __deletionAdapterOfSessionTable;
    private final EntityDeletionOrUpdateAdapter<SessionTable> __updateAdapterOfSessionTable;
    private final SharedSQLiteStatement __preparedStmtOfDeleteMessages;

    public SessionDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfSessionTable = new EntityInsertionAdapter<SessionTable>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns a fresh rowid: a new
                // SessionTable with id 0 gets the next id, while id 5 is stored as 5. OR ABORT
                // makes a clash with an existing id throw and fail the insert.
                return "INSERT OR ABORT INTO `SessionTable` (`id`,`name`,`first_msg`,`favorite`,`sort`,`create_at`,`updated_at`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SessionTable value) {
                bindSessionTable(stmt, value);
            }
        };
        this.__deletionAdapterOfSessionTable = new EntityDeletionOrUpdateAdapter<SessionTable>(__db) {
            @Override
            public String createQuery() {
                // Only the id is bound, so the other fields of the passed session play no part in
                // which row is removed.
                return "DELETE FROM `SessionTable` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SessionTable value) {
                stmt.bindLong(1, value.id);
            }
        };
        this.__updateAdapterOfSessionTable = new EntityDeletionOrUpdateAdapter<SessionTable>(__db) {
            @Override
            public String createQuery() {
                // Columns 1 to 7 are rewritten from the object, id included, and parameter 8
                // selects the row. An update whose id matches no row changes nothing and does not
                // fail.
                return "UPDATE OR ABORT `SessionTable` SET `id` = ?,`name` = ?,`first_msg` = ?,`favorite` = ?,`sort` = ?,`create_at` = ?,`updated_at` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SessionTable value) {
                bindSessionTable(stmt, value);
                // The WHERE id sits at index 8, after the seven columns that bindSessionTable
                // fills.
                stmt.bindLong(8, value.id);
            }
        };
        // One compiled statement is reused across calls, so each acquire in deleteMessages must be
        // paired with a release.
        this.__preparedStmtOfDeleteMessages = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM MsgTable WHERE session_id = ?";
            }
        };
    }

    /**
     * Binds in the column order shared by the insert and update SQL: id, name, first_msg,
     * favorite, sort, create_at, updated_at. Null strings are bound as SQL NULL rather than passed
     * to bindString.
     */
    private static void bindSessionTable(SupportSQLiteStatement stmt, SessionTable value) {
        stmt.bindLong(1, value.id);
        if (value.name == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.name);
        }
        // firstName is the field that is stored in the first_msg column.
        if (value.firstName == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, value.firstName);
        }
        stmt.bindLong(4, value.favorite);
        stmt.bindLong(5, value.sort);
        stmt.bindLong(6, value.createTime);
        stmt.bindLong(7, value.updatedTime);
    }

    @Override
    public void insert(final SessionTable session) {
        // This is Room's check that a blocking call is not made inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfSessionTable.insert(session);
            // Without this mark, endTransaction rolls the insert back. If insert throws, this line
            // is skipped and the finally block rolls back.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(final SessionTable session) {
        handle(__updateAdapterOfSessionTable, session);
    }

    @Override
    public void deleteSession(final SessionTable session) {
        handle(__deletionAdapterOfSessionTable, session);
    }

    /**
     * update and deleteSession share this method. adapter.handle binds the entity with that
     * adapter's bind and runs its statement once.
     */
    private void handle(final EntityDeletionOrUpdateAdapter<SessionTable> adapter, final SessionTable session) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            adapter.handle(session);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final SessionTable session) {
        // This outer transaction makes the two inner writes one unit: if deleteSession throws, the
        // deleted messages are restored too.
        __db.beginTransaction();
        try {
            // Runs the interface's default body, which calls this object's deleteMessages and then
            // deleteSession, so the messages go first.
            SessionDao.super.delete(session);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteMessages(final int sessionId) {
        __db.assertNotSuspendingTransaction();
        // The statement is acquired and bound before the transaction starts. It is released in
        // finally even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMessages.acquire();
        _stmt.bindLong(1, sessionId);
        __db.beginTransaction();
        try {
            // The count of removed rows is discarded, so a session with no messages still
            // succeeds.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteMessages.release(_stmt);
        }
    }

    @Override
    public SessionTable getLast() {
        final List<SessionTable> _result = query("SELECT * FROM SessionTable ORDER BY id DESC LIMIT 1");
        // An empty table gives null rather than an exception.
        return _result.isEmpty() ? null : _result.get(0);
    }

    @Override
    public List<SessionTable> getAll() {
        return query("SELECT * FROM SessionTable ORDER BY id DESC");
    }

    /**
     * The query is acquired with 0 bind arguments, so only fixed SQL with no placeholders can be
     * passed here.
     */
    private List<SessionTable> query(final String _sql) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // The cursor is not copied and gets no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Each column index is looked up once before the loop. A column missing from the
            // result throws here, before any row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_msg");
            final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
            final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_at");
            final int _cursorIndexOfUpdatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
            // The list is sized from the cursor's row count up front.
            final List<SessionTable> _result = new ArrayList<SessionTable>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // The constructor gets the six non-id columns, and a NULL name or first_msg
                // becomes null.
                final SessionTable _item = new SessionTable(
                        _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName),
                        _cursor.isNull(_cursorIndexOfFirstName) ? null : _cursor.getString(_cursorIndexOfFirstName),
                        _cursor.getInt(_cursorIndexOfFavorite),
                        _cursor.getInt(_cursorIndexOfSort),
                        _cursor.getLong(_cursorIndexOfCreateTime),
                        _cursor.getLong(_cursorIndexOfUpdatedTime));
                // id is not a constructor argument, so it is set after the object is built.
                _item.id = _cursor.getInt(_cursorIndexOfId);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the query object released even when mapping a row throws.
            _cursor.close();
            _statement.release();
        }
    }
}
