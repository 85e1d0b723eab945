package app.todo.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import persistence.Database;

import com.drateria.pomodorotimer.todo.database.model.ToDoData;

public final class ToDoDeleteAdapter extends EntityDeletionOrUpdateAdapter {
    @Override
    public final String createQuery() {
        // Matches on id only, so the other fields of the item are ignored. An id with no row
        // deletes nothing and raises no error.
        return "DELETE FROM `pomodatabase` WHERE `id` = ?";
    }

    public final void bind(SupportSQLiteStatement statement, Object item) {
        statement.bindLong(1, ((ToDoData) item).id);
    }

    public ToDoDeleteAdapter(Database database) {
        super(database);
    }
}
