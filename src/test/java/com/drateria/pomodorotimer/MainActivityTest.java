/*
 * Robolectric tests that drive the main timer screen with clicks and simulated main-looper time.
 * They cover start, pause and resume of focus sessions and breaks, the session counter, and the
 * statistics rows written when a session ends. They also cover the hand-off of a running session
 * to an AlarmManager alarm when the screen is destroyed, the back-press exit, the day/night switch
 * and the menu sheet. Timer ticks fire only when advance moves the looper clock, but database
 * writes happen on real background threads, so tests poll with awaitRows. One shared static
 * database is cleared before each test, and StatisticsActivityTest reuses the static helpers.
 */
package com.drateria.pomodorotimer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.room.Room;
import org.robolectric.RuntimeEnvironment;

import com.drateria.pomodorotimer.Statistics.Statistics_Activity;
import com.drateria.pomodorotimer.Statistics.databaseStatics.BarDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import app.pomodoro.statistics.PomStatistic;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * This is the same preferences file the app's screens read. Values committed here set the
     * timer lengths and loop count before an activity is built.
     */
    private final SharedPreferences prefs = context.getSharedPreferences("tbpromodooro", Context.MODE_PRIVATE);
    /**
     * Today's date in the dd.MM.yyyy form that statistics rows store, compared with the date of a
     * written row.
     */
    private final String today = new SimpleDateFormat("dd.MM.yyyy").format(new Date());

    @Before
    public void freshDatabase() throws Exception {
        freshDatabase(context);
    }

    /** The app keeps one database instance per process; each test starts with an empty table. */
    static void freshDatabase(Context context) throws Exception {
        // Calling rows first makes sure BarDatabase.instance exists, building it if needed, so
        // clearAllTables has an instance to act on.
        rows(context);
        offMain(() -> {
            // clearAllTables runs through offMain because Room rejects it on the main thread.
            BarDatabase.instance.clearAllTables();
            return null;
        });
    }

    static <T> T offMain(Callable<T> work) throws Exception {
        // Each call uses a fresh single-thread executor. get blocks the caller until the work
        // finishes and rethrows any failure wrapped in an ExecutionException.
        return Executors.newSingleThreadExecutor().submit(work).get();
    }

    /** The rows of pom_statics, read off the main thread as Room requires. */
    static List<PomStatistic> rows(Context context) throws Exception {
        return offMain(() -> {
            // The test reuses the process-wide instance if one exists. Only when none exists does
            // it build one for the pom_statics database and install it, so later code that reads
            // instance sees the same database.
            BarDatabase db = BarDatabase.instance;
            if (db == null) {
                db = (BarDatabase) Room.databaseBuilder(context, BarDatabase.class, "pom_statics").build();
                BarDatabase.instance = db;
            }
            return db.statisticsDao().readAll();
        });
    }

    static void insertRow(Context context, long totalTime, long pomodoros, String date) throws Exception {
        // rows is called only to make sure the instance exists before the insert.
        rows(context);
        // Writes straight through the DAO's insert adapter, without any screen involved, so a test
        // can seed a row before an activity starts.
        offMain(() -> BarDatabase.instance.statisticsDao().insertAdapter.insertAndReturnId(new PomStatistic(0, totalTime, pomodoros, date)));
    }

    /** Waits, in real time, until background writes have reached the database. */
    List<PomStatistic> awaitRows(java.util.function.Predicate<List<PomStatistic>> done) throws Exception {
        // Polls up to 200 times, 50 ms apart, which is about ten seconds of real time. The main
        // looper is idled between polls so that callbacks posted after a write can run.
        for (int i = 0; i < 200; i++) {
            List<PomStatistic> rows = rows(context);
            if (done.test(rows)) {
                return rows;
            }
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        // The message includes one last read, so a failure shows what was actually stored.
        throw new AssertionError("database never reached the expected state: " + rows(context));
    }

    static void advance(long millis) {
        // Moves the looper clock forward by millis and runs everything that falls due. This is how
        // countdown ticks fire without any real waiting.
        ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    private String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void opensWithFullCounterAndWritesItsScreen() throws Exception {
        // With no stored timeloop, the counter starts at 4 of 4.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("4 of 4", text(activity, R.id.repetitionText));
        View root = activity.getWindow().getDecorView();
        // The decor view is measured and laid out by hand at 480 by 800 so that drawing it under
        // native graphics produces a complete picture. The PNG is written under target.
        Bitmap picture = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        root.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void focusButtonStartsPausesAndResumes() {
        // commit writes synchronously, so the 5 s focus time is in place before the activity is
        // built.
        prefs.edit().putLong("focustime", 5000).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Button start = activity.findViewById(R.id.btnPomodoroCount);

        start.performClick();
        assertEquals("pause", start.getText().toString());
        advance(1000);
        String running = text(activity, R.id.tvFTime);
        // One second into a 5 s session the display reads 00:03 or 00:04, which allows for how the
        // countdown rounds its ticks.
        assertTrue(running, running.matches("00:0[34]"));
        start.performClick();
        assertEquals("Resume", start.getText().toString());
        advance(3000);
        assertEquals("the paused countdown stands still", running, text(activity, R.id.tvFTime));
        start.performClick();
        // After resume the label is the capitalised Pause, unlike the lowercase pause shown on the
        // first start, and each assertion pins its exact text.
        assertEquals("Pause", start.getText().toString());
        advance(1000);
        // Zero-padded mm:ss strings compare lexically in time order. For example, 00:03 is less
        // than 00:04, so a smaller string means less time is left.
        assertTrue(text(activity, R.id.tvFTime).compareTo(running) < 0);
    }

    @Test
    public void finishedSessionIsCreditedAndItsShortBreakRuns() throws Exception {
        prefs.edit().putLong("focustime", 5000).putLong("shortbreaktime", 3000).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Button start = activity.findViewById(R.id.btnPomodoroCount);
        start.performClick();
        // Advancing the full 5 s ends the session, so the counter drops from 4 of 4 to 3 of 4.
        advance(5000);

        assertEquals("3 of 4", text(activity, R.id.repetitionText));
        assertTrue(activity.shortBreakDialog.isShowing());
        // The title extra of the first posted notification names the break.
        assertEquals("Short Break Time", shadowOf(context.getSystemService(NotificationManager.class)).getAllNotifications().get(0).extras.getString("android.title"));
        // The statistics row is written in the background, so the test polls for it. One 5 s
        // session credits a totalTime of 5000 on today's date.
        List<PomStatistic> rows = awaitRows(r -> !r.isEmpty());
        assertEquals(today, rows.get(0).date);
        assertEquals(5000, rows.get(0).totalTime);

        // The break: start, pause, resume, end.
        Dialog dialog = activity.shortBreakDialog;
        // In the short-break dialog, skipBtn is the start, pause and resume control for the break
        // countdown.
        Button breakButton = dialog.findViewById(R.id.skipBtn);
        breakButton.performClick();
        assertEquals("pause", breakButton.getText().toString());
        advance(1000);
        TextView breakText = dialog.findViewById(R.id.timerText);
        String running = breakText.getText().toString();
        breakButton.performClick();
        assertEquals("Resume", breakButton.getText().toString());
        advance(2000);
        assertEquals("the paused break stands still", running, breakText.getText().toString());
        breakButton.performClick();
        // Start the 3 s break, run 1 s, pause for 2 s, then resume. The next 3 s covers the 2 s
        // still left, so the break ends, shows its toast and closes, and the focus button goes
        // back to Start.
        advance(3000);
        assertEquals("Break time over", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
        assertEquals("Start", start.getText().toString());

        // The next session's break starts again from its button.
        start.performClick();
        advance(5000);
        // A second 5 s session opens a new dialog, so it is looked up again through
        // shortBreakDialog instead of reusing the old reference.
        Button nextBreak = activity.shortBreakDialog.findViewById(R.id.skipBtn);
        nextBreak.performClick();
        assertEquals("pause", nextBreak.getText().toString());
        // Three seconds covers the whole 3 s short break, so the new dialog closes as well.
        advance(3000);
        assertFalse(activity.shortBreakDialog.isShowing());
    }

    @Test
    public void breakDialogCloses() throws Exception {
        prefs.edit().putLong("focustime", 1000).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.btnPomodoroCount).performClick();
        advance(1000);
        Dialog dialog = activity.shortBreakDialog;
        // startBtn closes the short-break dialog without running the break, and the focus button
        // returns to its lowercase start label.
        dialog.findViewById(R.id.startBtn).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("start", ((Button) activity.findViewById(R.id.btnPomodoroCount)).getText().toString());
    }

    @Test
    public void breakDialogShowsAfterTheScreenWasPausedAndResumed() {
        prefs.edit().putLong("focustime", 1000).commit();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Pausing and resuming the screen before the session starts checks that the 1 s session
        // still shows its break dialog when it ends.
        controller.pause().resume();
        controller.get().findViewById(R.id.btnPomodoroCount).performClick();
        advance(1000);
        assertNotNull(controller.get().shortBreakDialog);
        assertTrue(controller.get().shortBreakDialog.isShowing());
    }

    @Test
    public void closedBreaksChangeNothingLater() {
        // With timeloop 2, the second finished session opens the long-break dialog instead of the
        // short one.
        prefs.edit().putLong("focustime", 5000).putLong("shortbreaktime", 3000).putLong("longbreaktime", 3000).putInt("timeloop", 2).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Button start = activity.findViewById(R.id.btnPomodoroCount);
        start.performClick();
        advance(5000);
        activity.shortBreakDialog.findViewById(R.id.skipBtn).performClick();
        advance(1000);
        // The short break is closed after 1 s of its 3 s, so 2 s of it were still left.
        activity.shortBreakDialog.findViewById(R.id.startBtn).performClick();
        start.performClick();
        // Three seconds is past the point where the closed break would have ended. The session
        // keeps running and no break-over toast appears, so the closed break's countdown had
        // stopped.
        advance(3000);
        assertEquals("pause", start.getText().toString());
        assertFalse(ShadowToast.showedToast("Break time over"));

        // The remaining 2 s of the 5 s focus time end the second session.
        advance(2000);
        activity.longBreakDialog.findViewById(R.id.longSkipBtn).performClick();
        advance(1000);
        activity.longBreakDialog.findViewById(R.id.longStartBtn).performClick();
        start.performClick();
        advance(3000);
        assertEquals("pause", start.getText().toString());
        // After the long break has been closed, the third session runs undisturbed and the counter
        // reads 2 of 2.
        assertEquals("2 of 2", text(activity, R.id.repetitionText));
    }

    @Test
    public void resumedSessionsCreditTheWholeFocusTime() throws Exception {
        prefs.edit().putLong("focustime", 6000).commit();
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        Button start = first.get().findViewById(R.id.btnPomodoroCount);
        start.performClick();
        advance(2000);
        // Run 2 s, pause for 1 s, then resume for 6 s, which covers the 4 s left. The row credits
        // the full 6000, not the 6000 of wall-looper time plus the paused second.
        start.performClick();
        advance(1000);
        start.performClick();
        advance(6000);
        assertEquals(6000, awaitRows(r -> !r.isEmpty()).get(0).totalTime);

        // The next session is handed off and resumed by the next launch.
        start.performClick();
        advance(2000);
        // Destroying the screen 2 s into the next session hands that session off, and the second
        // launch takes it back.
        first.pause().stop().destroy();
        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The second activity loads today's total in the background. Waiting until totalFocusTime
        // is non-zero makes sure the load has landed before the resumed session ends.
        for (int i = 0; i < 200 && second.totalFocusTime == 0; i++) {
            Thread.sleep(50);
        }
        advance(6000);
        // Two full 6 s sessions add up to 12000 on the same row. Waiting for a value other than
        // 6000 waits for the second write.
        assertEquals(12000, awaitRows(r -> r.get(0).totalTime != 6000).get(0).totalTime);
    }

    @Test
    public void fourthSessionGivesLongBreakAndCountsPomodoro() throws Exception {
        // Each 1 s session is followed by a wait until the single row totals session times 1000,
        // for example 3000 after the third session, so writes never overlap.
        prefs.edit().putLong("focustime", 1000).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Button start = activity.findViewById(R.id.btnPomodoroCount);
        for (int session = 1; session <= 4; session++) {
            start.performClick();
            advance(1000);
            int finished = session;
            awaitRows(r -> r.size() == 1 && r.get(0).totalTime == finished * 1000L);
        }
        // The fourth session leaves the counter at 0 of 4 and pomodoroCount at 4. It shows the
        // long break and credits one pomodoro both in the row and in the dtotalPomodoro
        // preference.
        assertEquals("0 of 4", text(activity, R.id.repetitionText));
        assertEquals(4, activity.pomodoroCount);
        assertTrue(activity.longBreakDialog.isShowing());
        assertEquals(1, awaitRows(r -> r.get(0).totalPomodoro == 1).get(0).totalPomodoro);
        assertEquals(1, prefs.getLong("dtotalPomodoro", 0));
    }

    @Test
    public void startUpRestoresTodaysFocusTime() throws Exception {
        // Seeds today's row with 3,000,000 ms before launch.
        insertRow(context, 3_000_000, 0, today);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Polls for up to about ten seconds until the background read of today's row reaches
        // totalFocusTime.
        for (int i = 0; i < 200 && activity.totalFocusTime == 0; i++) {
            Thread.sleep(50);
        }
        assertEquals(3_000_000, activity.totalFocusTime);
    }

    @Test
    public void backTwiceLeaves() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first back press only warns with a toast, and the second one finishes the activity.
        activity.onBackPressed();
        assertEquals("Press back again to leave the app.", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void runningSessionIsHandedToAnAlarmAndTakenBack() throws Exception {
        prefs.edit().putLong("focustime", 60_000).commit();
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        first.get().findViewById(R.id.btnPomodoroCount).performClick();
        advance(10_000);
        // Destroying the screen 10 s into a 60 s session leaves an alarm scheduled for the
        // session's end.
        first.pause().stop().destroy();
        ShadowAlarmManager alarms = shadowOf(context.getSystemService(AlarmManager.class));
        assertNotNull(alarms.getNextScheduledAlarm());

        // The next launch resumes the countdown with the time left.
        ActivityController<MainActivity> second = Robolectric.buildActivity(MainActivity.class).setup();
        // Building the next activity cancels that alarm and resumes the countdown. The 40,000 to
        // 50,000 ms window allows for the 10 s already run plus the real time that passes between
        // launches.
        assertNull(alarms.getNextScheduledAlarm());
        assertEquals("pause", ((Button) second.get().findViewById(R.id.btnPomodoroCount)).getText().toString());
        long left = second.get().remainingMillis;
        assertTrue("resumed with " + left, left > 40_000 && left <= 50_000);
        // Destroying the second activity hands the session off again, so a new alarm is scheduled.
        second.pause().stop().destroy();

        // The alarm fires while the app is gone: the session counts as finished.
        alarms.getNextScheduledAlarm().operation.send();
        // Sending the alarm's PendingIntent delivers it through the main looper, so idling the
        // looper lets that delivery run before the third launch.
        ShadowLooper.idleMainLooper();
        MainActivity third = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("3 of 4", text(third, R.id.repetitionText));
        assertTrue(third.shortBreakDialog.isShowing());
        // The third launch finds the session finished: the counter reads 3 of 4, the short break
        // is showing, the timer is stopped and the full 60,000 ms is credited.
        assertFalse(third.isTimerRunning);
        assertEquals(60_000, awaitRows(r -> !r.isEmpty()).get(0).totalTime);
    }

    @Test
    public void handOffWithdrawnBySettingsIsNotCountedWhenItsAlarmFires() throws Exception {
        prefs.edit().putLong("focustime", 60_000).commit();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.btnPomodoroCount).performClick();
        advance(10_000);
        main.get().findViewById(R.id.todolist).performClick();
        // The sheet's bell row opens the settings screen. Saving there withdraws the handed-off
        // session, so when its alarm later fires there is no break dialog, the counter stays at 4
        // of 4, and no row is written.
        ShadowDialog.getLatestDialog().findViewById(R.id.bell).performClick();
        main.pause().stop().destroy();
        Robolectric.buildActivity(Settings_Activity.class).setup().get().findViewById(R.id.save_button).performClick();

        shadowOf(context.getSystemService(AlarmManager.class)).getNextScheduledAlarm().operation.send();
        ShadowLooper.idleMainLooper();
        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(next.shortBreakDialog);
        assertEquals("4 of 4", text(next, R.id.repetitionText));
        // A real half-second wait gives any background write time to land before the test checks
        // that the table is still empty.
        Thread.sleep(500);
        assertTrue(rows(context).isEmpty());
    }

    @Test
    public void dayNightIconFlipsModeAndIsStored() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.daynightmode).performClick();
        // daynightmode is read with a default of true. One click stores false and sets the default
        // night mode to MODE_NIGHT_YES.
        assertFalse(prefs.getBoolean("daynightmode", true));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void menuRowsOpenTheirScreens() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.todolist).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        int[] rows = {R.id.top, R.id.bottom, R.id.mute, R.id.bell, R.id.alarm};
        for (int row : rows) {
            sheet.findViewById(row).performClick();
        }
        // Started screens come back newest first.
        assertEquals(Alaram_Activity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(Settings_Activity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(TodoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
        assertEquals(Statistics_Activity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The sheet is closed once all the rows have been clicked.
        assertFalse(sheet.isShowing());
    }
}
