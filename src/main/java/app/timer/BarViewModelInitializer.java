/*
 * Runnable that gets the activity's StatisticsViewModel and launches a coroutine on the IO
 * dispatcher to record one PomStatistic for the activity's todayDate. PomodoroCountDownTimer
 * starts it on its own thread when a session finishes. It builds a ViewModelProvider from the
 * activity's store, default factory and default creation extras, and asks it for the model under a
 * key made from the default-key prefix plus the class's qualified name. Because the key is the
 * same each time, repeated runs get the one instance held in that store. The model is also kept in
 * the activity's barViewModel field.
 */
package app.timer;

import app.pomodoro.statistics.PomStatistic;
import app.pomodoro.statistics.StatisticsViewModel;
import app.pomodoro.statistics.SuspendTaskRunner;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.drateria.pomodorotimer.MainActivity;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class BarViewModelInitializer implements Runnable {
    public final MainActivity activity;
    /**
     * Milliseconds placed as the second field of the recorded PomStatistic; PomodoroCountDownTimer
     * passes its whole focus time here.
     */
    public final long timestamp;

    public BarViewModelInitializer(long j, MainActivity mainActivity) {
        this.activity = mainActivity;
        this.timestamp = j;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MainActivity mainActivity = this.activity;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        ViewModelStore viewModelStore = mainActivity.getViewModelStore();
        ViewModelProvider.Factory defaultViewModelProviderFactory = mainActivity.getDefaultViewModelProviderFactory();
        CreationExtras defaultViewModelCreationExtras = mainActivity.getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullParameter(viewModelStore, "store");
        Intrinsics.checkNotNullParameter(defaultViewModelProviderFactory, "factory");
        ViewModelProvider viewModelProvider = new ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras);
        KClass<StatisticsViewModel> orCreateKotlinClass = Reflection.getOrCreateKotlinClass(StatisticsViewModel.class);
        String qualifiedName = orCreateKotlinClass.getQualifiedName();
        // getQualifiedName returns null for local and anonymous classes, which cannot be keyed
        // this way.
        if (qualifiedName != null) {
            // The key is built the same way as the default key of ViewModelProvider.get(Class), so
            // this lookup and default-keyed lookups of StatisticsViewModel on this activity share
            // one instance.
            mainActivity.barViewModel = (StatisticsViewModel) viewModelProvider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), JvmClassMappingKt.getJavaClass(orCreateKotlinClass));
            String str = mainActivity.todayDate;
            if (str != null) {
                // The record has zero in its first and third fields, the given milliseconds in the
                // second and today's date string last; todayDate must be assigned before this
                // runs.
                PomStatistic pomStatistic = new PomStatistic(0L, this.timestamp, 0L, str);
                StatisticsViewModel statisticsViewModel = mainActivity.barViewModel;
                if (statisticsViewModel != null) {
                    // The insert runs in the view model's scope, so it is cancelled if that model
                    // is cleared first; this thread returns as soon as the coroutine is launched.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(statisticsViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new SuspendTaskRunner(statisticsViewModel, pomStatistic, null));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("barViewModel");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("todayDate");
                throw null;
            }
        } else {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels".toString());
        }
    }
}
