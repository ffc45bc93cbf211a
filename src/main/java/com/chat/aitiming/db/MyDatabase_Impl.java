package com.chat.aitiming.db;

import androidx.annotation.NonNull;

import dao.MessageDao;
import dao.MessageDaoImpl;
import dao.SessionDao;
import dao.SessionDaoImpl;

import h1.i_2;
import h1.p_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class MyDatabase_Impl extends MyDatabase {
    public volatile SessionDaoImpl sessionDao;
    public volatile MessageDaoImpl messageDao;

    @Override
    public final i_2 e() {
        HashMap<String, String> renameColumns = new HashMap<>(0);
        HashMap<String, Set<String>> substituteMap = new HashMap<>(0);
        // Lists the table names whose changes are tracked; both maps are empty, so no columns are
        // renamed or substituted.
        return new i_2(this, renameColumns, substituteMap, "SessionTable", "MsgTable");
    }

    @Override
    public final l1.c_2 f(h1.c_2 configuration) {
        final p_2 _openCallback = new p_2(configuration, new p_2.a_2(1) {
            @Override
            public final void a(l1.b_2 _db) {
                m1.c_2 _db_1 = (m1.c_2) _db;
                // The column types, nullability and defaults here must match the expected columns
                // in g, or the open check fails.
                _db_1.C("CREATE TABLE IF NOT EXISTS `SessionTable` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `first_msg` TEXT, `favorite` INTEGER NOT NULL DEFAULT 0, `sort` INTEGER NOT NULL DEFAULT 0, `create_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL)");
                _db_1.C("CREATE TABLE IF NOT EXISTS `MsgTable` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `session_id` INTEGER NOT NULL, `type` INTEGER NOT NULL, `msg` TEXT, `favorite` INTEGER NOT NULL DEFAULT 0, `sort` INTEGER NOT NULL DEFAULT 0, `create_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL)");
                _db_1.C("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Records the schema hash under the fixed row id 42; it must equal the first hash
                // passed to p_2 below, and it changes whenever a table shape changes.
                _db_1.C("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a2a566bce4d03d011006822bd822d044')");
            }

            @Override
            public final void b(l1.b_2 _db) {
                m1.c_2 _db_1 = (m1.c_2) _db;
                // Drops both tables, so any stored sessions and messages are lost when this path
                // runs.
                _db_1.C("DROP TABLE IF EXISTS `SessionTable`");
                _db_1.C("DROP TABLE IF EXISTS `MsgTable`");
                List<?> _callbacks = MyDatabase_Impl.this.f;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        Objects.requireNonNull(MyDatabase_Impl.this.f.get(_i));
                    }
                }
            }

            @Override
            public final void c(l1.b_2 _db) {
                List<?> _callbacks = MyDatabase_Impl.this.f;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        MyDatabase_Impl.this.f.get(_i).a(_db);
                    }
                }
            }

            @Override
            public final void d(l1.b_2 _db) {
                // Keeps the opened database before n runs, so later work sees the live handle.
                MyDatabase_Impl.this.a = _db;
                MyDatabase_Impl.this.n(_db);
                List<?> _callbacks = MyDatabase_Impl.this.f;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        MyDatabase_Impl.this.f.get(_i).b(_db);
                    }
                }
            }

            @Override
            public final void e() {
            }

            @Override
            public final void f(l1.b_2 _db) {
                j1.a_2.a(_db);
            }

            @Override
            public final p_2.b_2 g(l1.b_2 _db) {
                // Expected SessionTable layout; each entry gives name, type, not-null flag,
                // primary-key position and default. Only id is a key (position 1), and favorite
                // and sort default to "0" as in the CREATE statement.
                final HashMap<String, j1.b_2.a_2> _columnsSessionTable = new HashMap<String, j1.b_2.a_2>(7);
                _columnsSessionTable.put("id", new j1.b_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsSessionTable.put("name", new j1.b_2.a_2("name", "TEXT", false, 0, null, 1));
                _columnsSessionTable.put("first_msg", new j1.b_2.a_2("first_msg", "TEXT", false, 0, null, 1));
                _columnsSessionTable.put("favorite", new j1.b_2.a_2("favorite", "INTEGER", true, 0, "0", 1));
                _columnsSessionTable.put("sort", new j1.b_2.a_2("sort", "INTEGER", true, 0, "0", 1));
                _columnsSessionTable.put("create_at", new j1.b_2.a_2("create_at", "INTEGER", true, 0, null, 1));
                _columnsSessionTable.put("updated_at", new j1.b_2.a_2("updated_at", "INTEGER", true, 0, null, 1));
                final HashSet<j1.b_2.b_3> _foreignKeysSessionTable = new HashSet<j1.b_2.b_3>(0);
                final HashSet<j1.b_2.d_2> _indicesSessionTable = new HashSet<j1.b_2.d_2>(0);
                final j1.b_2 _infoSessionTable = new j1.b_2("SessionTable", _columnsSessionTable, _foreignKeysSessionTable, _indicesSessionTable);
                final j1.b_2 _existingSessionTable = j1.b_2.a(_db, "SessionTable");
                // A mismatch against the on-disk table returns a failed result carrying both
                // descriptions instead of opening with a wrong layout.
                if (!_infoSessionTable.equals(_existingSessionTable)) {
                    return new p_2.b_2(false, "SessionTable(com.chat.aitiming.db.bean.SessionTable).\n"
                            + " Expected:\n" + _infoSessionTable + "\n"
                            + " Found:\n" + _existingSessionTable);
                }
                final HashMap<String, j1.b_2.a_2> _columnsMsgTable = new HashMap<String, j1.b_2.a_2>(8);
                _columnsMsgTable.put("id", new j1.b_2.a_2("id", "INTEGER", true, 1, null, 1));
                // session_id is a plain not-null column; no foreign key or index ties it to
                // SessionTable, so deleting a session does not remove its messages here.
                _columnsMsgTable.put("session_id", new j1.b_2.a_2("session_id", "INTEGER", true, 0, null, 1));
                _columnsMsgTable.put("type", new j1.b_2.a_2("type", "INTEGER", true, 0, null, 1));
                _columnsMsgTable.put("msg", new j1.b_2.a_2("msg", "TEXT", false, 0, null, 1));
                _columnsMsgTable.put("favorite", new j1.b_2.a_2("favorite", "INTEGER", true, 0, "0", 1));
                _columnsMsgTable.put("sort", new j1.b_2.a_2("sort", "INTEGER", true, 0, "0", 1));
                _columnsMsgTable.put("create_at", new j1.b_2.a_2("create_at", "INTEGER", true, 0, null, 1));
                _columnsMsgTable.put("updated_at", new j1.b_2.a_2("updated_at", "INTEGER", true, 0, null, 1));
                final HashSet<j1.b_2.b_3> _foreignKeysMsgTable = new HashSet<j1.b_2.b_3>(0);
                final HashSet<j1.b_2.d_2> _indicesMsgTable = new HashSet<j1.b_2.d_2>(0);
                final j1.b_2 _infoMsgTable = new j1.b_2("MsgTable", _columnsMsgTable, _foreignKeysMsgTable, _indicesMsgTable);
                final j1.b_2 _existingMsgTable = j1.b_2.a(_db, "MsgTable");
                if (!_infoMsgTable.equals(_existingMsgTable)) {
                    return new p_2.b_2(false, "MsgTable(com.chat.aitiming.db.bean.MsgTable).\n"
                            + " Expected:\n" + _infoMsgTable + "\n"
                            + " Found:\n" + _existingMsgTable);
                }
                // Reached only when both tables match.
                return new p_2.b_2(true, null);
            }
        }, "a2a566bce4d03d011006822bd822d044", "1bbfc14f27284e44ca694f8e6ef1f5bb");
        final l1.c_2.b_2.a_2 _sqliteConfigBuilder = l1.c_2.b_2.a(configuration.a);
        _sqliteConfigBuilder.b = configuration.b;
        _sqliteConfigBuilder.c = _openCallback;
        final l1.c_2.b_2 _sqliteConfig = _sqliteConfigBuilder.a();
        final l1.c_2 _helper = configuration.c.d(_sqliteConfig);
        return _helper;
    }

    @Override
    public final List<i1.a_2> g(@NonNull final Map<Class<Object>, Object> autoMigrationSpecsMap) {
        // No auto-migrations, so the list is empty.
        return Arrays.asList(new i1.a_2[0]);
    }

    @Override
    public final Set<Class<Object>> i() {
        final HashSet<Class<Object>> _autoMigrationSpecsSet = new HashSet<Class<Object>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> j() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Neither DAO uses type converters.
        _typeConvertersMap.put(MessageDao.class, Collections.emptyList());
        _typeConvertersMap.put(SessionDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final SessionDao getSessionDao() {
        // Double-checked lazy creation: the volatile field lets the unsynchronized read see a
        // fully built DAO, and the second check under the lock stops two threads from each
        // creating one.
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
