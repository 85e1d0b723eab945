// Stand-in name for Room's DBUtil.dropFtsSyncTriggers, run before a migration.
package v2;

import androidx.room.util.DBUtil;

public final class b_2 {
    public static void n(F0.c_2 db) {
        DBUtil.dropFtsSyncTriggers(db.database);
    }
}
