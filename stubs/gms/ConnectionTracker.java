// Stands in for Play services' ConnectionTracker.
package gms;

import android.content.Context;
import android.content.ServiceConnection;

public final class ConnectionTracker {
    public void unbindService(Context context, ServiceConnection connection) {
        context.unbindService(connection);
    }
}
