/*
 * Drives the timer state kept on MainActivity through a single button. From the stopped state it
 * starts a PomodoroCountDownTimer over the full duration. From running it only marks the timer
 * paused. From paused it starts a new timer for the remaining time. The button label follows the
 * state, and a click with none of the three flags set changes nothing.
 */
package app.timer;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.drateria.pomodorotimer.MainActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Start, pause and resume share one button. The flags isTimerStopped, isTimerRunning and isTimerPaused
 * are tested in that order to pick the branch.
 */
public final class TimerButtonListener implements View.OnClickListener {
    public final MainActivity activity;
    /**
     * The full session length in milliseconds. It is the second argument of every
     * PomodoroCountDownTimer built here, including resumed ones, while the first argument is the
     * time still to run.
     */
    public final long durationMillis;

    /**
     * Arguments come in the order duration, activity.
     */
    public TimerButtonListener(long durationMillis, MainActivity activity) {
        this.activity = activity;
        this.durationMillis = durationMillis;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        if (mainActivity.isTimerStopped) {
            // A fresh start passes durationMillis as both the time left and the full length. For
            // example, 1500000 and 1500000 for a 25-minute session.
            CountDownTimer timer = new PomodoroCountDownTimer(durationMillis, durationMillis, mainActivity).start();
            Intrinsics.checkNotNullExpressionValue(timer, "start(...)");
            mainActivity.focusTimer = timer;
            mainActivity.isTimerRunning = true;
            // isTimerStopped is cleared, so the next click takes the running branch instead of
            // starting a second timer.
            mainActivity.isTimerStopped = false;
            TextView textView = mainActivity.timerStartButton;
            if (textView != null) {
                textView.setText("pause");
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("timerStartButton");
                throw null;
            }
        }
        TextView startButton;
        String label;
        // Pausing here only changes flags and the label; isTimerPaused marks that the next click
        // resumes.
        if (mainActivity.isTimerRunning) {
            mainActivity.isTimerPaused = true;
            mainActivity.isTimerRunning = false;
            mainActivity.isTimerPausing = true;
            TextView runningButton = mainActivity.timerStartButton;
            if (runningButton != null) {
                startButton = runningButton;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("timerStartButton");
                throw null;
            }
            label = "Resume";
        } else if (mainActivity.isTimerPaused) {
            // Resume starts a new timer from pendingTime, which must hold the remaining
            // milliseconds. The new timer replaces focusTimer.
            long remaining = mainActivity.pendingTime;
            CountDownTimer resumedTimer = new PomodoroCountDownTimer(remaining, durationMillis, mainActivity).start();
            Intrinsics.checkNotNullExpressionValue(resumedTimer, "start(...)");
            mainActivity.focusTimer = resumedTimer;
            // isTimerPausing is set back to false, undoing what the pause branch set.
            mainActivity.isTimerPausing = false;
            mainActivity.isTimerRunning = true;
            mainActivity.isTimerPaused = false;
            TextView resumedButton = mainActivity.timerStartButton;
            if (resumedButton != null) {
                startButton = resumedButton;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("timerStartButton");
                throw null;
            }
            label = "Pause";
        } else {
            // None of the three flags is set, so the click is ignored and the label keeps its
            // text.
            return;
        }
        startButton.setText(label);
    }
}
