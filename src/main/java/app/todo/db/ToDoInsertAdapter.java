package app.todo.db;

import A0.s_2;
import persistence.StatementAdapter;

import sqlite.BoundStatement;

import com.drateria.pomodorotimer.todo.database.model.ToDoData;

public final class ToDoInsertAdapter extends StatementAdapter {
    public final ToDoDao dao;

    public ToDoInsertAdapter(ToDoDao dao, s_2 database) {
        super(database, 1);
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        // nullif binds an id of 0 as NULL. OR IGNORE skips a row that breaks a constraint instead
        // of failing.
        return "INSERT OR IGNORE INTO `pomodatabase` (`id`,`title`,`priority`,`description`) VALUES (nullif(?, 0),?,?,?)";
    }

    public final void bind(BoundStatement statement, Object item) {
        ToDoData toDoData = (ToDoData) item;
        statement.bindLong(1, toDoData.id);
        if (toDoData.title == null) {
            statement.bindNull(2);
        } else {
            // bindString takes the value first and the index second, the reverse of bindLong.
            statement.bindString(toDoData.title, 2);
        }
        // Priority has no null branch, and priorityToString throws on null.
        statement.bindString(ToDoDao.priorityToString(this.dao, toDoData.priority), 3);
        if (toDoData.description == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(toDoData.description, 4);
        }
    }
}
