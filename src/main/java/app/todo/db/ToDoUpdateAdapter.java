package app.todo.db;

import A0.s_2;
import persistence.StatementAdapter;

import sqlite.BoundStatement;

import com.drateria.pomodorotimer.todo.database.model.ToDoData;

public final class ToDoUpdateAdapter extends StatementAdapter {
    public final ToDoDao dao;

    public ToDoUpdateAdapter(ToDoDao dao, s_2 database) {
        super(database, 0);
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        // OR ABORT makes a constraint violation fail this statement instead of skipping the row.
        return "UPDATE OR ABORT `pomodatabase` SET `id` = ?,`title` = ?,`priority` = ?,`description` = ? WHERE `id` = ?";
    }

    public final void bind(BoundStatement statement, Object item) {
        ToDoData toDoData = (ToDoData) item;
        statement.bindLong(1, toDoData.id);
        if (toDoData.title == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(toDoData.title, 2);
        }
        statement.bindString(ToDoDao.priorityToString(this.dao, toDoData.priority), 3);
        if (toDoData.description == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(toDoData.description, 4);
        }
        // Placeholders 1 and 5 are bound from the same id. The key is rewritten to its current
        // value, and the WHERE clause picks that same row.
        statement.bindLong(5, toDoData.id);
    }
}
