package lib;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.database.MatrixCursor;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.widget.SearchView;
import androidx.cursoradapter.widget.SimpleCursorAdapter;

import com.drateria.pomodorotimer.R;
import com.google.android.gms.internal.measurement.AnalyticsConnectorListener;
import com.google.firebase.crashlytics.internal.common.CrashlyticsController;
import com.google.firebase.crashlytics.internal.common.CrashlyticsUncaughtExceptionHandler;
import com.google.android.material.snackbar.SnackbarContentLayout;

import analytics.registry.ListenerRegistry;
import app.pomodoro.statistics.DatabaseWriteTask;
import app.todo.db.ToDoDao;
import app.ui.select.PopupListWindow;
import app.ui.select.SpinnerSelectionListener;
import asset.loader.AssetLoader;
import asset.loader.LoadCallback;
import chart.ViewPort;
import dependencies.*;
import events.EventPublisher;
import filters.FilteredListener;
import gms.ConnectionKey;
import gms.ServiceConnectionRecord;
import gms.ServiceSupervisor;
import snackbar.AccessibleSnackbar;
import snackbar.ConnectionHandler;
import snackbar.SnackbarCallback;
import snackbar.SnackbarRecord;
import statistics.SnackbarQueue;
import tracking.EventListener;
import util.collections.IndexedLinkedMap;

