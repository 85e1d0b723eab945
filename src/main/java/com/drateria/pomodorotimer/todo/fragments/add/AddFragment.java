package com.drateria.pomodorotimer.todo.fragments.add;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import app.todo.db.ToDoDao;
import app.ui.select.SpinnerSelectionListener;

import com.drateria.pomodorotimer.R;
import com.drateria.pomodorotimer.todo.database.model.ToDoData;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import priority.Priority;

import viewmodel.ToDoViewModel;

/**
 * The add screen: title, priority and description; the save menu item inserts the item and goes
 * back to the list.
 */
public class AddFragment extends Fragment {
    /**
     * The suppliers call requireActivity only when getValue first runs, so the value must not be
     * read before the fragment is attached; using the activity's store gives every fragment the
     * same view model.
     */
    private final Lazy listViewModel = new ToDoDao(Reflection.getOrCreateKotlinClass(ToDoViewModel.class),
            () -> requireActivity().getViewModelStore(),
            () -> requireActivity().getDefaultViewModelProviderFactory(),
            () -> requireActivity().getDefaultViewModelCreationExtras());

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add, container, false);
        Spinner spinner = view.findViewById(R.id.priorities_spinner);
        spinner.setOnItemSelectedListener(new SpinnerSelectionListener(2, requireActivity().getApplication()));
        // Without this the framework does not call onCreateOptionsMenu, and the add item never
        // appears.
        setHasOptionsMenu(true);
        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.add_fragment_menu, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_add) {
            insertDataToDb();
            // Returning true marks the click as handled, so the superclass is not consulted.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void insertDataToDb() {
        View view = requireView();
        // An empty title is inserted as it is; nothing here checks the fields.
        String title = ((EditText) view.findViewById(R.id.title_et)).getText().toString();
        // The spinner's entries follow Priority's order, so the position is the ordinal.
        Priority priority = Priority.values()[((Spinner) view.findViewById(R.id.priorities_spinner)).getSelectedItemPosition()];
        String description = ((EditText) view.findViewById(R.id.description_et)).getText().toString();
        // Id 0 is bound as NULL, so the database assigns the next id.
        ((ToDoViewModel) listViewModel.getValue()).insertData(new ToDoData(0, title, priority, description));
        Toast.makeText(requireContext(), "Successfully added!", Toast.LENGTH_SHORT).show();
        NavHostFragment.findNavController(this).popBackStack();
    }
}
