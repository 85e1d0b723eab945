// Stand-in for androidx.databinding's ViewDataBinding (no registry here serves a usable data binding
// runtime): holds the root view; mapBindings() collects the views of a layout by id.
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding {
    private final View root;

    protected ViewDataBinding(View root) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }

    /**
     * The to-do layouts have no binding expressions, so there is nothing to rebind.
     */
    public void requestRebind() {
    }

    /**
     * Puts root in bindings[0] when isRoot, and each descendant whose id viewsWithIds maps to an
     * index in bindings[index].
     */
    public static void mapBindings(View root, Object[] bindings, SparseIntArray viewsWithIds,
            boolean isRoot) {
        if (isRoot) {
            bindings[0] = root;
        } else {
            // This stub matches descendants by id only, while androidx's mapBindings also places
            // views by their binding tags and handles included layouts.
            int index = viewsWithIds.get(root.getId(), -1);
            if (index >= 0) {
                bindings[index] = root;
            }
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(group.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }
}
