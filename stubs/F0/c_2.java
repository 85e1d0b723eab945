// Stand-in name for SQLite's SupportSQLiteDatabase: g() runs one SQL statement on it.
package F0;

import androidx.sqlite.db.SupportSQLiteDatabase;

public final class c_2 {
    public final SupportSQLiteDatabase database;

    public c_2(SupportSQLiteDatabase database) {
        this.database = database;
    }

    public void g(String sql) {
        database.execSQL(sql);
    }
}
