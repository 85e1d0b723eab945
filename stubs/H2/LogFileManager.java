// Stands in for Crashlytics' LogFileManager (b is the current log).
package H2;

public final class LogFileManager {
    public final c_2 b = new c_2();
}
