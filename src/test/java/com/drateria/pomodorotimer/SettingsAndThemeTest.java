/*
 * Robolectric tests for the settings screen, the sound and theme screen, and the colour picker.
 * Each test checks that a choice is written to the shared preferences file and that screens built
 * afterwards act on it. Seek bar progress is shown in minutes and stored in milliseconds, while
 * the loop count is stored as it is. Back buttons start MainActivity and finish the screen they
 * are on.
 */
package com.drateria.pomodorotimer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.util.TypedValue;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drateria.pomodorotimer.Statistics.Statistics_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import dialogs.PickerAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsAndThemeTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = context.getSharedPreferences("tbpromodooro", Context.MODE_PRIVATE);

    private static String label(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void settingsShowChangeAndSaveTheTimes() {
        // A 30 min focus time and a loop of 3 are seeded. The short break shows 5 because no value
        // for it is stored.
        prefs.edit().putLong("focustime", 30 * 60_000L).putInt("timeloop", 3).commit();
        Settings_Activity settings = Robolectric.buildActivity(Settings_Activity.class).setup().get();
        assertEquals("30", label(settings, R.id.focus_value));
        assertEquals("5", label(settings, R.id.short_break_value));
        assertEquals("3", label(settings, R.id.loop_value));
        // Saving before any bar is moved writes back the seeded focus time and loop count, not
        // defaults.
        settings.findViewById(R.id.save_button).performClick();
        assertEquals("untouched bars keep the stored time", 30 * 60_000L, prefs.getLong("focustime", 0));
        assertEquals(3, prefs.getInt("timeloop", 0));

        ((SeekBar) settings.findViewById(R.id.focus_seekbar)).setProgress(2);
        ((SeekBar) settings.findViewById(R.id.short_break_seekbar)).setProgress(1);
        ((SeekBar) settings.findViewById(R.id.long_break_seekbar)).setProgress(3);
        ((SeekBar) settings.findViewById(R.id.loop_seekbar)).setProgress(2);
        // Progress is shown directly in minutes, and stored times are multiplied by 60,000. Focus
        // 2 becomes 120,000, short break 1 becomes 60,000 and long break 3 becomes 180,000, while
        // loop 2 is stored as 2.
        assertEquals("2", label(settings, R.id.focus_value));
        settings.findViewById(R.id.save_button).performClick();
        assertEquals(120_000, prefs.getLong("focustime", 0));
        assertEquals(60_000, prefs.getLong("shortbreaktime", 0));
        assertEquals(180_000, prefs.getLong("longbreaktime", 0));
        assertEquals(2, prefs.getInt("timeloop", 0));

        // Back starts MainActivity and finishes settings. A main screen built next picks up
        // timeloop 2, so its counter reads 2 of 2.
        settings.findViewById(R.id.settings_back).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertTrue(settings.isFinishing());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("2 of 2", label(main, R.id.repetitionText));
    }

    @Test
    public void soundChoiceIsStoredAndSilencesTheBreakNotice() {
        Alaram_Activity screen = Robolectric.buildActivity(Alaram_Activity.class).setup().get();
        CheckBox sound = screen.findViewById(R.id.sound_checkbox);
        // The sound box starts checked when no sound choice is stored.
        assertTrue(sound.isChecked());
        sound.performClick();
        // Unchecking the box and pressing sound_button stores isSoundActive as false.
        screen.findViewById(R.id.sound_button).performClick();
        assertFalse(prefs.getBoolean("isSoundActive", true));

        prefs.edit().putLong("focustime", 1000).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btnPomodoroCount).performClick();
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        // After the 1 s session the break dialog still opens, but with sound off no notification
        // is posted.
        assertTrue(main.shortBreakDialog.isShowing());
        assertTrue(shadowOf(context.getSystemService(NotificationManager.class)).getAllNotifications().isEmpty());

        screen.findViewById(R.id.alaram_back).performClick();
        // The back control on this screen starts MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    private static int primaryColor(Activity activity) {
        TypedValue value = new TypedValue();
        // Resolves colorPrimary through the activity's theme. With true, references are followed
        // down to the colour value that ends up in data.
        activity.getTheme().resolveAttribute(com.google.android.material.R.attr.colorPrimary, value, true);
        return value.data;
    }

    @Test
    public void pickedThemeColourIsStoredAndEveryScreenUsesIt() {
        Alaram_Activity screen = Robolectric.buildActivity(Alaram_Activity.class).setup().get();
        screen.findViewById(R.id.theme_picker).performClick();
        PickerAlertDialog picker = (PickerAlertDialog) ShadowDialog.getLatestDialog();
        RecyclerView grid = picker.findViewById(R.id.color_grid);
        // The grid is not attached to a window, so measuring and laying it out by hand creates its
        // child views before one can be clicked.
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 1000);
        // The fourth swatch is picked and then confirmed with the dialog's positive button. Idling
        // the looper lets the work posted by the confirmation run.
        grid.getChildAt(3).performClick();
        picker.controller.getPositiveButton().performClick();
        ShadowLooper.idleMainLooper();

        // The picked colour is stored as its hex string under colorapp. The screen then restarts
        // itself by finishing and starting a new Alaram_Activity.
        assertEquals("#E75153", prefs.getString("colorapp", null));
        assertTrue(screen.isFinishing());
        assertEquals(Alaram_Activity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // Every screen built afterwards resolves colorPrimary to the stored colour, which shows
        // the theme is applied when each screen is created.
        int red = Color.parseColor("#E75153");
        assertEquals(red, primaryColor(Robolectric.buildActivity(MainActivity.class).setup().get()));
        assertEquals(red, primaryColor(Robolectric.buildActivity(Settings_Activity.class).setup().get()));
        assertEquals(red, primaryColor(Robolectric.buildActivity(Alaram_Activity.class).setup().get()));
        assertEquals(red, primaryColor(Robolectric.buildActivity(Statistics_Activity.class).setup().get()));
    }
}
