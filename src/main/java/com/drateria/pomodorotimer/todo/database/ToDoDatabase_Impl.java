package com.drateria.pomodorotimer.todo.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.pomodoro.statistics.PomDatabaseCallback;
import app.todo.db.ToDoDao;

import java.util.HashMap;

/**
 * Room's implementation of ToDoDatabase; Room's builder finds it by name.
 */
public final class ToDoDatabase_Impl extends ToDoDatabase {
    private volatile ToDoDao toDoDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Room checks these identity strings against the opened file, so they must change whenever
        // the table schema does.
        RoomOpenHelper callback = new RoomOpenHelper(config, new PomDatabaseCallback(this, 1),
                "43c53875a684269b8f91d1d043c2249a", "43c53875a684269b8f91d1d043c2249a");
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(callback).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The empty maps mean there are no shadow tables and no views; only pomodatabase is
        // watched for changes.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "pomodatabase");
    }

    @Override
    public void clearAllTables() {
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        beginTransaction();
        try {
            db.execSQL("DELETE FROM `pomodatabase`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public ToDoDao toDoDao() {
        // This uses the same double-checked locking as the statistics DAO: once set, the volatile
        // field is read without taking the lock.
        if (toDoDao == null) {
            synchronized (this) {
                if (toDoDao == null) {
                    toDoDao = new ToDoDao(this);
                }
            }
        }
        return toDoDao;
    }
}
