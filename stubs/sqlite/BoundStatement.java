// Stand-in name for SQLite's SupportSQLiteStatement as the to-do adapters call it (bindString takes the
// value first).
package sqlite;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class BoundStatement {
    public final SupportSQLiteStatement statement;

    public BoundStatement(SupportSQLiteStatement statement) {
        this.statement = statement;
    }

    public void bindLong(int index, long value) {
        statement.bindLong(index, value);
    }

    public void bindNull(int index) {
        statement.bindNull(index);
    }

    public void bindString(String value, int index) {
        statement.bindString(index, value);
    }

    public long executeInsert() {
        return statement.executeInsert();
    }

    public int executeUpdateDelete() {
        return statement.executeUpdateDelete();
    }
}
