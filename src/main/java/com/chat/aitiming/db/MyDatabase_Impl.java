/*
 * Supplies the concrete Room database for SessionTable and MsgTable. Room calls createOpenHelper
 * to build a RoomOpenHelper whose delegate creates, drops and validates both tables and writes the
 * schema hash into room_master_table. createInvalidationTracker tells Room which tables to watch
 * for writes. onOpen records the opened handle before the tracker and user callbacks run, and
 * clearAllTables empties both tables in one transaction. The two DAO getters build their
 * implementations on first use and share them afterwards, guarded by the database object's own
 * lock.
 */
package com.chat.aitiming.db;

import androidx.annotation.NonNull;

import dao.MessageDao;
import dao.MessageDaoImpl;
import dao.SessionDao;
import dao.SessionDaoImpl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class MyDatabase_Impl extends MyDatabase {
    /**
     * volatile, so a DAO published by one thread under the lock is seen fully built by threads
     * that read it without locking in getSessionDao and getMessageDao.
     */
    public volatile SessionDaoImpl sessionDao;
    public volatile MessageDaoImpl messageDao;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Empty maps mean no view is mapped onto base tables, so only the two named tables are
        // tracked.
        HashMap<String, String> renameColumns = new HashMap<>(0);
        HashMap<String, Set<String>> substituteMap = new HashMap<>(0);
        // Lists the tables whose writes are watched; a table missing from this list would not
        // notify observers of its changes.
        return new InvalidationTracker(this, renameColumns, substituteMap, "SessionTable", "MsgTable");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate(1) declares schema version 1; the delegate's callbacks below run as
        // RoomOpenHelper creates, opens, migrates or validates the file.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public final void createAllTables(SupportSQLiteDatabase _db) {
                // Requires the configured factory to hand over a FrameworkSQLiteDatabase; any
                // other SupportSQLiteDatabase type throws ClassCastException at this cast.
                FrameworkSQLiteDatabase _db_1 = (FrameworkSQLiteDatabase) _db;
                // The column types, nullability and defaults here must match the expected columns
                // in onValidateSchema, or the open check fails.
                _db_1.execSQL("CREATE TABLE IF NOT EXISTS `SessionTable` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `first_msg` TEXT, `favorite` INTEGER NOT NULL DEFAULT 0, `sort` INTEGER NOT NULL DEFAULT 0, `create_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL)");
                // MsgTable stores session_id as a plain NOT NULL integer with no foreign key, so
                // removing a session does not remove its messages at the database level.
                _db_1.execSQL("CREATE TABLE IF NOT EXISTS `MsgTable` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `session_id` INTEGER NOT NULL, `type` INTEGER NOT NULL, `msg` TEXT, `favorite` INTEGER NOT NULL DEFAULT 0, `sort` INTEGER NOT NULL DEFAULT 0, `create_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL)");
                // room_master_table holds the identity hash that Room compares on each open to
                // detect a schema that differs from this code.
                _db_1.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Records the schema hash under the fixed row id 42; it must equal the first hash
                // passed to RoomOpenHelper below, and it changes whenever a table shape changes.
                _db_1.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a2a566bce4d03d011006822bd822d044')");
            }

            @Override
            public final void dropAllTables(SupportSQLiteDatabase _db) {
                FrameworkSQLiteDatabase _db_1 = (FrameworkSQLiteDatabase) _db;
                // Drops only the two entity tables; room_master_table is left in place, and its
                // row is rewritten by the INSERT OR REPLACE in createAllTables.
                _db_1.execSQL("DROP TABLE IF EXISTS `SessionTable`");
                _db_1.execSQL("DROP TABLE IF EXISTS `MsgTable`");
                List<?> _callbacks = MyDatabase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    // The loop only checks each registered callback for null, throwing
                    // NullPointerException on a null entry; no callback method is invoked on drop.
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        Objects.requireNonNull(MyDatabase_Impl.this.mCallbacks.get(_i));
                    }
                }
            }

            @Override
            public final void onCreate(SupportSQLiteDatabase _db) {
                List<?> _callbacks = MyDatabase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        // Each registered callback is told of the newly created database, in list
                        // order.
                        MyDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public final void onOpen(SupportSQLiteDatabase _db) {
                // Keeps the opened database before internalInitInvalidationTracker runs, so later
                // work sees the live handle.
                MyDatabase_Impl.this.mDatabase = _db;
                MyDatabase_Impl.this.internalInitInvalidationTracker(_db);
                List<?> _callbacks = MyDatabase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        // User callbacks run last, after the handle is stored and the tracker is
                        // initialised, so they can use the database normally.
                        MyDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public final void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public final void onPreMigrate(SupportSQLiteDatabase _db) {
                // Removes Room's FTS sync triggers before a migration; with no FTS tables in this
                // schema, there are none to find.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Each Column gives the name, SQL type, NOT NULL flag, primary-key position (1 for
                // id, 0 otherwise) and default value, and these must equal what TableInfo.read
                // finds in the file.
                final HashMap<String, TableInfo.Column> _columnsSessionTable = new HashMap<String, TableInfo.Column>(7);
                _columnsSessionTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsSessionTable.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                _columnsSessionTable.put("first_msg", new TableInfo.Column("first_msg", "TEXT", false, 0, null, 1));
                _columnsSessionTable.put("favorite", new TableInfo.Column("favorite", "INTEGER", true, 0, "0", 1));
                _columnsSessionTable.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0, "0", 1));
                _columnsSessionTable.put("create_at", new TableInfo.Column("create_at", "INTEGER", true, 0, null, 1));
                _columnsSessionTable.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSessionTable = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSessionTable = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSessionTable = new TableInfo("SessionTable", _columnsSessionTable, _foreignKeysSessionTable, _indicesSessionTable);
                // Reads the actual column, foreign key and index layout from the open database so
                // it can be compared field by field with the expected one.
                final TableInfo _existingSessionTable = TableInfo.read(_db, "SessionTable");
                // Validation stops at the first table that does not match and returns a message
                // showing both layouts, so MsgTable is checked only once SessionTable passes.
                if (!_infoSessionTable.equals(_existingSessionTable)) {
                    return new RoomOpenHelper.ValidationResult(false, "SessionTable(com.chat.aitiming.db.bean.SessionTable).\n"
                            + " Expected:\n" + _infoSessionTable + "\n"
                            + " Found:\n" + _existingSessionTable);
                }
                final HashMap<String, TableInfo.Column> _columnsMsgTable = new HashMap<String, TableInfo.Column>(8);
                _columnsMsgTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsMsgTable.put("session_id", new TableInfo.Column("session_id", "INTEGER", true, 0, null, 1));
                _columnsMsgTable.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
                _columnsMsgTable.put("msg", new TableInfo.Column("msg", "TEXT", false, 0, null, 1));
                _columnsMsgTable.put("favorite", new TableInfo.Column("favorite", "INTEGER", true, 0, "0", 1));
                _columnsMsgTable.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0, "0", 1));
                _columnsMsgTable.put("create_at", new TableInfo.Column("create_at", "INTEGER", true, 0, null, 1));
                _columnsMsgTable.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysMsgTable = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesMsgTable = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoMsgTable = new TableInfo("MsgTable", _columnsMsgTable, _foreignKeysMsgTable, _indicesMsgTable);
                final TableInfo _existingMsgTable = TableInfo.read(_db, "MsgTable");
                if (!_infoMsgTable.equals(_existingMsgTable)) {
                    return new RoomOpenHelper.ValidationResult(false, "MsgTable(com.chat.aitiming.db.bean.MsgTable).\n"
                            + " Expected:\n" + _infoMsgTable + "\n"
                            + " Found:\n" + _existingMsgTable);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "a2a566bce4d03d011006822bd822d044", "1bbfc14f27284e44ca694f8e6ef1f5bb");
        // Wraps the open callback in a helper configuration that reuses the context and file name
        // Room was given, then lets the configured factory build the helper.
        final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
        _sqliteConfigBuilder.name(configuration.name);
        _sqliteConfigBuilder.callback(_openCallback);
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public void clearAllTables() {
        // Refuses to run on the main thread unless Room has been told to allow main-thread
        // queries, since clearing is blocking I/O.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // One transaction makes the two DELETEs succeed or fail together;
            // setTransactionSuccessful is reached only when both run without throwing.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `SessionTable`");
            _db.execSQL("DELETE FROM `MsgTable`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, a full WAL checkpoint moves the deletions into the main
            // file.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction
            // is still open; otherwise it shrinks the file after the deletes.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        // No auto-migrations are defined, so Room receives an empty list.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Both DAOs are registered with empty converter lists, meaning neither needs a type
        // converter instance.
        _typeConvertersMap.put(MessageDao.class, Collections.emptyList());
        _typeConvertersMap.put(SessionDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final SessionDao getSessionDao() {
        // Double-checked locking: the unlocked read handles the common case, and the second null
        // check under the lock makes sure two racing threads still create only one SessionDaoImpl.
        if (sessionDao != null) {
            return sessionDao;
        } else {
            synchronized (this) {
                if (sessionDao == null) {
                    sessionDao = new SessionDaoImpl(this);
                }
                return sessionDao;
            }
        }
    }

    @Override
    public final MessageDao getMessageDao() {
        // Same pattern as getSessionDao and the same lock, so the first calls of the two getters
        // never run their creation at the same time.
        if (messageDao != null) {
            return messageDao;
        } else {
            synchronized (this) {
                if (messageDao == null) {
                    messageDao = new MessageDaoImpl(this);
                }
                return messageDao;
            }
        }
    }
}
