package app.todo.db;

import persistence.Database;

import dependencies.ComponentSpec;
import dependencies.DeferredValue;
import dependencies.DependencyContainer;
import dependencies.DependencySpec;
import dependencies.MissingDependencyException;
import dependencies.QualifiedType;
import dependencies.RestrictedEventPublisher;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;


import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.Base64;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import chart.ViewPort;
import com.drateria.pomodorotimer.todo.database.model.ToDoData;
import app.pomodoro.statistics.PomStatementQuery;
import events.EventPublisher;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import priority.Priority;
import providers.ValueProvider;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlin.Lazy;

/**
 * The DependencyContainer methods serve kind 1, and the Lazy methods getValue and isInitialized
 * serve kind 3.
 */
public final class ToDoDao implements DependencyContainer, Lazy {
    // Selects the role this instance plays; each constructor sets its own value.
    public final int kind;
    /**
     * By kind: Room database (0), set of directly injectable types (1), provider authority (2),
     * ViewModel class (3), value matrix (4).
     */
    public final Object db;
    /**
     * By kind: insert adapter (0), provider types (1), provider package (2), store producer (3),
     * offset matrix (4).
     */
    public final Object insertAdapter;
    /**
     * By kind: delete adapter (0), deferred types (1), query (2), factory producer (3), the
     * ViewPort (4).
     */
    public final Object deleteAdapter;
    /**
     * By kind: update adapter (0), set types (1), certificate lists (2), extras producer (3), a
     * matrix (4).
     */
    public final Object updateAdapter;
    /**
     * Not final because kind 3 fills it lazily. By kind: delete-all statement (0), delegate
     * container (1), joined identifier (2), cached ViewModel (3), a matrix (4).
     */
    public Object extra;
    // Event types a kind 1 container lets its RestrictedEventPublisher forward.
    private Set publishedEvents;

    public ToDoDao(Database db) {
        this.kind = 0;
        this.db = db;
        this.insertAdapter = new ToDoInsertAdapter(this, db);
        this.deleteAdapter = new ToDoDeleteAdapter(db);
        this.updateAdapter = new ToDoUpdateAdapter(this, db);
        this.extra = new PomStatementQuery(db, 2);
    }

