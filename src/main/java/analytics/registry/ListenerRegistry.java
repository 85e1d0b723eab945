/*
 * Keeps at most one connector listener per type string and attaches a matching
 * AnalyticsEventListener to the event source. Only "fiam" and "clx" produce a registration: fiam
 * wraps the listener in a FilteredListener (event type 0), and clx wraps it in a ListenerRef
 * (event type 1). A type found in EventFilters.order, an already registered type or an unknown
 * type returns null without registering anything.
 */
package analytics.registry;

import tracking.Registration;

import refs.ListenerRef;

import com.google.android.gms.internal.measurement.AnalyticsConnectorListener;

import source.EventSource;

import filters.FilteredListener;

import java.util.HashSet;
import java.util.concurrent.ConcurrentHashMap;

import gms.Checks;

import analytics.events.AnalyticsEventListener;
import analytics.events.EventFilters;

public final class ListenerRegistry implements ListenerRegistrar {
    public static volatile ListenerRegistry instance;

    public final EventSource delegate;

    public final ConcurrentHashMap listeners;

    public ListenerRegistry(EventSource delegate) {
        Checks.checkNotNull(delegate);
        this.delegate = delegate;
        this.listeners = new ConcurrentHashMap();
    }

    @Override
    public final Registration registerListener(String type, AnalyticsConnectorListener listener) {
        if (EventFilters.order.contains(type)) {
            return null;
        }
        // An empty type skips the duplicate check, although it still returns null further down
        // because it matches neither known type.
        if (!type.isEmpty() && this.listeners.containsKey(type) && this.listeners.get(type) != null) {
            return null;
        }

        Object eventListener;

        if ("fiam".equals(type)) {
            FilteredListener analyticsEventListener = new FilteredListener(12, false);
            analyticsEventListener.listener = listener;
            // The wrapper is added to the source before its name set is assigned; the set starts
            // empty, so no fiam event passes until names are put in it.
            this.delegate.addListener(new AnalyticsEventListener(0, analyticsEventListener));
            analyticsEventListener.eventNames = new HashSet();
            eventListener = analyticsEventListener;
        } else if ("clx".equals(type)) {
            ListenerRef analyticsEventListener = new ListenerRef();
            analyticsEventListener.listener = listener;
            this.delegate.addListener(new AnalyticsEventListener(1, analyticsEventListener));
            eventListener = analyticsEventListener;
        } else {
            eventListener = null;
        }

        if (eventListener != null) {
            // The map entry is what makes a second call with the same type return null at the
            // duplicate check.
            this.listeners.put(type, eventListener);
            return new Registration(25);
        }

        return null;
    }
}
