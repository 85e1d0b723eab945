/*
 * Maps the pom_statics table to PomStatistic objects with Room's query helpers. readAll takes a
 * pooled query, walks the cursor and builds one object per row. The constructor prepares the
 * insert adapter and the two update statements against the same database, once per DAO instance.
 */
package app.pomodoro.statistics;

import persistence.Database;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.ArrayList;

/**
 * Reads and writes pom_statics: inserts a day's row, sets its focus time or pomodoro count, and
 * reads every row.
 */
public final class StatisticsDao {
    public final Database database;
    public final Database db;
    public final PomStaticsInsertAdapter insertAdapter;
    public final PomStatementQuery updateStatement;
    public final PomStatementQuery updatePomStatement;

    public StatisticsDao(Database database) {
        this.database = database;
        this.db = database;
        this.insertAdapter = new PomStaticsInsertAdapter(database, 1);
        this.updateStatement = new PomStatementQuery(database, 0);
        this.updatePomStatement = new PomStatementQuery(database, 1);
    }

    /** Every row, oldest first. */
    public ArrayList<PomStatistic> readAll() {
        // There are zero bind arguments because the SQL has no placeholders; the query comes from
        // Room's pool and must be released in the finally below.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM pom_statics ORDER BY id", 0);
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            // The list is sized to the row count, and an empty table gives an empty list, never
            // null; a missing column makes getColumnIndexOrThrow throw, and the finally still
            // closes the cursor.
            ArrayList<PomStatistic> rows = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                rows.add(new PomStatistic(
                        cursor.getLong(cursor.getColumnIndexOrThrow("id")),
                        cursor.getLong(cursor.getColumnIndexOrThrow("totaltime")),
                        cursor.getLong(cursor.getColumnIndexOrThrow("totalpomodoro")),
                        cursor.getString(cursor.getColumnIndexOrThrow("datepomodoro"))));
            }
            return rows;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
