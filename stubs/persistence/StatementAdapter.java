// Stand-in name for Room's entity adapters, built on its SharedSQLiteStatement: createQuery() is the
// SQL, acquire() hands out the shared statement and release() returns it.
package persistence;

import A0.s_2;

import androidx.room.SharedSQLiteStatement;

import sqlite.BoundStatement;

public abstract class StatementAdapter {
    private final SharedSQLiteStatement shared;

    public StatementAdapter(s_2 database) {
        this(database, 0);
    }

    /** kind tells the adapter kinds apart where the library merged them; the SQL is createQuery(). */
    public StatementAdapter(s_2 database, int kind) {
        this.shared = new SharedSQLiteStatement(database) {
            @Override
            protected String createQuery() {
                return StatementAdapter.this.createQuery();
            }
        };
    }

    public abstract String createQuery();

    public BoundStatement acquire() {
        return new BoundStatement(shared.acquire());
    }

    public void release(BoundStatement statement) {
        shared.release(statement.statement);
    }
}
