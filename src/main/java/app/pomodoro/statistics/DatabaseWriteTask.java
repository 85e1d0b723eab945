/*
 * Runs one deferred write chosen by kind when called. Kinds 0 and 1 take a statement from the
 * owning StatisticsDao, bind value as parameter 1 and date as parameter 2, and run it inside a
 * transaction on that dao's database, returning Unit.INSTANCE. Any other kind writes date and
 * value to the current log store of a CrashlyticsController and returns null. The fields are set
 * once in the constructor and only read in call().
 */
package app.pomodoro.statistics;

import androidx.sqlite.db.SupportSQLiteStatement;

import persistence.Database;

import com.google.firebase.crashlytics.internal.common.CrashlyticsController;
import com.google.firebase.crashlytics.internal.common.CrashlyticsUncaughtExceptionHandler;
import com.google.firebase.crashlytics.internal.metadata.QueueFileLogStore;

import java.util.concurrent.Callable;

import kotlin.Unit;

/* Runs one of several deferred writes, selected by kind. */
public final class DatabaseWriteTask implements Callable {
    /**
     * Selects the branch in call(): 0 and 1 run a database update through a StatisticsDao, and
     * every other value writes a log entry.
     */
    public final int  kind;
    public final Object      owner;
    /**
     * Bound as the first SQL parameter in kinds 0 and 1, and passed as the timestamp to writeToLog
     * in the default branch.
     */
    public final long  value;
    /**
     * Bound as the second SQL parameter in kinds 0 and 1, and used as the log text in the default
     * branch; null is allowed in every branch.
     */
    public final String             date;

    public DatabaseWriteTask(Object owner, long value, String date, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
        this.date = date;
    }

    @Override
    public final Object call() {
        // Kinds 0 and 1 need a StatisticsDao as owner, and every other kind needs a
        // CrashlyticsController. A mismatch fails the cast with ClassCastException.
        switch (this.kind) {
            case 0: {
                StatisticsDao dao = (StatisticsDao) this.owner;
                PomStatementQuery updateStatement = dao.updateStatement;
                Database database = dao.database;
                // acquire() hands out the shared statement, so both parameters are bound again on
                // every call before it executes.
                SupportSQLiteStatement statement = updateStatement.acquire();
                statement.bindLong(1, this.value);
                String datepomodoro = this.date;
                if (datepomodoro == null) {
                    // A null date binds SQL NULL, and datepomodoro = NULL is never true, so the
                    // update then changes no rows.
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, datepomodoro);
                }
                // The nested finally blocks mean endTransaction() runs even when the update throws.
                // The statement always goes back to its owner through release().
                try {
                    database.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    updateStatement.release(statement);
                }
                return Unit.INSTANCE;
            }
            // Takes the same steps as kind 0, but through updatePomStatement, which is a separate
            // shared statement with its own acquire and release.
            case 1: {
                StatisticsDao dao = (StatisticsDao) this.owner;
                PomStatementQuery updatePomStatement = dao.updatePomStatement;
                Database database = dao.database;
                SupportSQLiteStatement statement = updatePomStatement.acquire();
                statement.bindLong(1, this.value);
                String datepomodoro = this.date;
                if (datepomodoro == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, datepomodoro);
                }
                try {
                    database.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    updatePomStatement.release(statement);
                }
                return Unit.INSTANCE;
            }
            default: {
                CrashlyticsController controller = (CrashlyticsController) this.owner;
                CrashlyticsUncaughtExceptionHandler handler = controller.crashHandler;
                // date and value are written to logTarget unless a handler exists and is handling a
                // crash.
                if (handler == null || !handler.isHandlingException.get()) {
                    QueueFileLogStore logTarget = controller.logFileManager.currentLog;
                    long timestamp = this.value;
                    logTarget.writeToLog(this.date, timestamp);
                }
                // The log branch returns null, while both database branches return Unit.INSTANCE.
                return null;
            }
        }
    }
}
