package todo.ui;

import androidx.navigation.fragment.NavHostFragment;

import lang.Nulls;

import coroutines.Dispatch;
import coroutines.Launcher;

import android.content.DialogInterface;
import android.widget.Toast;

import androidx.lifecycle.O_2;

import com.drateria.pomodorotimer.R;
import com.drateria.pomodorotimer.todo.database.model.ToDoData;
import com.drateria.pomodorotimer.todo.fragments.list.ListFragment;
import com.drateria.pomodorotimer.todo.fragments.update.UpdateFragment;

import androidx.fragment.app.Fragment;

import viewmodel.DeleteAllTask;
import viewmodel.DeleteItemTask;
import viewmodel.ToDoViewModel;

/**
 * Kind 0 treats target as a ListFragment and deletes every item. Any other kind treats it as an
 * UpdateFragment and deletes its current item. A target of the wrong type throws
 * ClassCastException.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;

    public final Fragment target;

    public DialogClickListener(int kind, Fragment target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0 -> {
                ListFragment fragment = (ListFragment) target;
                Nulls.checkParameter("this$0", fragment);
                ToDoViewModel listViewModel = fragment.getListViewModel();
                // The delete-all task is launched on Dispatch.background, in a scope taken from the
                // list view model.
                Launcher.launch(
                        O_2.h(listViewModel),
                        Dispatch.background,
                        new DeleteAllTask(listViewModel, null),
                        2
                );
                Toast.makeText(fragment.requireContext(), "Successfully Removed Everything!", Toast.LENGTH_SHORT).show();
            }
            default -> {
                UpdateFragment fragment = (UpdateFragment) target;
                Nulls.checkParameter("this$0", fragment);
                ToDoViewModel value = (ToDoViewModel) fragment.binding.getValue();
                ToDoData arg1 = fragment.getArgs().currentItem;
                // Throws NullPointerException here if the view model is null, before anything is
                // launched.
                value.getClass();
                Nulls.checkParameter("toDoData", arg1);
                Launcher.launch(
                        O_2.h(value),
                        Dispatch.background,
                        new DeleteItemTask(value, arg1, null),
                        2
                );
                // Reads currentItem from the args a second time. A null item would already have
                // failed the check above.
                Toast.makeText(fragment.requireContext(), "Successfully Removed: " + fragment.getArgs().currentItem.title, Toast.LENGTH_SHORT).show();
                // Returns to the list screen after the delete has been launched.
                NavHostFragment.findNavController(fragment).navigate(R.id.listFragment, null);
            }
        }
    }
}
