/*
 * Shows the to-do rows through one adapter and reacts to several LiveData sources. getAllData and
 * emptyDatabase are observed for the whole life of the view. Search text and the two sort items go
 * through showQuery, which keeps only one of those queries observed at a time. Swipes go to
 * ListFragmentHolder through ItemTouchHelper, and delete-all passes through a confirmation dialog.
 * The binding is rebuilt with each view and dropped in onDestroyView.
 */
package com.drateria.pomodorotimer.todo.fragments.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.todo.db.ToDoDao;

import com.drateria.pomodorotimer.DataBinderMapperImpl;
import com.drateria.pomodorotimer.R;

import databinding.FragmentListBinding;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import recycler.ToDoAdapter;

import status.StatusViewModel;

import todo.ui.DialogClickListener;
import todo.ui.ListFragmentHolder;
import todo.ui.ListUpdateLambda;
import todo.ui.SearchResultObserver;
import todo.ui.TodoStateFactory;

import viewmodel.ToDoViewModel;

/**
 * The to-do list: the rows, the empty state, search, the two priority sorts, delete all and swipe
 * to delete. Its view models belong to the activity, so the update screen shares them.
 */
public class ListFragment extends Fragment implements SearchView.OnQueryTextListener {
    public FragmentListBinding binding;

    /**
     * Both lazies read from the activity's store, factory and creation extras, so requireActivity
     * runs only at the first getValue, after attach.
     */
    public final Lazy summaryViewModel = new ToDoDao(Reflection.getOrCreateKotlinClass(StatusViewModel.class),
            () -> requireActivity().getViewModelStore(),
            () -> requireActivity().getDefaultViewModelProviderFactory(),
            () -> requireActivity().getDefaultViewModelCreationExtras());

    private final Lazy listViewModel = new ToDoDao(Reflection.getOrCreateKotlinClass(ToDoViewModel.class),
            () -> requireActivity().getViewModelStore(),
            () -> requireActivity().getDefaultViewModelProviderFactory(),
            () -> requireActivity().getDefaultViewModelCreationExtras());

    /**
     * The adapter is made once per fragment instance, so the same adapter goes onto each new
     * RecyclerView when the view is recreated.
     */
    private final ToDoAdapter adapter = (ToDoAdapter) TodoStateFactory.INSTANCE.invoke();

    /** The last search or sort; the next one stops observing it, so only one answers. */
    private LiveData<?> shownQuery;

    public ToDoViewModel getListViewModel() {
        return (ToDoViewModel) listViewModel.getValue();
    }

    public ToDoAdapter getAdapter() {
        return adapter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        // The binding is built from the view that was just inflated, so its fields point at views
        // inside it.
        binding = (FragmentListBinding) new DataBinderMapperImpl().getDataBinder(view, R.layout.fragment_list);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recyclerView.setAdapter(getAdapter());
        new ItemTouchHelper(new ListFragmentHolder(this)).attachToRecyclerView(binding.recyclerView);
        binding.floatingActionButton.setOnClickListener(v ->
                NavHostFragment.findNavController(this).navigate(R.id.action_listFragment_to_addFragment));
        setHasOptionsMenu(true);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This observer is bound to the view lifecycle, so it stops when the view is destroyed;
        // showQuery never removes it, so it stays active alongside a search or sort.
        getListViewModel().getAllData.observe(getViewLifecycleOwner(), new ListUpdateLambda(this, 0)::invoke);
        StatusViewModel status = (StatusViewModel) summaryViewModel.getValue();
        status.emptyDatabase.observe(getViewLifecycleOwner(), empty -> {
            // INVISIBLE, not GONE, keeps the space of the image and text in the layout while the
            // list has items.
            int visibility = empty ? View.VISIBLE : View.INVISIBLE;
            binding.imageView.setVisibility(visibility);
            binding.textView.setVisibility(visibility);
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.list_fragment_menu, menu);
        SearchView searchView = (SearchView) menu.findItem(R.id.menu_search).getActionView();
        // With the submit button on, onQueryTextSubmit runs the same search that typing does.
        searchView.setSubmitButtonEnabled(true);
        searchView.setOnQueryTextListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_delete_all) {
            confirmRemoval();
            return true;
        }
        if (id == R.id.menu_priority_high) {
            showQuery(getListViewModel().sortByHighPriority, new ListUpdateLambda(this, 1)::invoke);
            return true;
        }
        if (id == R.id.menu_priority_low) {
            showQuery(getListViewModel().sortByLowPriority, new ListUpdateLambda(this, 2)::invoke);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        searchThroughDatabase(query);
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // This runs on every keystroke, so each change replaces the observed query.
        searchThroughDatabase(newText);
        return true;
    }

    private void searchThroughDatabase(String query) {
        // Typing 'ab' passes '%ab%', and cleared text passes '%%'.
        showQuery(getListViewModel().searchDatabase("%" + query + "%"), new SearchResultObserver(this));
    }

    private void showQuery(LiveData<?> query, Observer observer) {
        // removeObservers drops every observer that the view owner put on the previous query; if
        // the same sort LiveData is chosen twice, its old observer goes before the new one is
        // added, so it never has two.
        if (shownQuery != null) {
            shownQuery.removeObservers(getViewLifecycleOwner());
        }
        shownQuery = query;
        query.observe(getViewLifecycleOwner(), observer);
    }

    private void confirmRemoval() {
        // Yes passes this fragment to DialogClickListener kind 0; No has no listener, so it only
        // closes the dialog.
        new AlertDialog.Builder(requireContext())
                .setPositiveButton("Yes", new DialogClickListener(0, this))
                .setNegativeButton("No", null)
                .setTitle("Delete everything?")
                .setMessage("Are you sure you want to remove everything?")
                .create()
                .show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view on the back stack, so it lets go of the old views
        // here; the observers above have already stopped with the view lifecycle.
        binding = null;
    }
}
