package app.pomodoro.statistics;

import A0.C_2;
import A0.s_2;

public final class PomStatementQuery extends C_2 {
    public final int kind;

    public PomStatementQuery(s_2 database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override // A0.C_2
    public final String l() {
        // kind selects the statement. 0 sets totaltime and 1 sets totalpomodoro for one date; any
        // other value deletes every row of pomodatabase.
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
