/*
 * Shows a settings screen whose theme comes from the accent colour stored under "colorapp" in the
 * private preferences file, then wires a checkbox, a button, a back image and a theme text to
 * listeners. The checkbox starts from "isSoundActive" and its state sits in one Ref.BooleanRef
 * that both the checkbox listener and the button listener are given, so they work on the same
 * flag. Back returns to MainActivity.
 */
package com.drateria.pomodorotimer;

import handlers.ActionClickListener;
import handlers.ActivityClickListener;

import kotlin.jvm.internal.Ref;

import callbacks.ToggleListener;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.timer.ThemePickerClickListener;

import androidx.appcompat.app.AppCompatActivity;

public final class Alaram_Activity extends AppCompatActivity {
    public static final int STABLE = 0;
    public final String prefsName = "tbpromodooro";
    public SharedPreferences sharedPreferences;
    public String colorStore;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences prefs = getSharedPreferences(prefsName, MODE_PRIVATE);
        sharedPreferences = prefs;
        // Theme follows the stored accent colour
        switch (String.valueOf(prefs.getString("colorapp", "null"))) {
            // Matching is exact and case-sensitive, so a stored "#BADC58" would not hit the
            // "#badc58" case and would get the default theme.
            case "#0D4CBE":
                setTheme(2132083446);
                break;
            case "#badc58":
                setTheme(2132083325);
                break;
            case "#12162D":
                setTheme(2132083327);
                break;
            case "#9357A9":
                setTheme(2132083328);
                break;
            case "#F4C7EE":
                setTheme(2132083329);
                break;
            case "#FB9B2A":
                setTheme(2132083445);
                break;
            case "#7DE0E6":
                setTheme(2132083326);
                break;
            case "#ff7979":
                setTheme(2132083444);
                break;
            case "#E75153":
                setTheme(2132083447);
                break;
            case "#343B3F":
                setTheme(2132083324);
                break;
            case "#055A5B":
                setTheme(2132083448);
                break;
            // An absent key yields the string "null" (getString's default here), which matches no
            // case and lands here, as does any unlisted colour.
            default:
                setTheme(2132083323);
                break;
        }
        // The theme must already be set at this point, because inflation applies the theme that is
        // current at that moment.
        setContentView(2131558428);
        View findViewById = findViewById(2131362177);
        // The casts assume the layout holds these exact widget types, or they throw
        // ClassCastException.
        CheckBox checkBox = (CheckBox) findViewById;
        View soundButtonView = findViewById(2131361874);
        Button button = (Button) soundButtonView;
        View backIconView = findViewById(2131361793);
        ImageView imageView = (ImageView) backIconView;
        View themePickerView = findViewById(2131361797);
        TextView textView = (TextView) themePickerView;
        View themePreviewView = findViewById(2131361800);
        ImageView themePreview = (ImageView) themePreviewView;
        View layoutView = findViewById(2131362084);
        ConstraintLayout constraintLayout = (ConstraintLayout) layoutView;
        SharedPreferences storedPrefs = getSharedPreferences(prefsName, MODE_PRIVATE);
        sharedPreferences = storedPrefs;
        // A mutable box lets both listeners share and change one flag, which a plain local boolean
        // could not do.
        Ref.BooleanRef ref = new Ref.BooleanRef();
        // Defaults to true when the key has never been stored.
        ref.element = storedPrefs.getBoolean("isSoundActive", true);
        checkBox.setChecked(ref.element);
        checkBox.setOnCheckedChangeListener(new ToggleListener(1, ref));
        button.setOnClickListener(new ActionClickListener(this, 2, ref));
        imageView.setOnClickListener(new ActivityClickListener(3, this));
        textView.setOnClickListener(new ThemePickerClickListener(this, themePreview, constraintLayout));
    }

    @Override
    public final void onBackPressed() {
        // Instead of only popping this activity, Back starts MainActivity explicitly and then
        // finishes this one so it leaves the stack.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
