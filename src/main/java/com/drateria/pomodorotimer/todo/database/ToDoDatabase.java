/*
 * Holds the to-do database type and its one lazily built instance. getDatabase takes the lock on
 * every call, creates the Room database named pomodatabase on first use, and returns that same
 * object afterwards.
 */
package com.drateria.pomodorotimer.todo.database;

import persistence.Database;

import android.content.Context;

import androidx.room.Room;

import app.todo.db.ToDoDao;

/**
 * The pomodatabase database: the to-do items. getDatabase builds the single instance under
 * instanceLock.
 */
public abstract class ToDoDatabase extends Database {
    public static volatile ToDoDatabase instance;
    public static final Object instanceLock = new Object();

    public abstract ToDoDao toDoDao();

    public static ToDoDatabase getDatabase(Context context) {
        synchronized (instanceLock) {
            if (instance == null) {
                // The application context is used so that the long-lived database keeps no
                // activity alive.
                instance = (ToDoDatabase) Room.databaseBuilder(context.getApplicationContext(), ToDoDatabase.class, "pomodatabase").build();
            }
            return instance;
        }
    }
}
