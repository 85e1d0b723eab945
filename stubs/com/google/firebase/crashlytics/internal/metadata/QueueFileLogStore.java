// Stands in for Crashlytics' QueueFileLogStore, keeping the log entries in memory.
package com.google.firebase.crashlytics.internal.metadata;

import java.util.ArrayList;
import java.util.List;

public final class QueueFileLogStore {
    public final List<String> entries = new ArrayList<>();

    public void writeToLog(String message, long timestamp) {
        this.entries.add(timestamp + " " + message);
    }
}
