package todo.ui;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.drateria.pomodorotimer.todo.database.model.ToDoData;
import com.drateria.pomodorotimer.todo.fragments.list.ListFragment;

public final class ListFragmentHolder extends ItemTouchHelper.Callback {
    public final ListFragment fragment;

    /**
     * Initial values are assigned here rather than at the declarations: swipeDirections is
     * ItemTouchHelper.LEFT, dragDirections is 0.
     */
    public ListFragmentHolder(ListFragment fragment) {
        this.fragment = fragment;
        this.swipeDirections = ItemTouchHelper.LEFT;
        this.dragDirections = 0;
    }

    public int swipeDirections;

    public int dragDirections;

    /**
     * swipeDirections holds the swipe directions (left) and dragDirections the drag directions
     * (none).
     */
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(this.dragDirections, this.swipeDirections);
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
