/*
 * A Material transient bottom bar that hands its context, parent and content views to the base
 * class. It then looks up the system AccessibilityManager through the parent view's context.
 */
package snackbar;

import android.content.Context;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;

public final class AccessibleSnackbar extends BaseTransientBottomBar<AccessibleSnackbar> {
    public static final int[] THEME_ATTRS = {2130969627, 2130969629};
    public final AccessibilityManager accessibilityManager;
    /**
     * Starts false; no code here sets it.
     */
    public boolean hasTouchExploration;

    public AccessibleSnackbar(Context context, ViewGroup targetParent, SnackbarContentLayout content, SnackbarContentLayout hostView) {
        super(context, targetParent, content, hostView);

        // The service comes from targetParent's context, not from the context argument.
        this.accessibilityManager = (AccessibilityManager) targetParent.getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
    }
}
