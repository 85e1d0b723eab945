/*
 * Inserts one statistics row inside a database transaction, packaged as a Callable that Room's
 * coroutine runner can execute. It returns Unit so a suspending Kotlin caller gets a proper
 * result.
 */
package tasks;

import app.pomodoro.statistics.PomStatistic;
import app.pomodoro.statistics.StatisticsDao;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * A statistics write run by Room's coroutine runner. Kind 6 inserts one PomStatistic row.
 */
public final class DaoCallable implements Callable {
    public final StatisticsDao dao;
    public final PomStatistic statistic;

    public DaoCallable(StatisticsDao dao, int kind, PomStatistic statistic) {
        this.dao = dao;
        this.statistic = statistic;
    }

    @Override
    public final Object call() {
        // The transaction begins, is marked successful and then ends in finally. If insert throws,
        // endTransaction runs without the success mark, so the insert is rolled back.
        dao.database.beginTransaction();
        try {
            dao.insertAdapter.insert(statistic);
            dao.database.setTransactionSuccessful();
        } finally {
            dao.database.endTransaction();
        }
        return Unit.INSTANCE;
    }
}
