package todo.ui;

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
}
