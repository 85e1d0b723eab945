/*
 * Maps layout resource ids to binding objects for three layouts. A static table turns each id into
 * an index 1–3, and getDataBinder uses that index together with the root view's tag to pick and
 * build the right binding. It throws when the tag is missing or names another layout.
 * collectDependencies adds the base adapters mapper alongside this one.
 */
package com.drateria.pomodorotimer;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

import databinding.FragmentListBinding;
import databinding.FragmentUpdateBinding;
import databinding.RowLayoutBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * SparseIntArray.get returns 0 for absent keys, and indices here start at 1, so 0 means "not
     * one of these layouts".
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558458, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558459, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558528, 3);
    }

    @Override
    public final List collectDependencies() {
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public final ViewDataBinding getDataBinder(View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Unknown layout ids return null instead of throwing.
        if (localizedLayoutId <= 0) {
            return null;
        }
        Object tag = view.getTag();
        // A view with no tag ends in the RuntimeException at the bottom, whichever layout id was
        // given.
        if (tag != null) {
            if (localizedLayoutId != 1) {
                if (localizedLayoutId != 2) {
                    if (localizedLayoutId == 3) {
                        // The tag must equal the full string, including the "_0" suffix, or the
                        // matching IllegalArgumentException is thrown.
                        if ("layout/row_layout_0".equals(tag)) {
                            return new RowLayoutBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for row_layout is invalid. Received: " + tag);
                    }
                } else if ("layout/fragment_update_0".equals(tag)) {
                    return new FragmentUpdateBinding(view);
                } else {
                    throw new IllegalArgumentException("The tag for fragment_update is invalid. Received: " + tag);
                }
            } else if ("layout/fragment_list_0".equals(tag)) {
                SparseIntArray viewsWithIds = FragmentListBinding.viewsWithIds;
                // mapBindings fills five slots using viewsWithIds; slot 0 is the root
                // ConstraintLayout and slots 1–4 are the child views cast below.
                Object[] bindings = new Object[5];
                ViewDataBinding.mapBindings(view, bindings, viewsWithIds, true);
                FloatingActionButton floatingActionButton = (FloatingActionButton) bindings[1];
                ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
                ImageView imageView = (ImageView) bindings[2];
                TextView textView = (TextView) bindings[3];
                RecyclerView recyclerView = (RecyclerView) bindings[4];
                FragmentListBinding binding = new FragmentListBinding(view, floatingActionButton, constraintLayout, imageView, textView, recyclerView);
                // -1L sets every dirty bit while the binding is being assembled.
                binding.dirtyFlags = -1L;
                // The four mapped views have their tags reset to null once mapBindings has read
                // them.
                binding.floatingActionButton.setTag(null);
                binding.listLayout.setTag(null);
                binding.imageView.setTag(null);
                binding.textView.setTag(null);
                // Root tag marks the view as bound
                view.setTag(2131361960, binding);
                synchronized (binding) {
                    // Under the binding's monitor the flags drop to just 4 before requestRebind
                    // schedules the first bind.
                    binding.dirtyFlags = 4L;
                }
                binding.requestRebind();
                return binding;
            } else {
                throw new IllegalArgumentException("The tag for fragment_list is invalid. Received: " + tag);
            }
        } else {
            throw new RuntimeException("view must have a tag");
        }
        // Only reached for a positive index outside 1–3, and the lookup table holds just those
        // three.
        return null;
    }
}
