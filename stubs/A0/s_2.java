// Stand-in name for Room's RoomDatabase with the short member names the statistics and to-do code
// call; it is a real RoomDatabase, so Room builds and opens it.
package A0;

import androidx.room.RoomDatabase;

import java.util.List;

public abstract class s_2 extends RoomDatabase {
    /** The open database, set when Room opens it. */
    public F0.c_2 a;
    /** Database callbacks; none are registered. */
    public List g;

    public void c() {
        beginTransaction();
    }

    public void m() {
        setTransactionSuccessful();
    }

    public void j() {
        endTransaction();
    }

    public void k(F0.c_2 db) {
        mDatabase = db.database;
        internalInitInvalidationTracker(db.database);
    }
}
