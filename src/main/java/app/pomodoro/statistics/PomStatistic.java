/*
 * Immutable value for one pom_statics row, whose equality and hash cover all four fields.
 */
package app.pomodoro.statistics;

import kotlin.jvm.internal.Intrinsics;

public final class PomStatistic {
    public final long id;
    public final String date;
    public final long totalTime;
    public final long totalPomodoro;

    /**
     * The arguments come in the order id, totalTime, totalPomodoro, date, which is not the field
     * order; swapping the two longs still compiles.
     */
    public PomStatistic(long id, long totalTime, long totalPomodoro, String date) {
        this.id            = id;
        this.date          = date;
        this.totalTime     = totalTime;
        this.totalPomodoro = totalPomodoro;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PomStatistic)) {
            return false;
        }
        PomStatistic barModel = (PomStatistic) other;
        if (this.id != barModel.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.date, barModel.date)) {
            return false;
        }
        if (this.totalTime != barModel.totalTime) {
            return false;
        }
        return this.totalPomodoro == barModel.totalPomodoro;
    }

    @Override
    public final int hashCode() {
        long j = this.id;
        // Each long is folded to an int by XORing its high and low 32 bits, and the fields are
        // combined with multiplier 31 in the order id, date, totalTime, totalPomodoro; for
        // example, id 1 folds to 1 and totalTime 5 folds to 5.
        int hashCode = (this.date.hashCode() + ((int) (j ^ (j >>> 32))) * 31) * 31;
        long j2 = this.totalTime;
        int i = (hashCode + ((int) (j2 ^ (j2 >>> 32)))) * 31;
        long j3 = this.totalPomodoro;
        return i + ((int) ((j3 >>> 32) ^ j3));
    }

    @Override
    public final String toString() {
        // The labels use the column names (datepomodoro, totaltime, totalpomodoro) rather than the
        // field names.
        return "BarModel(id=" + this.id + ", datepomodoro=" + this.date + ", totaltime=" + this.totalTime + ", totalpomodoro=" + this.totalPomodoro + ")";
    }
}
