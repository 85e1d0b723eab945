// Stands in for the Firebase analytics connector's AnalyticsConnectorHandle.
package tracking;

public final class Registration {
    public final int kind;

    public Registration(int kind) {
        this.kind = kind;
    }
}
