/*
 * View model that gets the shared statistics database, wraps its StatisticsDao in a
 * StatisticsRepository, and exposes the repository's bars list.
 */
package app.pomodoro.statistics;

import android.app.Application;
import android.content.Context;

import androidx.room.Room;

import com.drateria.pomodorotimer.Statistics.databaseStatics.BarDatabase;

import repository.StatisticsRepository;

import java.util.ArrayList;

public final class StatisticsViewModel extends androidx.lifecycle.AndroidViewModel {
    public final StatisticsRepository repository;
    public final ArrayList bars;

    public StatisticsViewModel(Application application) {
        super(application);
        // This reuses BarDatabase.instance when it is set. Otherwise it checks again under
        // instanceLock and, if still unset, builds a database named pom_statics and stores it.
        Object lock = BarDatabase.instanceLock;
        BarDatabase barDatabase = BarDatabase.instance;
        if (barDatabase == null) {
            synchronized (lock) {
                barDatabase = BarDatabase.instance;
                if (barDatabase == null) {
                    // The builder is given the application context, so the shared database is tied
                    // to the application rather than to a shorter-lived context.
                    Context applicationContext = application.getApplicationContext();
                    barDatabase = (BarDatabase) Room.databaseBuilder(applicationContext, BarDatabase.class, "pom_statics").build();
                    BarDatabase.instance = barDatabase;
                }
            }
        }
        StatisticsDao statisticsDao = barDatabase.statisticsDao();
        this.repository = new StatisticsRepository(statisticsDao);
        // bars holds the same list object that the repository holds, so changes made to it through
        // the repository are seen here.
        this.bars = (ArrayList) this.repository.bars;
    }
}
