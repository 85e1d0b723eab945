/*
 * LiveData observer for search results. Each change is logged under the "ListFragment" tag and the
 * new list is submitted to the fragment's adapter, replacing what it shows.
 */
package todo.ui;

import kotlin.jvm.internal.Intrinsics;

import android.util.Log;

import androidx.lifecycle.Observer;

import com.drateria.pomodorotimer.todo.fragments.list.ListFragment;

import java.util.List;

public final class SearchResultObserver implements Observer {
    public final ListFragment fragment;

    public SearchResultObserver(ListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        List list = (List) o;
        ListFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // A null list throws here before anything is logged or submitted.
        Intrinsics.checkNotNullParameter(list, "list");
        Log.d("ListFragment", "searchThroughDatabase");
        fragment.getAdapter().submit(list);
    }
}
