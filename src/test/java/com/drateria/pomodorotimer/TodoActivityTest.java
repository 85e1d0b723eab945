package com.drateria.pomodorotimer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.DefaultTaskExecutor;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.drateria.pomodorotimer.todo.database.ToDoDatabase;
import com.drateria.pomodorotimer.todo.database.model.ToDoData;
import com.drateria.pomodorotimer.todo.fragments.add.AddFragment;
import com.drateria.pomodorotimer.todo.fragments.list.ListFragment;
import com.drateria.pomodorotimer.todo.fragments.update.UpdateFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import todo.ui.ListFragmentHolder;

@RunWith(RobolectricTestRunner.class)
public class TodoActivityTest {
    private TodoActivity activity;
    /**
     * JUnit makes a new instance for each test, so each test gets its own thread, which
     * defaultExecutor shuts down afterwards.
     */
    private final ExecutorService diskIO = Executors.newSingleThreadExecutor();

    /**
     * The delegate is installed before the activity is built, so the queries the list screen
     * starts when it is created already run on diskIO.
     */
    @Before
    public void emptyList() throws Exception {
        // The database's queries answer one at a time, in the order they are asked, so which
        // query answers last does not depend on thread timing.
        ArchTaskExecutor.getInstance().setDelegate(new DefaultTaskExecutor() {
            // Only disk work is rerouted; results still reach the main thread through
            // DefaultTaskExecutor, so they wait until a test idles the main looper.
            @Override
            public void executeOnDiskIO(Runnable runnable) {
                diskIO.execute(runnable);
            }
        });
        MainActivityTest.offMain(() -> {
            ToDoDatabase.getDatabase(RuntimeEnvironment.getApplication()).clearAllTables();
            return null;
        });
        activity = Robolectric.buildActivity(TodoActivity.class).setup().get();
    }

    @After
    public void defaultExecutor() {
        // A null delegate puts ArchTaskExecutor back on its default executor, so later tests do
        // not post to this test's shut-down thread.
        ArchTaskExecutor.getInstance().setDelegate(null);
        diskIO.shutdown();
    }

