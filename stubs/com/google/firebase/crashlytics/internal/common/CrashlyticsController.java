// Stands in for Crashlytics' CrashlyticsController (its crash handler and log file manager).
package com.google.firebase.crashlytics.internal.common;

import com.google.firebase.crashlytics.internal.metadata.LogFileManager;

public final class CrashlyticsController {
    public CrashlyticsUncaughtExceptionHandler crashHandler;
    public final LogFileManager logFileManager = new LogFileManager();
}
