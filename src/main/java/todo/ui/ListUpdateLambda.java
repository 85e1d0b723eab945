/*
 * Kotlin one-argument callback that receives a list of to-do items and hands it to the fragment's
 * adapter. Kind 0 also records in the status view model whether the list is empty, and it replays
 * the recycler view's layout animation. Kind 1 and all other kinds only submit the list. Each call
 * returns Unit, as a Kotlin function with no result must.
 */
package todo.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import com.drateria.pomodorotimer.todo.fragments.list.ListFragment;

import databinding.FragmentListBinding;

import java.util.List;

import recycler.ToDoAdapter;

import status.StatusViewModel;

public final class ListUpdateLambda extends Lambda implements Function1 {
    public final ListFragment fragment;

    public final int kind;

    public ListUpdateLambda(ListFragment fragment, int kind) {
        // The 1 is the Lambda arity, matching Function1's single argument.
        super(1);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o) {
        switch (kind) {
            case 0 -> {
                List data = (List) o;
                StatusViewModel state = (StatusViewModel) fragment.summaryViewModel.getValue();
                Intrinsics.checkNotNull(data);
                state.getClass();
                // An empty list gives true here, so the status view model marks the database as
                // empty.
                Boolean valueOf = data.isEmpty();
                state.emptyDatabase.update(valueOf);
                fragment.getAdapter().submit(data);
                FragmentListBinding binding = fragment.binding;
                // Throws if the fragment's view binding has been cleared, so this callback must
                // only run while the view exists.
                Intrinsics.checkNotNull(binding);
                binding.recyclerView.scheduleLayoutAnimation();
                return Unit.INSTANCE;
            }
            case 1 -> {
                List data = (List) o;
                ToDoAdapter adapter = fragment.getAdapter();
                Intrinsics.checkNotNull(data);
                adapter.submit(data);
                return Unit.INSTANCE;
            }
            default -> {
                List data = (List) o;
                ToDoAdapter adapter = fragment.getAdapter();
                Intrinsics.checkNotNull(data);
                adapter.submit(data);
                return Unit.INSTANCE;
            }
        }
    }
}
