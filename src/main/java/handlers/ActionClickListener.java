/*
 * Persists the sound choice. On click it writes the shared flag's current value, which
 * ToggleListener keeps up to date, to the activity's preferences and confirms with a toast.
 * alaramReceiver reads the same key to decide whether to notify.
 */
package handlers;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.drateria.pomodorotimer.Alaram_Activity;

import kotlin.jvm.internal.Ref;

/**
 * Kind 2, the sound button, is the only kind: it stores the shared sound flag as "isSoundActive".
 */
public final class ActionClickListener implements View.OnClickListener {
    public final Alaram_Activity activity;
    public final Ref.BooleanRef soundActive;

    public ActionClickListener(Alaram_Activity activity, int kind, Ref.BooleanRef soundActive) {
        this.activity = activity;
        this.soundActive = soundActive;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SharedPreferences.Editor edit = this.activity.sharedPreferences.edit();
        edit.putBoolean("isSoundActive", this.soundActive.element);
        // apply writes to disk in the background, but the in-memory preferences see the new value
        // at once.
        edit.apply();
        Toast.makeText(this.activity, "Saved", Toast.LENGTH_SHORT).show();
    }
}
