/*
 * An immutable value for one to-do item that can travel in a Bundle. writeToParcel and CREATOR
 * must write and read the fields in the same order. equals and hashCode compare all four fields,
 * so two copies of one row are equal.
 */
package com.drateria.pomodorotimer.todo.database.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import priority.Priority;

/**
 * One row of the pomodatabase table. It is passed to the update screen as the currentItem
 * argument, so it is Parcelable.
 */
public final class ToDoData implements Parcelable {
    public final int id;
    public final String title;
    public final Priority priority;
    public final String description;

    public ToDoData(int id, String title, Priority priority, String description) {
        this.id = id;
        this.title = title;
        this.priority = priority;
        this.description = description;
    }

    public static final Creator<ToDoData> CREATOR = new Creator<ToDoData>() {
        @Override
        public ToDoData createFromParcel(Parcel in) {
            // Reads in the order writeToParcel writes: id, title, priority name, description; a
            // priority name unknown to Priority makes valueOf throw.
            return new ToDoData(in.readInt(), in.readString(), Priority.valueOf(in.readString()), in.readString());
        }

        @Override
        public ToDoData[] newArray(int size) {
            return new ToDoData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(id);
        out.writeString(title);
        // The priority travels by its constant name, so priority must be non-null here.
        out.writeString(priority.name());
        out.writeString(description);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ToDoData)) {
            return false;
        }
        ToDoData data = (ToDoData) other;
        return id == data.id && Objects.equals(title, data.title) && priority == data.priority
                && Objects.equals(description, data.description);
    }

    @Override
    public int hashCode() {
        // Uses the same four fields as equals, so equal items always get equal hash codes.
        return Objects.hash(id, title, priority, description);
    }

    @Override
    public String toString() {
        return "ToDoData(id=" + id + ", title=" + title + ", priority=" + priority + ", description=" + description + ")";
    }
}
