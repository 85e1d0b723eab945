package app.todo.db;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import persistence.Database;

import com.drateria.pomodorotimer.todo.database.model.ToDoData;

public final class ToDoInsertAdapter extends EntityInsertionAdapter {
    public final ToDoDao dao;

    public ToDoInsertAdapter(ToDoDao dao, Database database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so the row is not written with a literal 0 key.
        // OR IGNORE skips a row that breaks a constraint, such as an existing id, without raising
        // an error.
        return "INSERT OR IGNORE INTO `pomodatabase` (`id`,`title`,`priority`,`description`) VALUES (nullif(?, 0),?,?,?)";
    }

    public final void bind(SupportSQLiteStatement statement, Object item) {
        ToDoData toDoData = (ToDoData) item;
        statement.bindLong(1, toDoData.id);
        // A null title or description becomes SQL NULL. Priority has no null branch, so a null
        // priority throws.
        if (toDoData.title == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, toDoData.title);
        }
        statement.bindString(3, ToDoDao.priorityToString(this.dao, toDoData.priority));
        if (toDoData.description == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, toDoData.description);
        }
    }
}
