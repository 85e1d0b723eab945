/*
 * One button moves a break popup through start, pause and resume by reading and setting three
 * flags on MainActivity. In the ready state it starts a new BreakCountDownTimer for the full
 * length. In the running state it raises the pausing flag for the live timer to act on. In the
 * paused state it starts a new timer from the saved remainder. Each timer started here replaces
 * the one in breakTimer, which CancelTimerClickListener later cancels.
 */
package app.timer;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.drateria.pomodorotimer.MainActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Start/pause/resume button for a break popup. Type 0 drives the long break (flags
 * isLongBreakReady, isLongBreakRunning, isLongBreakPaused; remaining time in longBreakLeft). Any
 * other type drives the short break (isShortBreakReady, isShortBreakRunning, isShortBreakPaused;
 * remaining time in shortBreakLeft).
 */
public final class TimerButtonClickListener implements View.OnClickListener {
    public final MainActivity activity;
    /**
     * Full break length, used only for the first start; a resume counts from the remainder the
     * timer saved.
     */
    public final long durationMillis;
    public final TextView breakTimeText;
    public final Button startButton;
    public final CircularProgressBar progressBar;
    public final int type;

    public TimerButtonClickListener(MainActivity activity, long j, TextView textView, CircularProgressBar circularProgressBar, Button button, int i) {
        this.type = i;
        this.activity = activity;
        this.durationMillis = j;
        this.breakTimeText = textView;
        this.progressBar = circularProgressBar;
        this.startButton = button;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Button button = this.startButton;
        switch (this.type) {
            case 0:
                MainActivity mainActivity = this.activity;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                TextView textView = this.breakTimeText;
                Intrinsics.checkNotNullParameter(textView, "$popupBreakTimeLongText");
                CircularProgressBar circularProgressBar = this.progressBar;
                Intrinsics.checkNotNullParameter(circularProgressBar, "$circularProgressBarBreakTimeLong");
                Intrinsics.checkNotNullParameter(button, "$popupBtnPopupLongStart");
                // The flags are tested in the order ready, running, paused; if none is set, the
                // click does nothing.
                if (mainActivity.isLongBreakReady) {
                    // This listener's type 0 maps to BreakCountDownTimer type 1, which is the
                    // long-break branch there.
                    mainActivity.breakTimer = new BreakCountDownTimer(1, this.durationMillis, textView, circularProgressBar, mainActivity).start();
                    mainActivity.isLongBreakRunning = true;
                    mainActivity.isLongBreakReady = false;
                    // The first start shows lowercase "pause", while a resume shows "Pause".
                    button.setText("pause");
                    return;
                } else if (mainActivity.isLongBreakRunning) {
                    // Pausing does not stop the timer here. longBreakPausing makes the running
                    // BreakCountDownTimer store its remaining time in longBreakLeft and cancel
                    // itself on its next tick, up to a second later.
                    mainActivity.isLongBreakPaused = true;
                    mainActivity.isLongBreakRunning = false;
                    mainActivity.longBreakPausing = true;
                    button.setText("Resume");
                    return;
                } else if (mainActivity.isLongBreakPaused) {
                    // The new timer counts from longBreakLeft, so its bar restarts from empty over
                    // that remainder.
                    mainActivity.breakTimer = new BreakCountDownTimer(1, mainActivity.longBreakLeft, textView, circularProgressBar, mainActivity).start();
                    // Cleared so that the new timer, which reads the same flag on every tick, does
                    // not stop at its first tick.
                    mainActivity.longBreakPausing = false;
                    mainActivity.isLongBreakRunning = true;
                    mainActivity.isLongBreakPaused = false;
                    button.setText("Pause");
                    return;
                } else {
                    return;
                }
            default:
                MainActivity mainActivity2 = this.activity;
                Intrinsics.checkNotNullParameter(mainActivity2, "this$0");
                TextView shortBreakText = this.breakTimeText;
                Intrinsics.checkNotNullParameter(shortBreakText, "$popupBreakTimeText");
                CircularProgressBar circularProgressBar2 = this.progressBar;
                Intrinsics.checkNotNullParameter(circularProgressBar2, "$circularProgressBarBreakTime");
                Intrinsics.checkNotNullParameter(button, "$popupBtnPopupStart");
                if (mainActivity2.isShortBreakReady) {
                    // BreakCountDownTimer type 0 is the short-break branch.
                    mainActivity2.breakTimer = new BreakCountDownTimer(0, this.durationMillis, shortBreakText, circularProgressBar2, mainActivity2).start();
                    mainActivity2.isShortBreakRunning = true;
                    mainActivity2.isShortBreakReady = false;
                    button.setText("pause");
                    return;
                } else if (mainActivity2.isShortBreakRunning) {
                    // shortBreakPausing is the flag the short-break timer checks on each tick to save
                    // shortBreakLeft and stop.
                    mainActivity2.isShortBreakPaused = true;
                    mainActivity2.isShortBreakRunning = false;
                    mainActivity2.shortBreakPausing = true;
                    button.setText("Resume");
                    return;
                } else if (mainActivity2.isShortBreakPaused) {
                    // The new timer counts from the saved shortBreakLeft and replaces the
                    // cancelled one in breakTimer.
                    mainActivity2.breakTimer = new BreakCountDownTimer(0, mainActivity2.shortBreakLeft, shortBreakText, circularProgressBar2, mainActivity2).start();
                    mainActivity2.shortBreakPausing = false;
                    mainActivity2.isShortBreakRunning = true;
                    mainActivity2.isShortBreakPaused = false;
                    button.setText("Pause");
                    return;
                } else {
                    return;
                }
        }
    }
}
