/*
 * Handles clicks on two MainActivity buttons, and the kind picks which one. Kind 0 animates the
 * button and builds a fresh bottom-sheet dialog from an inflated menu. It shows the dialog and
 * attaches a BottomMenuClickListener to each of its five rows. Every other kind flips between
 * night mode and light mode: it applies the mode at once, stores the new flag under "daynightmode"
 * and swaps the button's icon.
 */
package app.timer;

import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.drateria.pomodorotimer.MainActivity;
import com.drateria.pomodorotimer.R;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.content.res.AppCompatResources;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.jvm.internal.Intrinsics;

public final class MainButtonListener implements View.OnClickListener {
    /**
     * 0 opens the bottom-sheet menu; any other value toggles dark mode.
     */
    public final int kind;
    public final MainActivity activity;
    public final ImageView button;

    /**
     * Arguments come in the order activity, button, kind.
     */
    public MainButtonListener(MainActivity activity, ImageView button, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.button = button;
    }

    @Override
    public final void onClick(View view) {
        ImageView button = this.button;
        MainActivity activity = this.activity;
        switch (this.kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(button, "$bottom_sheetBtn");
                button.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.icon_click));
                // Each click builds a new dialog and overwrites activity.bottomSheetPopup, so the
                // field always points at the most recently opened sheet.
                activity.bottomSheetPopup = new BottomSheetDialog(activity, R.style.BottomSheetDialogTheme);
                // The menu is inflated with no parent, so the root's layout parameters are not
                // resolved against a container before setContentView.
                View menuView = LayoutInflater.from(activity).inflate(2131558435, (ViewGroup) null);
                BottomSheetDialog popup = activity.bottomSheetPopup;
                if (popup != null) {
                    popup.setContentView(menuView);
                    BottomSheetDialog shownPopup = activity.bottomSheetPopup;
                    if (shownPopup != null) {
                        shownPopup.show();
                        View bellView = menuView.findViewById(R.id.bell);
                        Intrinsics.checkNotNullExpressionValue(bellView, "findViewById(...)");
                        LinearLayout bellLayout = (LinearLayout) bellView;
                        View alarmView = menuView.findViewById(R.id.alarm);
                        Intrinsics.checkNotNullExpressionValue(alarmView, "findViewById(...)");
                        LinearLayout alarmLayout = (LinearLayout) alarmView;
                        View muteView = menuView.findViewById(R.id.mute);
                        Intrinsics.checkNotNullExpressionValue(muteView, "findViewById(...)");
                        LinearLayout muteLayout = (LinearLayout) muteView;
                        View bottomView = menuView.findViewById(R.id.bottom);
                        Intrinsics.checkNotNullExpressionValue(bottomView, "findViewById(...)");
                        LinearLayout bottomLayout = (LinearLayout) bottomView;
                        // Each row gets a BottomMenuClickListener whose second argument picks its
                        // action: top 0, bottom 1, mute 2, bell 3, alarm 4.
                        View topView = menuView.findViewById(R.id.top);
                        Intrinsics.checkNotNullExpressionValue(topView, "findViewById(...)");
                        ((LinearLayout) topView).setOnClickListener(new BottomMenuClickListener(activity, 0));
                        bottomLayout.setOnClickListener(new BottomMenuClickListener(activity, 1));
                        muteLayout.setOnClickListener(new BottomMenuClickListener(activity, 2));
                        bellLayout.setOnClickListener(new BottomMenuClickListener(activity, 3));
                        alarmLayout.setOnClickListener(new BottomMenuClickListener(activity, 4));
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("bottomSheetPopup");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("bottomSheetPopup");
                throw null;
            }
            default: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(button, "$darkModeBtn");
                SharedPreferences.Editor edit = activity.getPrefs().edit();
                Intrinsics.checkNotNullExpressionValue(edit, "edit(...)");
                // isDayNightMode true goes with light mode. A click while it is true switches to
                // MODE_NIGHT_YES and stores false; a click while it is false switches to
                // MODE_NIGHT_NO and stores true. The flag and the stored value always match after
                // a click.
                boolean nightMode = activity.isDayNightMode;
                // Starts as the icon for the light branch; the night branch replaces it before the
                // image is set.
                int icon = 2131230866;
                if (nightMode) {
                    activity.isDayNightMode = false;
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                    // applyDayNight() makes this activity take on the new default mode right away,
                    // instead of waiting for its next creation.
                    activity.getDelegate().applyDayNight();
                    edit.putBoolean("daynightmode", false);
                    // apply() queues the write asynchronously, and commit() then writes the same
                    // edits synchronously on the UI thread.
                    edit.apply();
                    edit.commit();
                    icon = 2131230843;
                } else {
                    activity.isDayNightMode = true;
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                    activity.getDelegate().applyDayNight();
                    edit.putBoolean("daynightmode", true);
                    edit.apply();
                    edit.commit();
                }
                // The drawable is resolved through the application context.
                button.setImageDrawable(AppCompatResources.getDrawable(activity.getApplicationContext(), icon));
                return;
            }
        }
    }
}
