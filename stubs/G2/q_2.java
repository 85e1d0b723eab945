// Stands in for Crashlytics' CrashlyticsController (crash handler n and log file manager i_2).
package G2;

import H2.LogFileManager;

public final class q_2 {
    public v_2 n;
    public final LogFileManager i_2 = new LogFileManager();
}
