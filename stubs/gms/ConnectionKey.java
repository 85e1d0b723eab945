// Stands in for Play services' GmsClientSupervisor connection key (the service's package).
package gms;

public final class ConnectionKey {
    public final String packageName;

    public ConnectionKey(String packageName) {
        this.packageName = packageName;
    }
}