    /**
     * Works by ordinal, not by name: whichever constant Priority declares first is written as
     * HIGH, the second as MEDIUM and the third as LOW, so reordering the enum changes stored text.
     * Any ordinal above 2 throws IllegalArgumentException. dao.getClass() only forces a
     * NullPointerException for a null dao, and a null value throws on ordinal().
     */
    public static String priorityToString(ToDoDao dao, Priority value) {
        dao.getClass();
        int ordinal = value.ordinal();
        if (ordinal == 0) {
            return "HIGH";
        }
        if (ordinal == 1) {
            return "MEDIUM";
        }
        if (ordinal == 2) {
            return "LOW";
        }
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + value);
    }

    /**
     * Inverse of priorityToString, matching exact case-sensitive text. A null value fails with
     * NullPointerException before the switch, and any other text, such as "high", throws
     * IllegalArgumentException.
     */
    public static Priority priorityFromString(ToDoDao dao, String value) {
        dao.getClass();
        String str = value;
        value.getClass();
        switch (str) {
            case "HIGH":
                return Priority.HIGH;
            case "LOW":
                return Priority.LOW;
            case "MEDIUM":
                return Priority.MEDIUM;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
        }
    }

    /**
     * The four queries below are LiveData that Room's invalidation tracker reruns on the arch IO
     * executor whenever pomodatabase changes; ToDoQueryCallable kinds 0-3 read the rows.
     */
    public LiveData<List<ToDoData>> getAllData() {
        // The second argument false runs the callable outside a transaction. The callable keeps
        // the acquired statement and releases it only when it is finalized, so each call to this
        // method takes another statement from Room.
        return ((Database) this.db).getInvalidationTracker().createLiveData(new String[]{"pomodatabase"}, false,
                new ToDoQueryCallable(this, RoomSQLiteQuery.acquire("SELECT * FROM pomodatabase ORDER BY id ASC", 0), 0));
    }

    /**
     * searchQuery is bound as the LIKE pattern, so the caller adds the % wildcards.
     */
    public LiveData<List<ToDoData>> searchDatabase(String searchQuery) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM pomodatabase WHERE title LIKE ?", 1);
        // Example: "%milk%" matches titles containing milk anywhere, while "milk" matches only
        // titles equal to it (SQLite LIKE ignores ASCII case).
        statement.bindString(1, searchQuery);
        return ((Database) this.db).getInvalidationTracker().createLiveData(new String[]{"pomodatabase"}, false,
                new ToDoQueryCallable(this, statement, 1));
    }

    public LiveData<List<ToDoData>> sortByHighPriority() {
        return byPriority("HIGH", "LOW", 2);
    }

    public LiveData<List<ToDoData>> sortByLowPriority() {
        // Reverse order, LOW, MEDIUM, HIGH; kind 3 labels the callable.
        return byPriority("LOW", "HIGH", 3);
    }

    /** Rows of the first priority, then MEDIUM, then the last; the names are bound parameters. */
    private LiveData<List<ToDoData>> byPriority(String first, String last, int kind) {
        // Example: first HIGH and last LOW give HIGH rows the key 1, MEDIUM 2 and LOW 3. A
        // priority matching none of them gets NULL and sorts ahead of all in ascending order.
        // There is no secondary key, so rows with equal priority have no defined order.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM pomodatabase ORDER BY CASE priority WHEN ? THEN 1 WHEN ? THEN 2 WHEN ? THEN 3 END", 3);
        statement.bindString(1, first);
        statement.bindString(2, "MEDIUM");
        statement.bindString(3, last);
        return ((Database) this.db).getInvalidationTracker().createLiveData(new String[]{"pomodatabase"}, false,
                new ToDoQueryCallable(this, statement, kind));
    }

    /**
     * Deletes every row with the extra statement (PomStatementQuery kind 2) in a transaction. It
     * must run off the main thread.
     */
    public void deleteAll() {
        PomStatementQuery deleteStatement = (PomStatementQuery) this.extra;
        Database database = (Database) this.db;
        // The statement is acquired before the transaction and released in the outer finally, so
        // it returns to PomStatementQuery even if beginTransaction or the delete throws. Without
        // setTransactionSuccessful, endTransaction rolls the delete back.
        SupportSQLiteStatement statement = deleteStatement.acquire();
        try {
            database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            deleteStatement.release(statement);
        }
    }

    /**
     * Only types in the direct set (db) pass. EventPublisher is in that set only when the
     * component publishes events.
     */
    @Override
    public Object get(Class cls) {
        QualifiedType type = QualifiedType.of(cls);
        if (((Set) this.db).contains(type)) {
            Object instance = ((DependencyContainer) this.extra).get(cls);
            // An EventPublisher request never gets the delegate's instance. A new
            // RestrictedEventPublisher around it, limited to the published events, is returned each time.
            if (!cls.equals(EventPublisher.class)) {
                return instance;
            }
            EventPublisher publisher = (EventPublisher) instance;
            return new RestrictedEventPublisher(this.publishedEvents, publisher);
        }
        throw new MissingDependencyException("Attempting to request an undeclared dependency " + cls + ".");
    }

    @Override
    public ValueProvider getProvider(Class cls) {
        return getQualifiedProvider(QualifiedType.of(cls));
    }

    /**
     * Checked only against the provider set, so a type declared only as direct or deferred still
     * throws MissingDependencyException here.
     */
    @Override
    public ValueProvider getQualifiedProvider(QualifiedType type) {
        if (((Set) this.insertAdapter).contains(type)) {
            return ((DependencyContainer) this.extra).getQualifiedProvider(type);
        }
        throw new MissingDependencyException("Attempting to request an undeclared dependency Provider<" + type + ">.");
    }

    /**
     * Unlike get(Class), this returns the delegate's EventPublisher without the
     * RestrictedEventPublisher wrapper.
     */
    @Override
    public Object getQualified(QualifiedType type) {
        if (((Set) this.db).contains(type)) {
            return ((DependencyContainer) this.extra).getQualified(type);
        }
        throw new MissingDependencyException("Attempting to request an undeclared dependency " + type + ".");
    }

    /**
     * Passes only types declared with injection 2.
     */
    @Override
    public DeferredValue getQualifiedDeferred(QualifiedType type) {
        if (((Set) this.deleteAdapter).contains(type)) {
            return ((DependencyContainer) this.extra).getQualifiedDeferred(type);
        }
        throw new MissingDependencyException("Attempting to request an undeclared dependency Deferred<" + type + ">.");
    }

    /**
     * Passes only types declared with injection 0 and type 2.
     */
    @Override
    public Set qualifiedSetOf(QualifiedType type) {
        if (((Set) this.updateAdapter).contains(type)) {
            return ((DependencyContainer) this.extra).qualifiedSetOf(type);
        }
        throw new MissingDependencyException("Attempting to request an undeclared dependency Set<" + type + ">.");
    }

    /**
     * Kind 3: the first call invokes the three producers, builds a ViewModelProvider and caches
     * the result in extra. Later calls return the cached object without invoking the producers.
     * ViewModelProvider.get returns the store's existing instance for the class if the store
     * already holds one.
     */
    @Override
    public Object getValue() {
        ViewModel viewModel = (ViewModel) this.extra;
        if (viewModel == null) {
            ViewModelStore store = (ViewModelStore) ((Function0) this.insertAdapter).invoke();
            ViewModelProvider.Factory factory = (ViewModelProvider.Factory) ((Function0) this.deleteAdapter).invoke();
            CreationExtras defaultCreationExtras = (CreationExtras) ((Function0) this.updateAdapter).invoke();
            // Fails with a message naming store, factory or extras if a producer returned null.
            Intrinsics.checkNotNullParameter(store, "store");
            Intrinsics.checkNotNullParameter(factory, "factory");
            Intrinsics.checkNotNullParameter(defaultCreationExtras, "extras");
            ViewModelProvider vmProvider = new ViewModelProvider(store, factory, defaultCreationExtras);
            viewModel = vmProvider.get(JvmClassMappingKt.getJavaClass((KClass) this.db));
            this.extra = viewModel;
        }
        return viewModel;
    }

    /**
     * True once getValue has cached a ViewModel; for kind 3 nothing else sets extra.
     */
    @Override
    public boolean isInitialized() {
        return this.extra != null;
    }

    public DeferredValue getDeferred(Class cls) {
        return getQualifiedDeferred(QualifiedType.of(cls));
    }

    /**
     * Pixel to value, in place on x,y pairs in dst. It undoes mapPoints2 by applying the inverses
     * in reverse order: offset matrix, then the viewport's touchMatrix, then the value matrix.
     * Each invert overwrites invertMatrix before it is used.
     */
    public void mapInversePoints(float[] dst) {
        Matrix invertMatrix = new Matrix();
        ((Matrix) this.insertAdapter).invert(invertMatrix);
        invertMatrix.mapPoints(dst);
        ((ViewPort) this.deleteAdapter).touchMatrix.invert(invertMatrix);
        invertMatrix.mapPoints(dst);
        ((Matrix) this.db).invert(invertMatrix);
        invertMatrix.mapPoints(dst);
    }

    /**
     * Value to pixel, in place on x,y pairs: the value matrix from setMatrixToFit, then the
     * viewport's touchMatrix, then the offset matrix from resetMatrix.
     */
    public void mapPoints2(float[] dst) {
        ((Matrix) this.db).mapPoints(dst);
        ((ViewPort) this.deleteAdapter).touchMatrix.mapPoints(dst);
        ((Matrix) this.insertAdapter).mapPoints(dst);
    }

    public void resetMatrix() {
        Matrix m = (Matrix) this.insertAdapter;
        m.reset();
        ViewPort viewPort = (ViewPort) this.deleteAdapter;
        RectF bounds = viewPort.contentRect;
        float chartHeight = viewPort.chartHeight;
        // The y term reduces to bounds.bottom: with chartHeight 800 and bottom 750, 800 - (800 -
        // 750) = 750. Together with the y flip in setMatrixToFit, this puts minY on the content
        // rect's bottom edge and minX on its left edge.
        m.postTranslate(bounds.left, chartHeight - (chartHeight - bounds.bottom));
    }

    /**
     * Parameter order is minX, deltaX, deltaY, minY.
     */
    public void setMatrixToFit(float minX, float deltaX, float deltaY, float minY) {
        ViewPort viewPort = (ViewPort) this.deleteAdapter;
        // Example: content width 500 and deltaX 10 give scaleX 50, so minX + 10 lands 500 px right
        // of the left edge. A zero delta makes the quotient infinite, and the scale becomes 0,
        // collapsing that axis.
        float scaleX = viewPort.contentRect.width() / deltaX;
        float scaleY = viewPort.contentRect.height() / deltaY;
        if (Float.isInfinite(scaleX)) {
            scaleX = 0.0f;
        }
        if (Float.isInfinite(scaleY)) {
            scaleY = 0.0f;
        }
        Matrix m = (Matrix) this.db;
        m.reset();
        m.postTranslate(-minX, -minY);
        // scaleY is negated so larger values map upward on screen.
        m.postScale(scaleX, -scaleY);
    }

    public Set setOf(Class cls) {
        return qualifiedSetOf(QualifiedType.of(cls));
    }

    @Override
    public String toString() {
        // Kind 2 prints the provider fields and every certificate, Base64-encoded with flag 0
        // (Base64.DEFAULT); all other kinds use Object.toString.
        switch (this.kind) {
            case 2:
                StringBuilder _sb = new StringBuilder("FontRequest {mProviderAuthority: " + ((String) this.db) + ", mProviderPackage: " + ((String) this.insertAdapter) + ", mQuery: " + ((String) this.deleteAdapter) + ", mCertificates:");
                for (int i = 0; i < ((List) this.updateAdapter).size(); i++) {
                    _sb.append(" [");
                    for (int j = 0; j < ((List) ((List) this.updateAdapter).get(i)).size(); j++) {
                        _sb.append(" \"");
                        _sb.append(Base64.encodeToString((byte[]) ((List) ((List) this.updateAdapter).get(i)).get(j), 0));
                        _sb.append("\"");
                    }
                    _sb.append(" ]");
                }
                _sb.append("}");
                _sb.append("mCertificatesArray: 0");
                return _sb.toString();
            default:
                return super.toString();
        }
    }

    /**
     * Kind 1: each declared dependency goes into exactly one set. Injection 0 with type 2 goes to
     * the set types, other injection 0 entries are direct, injection 2 is deferred, and any other
     * injection is a provider-set type with type 2 or a provider type otherwise. Example:
     * injection 1 with type 0 becomes a provider type.
     */
    public ToDoDao(ComponentSpec component, DependencyContainer delegate) {
        this.kind = 1;
        HashSet directTypes = new HashSet<>();
        HashSet providerTypes = new HashSet<>();
        HashSet deferredTypes = new HashSet<>();
        HashSet setTypes = new HashSet<>();
        HashSet providerSetTypes = new HashSet<>();
        for (DependencySpec dependency : (Set<DependencySpec>) component.dependencies) {
            int injection = dependency.injection;
            boolean direct = injection == 0;
            int type = dependency.type;
            QualifiedType qualified = dependency.qualified;
            if (direct) {
                if (type == 2) {
                    setTypes.add(qualified);
                    continue;
                }
                directTypes.add(qualified);
                continue;
            }
            if (injection == 2) {
                deferredTypes.add(qualified);
                continue;
            }
            if (type == 2) {
                providerSetTypes.add(qualified);
                continue;
            }
            providerTypes.add(qualified);
        }
        // Without published events, EventPublisher is not declared, and get(EventPublisher.class)
        // throws MissingDependencyException.
        if (!component.publishedEvents.isEmpty()) {
            directTypes.add(QualifiedType.of(EventPublisher.class));
        }
        this.db = Collections.unmodifiableSet(directTypes);
        this.insertAdapter = Collections.unmodifiableSet(providerTypes);
        this.deleteAdapter = Collections.unmodifiableSet(deferredTypes);
        this.updateAdapter = Collections.unmodifiableSet(setTypes);
        Collections.unmodifiableSet(providerSetTypes);
        // This set is the filter RestrictedEventPublisher applies in get.
        this.publishedEvents = Collections.unmodifiableSet(component.publishedEvents);
        this.extra = delegate;
    }

    /**
     * Kind 3 only stores the class and producers; nothing runs until getValue.
     */
    public ToDoDao(KClass viewModelClass, Function0 storeProducer, Function0 factoryProducer, Function0 extrasProducer) {
        this.kind = 3;
        this.db = viewModelClass;
        this.insertAdapter = storeProducer;
        this.deleteAdapter = factoryProducer;
        this.updateAdapter = extrasProducer;
    }

    /**
     * Kind 4: db is the value matrix and insertAdapter the offset matrix that the mapping methods
     * use.
     */
    public ToDoDao(ViewPort viewPort) {
        this.kind = 4;
        this.db = new Matrix();
        this.insertAdapter = new Matrix();
        this.updateAdapter = new Matrix();
        this.extra = new Matrix();
        this.deleteAdapter = viewPort;
    }

    /**
     * The getClass() calls reject a null authority, package or certificates with
     * NullPointerException; query is not checked. extra joins the three strings, so "a", "b", "c"
     * gives "a-b-c".
     */
    public ToDoDao(String providerAuthority, String providerPackage, String query, List certificates) {
        this.kind = 2;
        providerAuthority.getClass();
        this.db = providerAuthority;
        providerPackage.getClass();
        this.insertAdapter = providerPackage;
        this.deleteAdapter = query;
        certificates.getClass();
        this.updateAdapter = (List) certificates;
        this.extra = providerAuthority + "-" + providerPackage + "-" + query;
    }
}
