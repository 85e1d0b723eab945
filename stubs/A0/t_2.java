// Stand-in name for Room's RoomOpenHelper.Delegate (schema version 1): a creates the tables, b drops
// them, h runs after creation, i on open, j before a migration and k validates the schema.
package A0;

import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class t_2 extends RoomOpenHelper.Delegate {
    public t_2() {
        super(1);
    }

    public abstract void a(F0.c_2 db);

    public abstract void b(F0.c_2 db);

    public abstract void h();

    public abstract void i(F0.c_2 db);

    public abstract void j(F0.c_2 db);

    public abstract u_2 k(F0.c_2 db);

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        a(new F0.c_2(db));
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        b(new F0.c_2(db));
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        h();
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        i(new F0.c_2(db));
    }

    @Override
    public void onPreMigrate(SupportSQLiteDatabase db) {
        j(new F0.c_2(db));
    }

    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        return k(new F0.c_2(db));
    }
}
