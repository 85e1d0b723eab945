/*
 * Handles a picked color, passed in as an int color and a hex string. The hex string goes into the
 * activity's colorStore and, when it is not empty, into shared preferences under "colorapp". The
 * int color is then painted onto the preview and the layout. Last, the activity finishes and
 * starts again with its own intent.
 */
package app.timer;

import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.drateria.pomodorotimer.Alaram_Activity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ColorPickedAction extends Lambda implements Function2 {

    public final Alaram_Activity activity;
    public final ImageView preview;
    public final ConstraintLayout layout;

    /**
     * Keeps the activity and the two views that are recolored; super(2) declares a two-argument
     * function.
     */
    public ColorPickedAction(Alaram_Activity activity, ImageView preview, ConstraintLayout layout) {
        super(2);
        this.activity = activity;
        this.preview = preview;
        this.layout = layout;
    }

    @Override
    public final Object invoke(Object color, Object hex) {
        // The first argument must be a Number and the second a String, or these casts throw
        // ClassCastException.
        int intValue = ((Number) color).intValue();
        String colorHex = (String) hex;
        Intrinsics.checkNotNullParameter(colorHex, "colorHex");
        Alaram_Activity activity = this.activity;
        activity.getClass();
        activity.colorStore = colorHex;
        SharedPreferences sharedPreferences = activity.sharedPreferences;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            throw null;
        }
        SharedPreferences.Editor edit = sharedPreferences.edit();
        Intrinsics.checkNotNullExpressionValue(edit, "edit(...)");
        String storedColor = activity.colorStore;
        if (storedColor == null) {
            Intrinsics.throwUninitializedPropertyAccessException("colorStore");
            throw null;
        }
        // An empty hex string skips the preferences write, but the views are still recolored and
        // the activity still restarts.
        if (storedColor.length() > 0) {
            String colorToSave = activity.colorStore;
            if (colorToSave == null) {
                Intrinsics.throwUninitializedPropertyAccessException("colorStore");
                throw null;
            }
            edit.putString("colorapp", colorToSave);
            edit.apply();
        }
        this.preview.setBackgroundColor(intValue);
        this.layout.setBackgroundColor(intValue);
        // The activity's current intent is reused, so the restarted instance receives the same
        // extras and action it was first launched with.
        Intent intent = activity.getIntent();
        intent.addFlags(65536);
        // finish() comes before startActivity(intent), so the current instance is torn down and a
        // new one is created from the same intent.
        activity.finish();
        activity.startActivity(intent);
        return Unit.INSTANCE;
    }
}
