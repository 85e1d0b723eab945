/*
 * Checks that the statistics screen lists one text row per stored day beneath a header row. Total
 * milliseconds are shown as whole minutes next to the pomodoro count. Rows are seeded through
 * MainActivityTest's helpers on the shared database, and because the screen loads them in the
 * background, shownRows polls for the expected number of children.
 */
package com.drateria.pomodorotimer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.drateria.pomodorotimer.Statistics.Statistics_Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class StatisticsActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void freshDatabase() throws Exception {
        // Clears the shared pom_statics table through the same helper MainActivityTest uses, so no
        // rows carry over between tests.
        MainActivityTest.freshDatabase(context);
    }

    private LinearLayout shownRows(int expectedChildren) throws Exception {
        Statistics_Activity activity = Robolectric.buildActivity(Statistics_Activity.class).setup().get();
        LinearLayout rows = activity.findViewById(R.id.statistics_rows);
        // Polls up to 100 times, 50 ms apart, idling the looper so the background load's UI update
        // can run. When time runs out it returns whatever is shown and leaves the count to the
        // assertions.
        for (int i = 0; i < 100 && rows.getChildCount() < expectedChildren; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        return rows;
    }

    @Test
    public void showsEveryStoredDay() throws Exception {
        MainActivityTest.insertRow(context, 3_000_000, 2, "01.12.2026");
        MainActivityTest.insertRow(context, 1_500_000, 0, "02.12.2026");
        LinearLayout rows = shownRows(3);
        assertEquals(3, rows.getChildCount());
        // 3,000,000 ms is shown as 50 min and 1,500,000 ms as 25 min. Child 0 is the header, so
        // data rows start at index 1.
        assertEquals("01.12.2026    50 min    2 pomodoros", ((TextView) rows.getChildAt(1)).getText().toString());
        assertEquals("02.12.2026    25 min    0 pomodoros", ((TextView) rows.getChildAt(2)).getText().toString());
    }

    @Test
    public void emptyTableShowsNoRows() throws Exception {
        // Asking for 2 children makes the poll run its full time, so an empty table has every
        // chance to show rows. Only the header, which contains Statistics, remains.
        LinearLayout rows = shownRows(2);
        assertEquals(1, rows.getChildCount());
        assertTrue(((TextView) rows.getChildAt(0)).getText().toString().contains("Statistics"));
    }
}
