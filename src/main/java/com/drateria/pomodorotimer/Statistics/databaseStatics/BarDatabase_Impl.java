/*
 * Supplies what Room needs to open the statistics database: an open helper wrapping
 * PomDatabaseCallback kind 0, an invalidation tracker that watches pom_statics, a bulk delete, and
 * one lazily created StatisticsDao per database.
 */
package com.drateria.pomodorotimer.Statistics.databaseStatics;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.pomodoro.statistics.PomDatabaseCallback;
import app.pomodoro.statistics.StatisticsDao;

import java.util.HashMap;

/**
 * Room's implementation of BarDatabase; Room's builder finds it by name.
 */
public final class BarDatabase_Impl extends BarDatabase {
    private volatile StatisticsDao statisticsDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Room compares these identity strings with the one stored in the database file when it
        // opens, so they have to change together with the schema.
        RoomOpenHelper callback = new RoomOpenHelper(config, new PomDatabaseCallback(this, 0),
                "20caae3aec1aa5c8b528535480f4cf26", "20caae3aec1aa5c8b528535480f4cf26");
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(callback).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "pom_statics");
    }

    @Override
    public void clearAllTables() {
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        // The delete runs in one transaction, so a failure rolls it back and never leaves the
        // table partly cleared.
        beginTransaction();
        try {
            db.execSQL("DELETE FROM `pom_statics`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public StatisticsDao statisticsDao() {
        // This is double-checked locking: the volatile read skips the lock once the field is set,
        // and the second check under the lock stops two threads from each building a DAO.
        if (statisticsDao == null) {
            synchronized (this) {
                if (statisticsDao == null) {
                    statisticsDao = new StatisticsDao(this);
                }
            }
        }
        return statisticsDao;
    }
}
