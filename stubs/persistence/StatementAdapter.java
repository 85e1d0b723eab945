// Stand-in name for Room's entity adapters, built on its SharedSQLiteStatement: createQuery() is the
// SQL, acquire() hands out the shared statement and release() returns it.
package persistence;

import A0.s_2;

import androidx.room.SharedSQLiteStatement;

import sqlite.BoundStatement;

public abstract class StatementAdapter {
    public final int kind;
    private final SharedSQLiteStatement shared;

    public StatementAdapter(s_2 database) {
        this(database, 0);
    }

    public StatementAdapter(s_2 database, int kind) {
        this.kind = kind;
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
