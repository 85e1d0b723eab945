/*
 * Inserts PomStatistic rows into pom_statics: createQuery gives the SQL, and bind fills its four
 * placeholders from one entity in the same column order.
 */
package app.pomodoro.statistics;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import persistence.Database;

public final class PomStaticsInsertAdapter extends EntityInsertionAdapter {
    public PomStaticsInsertAdapter(Database database, int kind) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so AUTOINCREMENT assigns a new id. A row whose
        // id already exists is skipped silently because of OR IGNORE.
        return "INSERT OR IGNORE INTO `pom_statics` (`id`,`datepomodoro`,`totaltime`,`totalpomodoro`) VALUES (nullif(?, 0),?,?,?)";
    }

    public final void bind(SupportSQLiteStatement statement, Object value) {
        PomStatistic statistic = (PomStatistic) value;
        statement.bindLong(1, statistic.id);
        String datepomodoro = statistic.date;
        if (datepomodoro == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, datepomodoro);
        }
        statement.bindLong(3, statistic.totalTime);
        statement.bindLong(4, statistic.totalPomodoro);
    }
}
