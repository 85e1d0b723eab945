// Stands in for Play services' GmsClientSupervisor connection record (one bound service and its clients).
package gms;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.HashSet;
import java.util.Set;

public final class ServiceConnectionRecord implements ServiceConnection {
    public final ServiceSupervisor supervisor;
    public final ConnectionKey key;
    public final Set<ServiceConnection> clients = new HashSet<>();
    public int state = 2;
    public boolean bound;
    public ComponentName componentName;

    public ServiceConnectionRecord(ServiceSupervisor supervisor, ConnectionKey key) {
        this.supervisor = supervisor;
        this.key = key;
    }

    /**
     * Leaves componentName unset, unlike the Play services record, which stores the name it
     * receives.
     */
    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        for (ServiceConnection client : this.clients) {
            client.onServiceConnected(name, service);
        }
        this.state = 1;
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        for (ServiceConnection client : this.clients) {
            client.onServiceDisconnected(name);
        }
        this.state = 2;
    }
}
