package todo.ui;

import java.util.Collections;

import functions.Producer;

import kotlin.jvm.internal.Lambda;

import recycler.ToDoAdapter;

public final class TodoStateFactory extends Lambda implements Producer {
    public static final TodoStateFactory INSTANCE = new TodoStateFactory(0);

    public TodoStateFactory(int arity) {
        super(arity);
    }

    @Override
    public final Object produce() {
        ToDoAdapter adapter = new ToDoAdapter();
        adapter.items = Collections.emptyList();
        return adapter;
    }
}
