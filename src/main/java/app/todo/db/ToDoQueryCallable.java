package app.todo.db;

import persistence.Database;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import priority.Priority;

import android.database.Cursor;

import com.drateria.pomodorotimer.todo.database.model.ToDoData;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class ToDoQueryCallable implements Callable {
    public final int kind;
    public final RoomSQLiteQuery statement;
    public final ToDoDao dao;

    public ToDoQueryCallable(ToDoDao dao, RoomSQLiteQuery statement, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final Object call() {
        // The four branches are identical, so any change to row mapping must be made in each of
        // them.
        switch (this.kind) {
            case 0:
                // The cursor is closed in finally, even when mapping a row throws.
                Cursor _cursor = DBUtil.query((Database) this.dao.db, this.statement, false, null);
                try {
                    // Indexes are found by name once per run, so the column order of SELECT * does
                    // not matter; a missing column throws IllegalArgumentException.
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
                    int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    ArrayList arrayList2 = new ArrayList(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        int tmpId = _cursor.getInt(_cursorIndexOfId);
                        String tmpTitle = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
                        // NULL or unrecognized priority text makes priorityFromString throw, so
                        // one bad row fails the whole result.
                        Priority tmpPriority = ToDoDao.priorityFromString(this.dao, _cursor.getString(_cursorIndexOfPriority));
                        String tmpDescription = _cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription);
                        arrayList2.add(new ToDoData(tmpId, tmpTitle, tmpPriority, tmpDescription));
                    }
                    return arrayList2;
                } finally {
                    _cursor.close();
                }
            case 1:
                // Same mapping as kind 0, for the bound search statement.
                Cursor _cursor2 = DBUtil.query((Database) this.dao.db, this.statement, false, null);
                try {
                    int _cursorIndexOfId2 = CursorUtil.getColumnIndexOrThrow(_cursor2, "id");
                    int _cursorIndexOfTitle2 = CursorUtil.getColumnIndexOrThrow(_cursor2, "title");
                    int _cursorIndexOfPriority2 = CursorUtil.getColumnIndexOrThrow(_cursor2, "priority");
                    int _cursorIndexOfDescription2 = CursorUtil.getColumnIndexOrThrow(_cursor2, "description");
                    ArrayList arrayList3 = new ArrayList(_cursor2.getCount());
                    while (_cursor2.moveToNext()) {
                        int tmpId2 = _cursor2.getInt(_cursorIndexOfId2);
                        String tmpTitle2 = _cursor2.isNull(_cursorIndexOfTitle2) ? null : _cursor2.getString(_cursorIndexOfTitle2);
                        Priority tmpPriority2 = ToDoDao.priorityFromString(this.dao, _cursor2.getString(_cursorIndexOfPriority2));
                        String tmpDescription2 = _cursor2.isNull(_cursorIndexOfDescription2) ? null : _cursor2.getString(_cursorIndexOfDescription2);
                        arrayList3.add(new ToDoData(tmpId2, tmpTitle2, tmpPriority2, tmpDescription2));
                    }
                    return arrayList3;
                } finally {
                    _cursor2.close();
                }
            case 2:
                // Same mapping, for the HIGH-first ordering.
                Cursor _cursor3 = DBUtil.query((Database) this.dao.db, this.statement, false, null);
                try {
                    int _cursorIndexOfId3 = CursorUtil.getColumnIndexOrThrow(_cursor3, "id");
                    int _cursorIndexOfTitle3 = CursorUtil.getColumnIndexOrThrow(_cursor3, "title");
                    int _cursorIndexOfPriority3 = CursorUtil.getColumnIndexOrThrow(_cursor3, "priority");
                    int _cursorIndexOfDescription3 = CursorUtil.getColumnIndexOrThrow(_cursor3, "description");
                    ArrayList arrayList4 = new ArrayList(_cursor3.getCount());
                    while (_cursor3.moveToNext()) {
                        int tmpId3 = _cursor3.getInt(_cursorIndexOfId3);
                        String tmpTitle3 = _cursor3.isNull(_cursorIndexOfTitle3) ? null : _cursor3.getString(_cursorIndexOfTitle3);
                        Priority tmpPriority3 = ToDoDao.priorityFromString(this.dao, _cursor3.getString(_cursorIndexOfPriority3));
                        String tmpDescription3 = _cursor3.isNull(_cursorIndexOfDescription3) ? null : _cursor3.getString(_cursorIndexOfDescription3);
                        arrayList4.add(new ToDoData(tmpId3, tmpTitle3, tmpPriority3, tmpDescription3));
                    }
                    return arrayList4;
                } finally {
                    _cursor3.close();
                }
            default:
                // Same mapping, for the LOW-first ordering and any other kind.
                Cursor _cursor4 = DBUtil.query((Database) this.dao.db, this.statement, false, null);
                try {
                    int _cursorIndexOfId4 = CursorUtil.getColumnIndexOrThrow(_cursor4, "id");
                    int _cursorIndexOfTitle4 = CursorUtil.getColumnIndexOrThrow(_cursor4, "title");
                    int _cursorIndexOfPriority4 = CursorUtil.getColumnIndexOrThrow(_cursor4, "priority");
                    int _cursorIndexOfDescription4 = CursorUtil.getColumnIndexOrThrow(_cursor4, "description");
                    ArrayList arrayList5 = new ArrayList(_cursor4.getCount());
                    while (_cursor4.moveToNext()) {
                        int tmpId4 = _cursor4.getInt(_cursorIndexOfId4);
                        String tmpTitle4 = _cursor4.isNull(_cursorIndexOfTitle4) ? null : _cursor4.getString(_cursorIndexOfTitle4);
                        Priority tmpPriority4 = ToDoDao.priorityFromString(this.dao, _cursor4.getString(_cursorIndexOfPriority4));
                        String tmpDescription4 = _cursor4.isNull(_cursorIndexOfDescription4) ? null : _cursor4.getString(_cursorIndexOfDescription4);
                        arrayList5.add(new ToDoData(tmpId4, tmpTitle4, tmpPriority4, tmpDescription4));
                    }
                    return arrayList5;
                } finally {
                    _cursor4.close();
                }
        }
    }

    /**
     * Returns the statement to Room once the garbage collector finalizes this callable, after
     * which no LiveData run can use it; every kind does the same.
     */
    @Override
    public final void finalize() {
        switch (this.kind) {
            case 0:
                this.statement.release();
                return;
            case 1:
                this.statement.release();
                return;
            case 2:
                this.statement.release();
                return;
            default:
                this.statement.release();
                return;
        }
    }
}
