// Stands in for Crashlytics' QueueFileLogStore, keeping the log entries in memory.
package H2;

import java.util.ArrayList;
import java.util.List;

public final class c_2 {
    public final List<String> entries = new ArrayList<>();

    public void e(String message, long timestamp) {
        this.entries.add(timestamp + " " + message);
    }
}
