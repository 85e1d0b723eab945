package app.timer;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.drateria.pomodorotimer.MainActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Start/pause/resume button for a break popup. Type 0 drives the long break (flags isFirstRun,
 * isSoundPlaying, isLoopEnabled; remaining time in breakStartTime). Any other type drives the
 * short break (isFirstLaunch, isRepeating, isNotificationShown; remaining time in startTime).
 */
public final class TimerButtonClickListener implements View.OnClickListener {
    public final MainActivity activity;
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
                // Three states. The first press starts a full durationMillis countdown, a press
                // while running pauses, and a press while paused resumes.
                if (mainActivity.isFirstRun) {
                    mainActivity.breakTimer = new BreakCountDownTimer(1, this.durationMillis, textView, circularProgressBar, mainActivity).start();
                    mainActivity.isSoundPlaying = true;
                    mainActivity.isFirstRun = false;
                    button.setText("pause");
                    return;
                } else if (mainActivity.isSoundPlaying) {
                    // Pausing does not stop the timer here. isFocusRunning makes the running
                    // BreakCountDownTimer store its remaining time in breakStartTime and cancel
                    // itself on its next tick, up to a second later.
                    mainActivity.isLoopEnabled = true;
                    mainActivity.isSoundPlaying = false;
                    mainActivity.isFocusRunning = true;
                    button.setText("Resume");
                    return;
                } else if (mainActivity.isLoopEnabled) {
                    // Resuming starts a new timer whose duration is the saved remaining time, so
                    // its progress bar scales against that remainder, not the full break.
                    mainActivity.breakTimer = new BreakCountDownTimer(1, mainActivity.breakStartTime, textView, circularProgressBar, mainActivity).start();
                    mainActivity.isFocusRunning = false;
                    mainActivity.isSoundPlaying = true;
                    mainActivity.isLoopEnabled = false;
                    button.setText("Pause");
                    return;
                } else {
                    // In any other flag combination the press does nothing.
                    return;
                }
            default:
                MainActivity mainActivity2 = this.activity;
                Intrinsics.checkNotNullParameter(mainActivity2, "this$0");
                TextView textView2 = this.breakTimeText;
                Intrinsics.checkNotNullParameter(textView2, "$popupBreakTimeText");
                CircularProgressBar circularProgressBar2 = this.progressBar;
                Intrinsics.checkNotNullParameter(circularProgressBar2, "$circularProgressBarBreakTime");
                Intrinsics.checkNotNullParameter(button, "$popupBtnPopupStart");
                if (mainActivity2.isFirstLaunch) {
                    mainActivity2.breakTimer = new BreakCountDownTimer(0, this.durationMillis, textView2, circularProgressBar2, mainActivity2).start();
                    mainActivity2.isRepeating = true;
                    mainActivity2.isFirstLaunch = false;
                    button.setText("pause");
                    return;
                } else if (mainActivity2.isRepeating) {
                    // isWaiting is the flag the short-break timer checks on each tick to save
                    // startTime and stop.
                    mainActivity2.isNotificationShown = true;
                    mainActivity2.isRepeating = false;
                    mainActivity2.isWaiting = true;
                    button.setText("Resume");
                    return;
                } else if (mainActivity2.isNotificationShown) {
                    mainActivity2.breakTimer = new BreakCountDownTimer(0, mainActivity2.startTime, textView2, circularProgressBar2, mainActivity2).start();
                    mainActivity2.isWaiting = false;
                    mainActivity2.isRepeating = true;
                    mainActivity2.isNotificationShown = false;
                    button.setText("Pause");
                    return;
                } else {
                    return;
                }
        }
    }
}
