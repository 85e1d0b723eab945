/*
 * Keeps direct references to the list screen's views: the add button, the empty-state image and
 * text, and the list. ListFragment reaches them without lookups, and all of them are handed in
 * through the constructor. The SparseIntArray gives each view id a binding index.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drateria.pomodorotimer.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * The binding of fragment_list. DataBinderMapperImpl builds it; the root is listLayout.
 */
public class FragmentListBinding extends ViewDataBinding {
    /** Binding index of each view found by id; index 0 is the root. */
    public static final SparseIntArray viewsWithIds = new SparseIntArray(4);

    static {
        // Indexes 1 to 4 follow the constructor's order of views after the root listLayout.
        viewsWithIds.put(R.id.floatingActionButton, 1);
        viewsWithIds.put(R.id.imageView, 2);
        viewsWithIds.put(R.id.textView, 3);
        viewsWithIds.put(R.id.recyclerView, 4);
    }

    public final FloatingActionButton floatingActionButton;
    public final ConstraintLayout listLayout;
    public final ImageView imageView;
    public final TextView textView;
    public final RecyclerView recyclerView;
    public long dirtyFlags;

    public FragmentListBinding(View root, FloatingActionButton floatingActionButton, ConstraintLayout listLayout,
            ImageView imageView, TextView textView, RecyclerView recyclerView) {
        super(root);
        this.floatingActionButton = floatingActionButton;
        this.listLayout = listLayout;
        this.imageView = imageView;
        this.textView = textView;
        this.recyclerView = recyclerView;
    }
}
