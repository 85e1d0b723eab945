package com.drateria.pomodorotimer.todo.fragments.update;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import app.todo.db.ToDoDao;
import app.todo.navigation.UpdateFragmentArgs;
import app.ui.select.SpinnerSelectionListener;

import com.drateria.pomodorotimer.DataBinderMapperImpl;
import com.drateria.pomodorotimer.R;
import com.drateria.pomodorotimer.todo.database.model.ToDoData;

import databinding.FragmentUpdateBinding;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import priority.Priority;

import todo.ui.DialogClickListener;

import viewmodel.ToDoViewModel;

/**
 * The update screen for the currentItem argument: the save menu item updates the item and returns
 * to the list, the delete menu item asks before deleting it. binding is the lazy ToDoViewModel.
 */
public class UpdateFragment extends Fragment {
    public final Lazy binding = new ToDoDao(Reflection.getOrCreateKotlinClass(ToDoViewModel.class),
            () -> requireActivity().getViewModelStore(),
            () -> requireActivity().getDefaultViewModelProviderFactory(),
            () -> requireActivity().getDefaultViewModelCreationExtras());

    private FragmentUpdateBinding viewBinding;

    public UpdateFragmentArgs getArgs() {
        // requireArguments throws IllegalStateException when the fragment was created without
        // arguments.
        return UpdateFragmentArgs.fromBundle(requireArguments());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_update, container, false);
        viewBinding = (FragmentUpdateBinding) new DataBinderMapperImpl().getDataBinder(view, R.layout.fragment_update);
        ToDoData currentItem = getArgs().currentItem;
        viewBinding.currentTitleEt.setText(currentItem.title);
        viewBinding.currentDescriptionEt.setText(currentItem.description);
        // This is the reverse of the position-to-ordinal mapping used on save: an item with the
        // third Priority constant selects row 2.
        viewBinding.currentPrioritiesSpinner.setSelection(currentItem.priority.ordinal());
        viewBinding.currentPrioritiesSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(2, requireActivity().getApplication()));
        // This call is needed so that the save and delete menu items are created.
        setHasOptionsMenu(true);
        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.update_fragment_menu, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_save) {
            updateItem();
            return true;
        }
        if (id == R.id.menu_delete) {
            confirmItemRemoval();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void updateItem() {
        String title = viewBinding.currentTitleEt.getText().toString();
        // The spinner's entries follow Priority's order, so the position is the ordinal.
        Priority priority = Priority.values()[viewBinding.currentPrioritiesSpinner.getSelectedItemPosition()];
        String description = viewBinding.currentDescriptionEt.getText().toString();
        ((ToDoViewModel) binding.getValue()).updateData(new ToDoData(getArgs().currentItem.id, title, priority, description));
        Toast.makeText(requireContext(), "Successfully updated!", Toast.LENGTH_SHORT).show();
        NavHostFragment.findNavController(this).popBackStack();
    }

    private void confirmItemRemoval() {
        // The title comes from the argument, not the edit field, so unsaved edits do not show in
        // the dialog.
        String title = getArgs().currentItem.title;
        new AlertDialog.Builder(requireContext())
                .setPositiveButton("Yes", new DialogClickListener(1, this))
                .setNegativeButton("No", null)
                .setTitle("Delete '" + title + "'?")
                .setMessage("Are you sure you want to remove '" + title + "'?")
                .create()
                .show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the field means the fragment holds no views after its view is destroyed.
        viewBinding = null;
    }
}
