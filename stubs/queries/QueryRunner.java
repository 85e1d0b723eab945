// Stand-in name for Room's DBUtil.query: runs a query on the database and returns its cursor.
package queries;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

public final class QueryRunner {
    public static Cursor query(RoomDatabase database, RoomSQLiteQuery statement) {
        return DBUtil.query(database, statement, false, null);
    }
}
