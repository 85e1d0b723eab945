// Stands in for Firebase measurement's AppMeasurementSdk (the event source listeners attach to).
package source;

import tracking.EventListener;

public interface EventSource {
    void addListener(EventListener listener);
}
