/*
 * Copies a compound button's checked state into a Ref.BooleanRef that other listeners also hold,
 * so they read the latest choice. Nothing is stored here, and the value lasts only as long as that
 * ref.
 */
package callbacks;

import android.widget.CompoundButton;

import kotlin.jvm.internal.Ref;

/**
 * Kind 1, the sound check box, is the only kind: the box's state goes into the flag it shares with
 * the save button.
 */
public final class ToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final Ref.BooleanRef soundActive;

    public ToggleListener(int kind, Ref.BooleanRef soundActive) {
        this.soundActive = soundActive;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        this.soundActive.element = isChecked;
    }
}
