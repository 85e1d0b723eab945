// Stands in for the Firebase analytics connector's AnalyticsConnector interface (listener registration).
package analytics.registry;

import com.google.android.gms.internal.measurement.I1;

import tracking.Registration;

public interface ListenerRegistrar {
    Registration registerListener(String type, I1 listener);
}
