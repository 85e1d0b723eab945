package todo.ui;

import java.util.Collections;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import recycler.ToDoAdapter;

public final class TodoStateFactory extends Lambda implements Function0 {
    public static final TodoStateFactory INSTANCE = new TodoStateFactory(0);

    public TodoStateFactory(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        ToDoAdapter adapter = new ToDoAdapter();
        adapter.items = Collections.emptyList();
        return adapter;
    }
}
