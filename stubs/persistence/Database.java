// Room's RoomDatabase with the members that PomDatabaseCallback, the open-helper delegate that lives
// outside the database classes, reaches; Room keeps them protected. It is a real RoomDatabase, so
// Room builds and opens it.
package persistence;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.List;

public abstract class Database extends RoomDatabase {
    /** The open database, set when Room opens it. */
    public SupportSQLiteDatabase openDatabase;
    /** Database callbacks; none are registered. */
    public List databaseCallbacks;

    public void initInvalidationTracker(SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
    }
}
