/*
 * Handles Handler messages for one of two owners, chosen by kind. With kind 0 the owner is a
 * SnackbarQueue, and message 0 dismisses a snackbar record that is still current or next. With any
 * other kind the owner is a ServiceSupervisor. There, message 0 unbinds and removes a connection
 * whose client set is empty, and message 1 reports a connection still in state 3 as disconnected
 * after logging a timeout. Unknown message codes return false so the Handler can deal with them
 * otherwise.
 */
package snackbar;

import android.content.ComponentName;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import gms.Checks;
import gms.ConnectionKey;
import gms.ServiceConnectionRecord;
import gms.ServiceSupervisor;

import statistics.SnackbarQueue;

public final class ConnectionHandler implements Handler.Callback {

    public final int kind;
    /**
     * Cast to SnackbarQueue for kind 0 and to ServiceSupervisor for any other kind; a mismatched
     * owner throws ClassCastException.
     */
    public final Object owner;

    public ConnectionHandler(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Returns false for any code other than 0, so the message counts as unhandled.
     */
    private final boolean handleDismiss(Message message) {
        if (message.what != 0) return false;
        SnackbarQueue queue = (SnackbarQueue) this.owner;
        SnackbarRecord snackbarRecord = (SnackbarRecord) message.obj;
        // The check and the dismiss run under the queue's lock, so current and next cannot change
        // between them.
        synchronized (queue.lock) {
            // A record that is neither current nor next is ignored, but the message still counts
            // as handled.
            if (queue.current != snackbarRecord && queue.next != snackbarRecord) {
                return true;
            }
            queue.dismiss(snackbarRecord, 2);
            return true;
        }
    }

    @Override
    public final boolean handleMessage(Message message) {
        switch (this.kind) {
            case 0:
                return handleDismiss(message);
            default:
                int what = message.what;
                if (what != 0) {
                    if (what != 1) return false;
                    // The connections map is the lock for both message codes, so the lookup and
                    // any change to a record or to the map happen as one step.
                    synchronized (((ServiceSupervisor) this.owner).connections) {
                        ConnectionKey key = (ConnectionKey) message.obj;
                        ServiceConnectionRecord record = (ServiceConnectionRecord) ((ServiceSupervisor) this.owner).connections.get(key);
                        // Only a record still in state 3 is treated as timed out; a missing record
                        // or any other state is skipped.
                        if (record != null && record.state == 3) {
                            Log.e("GmsClientSupervisor", "Timeout waiting for ServiceConnection callback ".concat(String.valueOf(key)), new Exception());
                            ComponentName componentName = record.componentName;
                            if (componentName == null) {
                                key.getClass();
                                componentName = null;
                            }
                            // With no component name recorded, one is built from the key's package
                            // name and the class name "unknown", so onServiceDisconnected always
                            // gets a non-null name.
                            if (componentName == null) {
                                String packageName = key.packageName;
                                Checks.checkNotNull(packageName);
                                componentName = new ComponentName(packageName, "unknown");
                            }
                            record.onServiceDisconnected(componentName);
                        }
                    }
                } else {
                    synchronized (((ServiceSupervisor) this.owner).connections) {
                        ConnectionKey key = (ConnectionKey) message.obj;
                        ServiceConnectionRecord record = (ServiceConnectionRecord) ((ServiceSupervisor) this.owner).connections.get(key);
                        // A record that still has clients stays bound and stays in the map.
                        if (record != null && record.clients.isEmpty()) {
                            if (record.bound) {
                                // The pending timeout message for this key is removed before
                                // unbinding, so no timeout fires later for a connection that is
                                // gone.
                                record.supervisor.handler.removeMessages(1, record.key);
                                ServiceSupervisor supervisor = record.supervisor;
                                supervisor.connectionTracker.unbindService(supervisor.context, record);
                                record.bound = false;
                                record.state = 2;
                            }
                            ((ServiceSupervisor) this.owner).connections.remove(key);
                        }
                    }
                }
                // Codes 0 and 1 both count as handled, even when no record matched the key.
                return true;
        }
    }
}
