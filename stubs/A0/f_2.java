// Stand-in name for Room's EntityInsertionAdapter: binds one entity with p() and inserts it.
package A0;

public abstract class f_2 extends C_2 {
    /** kind tells the adapter kinds apart where the library merged them; inserting needs none. */
    public f_2(s_2 database, int kind) {
        super(database);
    }

    public abstract void p(F0.j_2 statement, Object value);

    public long insert(Object entity) {
        F0.j_2 statement = a();
        try {
            p(statement, entity);
            return statement.statement.executeInsert();
        } finally {
            n(statement);
        }
    }
}
