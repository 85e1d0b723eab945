package todo.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.drateria.pomodorotimer.todo.database.model.ToDoData;
import com.drateria.pomodorotimer.todo.fragments.list.ListFragment;

import touch.TouchCallback;

public final class ListFragmentHolder extends TouchCallback {
    public final ListFragment fragment;

    /**
     * Initial values are assigned here rather than at the declarations: current is -1, stateCode
     * is 4, index is 0.
     */
    public ListFragmentHolder(ListFragment fragment) {
        this.fragment = fragment;
        this.current = -1;
        this.stateCode = 4;
        this.index = 0;
    }

    public int stateCode;

    public int index;

    /**
     * stateCode holds the swipe directions (4 is ItemTouchHelper.LEFT) and index the drag
     * directions (none).
     */
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(this.index, this.stateCode);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    /**
     * A swiped row's item is deleted through the list view model; the list refreshes when the
     * database changes.
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        ToDoData item = this.fragment.getAdapter().items.get(viewHolder.getAdapterPosition());
        this.fragment.getListViewModel().deleteItem(item);
    }
}
