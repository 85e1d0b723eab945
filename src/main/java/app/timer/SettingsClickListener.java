/*
 * Click handler for the settings screen. Type 0 writes the values collected by
 * SettingsSeekBarListener to shared preferences; any other type goes back to MainActivity and
 * finishes the settings screen.
 */
package app.timer;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.drateria.pomodorotimer.MainActivity;
import com.drateria.pomodorotimer.Settings_Activity;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsClickListener implements View.OnClickListener {
    public final Settings_Activity activity;
    public final int type;

    public SettingsClickListener(Settings_Activity settings_Activity, int i) {
        this.type = i;
        this.activity = settings_Activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                Settings_Activity settings_Activity = this.activity;
                Intrinsics.checkNotNullParameter(settings_Activity, "this$0");
                // The preferences are fetched again on each save and stored back into the
                // activity's sharedPreferences field; mode 0 is MODE_PRIVATE.
                SharedPreferences sharedPreferences = settings_Activity.getSharedPreferences(settings_Activity.prefsName, 0);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
                settings_Activity.sharedPreferences = sharedPreferences;
                SharedPreferences.Editor edit = sharedPreferences.edit();
                Intrinsics.checkNotNullExpressionValue(edit, "edit(...)");
                // Minutes become milliseconds with long arithmetic, for example focusTime 25 gives
                // 25 * 60 * 1000 = 1500000.
                edit.putLong("focustime", settings_Activity.focusTime * 60L * 1000L);
                edit.putLong("shortbreaktime", settings_Activity.shortBreakTime * 60L * 1000L);
                edit.putLong("longbreaktime", settings_Activity.longBreakTime * 60L * 1000L);
                edit.putInt("timeloop", settings_Activity.timeLoop);
                // countpomo is reset to the new timeLoop, so saving restarts the cycle's session
                // count; the alarm time and flag are cleared as well.
                edit.putInt("countpomo", settings_Activity.timeLoop);
                edit.putLong("alarmsettime", 0L);
                edit.putBoolean("alaramaactive", false);
                // apply() schedules the write in the background, and commit() then writes the same
                // editor's changes synchronously before the toast.
                edit.apply();
                edit.commit();
                Toast.makeText(settings_Activity, "Save", 0).show();
                return;
            default:
                Settings_Activity settings_Activity2 = this.activity;
                Intrinsics.checkNotNullParameter(settings_Activity2, "this$0");
                settings_Activity2.startActivity(new Intent(settings_Activity2, MainActivity.class));
                settings_Activity2.finish();
                return;
        }
    }
}
