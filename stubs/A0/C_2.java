// Stand-in name for Room's SharedSQLiteStatement: l() is the SQL, a() acquires the shared statement
// and n() releases it.
package A0;

import androidx.room.SharedSQLiteStatement;

public abstract class C_2 {
    private final SharedSQLiteStatement shared;

    public C_2(s_2 database) {
        this.shared = new SharedSQLiteStatement(database) {
            @Override
            protected String createQuery() {
                return l();
            }
        };
    }

    public abstract String l();

    public F0.j_2 a() {
        return new F0.j_2(shared.acquire());
    }

    public void n(F0.j_2 statement) {
        shared.release(statement.statement);
    }
}
