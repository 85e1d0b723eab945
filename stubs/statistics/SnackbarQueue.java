// Stands in for Material's package-private SnackbarManager (the current and next snackbar records).
package statistics;

import snackbar.SnackbarCallback;
import snackbar.SnackbarRecord;

public final class SnackbarQueue {
    public final Object lock = new Object();
    public SnackbarRecord current;
    public SnackbarRecord next;

    /**
     * Returns nothing and cancels no pending timeout, unlike SnackbarManager's cancel of a record.
     */
    public void dismiss(SnackbarRecord record, int event) {
        SnackbarCallback callback = (SnackbarCallback) record.snackbarRef.get();
        if (callback != null) {
            callback.dismiss(event);
        }
    }
}
