// Stand-in name for Room's TableInfo: the expected shape of a table, or the one read from a database
// with a(); equality and text are TableInfo's.
package B0;

import androidx.room.util.TableInfo;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class e_2 {
    public final TableInfo info;

    private e_2(TableInfo info) {
        this.info = info;
    }

    public e_2(String name, Map columns, Set foreignKeys, Set indices) {
        Map<String, TableInfo.Column> tableColumns = new HashMap<>();
        for (Object entry : columns.entrySet()) {
            Map.Entry column = (Map.Entry) entry;
            tableColumns.put((String) column.getKey(), ((a_2) column.getValue()).column);
        }
        this.info = new TableInfo(name, tableColumns, foreignKeys, indices);
    }

    public static e_2 a(F0.c_2 db, String tableName) {
        return new e_2(TableInfo.read(db.database, tableName));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof e_2 && info.equals(((e_2) other).info);
    }

    @Override
    public int hashCode() {
        return info.hashCode();
    }

    @Override
    public String toString() {
        return info.toString();
    }
}
