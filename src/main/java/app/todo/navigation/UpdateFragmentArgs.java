package app.todo.navigation;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.os.Parcelable;

import com.drateria.pomodorotimer.todo.database.model.ToDoData;

import java.io.Serializable;

public final class UpdateFragmentArgs {
    public final ToDoData currentItem;

    public UpdateFragmentArgs(ToDoData currentItem) {
        this.currentItem = currentItem;
    }

    public static final UpdateFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        bundle.setClassLoader(UpdateFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("currentItem")) {
            throw new IllegalArgumentException("Required argument \"currentItem\" is missing and does not have an android:defaultValue");
        }
        if (!Parcelable.class.isAssignableFrom(ToDoData.class) && !Serializable.class.isAssignableFrom(ToDoData.class)) {
            throw new UnsupportedOperationException(ToDoData.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        // Bundle.get returns Object, so a value of another type under this key makes the cast
        // throw ClassCastException.
        ToDoData toDoData = (ToDoData) bundle.get("currentItem");
        if (toDoData == null) {
            throw new IllegalArgumentException("Argument \"currentItem\" is marked as non-null but was passed a null value.");
        }
        return new UpdateFragmentArgs(toDoData);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateFragmentArgs)) {
            return false;
        }
        UpdateFragmentArgs updateFragmentArgs = (UpdateFragmentArgs) obj;
        if (!Intrinsics.areEqual(this.currentItem, updateFragmentArgs.currentItem)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // This uses only currentItem, matching equals, so equal argument objects hash alike.
        return this.currentItem.hashCode();
    }

    @Override
    public final String toString() {
        return "UpdateFragmentArgs(currentItem=" + this.currentItem + ")";
    }
}
