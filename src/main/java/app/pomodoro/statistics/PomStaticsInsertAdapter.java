package app.pomodoro.statistics;

import A0.s_2;

public final class PomStaticsInsertAdapter extends A0.f_2 {
    public PomStaticsInsertAdapter(s_2 database, int kind) {
        super(database, kind);
    }

    @Override // A0.f_2
    public final String l() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns the next AUTOINCREMENT id. OR
        // IGNORE skips a conflicting row instead of failing.
        return "INSERT OR IGNORE INTO `pom_statics` (`id`,`datepomodoro`,`totaltime`,`totalpomodoro`) VALUES (nullif(?, 0),?,?,?)";
    }

    public final void p(F0.j_2 statement, Object value) {
        PomStatistic statistic = (PomStatistic) value;
        statement.e(1, statistic.id);
        String datepomodoro = statistic.date;
        if (datepomodoro == null) {
            statement.h(2);
        } else {
            statement.j(datepomodoro, 2);
        }
        statement.e(3, statistic.totalTime);
        statement.e(4, statistic.totalPomodoro);
    }
}
