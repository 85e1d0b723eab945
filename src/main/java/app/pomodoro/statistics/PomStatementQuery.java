/*
 * Supplies the SQL for a statement that Room shares and reuses, chosen by kind: an update of
 * totaltime or of totalpomodoro for the pom_statics rows with a given date, or a delete of all
 * pomodatabase rows.
 */
package app.pomodoro.statistics;

import androidx.room.SharedSQLiteStatement;

import persistence.Database;

public final class PomStatementQuery extends SharedSQLiteStatement {
    public final int kind;

    public PomStatementQuery(Database database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "UPDATE pom_statics SET totaltime=? WHERE datepomodoro=?";
            case 1:
                return "UPDATE pom_statics SET totalpomodoro=? WHERE datepomodoro=?";
            default:
                return "DELETE FROM pomodatabase";
        }
    }
}