    /**
     * Navigation marks the destination on screen as the primary navigation fragment of the host's
     * child manager; a navigation just started shows here only after the main looper has run.
     */
    private Fragment current() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_todo)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private ListFragment list() {
        return (ListFragment) current();
    }

    /** Waits, in real time, for the database's answer to reach the screen. */
    private void waitFor(BooleanSupplier shown) throws Exception {
        // At most 400 rounds of 25 ms, about ten seconds of sleep, before failing. Each round
        // first idles the main looper so posted query results reach the adapter.
        for (int i = 0; i < 400; i++) {
            ShadowLooper.idleMainLooper();
            if (shown.getAsBoolean()) {
                return;
            }
            Thread.sleep(25);
        }
        throw new AssertionError("the screen never showed it; list: " + (current() instanceof ListFragment ? titles() : current()));
    }

    /** Lets the database's change notices run out, so an older query cannot answer late. */
    private void settle() throws Exception {
        // Ten rounds of 30 ms, about 300 ms in all, idling the main looper after each sleep so a
        // result posted meanwhile is applied before the next check.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(30);
            ShadowLooper.idleMainLooper();
        }
    }

    /**
     * Joins the adapter's titles with single spaces in adapter order, so an empty list gives an
     * empty string and whole orderings such as "beta gamma alpha" compare directly.
     */
    private String titles() {
        StringBuilder shown = new StringBuilder();
        for (ToDoData item : list().getAdapter().items) {
            shown.append(item.title).append(' ');
        }
        return shown.toString().trim();
    }

    private void add(String title, int priority) throws Exception {
        list().binding.floatingActionButton.performClick();
        ShadowLooper.idleMainLooper();
        View form = ((AddFragment) current()).requireView();
        ((EditText) form.findViewById(R.id.title_et)).setText(title);
        ((Spinner) form.findViewById(R.id.priorities_spinner)).setSelection(priority);
        ((EditText) form.findViewById(R.id.description_et)).setText(title + " notes");
        ShadowLooper.idleMainLooper();
        assertTrue(shadowOf(activity).clickMenuItem(R.id.menu_add));
        // Returns only once the form has closed back to the list and the new title is among the
        // rows; a substring check suffices because no title here contains another.
        waitFor(() -> current() instanceof ListFragment && titles().contains(title));
    }

    private void addThree() throws Exception {
        add("alpha", 2);
        add("beta", 0);
        add("gamma", 1);
        // Priorities 2, 0 and 1 do not change this order, so the unsorted list keeps insertion
        // order; settle then drains the notices from the three inserts.
        waitFor(() -> titles().equals("alpha beta gamma"));
        settle();
    }

    private View row(String title) {
        RecyclerView rows = list().binding.recyclerView;
        // RecyclerView creates row views only during layout, so it is measured and laid out at a
        // fixed 1080 by 1920 px, enough room for all three rows.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (((TextView) row.findViewById(R.id.title_txt)).getText().toString().equals(title)) {
                return row;
            }
        }
        throw new AssertionError("no row " + title);
    }

    private void confirm() {
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void addedItemsReplaceTheEmptyState() throws Exception {
        waitFor(() -> list().binding.imageView.getVisibility() == View.VISIBLE);
        list().binding.floatingActionButton.performClick();
        ShadowLooper.idleMainLooper();
        Spinner priority = ((AddFragment) current()).requireView().findViewById(R.id.priorities_spinner);
        priority.setSelection(0);
        ShadowLooper.idleMainLooper();
        assertEquals(activity.getColor(R.color.red), ((TextView) priority.getChildAt(0)).getCurrentTextColor());
        activity.getOnBackPressedDispatcher().onBackPressed();
        ShadowLooper.idleMainLooper();

        addThree();
        assertEquals(View.INVISIBLE, list().binding.imageView.getVisibility());
    }

    @Test
    public void listSearchesSortsSwipesAndEmpties() throws Exception {
        addThree();
        ListFragment list = list();
        list.onQueryTextChange("gam");
        waitFor(() -> titles().equals("gamma"));
        settle();
        list.onQueryTextChange("zzz");
        waitFor(() -> titles().isEmpty());
        settle();
        list.onQueryTextChange("");
        waitFor(() -> titles().equals("alpha beta gamma"));
        settle();
        // High sorts by ascending spinner position (beta 0, gamma 1, alpha 2), and low reverses it
        // to alpha, gamma, beta.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.menu_priority_high));
        waitFor(() -> titles().equals("beta gamma alpha"));
        settle();
        assertTrue(shadowOf(activity).clickMenuItem(R.id.menu_priority_low));
        waitFor(() -> titles().equals("alpha gamma beta"));
        settle();
        // An uppercase submitted query still finds gamma, so the search as exercised ignores case.
        list.onQueryTextSubmit("GAM");
        waitFor(() -> titles().equals("gamma"));
        settle();
        assertTrue(shadowOf(activity).clickMenuItem(R.id.menu_priority_low));
        waitFor(() -> titles().equals("alpha gamma beta"));
        settle();

        // Only the list of all items and the last sort answer the change, not the earlier searches.
        RecyclerView rows = list.binding.recyclerView;
        new ListFragmentHolder(list).onSwiped(rows.getChildViewHolder(row("alpha")), 4);
        // Waits for exactly two titles without alpha; the count is checked again after settle, so
        // a late answer from an earlier query would show as a third row.
        waitFor(() -> !titles().contains("alpha") && titles().split(" ").length == 2);
        settle();
        assertEquals(2, titles().split(" ").length);

        assertTrue(shadowOf(activity).clickMenuItem(R.id.menu_delete_all));
        confirm();
        waitFor(() -> titles().isEmpty() && list.binding.imageView.getVisibility() == View.VISIBLE);
    }

    @Test
    public void itemIsUpdatedAndDeletedFromItsScreen() throws Exception {
        addThree();
        row("gamma").performClick();
        ShadowLooper.idleMainLooper();
        UpdateFragment update = (UpdateFragment) current();
        EditText title = update.requireView().findViewById(R.id.current_title_et);
        assertEquals("gamma", title.getText().toString());
        title.setText("delta");
        assertTrue(shadowOf(activity).clickMenuItem(R.id.menu_save));
        // delta takes gamma's place at the end and nothing is added, so the save changed the
        // existing item.
        waitFor(() -> current() instanceof ListFragment && titles().equals("alpha beta delta"));

        row("delta").performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(shadowOf(activity).clickMenuItem(R.id.menu_delete));
        confirm();
        waitFor(() -> current() instanceof ListFragment && titles().equals("alpha beta"));
    }
}
