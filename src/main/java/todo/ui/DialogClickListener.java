/*
 * Handles the confirming click of the to-do delete dialogs, and kind selects which one. Kind 0
 * expects a ListFragment and launches a task that deletes every item through the list view model.
 * Any other kind expects an UpdateFragment: it launches deletion of the item held in the
 * fragment's navigation arguments, then navigates back to the list screen. Both launch their
 * coroutine and show the toast straight away, so the message appears before the delete has
 * finished.
 */
package todo.ui;

import androidx.navigation.fragment.NavHostFragment;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import android.content.DialogInterface;
import android.widget.Toast;

import androidx.lifecycle.ViewModelKt;

import com.drateria.pomodorotimer.R;
import com.drateria.pomodorotimer.todo.database.model.ToDoData;
import com.drateria.pomodorotimer.todo.fragments.list.ListFragment;
import com.drateria.pomodorotimer.todo.fragments.update.UpdateFragment;

import androidx.fragment.app.Fragment;

import viewmodel.DeleteAllTask;
import viewmodel.DeleteItemTask;
import viewmodel.ToDoViewModel;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;

    public final Fragment target;

    public DialogClickListener(int kind, Fragment target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The which argument is never read, so every click routed here deletes, whichever dialog
        // button it came from.
        switch (kind) {
            case 0 -> {
                ListFragment fragment = (ListFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ToDoViewModel listViewModel = fragment.getListViewModel();
                // The delete-all task is launched on the IO dispatcher, in a scope taken from the
                // list view model.
                BuildersKt.launch(
                        ViewModelKt.getViewModelScope(listViewModel),
                        Dispatchers.getIO(),
                        CoroutineStart.DEFAULT,
                        new DeleteAllTask(listViewModel, null)
                );
                Toast.makeText(fragment.requireContext(), "Successfully Removed Everything!", Toast.LENGTH_SHORT).show();
            }
            default -> {
                UpdateFragment fragment = (UpdateFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ToDoViewModel value = (ToDoViewModel) fragment.binding.getValue();
                ToDoData arg1 = fragment.getArgs().currentItem;
                // getClass() on a null view model throws, so this call acts as a null check before
                // launching.
                value.getClass();
                Intrinsics.checkNotNullParameter(arg1, "toDoData");
                BuildersKt.launch(
                        ViewModelKt.getViewModelScope(value),
                        Dispatchers.getIO(),
                        CoroutineStart.DEFAULT,
                        new DeleteItemTask(value, arg1, null)
                );
                // The title is read again from the arguments rather than from arg1, but both refer
                // to the same currentItem.
                Toast.makeText(fragment.requireContext(), "Successfully Removed: " + fragment.getArgs().currentItem.title, Toast.LENGTH_SHORT).show();
                // Navigating away is needed because the item this screen edits is being deleted.
                NavHostFragment.findNavController(fragment).navigate(R.id.listFragment, null);
            }
        }
    }
}
