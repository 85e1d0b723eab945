/*
 * Close button for a break popup: it dismisses the popup, sets the main start button text to
 * "start" and cancels whatever timer is held in breakTimer. Type 0 handles the long-break popup
 * and also rewrites the pomodoro counter; any other type handles the short-break popup. The text
 * view and progress bar passed in are only null-checked, not changed. The break state flags kept
 * by TimerButtonClickListener are left as they are.
 */
package app.timer;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.drateria.pomodorotimer.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CancelTimerClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final long durationMillis;
    public final TextView popupBreakTimeLongText;
    public final CircularProgressBar progressBar;
    /**
     * Numbering matches TimerButtonClickListener, where 0 is the long break, and is the reverse of
     * BreakCountDownTimer, where 0 is the short break.
     */
    public final int type;

    public CancelTimerClickListener(int i, long j, TextView textView, CircularProgressBar circularProgressBar, MainActivity mainActivity) {
        this.type = i;
        this.activity = mainActivity;
        this.durationMillis = j;
        this.popupBreakTimeLongText = textView;
        this.progressBar = circularProgressBar;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                MainActivity mainActivity = this.activity;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                TextView textView = this.popupBreakTimeLongText;
                // checkNotNullParameter throws NullPointerException if the value is null, before
                // any UI is touched.
                Intrinsics.checkNotNullParameter(textView, "$popupBreakTimeLongText");
                CircularProgressBar circularProgressBar = this.progressBar;
                Intrinsics.checkNotNullParameter(circularProgressBar, "$circularProgressBarBreakTimeLong");
                // Fields are checked in order: dialog, start button, counter text. An unassigned
                // one throws UninitializedPropertyAccessException after the earlier steps have
                // run, for example the dialog is already dismissed but the button text is unchanged.
                AlertDialog bottomSheetDialog = mainActivity.longBreakDialog;
                if (bottomSheetDialog != null) {
                    bottomSheetDialog.dismiss();
                    TextView startButtonText = mainActivity.timerStartButton;
                    if (startButtonText != null) {
                        startButtonText.setText("start");
                        TextView counterText = mainActivity.counterText;
                        if (counterText != null) {
                            // Counter text, for example pomodoroCount 3 and timeLoop 4 gives "3 of 4".
                            counterText.setText(mainActivity.pomodoroCount + " of " + mainActivity.timeLoop);
                            // breakTimer is null until some break has been started; cancelling
                            // stops further ticks, and CountDownTimer then never calls onFinish,
                            // so the finish toast and notification do not appear.
                            if (mainActivity.breakTimer != null) mainActivity.breakTimer.cancel();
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
            default:
                MainActivity mainActivity2 = this.activity;
                Intrinsics.checkNotNullParameter(mainActivity2, "this$0");
                TextView shortBreakText = this.popupBreakTimeLongText;
                Intrinsics.checkNotNullParameter(shortBreakText, "$popupBreakTimeText");
                CircularProgressBar circularProgressBar2 = this.progressBar;
                Intrinsics.checkNotNullParameter(circularProgressBar2, "$circularProgressBarBreakTime");
                // Short-break branch; it reads shortBreakDialog, not longBreakDialog.
                AlertDialog bottomSheetDialog2 = mainActivity2.shortBreakDialog;
                if (bottomSheetDialog2 != null) {
                    // Unlike the long-break branch, this branch leaves counterText
                    // untouched.
                    bottomSheetDialog2.dismiss();
                    TextView shortBreakStartButton = mainActivity2.timerStartButton;
                    if (shortBreakStartButton != null) {
                        shortBreakStartButton.setText("start");
                        // shortBreakLeft and the short-break flags keep their values, so a later
                        // press of the start button still follows the flags as left here.
                        if (mainActivity2.breakTimer != null) mainActivity2.breakTimer.cancel();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("timerStartButton");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("popupcusPopup");
                throw null;
        }
    }
}
