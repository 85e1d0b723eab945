package app.todo.db;

import persistence.Database;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import com.drateria.pomodorotimer.todo.database.model.ToDoData;

import java.util.concurrent.Callable;

public final class ToDoWriteCallable implements Callable {
    /**
     * 0 inserts, 1 deletes, and any other value updates.
     */
    public final int kind;
    public final ToDoDao dao;
    public final ToDoData entity;

    public ToDoWriteCallable(ToDoDao dao, ToDoData entity, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public final Object call() {
        // Row counts are discarded and Unit.INSTANCE is always returned. An insert skipped by
        // OR IGNORE, or a delete or update with no matching id, is not reported to the caller.
        switch (this.kind) {
            case 0:
                Database __db = (Database) this.dao.db;
                __db.beginTransaction();
                try {
                    ToDoInsertAdapter insertAdapter = (ToDoInsertAdapter) this.dao.insertAdapter;
                    // Released in the inner finally, so the adapter gets its statement back even
                    // when bind or execution fails.
                    SupportSQLiteStatement statement = insertAdapter.acquire();
                    try {
                        insertAdapter.bind(statement, this.entity);
                        statement.executeInsert();
                    } finally {
                        insertAdapter.release(statement);
                    }
                    __db.setTransactionSuccessful();
                } finally {
                    __db.endTransaction();
                }
                return Unit.INSTANCE;
            case 1:
                Database __db2 = (Database) this.dao.db;
                __db2.beginTransaction();
                try {
                    ToDoDeleteAdapter deleteAdapter = (ToDoDeleteAdapter) this.dao.deleteAdapter;
                    SupportSQLiteStatement statement2 = deleteAdapter.acquire();
                    try {
                        // Only the entity's id is bound; its other fields are ignored.
                        deleteAdapter.bind(statement2, this.entity);
                        statement2.executeUpdateDelete();
                    } finally {
                        deleteAdapter.release(statement2);
                    }
                    __db2.setTransactionSuccessful();
                } finally {
                    __db2.endTransaction();
                }
                return Unit.INSTANCE;
            default:
                Database __db3 = (Database) this.dao.db;
                __db3.beginTransaction();
                try {
                    ToDoUpdateAdapter updateAdapter = (ToDoUpdateAdapter) this.dao.updateAdapter;
                    SupportSQLiteStatement statement3 = updateAdapter.acquire();
                    try {
                        // Binds five values: the four columns, then the id again for the WHERE
                        // clause.
                        updateAdapter.bind(statement3, this.entity);
                        statement3.executeUpdateDelete();
                    } finally {
                        updateAdapter.release(statement3);
                    }
                    __db3.setTransactionSuccessful();
                } finally {
                    __db3.endTransaction();
                }
                return Unit.INSTANCE;
        }
    }
}