import java.io.File;
import java.io.Serializable;
import java.lang.reflect.Proxy;
import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void containerServesOnlyDeclaredDependencies() {
        List<Object> published = new ArrayList<>();
        EventPublisher realPublisher = published::add;
        // The proxy answers every call by its first argument alone: String gives "text",
        // EventPublisher gives realPublisher, and any other type gives null.
        DependencyContainer delegate = (DependencyContainer) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{DependencyContainer.class}, (proxy, method, args) -> args[0] == String.class ? "text"
                        : args[0] == EventPublisher.class ? realPublisher : null);
        // String and Integer are declared as dependencies, and only String is in the
        // ComponentSpec's second set; the publish checks below show that set limits which events
        // may go out.
        Set<DependencySpec> deps = new HashSet<>(Arrays.asList(
                new DependencySpec(QualifiedType.of(String.class), 1, 0),
                new DependencySpec(QualifiedType.of(Integer.class), 1, 1)));
        ToDoDao container = new ToDoDao(new ComponentSpec(deps, Collections.singleton(String.class)), delegate);

        assertEquals("text", container.get(String.class));
        // The container hands out not realPublisher itself but a RestrictedEventPublisher, which
        // forwards allowed events to it, as the published list then shows.
        EventPublisher publisher = (EventPublisher) container.get(EventPublisher.class);
        assertTrue(publisher instanceof RestrictedEventPublisher);
        publisher.publish("event");
        assertEquals(Collections.singletonList("event"), published);
        // An Integer event is refused because Integer is not in the set of events allowed to be
        // published.
        assertThrows(MissingDependencyException.class, () -> publisher.publish(1));
        // getProvider for Integer gives the delegate's null, while get for Integer and getProvider
        // or setOf for String throw; together these pin which lookups the declarations allow.
        assertNull(container.getProvider(Integer.class));
        assertThrows(MissingDependencyException.class, () -> container.get(Integer.class));
        assertThrows(MissingDependencyException.class, () -> container.getProvider(String.class));
        assertThrows(MissingDependencyException.class, () -> container.setOf(String.class));
    }

    @Test
    public void fontRequestDescribesItself() {
        // The one certificate list holds the bytes 1, 2, 3, which the description shows as their
        // Base64 text AQID followed by a line break.
        ToDoDao request = new ToDoDao("com.example.fonts", "com.example", "name=Roboto",
                Collections.singletonList(Collections.singletonList(new byte[]{1, 2, 3})));
        // The text is matched exactly, including the spacing and the tail after the closing brace.
        assertEquals("FontRequest {mProviderAuthority: com.example.fonts, mProviderPackage: com.example, "
                + "mQuery: name=Roboto, mCertificates: [ \"AQID\n\" ]}mCertificatesArray: 0", request.toString());
    }

    @Test
    public void chartMapsValuesToPixelsAndBack() {
        ViewPort viewPort = new ViewPort();
        // The content area runs from 10 to 310 across and from 100 to 400 down, a 300 by 300 px
        // square.
        viewPort.contentRect.set(10, 100, 310, 400);
        viewPort.chartHeight = 500;
        ToDoDao mapper = new ToDoDao(viewPort);
        // The expected point follows if the square covers 60 units across and 30 up. x 10 becomes
        // 10 × 5 px = 50, plus the left edge 10, which gives 60. y 3 becomes 3 × 10 px = 30 above
        // the bottom edge 400, which gives 370.
        mapper.setMatrixToFit(0, 60, 30, 0);
        mapper.resetMatrix();
        float[] point = {10, 3};
        mapper.mapPoints2(point);
        assertArrayEquals(new float[]{60, 370}, point, 0.001f);
        // Mapping back returns the original point within 0.001, so the inverse mapping undoes the
        // forward one.
        mapper.mapInversePoints(point);
        assertArrayEquals(new float[]{10, 3}, point, 0.001f);
    }

    @Test
    public void analyticsListenersForwardEvents() {
        List<EventListener> sourceListeners = new ArrayList<>();
        // The registry hands each EventListener it creates to sourceListeners::add, and the test
        // keeps them to fire events by hand.
        ListenerRegistry registry = new ListenerRegistry(sourceListeners::add);
        List<Bundle> clxEvents = new ArrayList<>();
        List<String> fiamEvents = new ArrayList<>();
        AnalyticsConnectorListener clx = (code, params) -> clxEvents.add(params);
        AnalyticsConnectorListener fiam = (code, params) -> fiamEvents.add(params.getString("events"));

        // The first registration of a type returns a handle; the same type again, or the type
        // "crash", returns null.
        assertNotNull(registry.registerListener("clx", clx));
        assertNull(registry.registerListener("clx", clx));
        assertNull(registry.registerListener("crash", clx));
        assertNotNull(registry.registerListener("fiam", fiam));

        // Index 0 is clx's source and index 1 is fiam's. This holds only because the refused
        // registrations added no source listener.
        EventListener clxSource = sourceListeners.get(0);
        // Of these three events only the first arrives: the null origin is dropped, and "_in" is
        // dropped by its name. The forwarded Bundle carries the name and the timestamp under
        // timestampInMillis.
        clxSource.onEvent(5L, new Bundle(), "app", "_e");
        clxSource.onEvent(6L, new Bundle(), null, "_e");
        clxSource.onEvent(7L, new Bundle(), "app", "_in");
        assertEquals(1, clxEvents.size());
        assertEquals("_e", clxEvents.get(0).getString("name"));
        assertEquals(5L, clxEvents.get(0).getLong("timestampInMillis"));

        // fiam forwards only names in its FilteredListener's set, which the test fills by reaching
        // into the registry; "_e" is never added, so it is dropped.
        Set<String> names = (Set<String>) ((FilteredListener) registry.listeners.get("fiam")).eventNames;
        names.add("_s");
        names.add("custom");
        EventListener fiamSource = sourceListeners.get(1);
        fiamSource.onEvent(1L, new Bundle(), "app", "_s");
        fiamSource.onEvent(2L, new Bundle(), "app", "custom");
        fiamSource.onEvent(3L, new Bundle(), "app", "_e");
        // fiam reads each name under the key "events": "_s" arrives rewritten as "session_start",
        // and "custom" arrives as is.
        assertEquals(Arrays.asList("session_start", "custom"), fiamEvents);
    }

    @Test
    public void assetLoaderReportsOnlyCompressedAssetsAndPostsThroughExecutor() throws Exception {
        List<String> calls = new ArrayList<>();
        // queued collects what the loader hands to its executor, so the test decides when posted
        // work runs.
        List<Runnable> queued = new ArrayList<>();
        LoadCallback callback = new LoadCallback() {
            @Override
            public void onResult(int event, Serializable payload) {
                calls.add(event + ":" + payload);
            }

            @Override
            public void onError() {
                calls.add("error");
            }
        };
        AssetLoader loader = new AssetLoader(app.getAssets(), queued::add, callback, "baseline.prof", new File("cache"));
        // SDK 35 is outside 24..34.
        assertNull(loader.digest);

        // A plain missing asset gives null and calls neither callback method.
        assertNull(loader.openAsset(app.getAssets(), "missing.prof"));
        assertTrue(calls.isEmpty());
        // The missing asset's FileNotFoundException names its path, which here mentions "compressed".
        assertNull(loader.openAsset(app.getAssets(), "compressed.prof"));
        assertEquals(Collections.singletonList("error"), calls);

        calls.clear();
        // postCallback only queues. The callback runs when the queued Runnable runs, and it
        // reports the event number and payload, here as "3:done".
        loader.postCallback(3, "done");
        assertTrue(calls.isEmpty());
        queued.get(0).run();
        assertEquals(Collections.singletonList("3:done"), calls);
    }

    @Test
    public void snackbarTimeoutDismissesOnlyCurrentOrNextRecord() {
        List<Integer> dismissed = new ArrayList<>();
        SnackbarCallback callback = dismissed::add;
        SnackbarQueue queue = new SnackbarQueue();
        SnackbarRecord record = new SnackbarRecord(1500, callback);
        // The record in queue.next is the only one a timeout below may dismiss.
        queue.next = record;
        ConnectionHandler handler = new ConnectionHandler(0, queue);

        // A message carrying a different record with the same values is handled but dismisses
        // nothing, so records are matched by identity.
        assertTrue(handler.handleMessage(Message.obtain(null, 0, new SnackbarRecord(1500, callback))));
        assertTrue(dismissed.isEmpty());
        // With kind 0, a message whose what is 1 is not handled, and handleMessage returns false.
        assertFalse(handler.handleMessage(Message.obtain(null, 1, record)));
        assertTrue(handler.handleMessage(Message.obtain(null, 0, record)));
        // Only the matching record's timeout reaches the callback, which receives 2.
        assertEquals(Collections.singletonList(2), dismissed);
    }

    @Test
    public void serviceConnectionTimeoutAndUnbind() {
        ServiceSupervisor supervisor = new ServiceSupervisor(app, Looper.getMainLooper());
        ConnectionKey key = new ConnectionKey("com.example.service");
        ServiceConnectionRecord record = new ServiceConnectionRecord(supervisor, key);
        List<ComponentName> lost = new ArrayList<>();
        record.clients.add(new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                lost.add(name);
            }
        });
        record.state = 3;
        supervisor.connections.put(key, record);
        // Kind 1 makes the handler act on the supervisor's connection table, looking records up by
        // the key each message carries.
        ConnectionHandler handler = new ConnectionHandler(1, supervisor);

        // A what of 1 tells each client onServiceDisconnected with the service package and the
        // class name "unknown", and the record's state goes from 3 to 2.
        assertTrue(handler.handleMessage(Message.obtain(null, 1, key)));
        assertEquals(Collections.singletonList(new ComponentName("com.example.service", "unknown")), lost);
        assertEquals(2, record.state);

        // A record that still has clients is kept.
        assertTrue(handler.handleMessage(Message.obtain(null, 0, key)));
        assertSame(record, supervisor.connections.get(key));

        record.clients.clear();
        // With no clients left and bound set, a what of 0 unbinds, clears bound and removes the
        // record from the table.
        record.bound = true;
        assertTrue(handler.handleMessage(Message.obtain(null, 0, key)));
        assertFalse(record.bound);
        assertTrue(supervisor.connections.isEmpty());
        // The shadow application lists the record itself among the unbound connections, so the
        // record is the ServiceConnection passed to the application.
        assertTrue(Shadows.shadowOf(app).getUnboundServiceConnections().contains(record));
    }

    @Test
    public void accessibleSnackbarBuildsUnderMaterialTheme() {
        // The snackbar layout is inflated under a MaterialComponents theme, the theme its Material
        // views are styled for.
        Context context = new ContextThemeWrapper(app, R.style.Theme_MaterialComponents_Light_NoActionBar);
        FrameLayout parent = new FrameLayout(context);
        SnackbarContentLayout content = (SnackbarContentLayout) LayoutInflater.from(context)
                .inflate(R.layout.design_layout_snackbar_include, parent, false);
        AccessibleSnackbar snackbar = new AccessibleSnackbar(context, parent, content, content);
        // The accessibility manager is already fetched when the constructor returns.
        assertNotNull(snackbar.accessibilityManager);
    }

    @Test
    public void linkedMapIteratorSkipsRemovedEntry() {
        IndexedLinkedMap map = new IndexedLinkedMap();
        map.put("a", 1);
        map.put("b", 2);
        map.put("c", 3);
        // put on a present key keeps the old value and returns it, so a stays 1 after put("a", 9).
        assertEquals(1, map.put("a", 9));
        Iterator it = map.iterator();
        assertEquals("a=1", it.next().toString());
        // Removing b while the iterator stands after a makes the next call skip to c, after which
        // the iterator ends.
        map.remove("b");
        assertEquals("c=3", it.next().toString());
        assertFalse(it.hasNext());
        assertNull(map.findEntry("b"));
        // toString keeps insertion order and leaves out the removed entry.
        assertEquals("[a=1, c=3]", map.toString());
    }

    @Test
    public void popupListSelectionShownOnValidPosition() {
        PopupListWindow popup = new PopupListWindow();
        popup.dropDownList = new PopupListWindow.DropDownList(app);
        popup.dropDownList.setListSelectionHidden(true);
        SpinnerSelectionListener listener = new SpinnerSelectionListener(0, popup);
        // Kind 0 acts on the popup's drop-down list: position -1 leaves the selection hidden, and
        // a valid position such as 1 shows it.
        listener.onItemSelected(null, null, -1, -1L);
        assertTrue(popup.dropDownList.listSelectionHidden);
        listener.onItemSelected(null, null, 1, 1L);
        assertFalse(popup.dropDownList.listSelectionHidden);
    }

    @Test
    public void searchSuggestionRewritesQuery() {
        Context context = new ContextThemeWrapper(app, R.style.Theme_AppCompat_Light_NoActionBar);
        SearchView searchView = new SearchView(context);
        MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "suggest_text_1"});
        cursor.addRow(new Object[]{1, "apple"});
        cursor.addRow(new Object[]{2, "banana"});
        SimpleCursorAdapter adapter = new SimpleCursorAdapter(context, android.R.layout.simple_list_item_1, cursor,
                new String[]{"suggest_text_1"}, new int[]{android.R.id.text1}, 0);
        // Column 1 is suggest_text_1, so converting a row to a string gives that row's suggestion
        // text.
        adapter.setStringConversionColumn(1);
        searchView.setSuggestionsAdapter(adapter);
        searchView.setQuery("ban", false);

        // Kind 1 acts on the SearchView: selecting position 1 replaces the typed "ban" with that
        // row's "banana".
        new SpinnerSelectionListener(1, searchView).onItemSelected(null, null, 1, 2L);
        assertEquals("banana", searchView.getQuery().toString());
    }

    @Test
    public void crashLogWrittenUnlessHandlingCrash() {
        CrashlyticsController controller = new CrashlyticsController();
        // Writes "42 started", the timestamp and message joined by a space, to the controller's
        // current log.
        new DatabaseWriteTask(controller, 42L, "started", 2).call();
        controller.crashHandler = new CrashlyticsUncaughtExceptionHandler();
        // Once the crash handler reports that it is handling an exception, the second write is
        // skipped, so only the first entry remains.
        controller.crashHandler.isHandlingException.set(true);
        new DatabaseWriteTask(controller, 43L, "while crashing", 2).call();
        assertEquals(Collections.singletonList("42 started"), controller.logFileManager.currentLog.entries);
    }
}
