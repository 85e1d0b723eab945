package app.timer;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.drateria.pomodorotimer.MainActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Cancel button for a break popup. Type 0 closes the long-break dialog and refreshes the pomodoro
 * counter text. Any other type closes only the short-break dialog (popupcusPopup).
 */
public final class CancelTimerClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final long durationMillis;
    public final TextView popupBreakTimeLongText;
    public final CircularProgressBar progressBar;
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
                Intrinsics.checkNotNullParameter(textView, "$popupBreakTimeLongText");
                CircularProgressBar circularProgressBar = this.progressBar;
                Intrinsics.checkNotNullParameter(circularProgressBar, "$circularProgressBarBreakTimeLong");
                // Fields are checked in order: dialog, start button, counter text. An unassigned
                // one throws UninitializedPropertyAccessException after the earlier steps have
                // run, for example the dialog is already dismissed but the button text is unchanged.
                AlertDialog bottomSheetDialog = mainActivity.longBreakDialog;
                if (bottomSheetDialog != null) {
                    bottomSheetDialog.dismiss();
                    TextView textView2 = mainActivity.timerStartButton;
                    if (textView2 != null) {
                        textView2.setText("start");
                        TextView textView3 = mainActivity.totalTimeRepationText;
                        if (textView3 != null) {
                            // Counter text, for example pomodoroCount 3 and timeLoop 4 gives "3 of 4".
                            textView3.setText(mainActivity.pomodoroCount + " of " + mainActivity.timeLoop);
                            if (mainActivity.breakTimer != null) mainActivity.breakTimer.cancel();
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("totalTimeRepationText");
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
                TextView textView4 = this.popupBreakTimeLongText;
                Intrinsics.checkNotNullParameter(textView4, "$popupBreakTimeText");
                CircularProgressBar circularProgressBar2 = this.progressBar;
                Intrinsics.checkNotNullParameter(circularProgressBar2, "$circularProgressBarBreakTime");
                AlertDialog bottomSheetDialog2 = mainActivity2.shortBreakDialog;
                if (bottomSheetDialog2 != null) {
                    // Unlike the long-break branch, this branch leaves totalTimeRepationText
                    // untouched.
                    bottomSheetDialog2.dismiss();
                    TextView textView5 = mainActivity2.timerStartButton;
                    if (textView5 != null) {
                        textView5.setText("start");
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
