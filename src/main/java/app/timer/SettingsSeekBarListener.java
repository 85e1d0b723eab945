/*
 * Copies one settings seek bar into a field of Settings_Activity and into its label, with
 * valueType choosing the field: 0 focus minutes, 1 short-break minutes, 2 long-break minutes, and
 * any other value the sessions per cycle. The values stay in memory until the save button runs
 * SettingsClickListener, which converts the three times to milliseconds.
 */
package app.timer;

import android.widget.SeekBar;
import android.widget.TextView;

import com.drateria.pomodorotimer.Settings_Activity;

public final class SettingsSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final Settings_Activity activity;
    public final TextView valueTextView;
    public final int valueType;

    public SettingsSeekBarListener(Settings_Activity settings_Activity, TextView textView, int i) {
        this.valueType = i;
        this.activity = settings_Activity;
        this.valueTextView = textView;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        switch (this.valueType) {
            case 0:
                this.activity.focusTime = i;
                this.valueTextView.setText(String.valueOf(i));
                return;
            case 1:
                this.activity.shortBreakTime = i;
                this.valueTextView.setText(String.valueOf(i));
                return;
            case 2:
                this.activity.longBreakTime = i;
                this.valueTextView.setText(String.valueOf(i));
                return;
            default:
                // Any valueType above 2 lands here, including 0 sessions when the bar is at its
                // start.
                this.activity.timeLoop = i;
                this.valueTextView.setText(String.valueOf(i));
                return;
        }
    }

    /**
     * No type needs any action when a touch starts or stops.
     */
    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
        switch (this.valueType) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                return;
            default:
                return;
        }
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
        switch (this.valueType) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                return;
            default:
                return;
        }
    }
}
