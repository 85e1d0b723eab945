package app.todo.db;

import A0.s_2;
import persistence.StatementAdapter;

import sqlite.BoundStatement;

import com.drateria.pomodorotimer.todo.database.model.ToDoData;

public final class ToDoDeleteAdapter extends StatementAdapter {
    @Override
    public final String createQuery() {
        // Matches on id only, so the other fields of the item are ignored. An id with no row
        // deletes nothing and raises no error.
        return "DELETE FROM `pomodatabase` WHERE `id` = ?";
    }

    public final void bind(BoundStatement statement, Object item) {
        statement.bindLong(1, ((ToDoData) item).id);
    }

    public ToDoDeleteAdapter(s_2 database) {
        super(database);
    }
}
