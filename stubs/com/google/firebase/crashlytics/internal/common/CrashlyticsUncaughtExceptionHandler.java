// Stands in for Crashlytics' CrashlyticsUncaughtExceptionHandler (its "is handling a crash" flag).
package com.google.firebase.crashlytics.internal.common;

import java.util.concurrent.atomic.AtomicBoolean;

public final class CrashlyticsUncaughtExceptionHandler {
    public final AtomicBoolean isHandlingException = new AtomicBoolean();
}
