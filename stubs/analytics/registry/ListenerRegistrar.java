// Stands in for the Firebase analytics connector's AnalyticsConnector interface (listener registration).
package analytics.registry;

import com.google.android.gms.internal.measurement.AnalyticsConnectorListener;

import tracking.Registration;

public interface ListenerRegistrar {
    Registration registerListener(String type, AnalyticsConnectorListener listener);
}
