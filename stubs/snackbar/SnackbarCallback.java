// Stands in for Material's SnackbarManager.Callback.
package snackbar;

public interface SnackbarCallback {
    void dismiss(int event);
}
