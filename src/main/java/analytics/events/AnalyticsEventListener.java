/*
 * Forwards analytics events to a connector listener, with behaviour chosen by eventType. For type
 * 0 the target is a FilteredListener: only names already in its name set pass, and the name is
 * translated between two name tables before being sent under code 2. Every other type treats the
 * target as a ListenerRef. It sends the name, timestamp and params under code 3, but only for
 * events with a non-null origin whose name is not in EventFilters.blockedEvents.
 */
package analytics.events;

import tracking.EventNames;
import tracking.EventListener;

import refs.ListenerRef;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.AnalyticsConnectorListener;

import filters.FilteredListener;

import java.util.HashSet;

import collect.NameSet;

public final class AnalyticsEventListener implements EventListener {
    public final int eventType;

    public final Object target;

    public AnalyticsEventListener(int eventType, Object target) {
        this.eventType = eventType;
        this.target = target;
    }

    @Override
    public final void onEvent(long timestampInMillis, Bundle params, String origin, String name) {
        switch (eventType) {
            case 0 -> {
                FilteredListener fiam = (FilteredListener) target;
                // While the name set is empty, nothing is forwarded for this listener, so only
                // names added to it ever trigger a message.
                if (((HashSet) fiam.eventNames).contains(name)) {
                    Bundle analyticsParams = new Bundle();
                    NameSet firebase = EventFilters.blockedEvents;
                    String flowName = EventNames.translate(
                            name,
                            EventNames.SOURCE_NAMES,
                            EventNames.TARGET_NAMES
                    );
                    // The translated name is used when the tables hold a match; when translate
                    // returns null, the raw name is sent unchanged.
                    analyticsParams.putString("events", flowName == null ? name : flowName);
                    ((AnalyticsConnectorListener) fiam.listener).onMessageTriggered(2, analyticsParams);
                }
            }
            default -> {
                // A null origin drops the event, as does a blocked name.
                if (origin != null && !EventFilters.blockedEvents.contains(name)) {
                    Bundle analyticsParams = new Bundle();
                    analyticsParams.putString("name", name);
                    analyticsParams.putLong("timestampInMillis", timestampInMillis);
                    analyticsParams.putBundle("params", params);
                    ((AnalyticsConnectorListener) ((ListenerRef) target).listener).onMessageTriggered(3, analyticsParams);
                }
            }
        }
    }
}
