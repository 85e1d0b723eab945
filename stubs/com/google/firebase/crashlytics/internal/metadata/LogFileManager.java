// Stands in for Crashlytics' LogFileManager (its current log).
package com.google.firebase.crashlytics.internal.metadata;

public final class LogFileManager {
    public final QueueFileLogStore currentLog = new QueueFileLogStore();
}
