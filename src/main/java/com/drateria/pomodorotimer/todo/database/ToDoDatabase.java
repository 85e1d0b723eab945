package com.drateria.pomodorotimer.todo.database;

import A0.s_2;

import android.content.Context;

import app.todo.db.ToDoDao;

/**
 * The pomodatabase database: the to-do items. getDatabase builds the single instance under
 * instanceLock.
 */
public abstract class ToDoDatabase extends s_2 {
    public static volatile ToDoDatabase instance;
    public static final Object instanceLock = new Object();

    public abstract ToDoDao toDoDao();

    public static ToDoDatabase getDatabase(Context context) {
        synchronized (instanceLock) {
            if (instance == null) {
                instance = (ToDoDatabase) A0.c_2.a(context.getApplicationContext(), ToDoDatabase.class, "pomodatabase").a();
            }
            return instance;
        }
    }
}
