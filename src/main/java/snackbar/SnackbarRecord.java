/*
 * Pairs a snackbar callback, held through a WeakReference so this record does not keep it
 * reachable, with its duration and a shown flag.
 */
package snackbar;

import java.lang.ref.WeakReference;

public final class SnackbarRecord {
    public int duration;
    public final WeakReference snackbarRef;
    public boolean shown;

    public SnackbarRecord(int duration, SnackbarCallback snackbar) {
        this.snackbarRef = new WeakReference(snackbar);
        this.duration = duration;
    }
}
