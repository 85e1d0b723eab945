// Stand-in name for Room's database builder (Room.databaseBuilder(...).build()).
package A0;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

public final class c_2 {
    public final RoomDatabase.Builder builder;

    private c_2(RoomDatabase.Builder builder) {
        this.builder = builder;
    }

    public static c_2 a(Context context, Class databaseClass, String name) {
        return new c_2(Room.databaseBuilder(context, databaseClass, name));
    }

    public RoomDatabase a() {
        return builder.build();
    }
}
