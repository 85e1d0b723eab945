/*
 * Sends the user back to MainActivity from whichever activity it is given, then finishes that
 * activity so it does not stay beneath on the back stack. Statistics_Activity's back press does
 * the same.
 */
package handlers;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.drateria.pomodorotimer.MainActivity;

/**
 * Kind 3, the back icon, is the only kind: it opens MainActivity and finishes this screen.
 */
public final class ActivityClickListener implements View.OnClickListener {
    public final Activity activity;

    public ActivityClickListener(int kind, Activity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.startActivity(new Intent(this.activity, MainActivity.class));
        this.activity.finish();
    }
}
