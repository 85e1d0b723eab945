/*
 * Click handler for the main screen's bottom sheet menu, where the action code given at
 * construction picks what a click does. Codes 0, 2 and 3 open the statistics, to-do and settings
 * screens, and any other code opens the alarm screen. Each of these starts the new screen,
 * finishes MainActivity and then dismisses its bottomSheetPopup. Code 1 opens a web page through
 * an ACTION_VIEW intent and leaves both the activity and the sheet as they are.
 */
package app.timer;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.drateria.pomodorotimer.Alaram_Activity;
import com.drateria.pomodorotimer.MainActivity;
import com.drateria.pomodorotimer.Settings_Activity;
import com.drateria.pomodorotimer.Statistics.Statistics_Activity;
import com.drateria.pomodorotimer.TodoActivity;

import kotlin.jvm.internal.Intrinsics;

public final class BottomMenuClickListener implements View.OnClickListener {
    public final MainActivity activity;
    /**
     * Menu action code; values outside 0 to 3 fall to the default branch, so for example 7 opens
     * the alarm screen.
     */
    public final int action;

    public BottomMenuClickListener(MainActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        switch (this.action) {
            case 0:
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                mainActivity.startActivity(new Intent(mainActivity, Statistics_Activity.class));
                // finish() runs before the sheet is dismissed; if bottomSheetPopup was never
                // assigned, the click throws UninitializedPropertyAccessException after the new
                // screen has already been started.
                mainActivity.finish();
                BottomSheetDialog bottomSheetDialog = mainActivity.bottomSheetPopup;
                if (bottomSheetDialog != null) {
                    bottomSheetDialog.dismiss();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("bottomSheetPopup");
                    throw null;
                }
            case 1:
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // The intent names no target class, so the system chooses a handler for the URI;
                // if none exists, startActivity throws ActivityNotFoundException.
                mainActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://pages.example/privacy.html")));
                return;
            case 2:
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // Same order as the statistics entry: start, finish, then dismiss the sheet.
                mainActivity.startActivity(new Intent(mainActivity, TodoActivity.class));
                mainActivity.finish();
                BottomSheetDialog bottomSheetDialog2 = mainActivity.bottomSheetPopup;
                if (bottomSheetDialog2 != null) {
                    bottomSheetDialog2.dismiss();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("bottomSheetPopup");
                    throw null;
                }
            case 3:
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // Opens the settings screen; whatever is saved there is read from shared
                // preferences, not passed through this intent.
                mainActivity.startActivity(new Intent(mainActivity, Settings_Activity.class));
                mainActivity.finish();
                BottomSheetDialog bottomSheetDialog3 = mainActivity.bottomSheetPopup;
                if (bottomSheetDialog3 != null) {
                    bottomSheetDialog3.dismiss();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("bottomSheetPopup");
                    throw null;
                }
            default:
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // Default branch: opens the alarm screen, with the same finish-then-dismiss order
                // as the other screen entries.
                mainActivity.startActivity(new Intent(mainActivity, Alaram_Activity.class));
                mainActivity.finish();
                BottomSheetDialog bottomSheetDialog4 = mainActivity.bottomSheetPopup;
                if (bottomSheetDialog4 != null) {
                    bottomSheetDialog4.dismiss();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("bottomSheetPopup");
                    throw null;
                }
        }
    }
}
