// Stands in for Play services' GmsClientSupervisor (its connection records, handler and tracker).
package gms;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

import snackbar.ConnectionHandler;

public final class ServiceSupervisor {
    public final HashMap<ConnectionKey, ServiceConnectionRecord> connections = new HashMap<>();
    public final Context context;
    public final Handler handler;
    public final ConnectionTracker connectionTracker = new ConnectionTracker();

    public ServiceSupervisor(Context context, Looper looper) {
        this.context = context;
        this.handler = new Handler(looper, new ConnectionHandler(1, this));
    }
}
