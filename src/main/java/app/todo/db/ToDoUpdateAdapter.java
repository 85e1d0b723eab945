package app.todo.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import persistence.Database;

import com.drateria.pomodorotimer.todo.database.model.ToDoData;

public final class ToDoUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public final ToDoDao dao;

    public ToDoUpdateAdapter(ToDoDao dao, Database database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        // OR ABORT makes a constraint violation abort this statement with an error instead of
        // skipping it.
        return "UPDATE OR ABORT `pomodatabase` SET `id` = ?,`title` = ?,`priority` = ?,`description` = ? WHERE `id` = ?";
    }

    public final void bind(SupportSQLiteStatement statement, Object item) {
        ToDoData toDoData = (ToDoData) item;
        statement.bindLong(1, toDoData.id);
        if (toDoData.title == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, toDoData.title);
        }
        // A null priority throws here; title and description fall back to NULL.
        statement.bindString(3, ToDoDao.priorityToString(this.dao, toDoData.priority));
        if (toDoData.description == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, toDoData.description);
        }
        statement.bindLong(5, toDoData.id);
    }
}
