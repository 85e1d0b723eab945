/*
 * Counts down one focus session on the main screen, copying the remaining time into two progress
 * bars and two text views each second. The activity's pomodoroCount counts the sessions left in a
 * cycle. Each finish decrements it, adds focusMillis to totalFocusTime and starts a background
 * task. It then opens the short-break dialog, or, when the count reaches zero, resets the count to
 * timeLoop and opens the long-break dialog. Pausing works as in the break timers: the activity
 * sets isTimerPausing, and the next tick stores the remainder in pendingTime and cancels.
 */
package app.timer;

import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.drateria.pomodorotimer.MainActivity;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

public final class PomodoroCountDownTimer extends CountDownTimer {
    public final MainActivity activity;
    /**
     * The length this instance counts from and the maximum of both bars; for a remainder run, the
     * bars restart from empty over that shorter span.
     */
    public final long pomodoroMillis;
    /** The whole focus time that a finished session credits, also when this timer runs a remainder. */
    public final long focusMillis;

    public PomodoroCountDownTimer(long j, long focusMillis, MainActivity mainActivity) {
        // One tick per 1000 ms, so a pause request is seen within about a second.
        super(j, 1000L);
        this.pomodoroMillis = j;
        this.focusMillis = focusMillis;
        this.activity = mainActivity;
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        MainActivity mainActivity = this.activity;
        ProgressBar progressBar = mainActivity.horizontalHomeProgressBar;
        if (progressBar != null) {
            progressBar.setProgress(0);
            // The count is decremented before anything reads it, for example timeLoop 4 and count
            // 4 becomes 3 after the first session.
            mainActivity.pomodoroCount--;
            mainActivity.isTimerStopped = true;
            TextView textView = mainActivity.counterText;
            if (textView != null) {
                textView.setText(mainActivity.pomodoroCount + " of " + mainActivity.timeLoop);
                mainActivity.totalFocusTime += this.focusMillis;
                // When the count is now timeLoop minus 1 (the first session of a cycle, for
                // example 3 of 4) and isRunningInForeground is set, BarViewModelInitializer
                // records a statistic with focusMillis; every other case runs MainActivityTask
                // with code 4.
                Thread thread = mainActivity.pomodoroCount == mainActivity.timeLoop + -1 ? mainActivity.isRunningInForeground ? new Thread(new BarViewModelInitializer(this.focusMillis, mainActivity)) : new Thread(new MainActivityTask(mainActivity, 4)) : new Thread(new MainActivityTask(mainActivity, 4));
                thread.start();
                // countpomo is saved only while sessions remain; at zero the count is reset to
                // timeLoop in memory, and countpomo is not written here.
                if (mainActivity.pomodoroCount != 0) {
                    mainActivity.showShortBreakDialog();
                    SharedPreferences.Editor edit = mainActivity.getPrefs().edit();
                    Intrinsics.checkNotNullExpressionValue(edit, "edit(...)");
                    edit.putInt("countpomo", mainActivity.pomodoroCount);
                    edit.apply();
                }
                // This check sees the already-decremented count: with timeLoop 4 the fourth finish
                // gives 0, adds one to totalPomodoros, runs MainActivityTask with code 5 and opens
                // the long break.
                if (mainActivity.pomodoroCount == 0) {
                    mainActivity.totalPomodoros++;
                    new Thread(new MainActivityTask(mainActivity, 5)).start();
                    mainActivity.pomodoroCount = mainActivity.timeLoop;
                    mainActivity.showLongBreakDialog();
                }
                CircularProgressBar circularProgressBar = mainActivity.circularProgressBar;
                if (circularProgressBar != null) {
                    circularProgressBar.setProgress(0.0f);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("circularProgressBarHomeScreen");
                    throw null;
                }
            }
            Intrinsics.throwUninitializedPropertyAccessException("counterText");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("horizontalHomeProgressBar");
        throw null;
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long j) {
        MainActivity mainActivity = this.activity;
        ProgressBar progressBar = mainActivity.horizontalHomeProgressBar;
        if (progressBar != null) {
            long j2 = this.pomodoroMillis;
            // Max and progress are cast to int, which holds millisecond values up to about 24
            // days.
            progressBar.setMax((int) j2);
            ProgressBar progressBar2 = mainActivity.horizontalHomeProgressBar;
            if (progressBar2 != null) {
                progressBar2.setProgress((int) (j2 - j));
                CircularProgressBar circularProgressBar = mainActivity.circularProgressBar;
                if (circularProgressBar != null) {
                    circularProgressBar.setProgress((float) (j2 - j));
                    circularProgressBar.setProgressMax((float) j2);
                    TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                    long minutes = timeUnit.toMinutes(j);
                    long j3 = 60;
                    // string resource formatting minutes and seconds
                    String string = mainActivity.getString(2132017212, Long.valueOf(minutes % j3), Long.valueOf(timeUnit.toSeconds(j) % j3));
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    // remainingMillis is set on every tick, including the pausing tick, so after a
                    // pause it equals pendingTime.
                    mainActivity.remainingMillis = j;
                    if (!mainActivity.isTimerPausing) {
                        TextView textView = mainActivity.timerText;
                        if (textView != null) {
                            textView.setText(string);
                            TextView titleLabel = mainActivity.titleText;
                            if (titleLabel != null) {
                                titleLabel.setText(string);
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("TextView_Home");
                                throw null;
                            }
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("timecountTextview");
                        throw null;
                    }
                    // During a pause the remaining ms are saved to pendingTime and the timer stops
                    // itself without updating the time texts.
                    mainActivity.pendingTime = j;
                    cancel();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("circularProgressBarHomeScreen");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("horizontalHomeProgressBar");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("horizontalHomeProgressBar");
        throw null;
    }
}
