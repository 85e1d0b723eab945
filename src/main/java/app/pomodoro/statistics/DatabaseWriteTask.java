package app.pomodoro.statistics;

import A0.C_2;
import A0.s_2;

import G2.q_2;
import G2.v_2;

import java.util.concurrent.Callable;

import kotlin.Unit;

/* Runs one of several deferred writes, selected by kind. */
public final class DatabaseWriteTask implements Callable {
    public final int  kind;
    public final Object      owner;
    public final long  value;
    public final String             date;

    public DatabaseWriteTask(Object owner, long value, String date, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
        this.date = date;
    }

    @Override
    public final Object call() {
        // Kinds 0 and 1 need a StatisticsDao as owner, and every other kind needs a q_2. A
        // mismatch fails the cast with ClassCastException.
        switch (this.kind) {
            case 0: {
                StatisticsDao dao = (StatisticsDao) this.owner;
                C_2 updateStatement = (PomStatementQuery) dao.updateStatement;
                s_2 database = (s_2) dao.database;
                F0.j_2 statement = updateStatement.a();
                // Parameter 1 is the new total and parameter 2 the date in the WHERE clause. A
                // null date binds NULL, and datepomodoro=NULL matches no row.
                statement.e(1, this.value);
                String datepomodoro = this.date;
                if (datepomodoro == null) {
                    statement.h(2);
                } else {
                    statement.j(datepomodoro, 2);
                }
                // The nested finally blocks mean database.j() runs even when b() throws. The
                // statement always goes back to its owner through n().
                try {
                    database.c();
                    try {
                        statement.b();
                        database.m();
                    } finally {
                        database.j();
                    }
                } finally {
                    updateStatement.n(statement);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                StatisticsDao dao = (StatisticsDao) this.owner;
                C_2 updatePomStatement = (PomStatementQuery) dao.updatePomStatement;
                s_2 database = (s_2) dao.database;
                F0.j_2 statement = updatePomStatement.a();
                statement.e(1, this.value);
                String datepomodoro = this.date;
                if (datepomodoro == null) {
                    statement.h(2);
                } else {
                    statement.j(datepomodoro, 2);
                }
                try {
                    database.c();
                    try {
                        statement.b();
                        database.m();
                    } finally {
                        database.j();
                    }
                } finally {
                    updatePomStatement.n(statement);
                }
                return Unit.INSTANCE;
            }
            default: {
                q_2 controller = (q_2) this.owner;
                v_2 handler = controller.n;
                // date and value are passed on to logTarget.e unless a handler exists and its e
                // flag is set.
                if (handler == null || !handler.e.get()) {
                    H2.c_2 logTarget = (H2.c_2) controller.i_2.b;
                    long timestamp = this.value;
                    logTarget.e(this.date, timestamp);
                }
                // This branch returns null rather than Unit.INSTANCE.
                return null;
            }
        }
    }
}
