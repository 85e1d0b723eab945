// Stands in for Crashlytics' CrashlyticsUncaughtExceptionHandler (its "is handling a crash" flag).
package G2;

import java.util.concurrent.atomic.AtomicBoolean;

public final class v_2 {
    public final AtomicBoolean e = new AtomicBoolean();
}
