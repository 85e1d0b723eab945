package app.pomodoro.statistics;

import persistence.Database;

import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.drateria.pomodorotimer.Statistics.databaseStatics.BarDatabase_Impl;
import com.drateria.pomodorotimer.todo.database.ToDoDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class PomDatabaseCallback extends RoomOpenHelper.Delegate {
    public final Database database;
    /**
     * 0 selects the statistics database and its pom_statics table; every other value selects the
     * to-do database and its pomodatabase table.
     */
    public final int kind;

    public PomDatabaseCallback(Database database, int kind) {
        // Passes 1 to Room as the schema version that this delegate describes.
        super(1);
        this.kind = kind;
        this.database = database;
    }

    @Override
    public final void createAllTables(SupportSQLiteDatabase db) {
        switch (this.kind) {
            case 0: {
                // These columns must match the map that onValidateSchema() expects, or it reports a
                // mismatch.
                db.execSQL("CREATE TABLE IF NOT EXISTS `pom_statics` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `datepomodoro` TEXT NOT NULL, `totaltime` INTEGER NOT NULL, `totalpomodoro` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps room_master_table at a single row with id 42, rewritten
                // each time createAllTables() runs. Each kind writes its own hash.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '20caae3aec1aa5c8b528535480f4cf26')");
                return;
            }
            default: {
                // Builds pomodatabase in the same way: an autoincrement id plus title, priority
                // and description, each TEXT NOT NULL, which onValidateSchema expects.
                db.execSQL("CREATE TABLE IF NOT EXISTS `pomodatabase` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `priority` TEXT NOT NULL, `description` TEXT NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Writes the same single room_master_table row as kind 0, but with this database's
                // own hash.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '43c53875a684269b8f91d1d043c2249a')");
                return;
            }
        }
    }

    @Override
    public final void dropAllTables(SupportSQLiteDatabase db) {
        switch (this.kind) {
            case 0: {
                // The table is dropped before the callbacks are checked. It returns normally
                // only when databaseCallbacks is null or empty.
                db.execSQL("DROP TABLE IF EXISTS `pom_statics`");
                List list = ((BarDatabase_Impl) this.database).databaseCallbacks;
                if (list != null) {
                    Iterator it = list.iterator();
                    if (it.hasNext()) {
                        Objects.requireNonNull(it.next());
                        throw null;
                    }
                    return;
                }
                return;
            }
            default: {
                // Drops only pomodatabase; room_master_table and its hash row are kept.
                db.execSQL("DROP TABLE IF EXISTS `pomodatabase`");
                List list2 = ((ToDoDatabase_Impl) this.database).databaseCallbacks;
                if (list2 != null) {
                    Iterator it2 = list2.iterator();
                    if (it2.hasNext()) {
                        Objects.requireNonNull(it2.next());
                        throw null;
                    }
                    return;
                }
                return;
            }
        }
    }

    @Override
    public final void onCreate(SupportSQLiteDatabase db) {
        switch (this.kind) {
            case 0: {
                // As in dropAllTables() and onOpen(), only a null or empty list lets this return
                // normally.
                List list = ((BarDatabase_Impl) this.database).databaseCallbacks;
                if (list != null) {
                    Iterator it = list.iterator();
                    if (it.hasNext()) {
                        Objects.requireNonNull(it.next());
                        throw null;
                    }
                    return;
                }
                return;
            }
            default: {
                List list2 = ((ToDoDatabase_Impl) this.database).databaseCallbacks;
                if (list2 != null) {
                    Iterator it2 = list2.iterator();
                    if (it2.hasNext()) {
                        Objects.requireNonNull(it2.next());
                        throw null;
                    }
                    return;
                }
                return;
            }
        }
    }

    @Override
    public final void onOpen(SupportSQLiteDatabase db) {
        switch (this.kind) {
            // openDatabase and the invalidation tracker are set up before the callback list is
            // checked, so both are in place whatever that list holds.
            case 0: {
                ((BarDatabase_Impl) this.database).openDatabase = db;
                ((BarDatabase_Impl) this.database).initInvalidationTracker(db);
                List list = ((BarDatabase_Impl) this.database).databaseCallbacks;
                if (list != null) {
                    Iterator it = list.iterator();
                    if (it.hasNext()) {
                        Objects.requireNonNull(it.next());
                        throw null;
                    }
                    return;
                }
                return;
            }
            default: {
                ((ToDoDatabase_Impl) this.database).openDatabase = db;
                ((ToDoDatabase_Impl) this.database).initInvalidationTracker(db);
                List list2 = ((ToDoDatabase_Impl) this.database).databaseCallbacks;
                if (list2 != null) {
                    Iterator it2 = list2.iterator();
                    if (it2.hasNext()) {
                        Objects.requireNonNull(it2.next());
                        throw null;
                    }
                    return;
                }
                return;
            }
        }
    }

    @Override
    public final void onPreMigrate(SupportSQLiteDatabase db) {
        switch (this.kind) {
            case 0: {
                // Both kinds drop the FTS sync triggers before a migration, so kind makes no
                // difference here.
                DBUtil.dropFtsSyncTriggers(db);
                return;
            }
            default: {
                DBUtil.dropFtsSyncTriggers(db);
                return;
            }
        }
    }

    @Override
    public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        switch (this.kind) {
            case 0: {
                // This map mirrors the CREATE TABLE in createAllTables(). Only id gets 1 as the fourth
                // argument, because it is the PRIMARY KEY; all columns pass true, matching NOT NULL.
                HashMap hashMap = new HashMap(4);
                hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap.put("datepomodoro", new TableInfo.Column("datepomodoro", "TEXT", true, 0, null, 1));
                hashMap.put("totaltime", new TableInfo.Column("totaltime", "INTEGER", true, 0, null, 1));
                hashMap.put("totalpomodoro", new TableInfo.Column("totalpomodoro", "INTEGER", true, 0, null, 1));
                // The two empty sets are the expected foreign keys and indices, so a live table
                // that has any of either does not match.
                TableInfo expected = new TableInfo("pom_statics", hashMap, new HashSet(0), new HashSet(0));
                // found is read from the live db. Any difference from expected returns an invalid
                // ValidationResult with both shapes in the message; a match returns a valid one.
                TableInfo found = TableInfo.read(db, "pom_statics");
                if (!expected.equals(found)) {
                    // The message names the table and the entity class it maps to, and then prints
                    // both TableInfo shapes, so the differing columns can be read from it.
                    return new RoomOpenHelper.ValidationResult(false, "pom_statics(com.drateria.pomodorotimer.Statistics.databaseStatics.BarModel).\n Expected:\n" + expected + "\n Found:\n" + found);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
            default: {
                // The same check is run for pomodatabase. Columns title, priority and description
                // are all TEXT NOT NULL, as in createAllTables().
                HashMap todoColumns = new HashMap(4);
                todoColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                todoColumns.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                todoColumns.put("priority", new TableInfo.Column("priority", "TEXT", true, 0, null, 1));
                todoColumns.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
                TableInfo expectedTodo = new TableInfo("pomodatabase", todoColumns, new HashSet(0), new HashSet(0));
                TableInfo foundTodo = TableInfo.read(db, "pomodatabase");
                if (!expectedTodo.equals(foundTodo)) {
                    return new RoomOpenHelper.ValidationResult(false, "pomodatabase(com.drateria.pomodorotimer.todo.database.model.ToDoData).\n Expected:\n" + expectedTodo + "\n Found:\n" + foundTodo);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }
    }
}
