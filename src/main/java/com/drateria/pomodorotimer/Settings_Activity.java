/*
 * Shows the timer settings screen: it picks a theme from the stored accent colour, reads the
 * focus, short-break and long-break durations and the loop count from the private preferences, and
 * presents them on four seek bars with labels. Durations are stored in milliseconds. The labels
 * and bars show whole minutes, and from partway through onCreate the fields hold minutes too. Each
 * bar gets its own listener with a label and an index, while save and back share one click
 * listener class told apart by an int. The fields are public and each listener is handed the
 * activity itself.
 */
package com.drateria.pomodorotimer;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.timer.SettingsClickListener;
import app.timer.SettingsSeekBarListener;

public final class Settings_Activity extends AppCompatActivity {
    public static final int STABLE = 0;
    public final String prefsName = "tbpromodooro";
    public SharedPreferences sharedPreferences;
    /**
     * Defaults in milliseconds: 1500000 / 60000 = 25 min focus, 300000 = 5 min, 900000 = 15 min;
     * onCreate replaces them with minute counts.
     */
    public long focusTime = 1500000, shortBreakTime = 300000, longBreakTime = 900000;
    /**
     * Same default the getInt calls use when "timeloop" is absent.
     */
    public int timeLoop = 4;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SharedPreferences prefs = getSharedPreferences(prefsName, MODE_PRIVATE);
        sharedPreferences = prefs;
        // Theme follows the stored accent colour
        switch (String.valueOf(prefs.getString("colorapp", "null"))) {
            case "#E75153":
                setTheme(2132083447);
                break;
            case "#0D4CBE":
                setTheme(2132083446);
                break;
            case "#badc58":
                setTheme(2132083325);
                break;
            case "#FB9B2A":
                setTheme(2132083445);
                break;
            case "#12162D":
                setTheme(2132083327);
                break;
            case "#7DE0E6":
                setTheme(2132083326);
                break;
            case "#ff7979":
                setTheme(2132083444);
                break;
            case "#9357A9":
                setTheme(2132083328);
                break;
            case "#F4C7EE":
                setTheme(2132083329);
                break;
            case "#343B3F":
                setTheme(2132083324);
                break;
            case "#055A5B":
                setTheme(2132083448);
                break;
            // A missing "colorapp" (read as "null") or an unlisted colour gets this default theme.
            default:
                setTheme(2132083323);
                break;
        }
        // Set after setTheme so the layout inflates with the chosen theme.
        setContentView(2131558430);
        View findViewById = findViewById(2131362026);
        SeekBar seekBar = (SeekBar) findViewById;
        View shortBreakBarView = findViewById(2131362277);
        SeekBar shortBreakBar = (SeekBar) shortBreakBarView;
        View longBreakBarView = findViewById(2131362080);
        SeekBar longBreakBar = (SeekBar) longBreakBarView;
        View loopBarView = findViewById(2131362272);
        SeekBar loopBar = (SeekBar) loopBarView;
        View saveButtonView = findViewById(2131362274);
        Button button = (Button) saveButtonView;
        View backIconView = findViewById(2131362273);
        ImageView imageView = (ImageView) backIconView;
        View focusLabelView = findViewById(2131361799);
        TextView textView = (TextView) focusLabelView;
        View shortBreakLabelView = findViewById(2131362278);
        TextView shortBreakLabel = (TextView) shortBreakLabelView;
        View longBreakLabelView = findViewById(2131362081);
        TextView longBreakLabel = (TextView) longBreakLabelView;
        View loopLabelView = findViewById(2131362216);
        TextView loopLabel = (TextView) loopLabelView;
        SharedPreferences storedPrefs = getSharedPreferences(prefsName, MODE_PRIVATE);
        sharedPreferences = storedPrefs;
        // The loop count is a plain count, so it is shown without unit conversion.
        loopLabel.setText(String.valueOf(storedPrefs.getInt("timeloop", 4)));
        // Stored durations are in milliseconds; shown in minutes
        SharedPreferences sharedPreferences2 = sharedPreferences;
        // Integer division truncates, e.g. 900000 → 900 → "15", while 90000 ms (1.5 min) would
        // show "1".
        longBreakLabel.setText(String.valueOf((sharedPreferences2.getLong("longbreaktime", longBreakTime) / 1000) / 60));
        SharedPreferences sharedPreferences3 = sharedPreferences;
        shortBreakLabel.setText(String.valueOf((sharedPreferences3.getLong("shortbreaktime", shortBreakTime) / 1000) / 60));
        SharedPreferences sharedPreferences4 = sharedPreferences;
        textView.setText(String.valueOf((sharedPreferences4.getLong("focustime", focusTime) / 1000) / 60));
        // From here the times are minutes, as the bars and Save take them, so bars left alone keep
        // the stored values.
        focusTime = sharedPreferences.getLong("focustime", focusTime) / 60000;
        // Here the field itself is the fallback, so with nothing stored 300000 / 60000 gives 5.
        shortBreakTime = sharedPreferences.getLong("shortbreaktime", shortBreakTime) / 60000;
        longBreakTime = sharedPreferences.getLong("longbreaktime", longBreakTime) / 60000;
        timeLoop = sharedPreferences.getInt("timeloop", timeLoop);
        // SeekBar clamps progress to its own range, so a stored minute count above the bar's
        // maximum shows at the maximum.
        seekBar.setProgress((int) focusTime);
        shortBreakBar.setProgress((int) shortBreakTime);
        longBreakBar.setProgress((int) longBreakTime);
        loopBar.setProgress(timeLoop);
        // Every bar gets the same listener class with its own label and a distinct index, in the
        // order focus 0, short 1, long 2, loop 3.
        seekBar.setOnSeekBarChangeListener(new SettingsSeekBarListener(this, textView, 0));
        shortBreakBar.setOnSeekBarChangeListener(new SettingsSeekBarListener(this, shortBreakLabel, 1));
        longBreakBar.setOnSeekBarChangeListener(new SettingsSeekBarListener(this, longBreakLabel, 2));
        loopBar.setOnSeekBarChangeListener(new SettingsSeekBarListener(this, loopLabel, 3));
        // Save (0) and the back icon (1) share one listener class, and both are given the activity
        // itself.
        button.setOnClickListener(new SettingsClickListener(this, 0));
        imageView.setOnClickListener(new SettingsClickListener(this, 1));
    }

    @Override
    public final void onBackPressed() {
        // Back starts MainActivity and then finishes this screen, so no further Back press returns
        // here.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
