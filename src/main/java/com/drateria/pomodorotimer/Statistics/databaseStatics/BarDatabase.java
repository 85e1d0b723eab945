package com.drateria.pomodorotimer.Statistics.databaseStatics;

import A0.s_2;

import app.pomodoro.statistics.StatisticsDao;

/**
 * The pom_statics database: one row of totals per day. StatisticsViewModel builds the single
 * instance under instanceLock.
 */
public abstract class BarDatabase extends s_2 {
    public static volatile BarDatabase instance;
    public static final Object instanceLock = new Object();

    public abstract StatisticsDao statisticsDao();
}
