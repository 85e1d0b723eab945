package todo.ui;

import collections.NoItems;

import functions.Producer;

import lang.FunctionBase;

import recycler.ToDoAdapter;

public final class TodoStateFactory extends FunctionBase implements Producer {
    public static final TodoStateFactory INSTANCE = new TodoStateFactory(0);

    public TodoStateFactory(int arity) {
        super(arity);
    }

    @Override
    public final Object create() {
        ToDoAdapter adapter = new ToDoAdapter();
        adapter.items = NoItems.INSTANCE;
        return adapter;
    }
}
