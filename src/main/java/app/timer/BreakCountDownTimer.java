/*
 * Counts down one break and drives its popup: each tick shows the remaining time and fills the
 * circular bar, and the finish handler closes the popup and resets the main screen's start button.
 * TimerButtonClickListener creates and starts it, using either the full break length or the
 * remainder saved at a pause, and keeps it in the activity's breakTimer. A pause reaches this
 * timer only through the activity flags that onTick reads, and the saved remainder is written back
 * to the activity's fields.
 */
package app.timer;

import android.os.CountDownTimer;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.drateria.pomodorotimer.MainActivity;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

/**
 * Break countdown with a 1000 ms tick. Type 0 is the short break (pause flag shortBreakPausing,
 * remaining time saved to shortBreakLeft). Any other type is the long break (longBreakPausing,
 * longBreakLeft).
 */
public final class BreakCountDownTimer extends CountDownTimer {
    public final MainActivity activity;
    /**
     * The length this instance counts from and the progress maximum, so a timer resumed with
     * 120000 ms left restarts its bar from empty over those 120000 ms.
     */
    public final long durationMillis;
    public final CircularProgressBar progressBar;
    public final TextView timerText;
    public final int type;

    public BreakCountDownTimer(int i, long j, TextView textView, CircularProgressBar circularProgressBar, MainActivity mainActivity) {
        // Ticks come every 1000 ms, so a pause flag takes effect up to about a second after it is
        // set.
        super(j, 1000L);
        this.type = i;
        this.durationMillis = j;
        this.activity = mainActivity;
        this.progressBar = circularProgressBar;
        this.timerText = textView;
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        switch (this.type) {
            case 0:
                this.activity.getClass();
                Intrinsics.checkNotNullParameter(this.activity, "<this>");
                // 0 is Toast.LENGTH_SHORT.
                Toast.makeText(this.activity, "Break time over", 0).show();
                MainActivity mainActivity = this.activity;
                AlertDialog bottomSheetDialog = mainActivity.shortBreakDialog;
                if (bottomSheetDialog != null) {
                    bottomSheetDialog.dismiss();
                    TextView textView = mainActivity.timerStartButton;
                    if (textView != null) {
                        textView.setText("Start");
                        this.progressBar.setProgress(0.0f);
                        // The notification is only shown when isSoundActive is set; either way the
                        // method ends here.
                        if (this.activity.isSoundActive) {
                            this.activity.showNotification("Short Break Time Finish", "Be focus");
                            return;
                        }
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("timerStartButton");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("popupcusPopup");
                throw null;
            default:
                // Only the long-break branch clears isRunningInForeground.
                this.activity.isRunningInForeground = false;
                MainActivity mainActivity2 = this.activity;
                AlertDialog bottomSheetDialog2 = mainActivity2.longBreakDialog;
                if (bottomSheetDialog2 != null) {
                    bottomSheetDialog2.dismiss();
                    TextView startButtonText = mainActivity2.timerStartButton;
                    if (startButtonText != null) {
                        startButtonText.setText("Start");
                        TextView counterText = mainActivity2.counterText;
                        if (counterText != null) {
                            // This text ends with a space, for example "3 of 4 ".
                            counterText.setText(mainActivity2.pomodoroCount + " of " + mainActivity2.timeLoop + " ");
                            // The circular bar is emptied only after the dialog, button and
                            // counter steps have run, so an unassigned field above leaves it full.
                            this.progressBar.setProgress(0.0f);
                            if (this.activity.isSoundActive) {
                                this.activity.showNotification("Long Break Time over", "Start a new journey");
                                return;
                            }
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("counterText");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("timerStartButton");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("popupLongBreakTimeDialog");
                throw null;
        }
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long j) {
        switch (this.type) {
            case 0:
                TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                long minutes = timeUnit.toMinutes(j);
                // Both parts are taken modulo 60, so for example 125000 ms left gives 2 minutes
                // and 5 seconds.
                long j2 = 60;
                // string resource formatting minutes and seconds
                String string = this.activity.getString(2132017212, Long.valueOf(minutes % j2), Long.valueOf(timeUnit.toSeconds(j) % j2));
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                // Progress is elapsed time over durationMillis: with 300000 ms total and 240000 ms
                // left the bar shows 60000 of 300000.
                this.progressBar.setProgress((float) (this.durationMillis - j));
                this.progressBar.setProgressMax((float) this.durationMillis);
                // Pausing is cooperative. On the first tick after the button sets shortBreakPausing, the
                // remaining ms go to shortBreakLeft and cancel() stops further ticks and onFinish. The
                // text is not updated on that tick.
                if (this.activity.shortBreakPausing) {
                    this.activity.shortBreakLeft = j;
                    cancel();
                    return;
                }
                this.timerText.setText(string);
                return;
            default:
                // Long-break branch; its formatting and progress math match the short-break branch
                // above.
                TimeUnit timeUnit2 = TimeUnit.MILLISECONDS;
                long minutes2 = timeUnit2.toMinutes(j);
                long j3 = 60;
                // string resource formatting minutes and seconds
                String string2 = this.activity.getString(2132017212, Long.valueOf(minutes2 % j3), Long.valueOf(timeUnit2.toSeconds(j) % j3));
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                this.progressBar.setProgress((float) (this.durationMillis - j));
                this.progressBar.setProgressMax((float) this.durationMillis);
                // Same pause handshake for the long break, via longBreakPausing and longBreakLeft.
                if (this.activity.longBreakPausing) {
                    this.activity.longBreakLeft = j;
                    cancel();
                    return;
                }
                // The text changes only while not pausing, so after a pause it keeps the time
                // shown on the tick before.
                this.timerText.setText(string2);
                return;
        }
    }
}
