// Stand-in name for SQLite's SupportSQLiteStatement: e binds a long, h a null, j a string (value
// first), and b runs an UPDATE or DELETE.
package F0;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class j_2 {
    public final SupportSQLiteStatement statement;

    public j_2(SupportSQLiteStatement statement) {
        this.statement = statement;
    }

    public void e(int index, long value) {
        statement.bindLong(index, value);
    }

    public void h(int index) {
        statement.bindNull(index);
    }

    public void j(String value, int index) {
        statement.bindString(index, value);
    }

    public int b() {
        return statement.executeUpdateDelete();
    }
}
