/*
 * Wraps the statistics DAO and reads every stored row once, in the constructor, into bars. The
 * read runs on whatever thread builds the repository.
 */
package repository;

import app.pomodoro.statistics.PomStatistic;
import app.pomodoro.statistics.StatisticsDao;

import java.util.ArrayList;

/**
 * Holds the statistics DAO and the rows of pom_statics as they were when it was made.
 */
public final class StatisticsRepository {
    public final StatisticsDao dao;
    public final ArrayList<PomStatistic> bars;

    public StatisticsRepository(StatisticsDao dao) {
        this.dao = dao;
        this.bars = dao.readAll();
    }
}
