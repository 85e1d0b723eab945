package app.pomodoro.statistics;

import A0.s_2;
import A0.t_2;
import A0.u_2;

import com.drateria.pomodorotimer.Statistics.databaseStatics.BarDatabase_Impl;
import com.drateria.pomodorotimer.todo.database.ToDoDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class PomDatabaseCallback extends t_2 {
    public final s_2 database;
    public final int kind;

    public PomDatabaseCallback(s_2 database, int kind) {
        super();
        this.kind = kind;
        this.database = database;
    }

    @Override
    public final void a(F0.c_2 db) {
        switch (this.kind) {
            case 0: {
                // These columns must match the expected map built in k(), or k() reports a
                // mismatch.
                db.g("CREATE TABLE IF NOT EXISTS `pom_statics` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `datepomodoro` TEXT NOT NULL, `totaltime` INTEGER NOT NULL, `totalpomodoro` INTEGER NOT NULL)");
                db.g("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps room_master_table at a single row with id 42, rewritten
                // each time a() runs. Each kind writes its own hash.
                db.g("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '20caae3aec1aa5c8b528535480f4cf26')");
                return;
            }
            default: {
                db.g("CREATE TABLE IF NOT EXISTS `pomodatabase` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `priority` TEXT NOT NULL, `description` TEXT NOT NULL)");
                db.g("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.g("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '43c53875a684269b8f91d1d043c2249a')");
                return;
            }
        }
    }

    @Override
    public final void b(F0.c_2 db) {
        switch (this.kind) {
            case 0: {
                // The table is dropped before the callback list g is checked. b() returns normally
                // only when g is null or empty.
                db.g("DROP TABLE IF EXISTS `pom_statics`");
                List list = ((BarDatabase_Impl) this.database).g;
                if (list != null) {
                    Iterator it = list.iterator();
                    if (it.hasNext()) {
                        u0.a_2.t(it.next());
                        throw null;
                    }
                    return;
                }
                return;
            }
            default: {
                db.g("DROP TABLE IF EXISTS `pomodatabase`");
                List list2 = ((ToDoDatabase_Impl) this.database).g;
                if (list2 != null) {
                    Iterator it2 = list2.iterator();
                    if (it2.hasNext()) {
                        u0.a_2.t(it2.next());
                        throw null;
                    }
                    return;
                }
                return;
            }
        }
    }

    @Override
    public final void h() {
        switch (this.kind) {
            case 0: {
                // As in b() and i(), only a null or empty g lets this return normally.
                List list = ((BarDatabase_Impl) this.database).g;
                if (list != null) {
                    Iterator it = list.iterator();
                    if (it.hasNext()) {
                        u0.a_2.t(it.next());
                        throw null;
                    }
                    return;
                }
                return;
            }
            default: {
                List list2 = ((ToDoDatabase_Impl) this.database).g;
                if (list2 != null) {
                    Iterator it2 = list2.iterator();
                    if (it2.hasNext()) {
                        u0.a_2.t(it2.next());
                        throw null;
                    }
                    return;
                }
                return;
            }
        }
    }

    @Override
    public final void i(F0.c_2 db) {
        switch (this.kind) {
            case 0: {
                ((BarDatabase_Impl) this.database).a = db;
                ((BarDatabase_Impl) this.database).k(db);
                List list = ((BarDatabase_Impl) this.database).g;
                if (list != null) {
                    Iterator it = list.iterator();
                    if (it.hasNext()) {
                        u0.a_2.t(it.next());
                        throw null;
                    }
                    return;
                }
                return;
            }
            default: {
                ((ToDoDatabase_Impl) this.database).a = db;
                ((ToDoDatabase_Impl) this.database).k(db);
                List list2 = ((ToDoDatabase_Impl) this.database).g;
                if (list2 != null) {
                    Iterator it2 = list2.iterator();
                    if (it2.hasNext()) {
                        u0.a_2.t(it2.next());
                        throw null;
                    }
                    return;
                }
                return;
            }
        }
    }

    @Override
    public final void j(F0.c_2 db) {
        switch (this.kind) {
            case 0: {
                // Both kinds run the same call; the switch only mirrors the other methods.
                v2.b_2.n(db);
                return;
            }
            default: {
                v2.b_2.n(db);
                return;
            }
        }
    }

    @Override
    public final u_2 k(F0.c_2 db) {
        switch (this.kind) {
            case 0: {
                // This map mirrors the CREATE TABLE in a(). Only id gets 1 as the fourth argument,
                // because it is the PRIMARY KEY; all columns pass true, matching NOT NULL.
                HashMap hashMap = new HashMap(4);
                hashMap.put("id", new B0.a_2("id", "INTEGER", true, 1, null, 1));
                hashMap.put("datepomodoro", new B0.a_2("datepomodoro", "TEXT", true, 0, null, 1));
                hashMap.put("totaltime", new B0.a_2("totaltime", "INTEGER", true, 0, null, 1));
                hashMap.put("totalpomodoro", new B0.a_2("totalpomodoro", "INTEGER", true, 0, null, 1));
                B0.e_2 expected = new B0.e_2("pom_statics", hashMap, new HashSet(0), new HashSet(0));
                // found is read from the live db. Any difference from expected returns u_2(false,
                // ...) with both shapes in the message; a match returns u_2(true, null).
                B0.e_2 found = B0.e_2.a(db, "pom_statics");
                if (!expected.equals(found)) {
                    return new u_2(false, "pom_statics(com.drateria.pomodorotimer.Statistics.databaseStatics.BarModel).\n Expected:\n" + expected + "\n Found:\n" + found);
                }
                return new u_2(true, null);
            }
            default: {
                // The same check is run for pomodatabase. Columns title, priority and description
                // are all TEXT NOT NULL, as in a().
                HashMap hashMap2 = new HashMap(4);
                hashMap2.put("id", new B0.a_2("id", "INTEGER", true, 1, null, 1));
                hashMap2.put("title", new B0.a_2("title", "TEXT", true, 0, null, 1));
                hashMap2.put("priority", new B0.a_2("priority", "TEXT", true, 0, null, 1));
                hashMap2.put("description", new B0.a_2("description", "TEXT", true, 0, null, 1));
                B0.e_2 expected2 = new B0.e_2("pomodatabase", hashMap2, new HashSet(0), new HashSet(0));
                B0.e_2 found2 = B0.e_2.a(db, "pomodatabase");
                if (!expected2.equals(found2)) {
                    return new u_2(false, "pomodatabase(com.drateria.pomodorotimer.todo.database.model.ToDoData).\n Expected:\n" + expected2 + "\n Found:\n" + found2);
                }
                return new u_2(true, null);
            }
        }
    }
}
