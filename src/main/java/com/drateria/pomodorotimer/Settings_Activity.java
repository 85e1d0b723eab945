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
     * These defaults are in milliseconds and are used when a key is absent: 1500000 is 25 min,
     * 300000 is 5 min and 900000 is 15 min.
     */
    public long focusTime = 1500000, shortBreakTime = 300000, longBreakTime = 900000;
    /**
     * This matches the literal default passed for "timeloop" below.
     */
    public int timeLoop = 4;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SharedPreferences prefs = getSharedPreferences(prefsName, MODE_PRIVATE);
        sharedPreferences = prefs;
        // Theme follows the stored accent colour
        switch (String.valueOf(prefs.getString("colorapp", "null"))) {
            // The colour-to-theme pairs are the same as on the alarm screen, only in another
            // order, and both tables must stay in step. String switches are case-sensitive, so
            // "#badc58" matches only lowercase.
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
            default:
                setTheme(2132083323);
                break;
        }
        setContentView(2131558430);
        View findViewById = findViewById(2131362026);
        SeekBar seekBar = (SeekBar) findViewById;
        View findViewById2 = findViewById(2131362277);
        SeekBar seekBar2 = (SeekBar) findViewById2;
        View findViewById3 = findViewById(2131362080);
        SeekBar seekBar3 = (SeekBar) findViewById3;
        View findViewById4 = findViewById(2131362272);
        SeekBar seekBar4 = (SeekBar) findViewById4;
        View findViewById5 = findViewById(2131362274);
        Button button = (Button) findViewById5;
        View findViewById6 = findViewById(2131362273);
        ImageView imageView = (ImageView) findViewById6;
        View findViewById7 = findViewById(2131361799);
        TextView textView = (TextView) findViewById7;
        View findViewById8 = findViewById(2131362278);
        TextView textView2 = (TextView) findViewById8;
        View findViewById9 = findViewById(2131362081);
        TextView textView3 = (TextView) findViewById9;
        View findViewById10 = findViewById(2131362216);
        TextView textView4 = (TextView) findViewById10;
        SharedPreferences prefs2 = getSharedPreferences(prefsName, MODE_PRIVATE);
        sharedPreferences = prefs2;
        // The loop count is shown as stored, with no unit conversion.
        textView4.setText(String.valueOf(prefs2.getInt("timeloop", 4)));
        // Stored durations are in milliseconds; shown in minutes
        SharedPreferences sharedPreferences2 = sharedPreferences;
        // Integer division drops leftover seconds. For example, 900000 / 1000 / 60 = 15, but 90000
        // ms shows as 1.
        textView3.setText(String.valueOf((sharedPreferences2.getLong("longbreaktime", longBreakTime) / 1000) / 60));
        SharedPreferences sharedPreferences3 = sharedPreferences;
        textView2.setText(String.valueOf((sharedPreferences3.getLong("shortbreaktime", shortBreakTime) / 1000) / 60));
        SharedPreferences sharedPreferences4 = sharedPreferences;
        textView.setText(String.valueOf((sharedPreferences4.getLong("focustime", focusTime) / 1000) / 60));
        // From here the times are minutes, as the bars and Save take them, so bars left alone keep
        // the stored values.
        focusTime = sharedPreferences.getLong("focustime", focusTime) / 60000;
        shortBreakTime = sharedPreferences.getLong("shortbreaktime", shortBreakTime) / 60000;
        longBreakTime = sharedPreferences.getLong("longbreaktime", longBreakTime) / 60000;
        timeLoop = sharedPreferences.getInt("timeloop", timeLoop);
        seekBar.setProgress((int) focusTime);
        seekBar2.setProgress((int) shortBreakTime);
        seekBar3.setProgress((int) longBreakTime);
        seekBar4.setProgress(timeLoop);
        // Each bar is paired with the label that shows its value. The index 0–3 tells the shared
        // listener class which setting it is: focus, short break, long break or loop.
        seekBar.setOnSeekBarChangeListener(new SettingsSeekBarListener(this, textView, 0));
        seekBar2.setOnSeekBarChangeListener(new SettingsSeekBarListener(this, textView2, 1));
        seekBar3.setOnSeekBarChangeListener(new SettingsSeekBarListener(this, textView3, 2));
        seekBar4.setOnSeekBarChangeListener(new SettingsSeekBarListener(this, textView4, 3));
        // The same listener class serves both controls, and the second argument (0 or 1) selects
        // the action.
        button.setOnClickListener(new SettingsClickListener(this, 0));
        imageView.setOnClickListener(new SettingsClickListener(this, 1));
    }

    @Override
    public final void onBackPressed() {
        // As on the alarm screen, back returns to MainActivity and finishes this one.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
