/*
 * Declares the statistics database type and its shared singleton slot. Callers lock instanceLock
 * before creating instance, and volatile makes the finished instance visible to other threads.
 */
package com.drateria.pomodorotimer.Statistics.databaseStatics;

import persistence.Database;

import app.pomodoro.statistics.StatisticsDao;

/**
 * The pom_statics database: one row of totals per day. StatisticsViewModel builds the single
 * instance under instanceLock.
 */
public abstract class BarDatabase extends Database {
    public static volatile BarDatabase instance;
    public static final Object instanceLock = new Object();

    public abstract StatisticsDao statisticsDao();
}
