package app.timer;

import android.content.SharedPreferences;

import androidx.lifecycle.O_2;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.drateria.pomodorotimer.MainActivity;

import coroutines.Dispatch;
import coroutines.Launcher;
import jvm.ClassRefs;
import jvm.NullChecks;
import provider.ViewModelLookup;
import reflect.ClassNames;
import app.pomodoro.statistics.DelayedTextTask;
import app.pomodoro.statistics.PomStatistic;
import app.pomodoro.statistics.StatisticsViewModel;
import app.pomodoro.statistics.TextTask;

import java.util.ArrayList;

import kotlin.reflect.KClass;

/**
 * Runs one StatisticsViewModel job, picked by kind. Kinds 1 and 4 do the same work, as do kind 2
 * and any kind above 4. Every kind except 3 first looks up the view model.
 */
public final class MainActivityTask implements Runnable {

    public final int kind;
    public final MainActivity activity;

    public MainActivityTask(MainActivity mainActivity, int kind) {
        this.kind = kind;
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        MainActivity activity = this.activity;
        switch (this.kind) {
            case 0: {
                int flag = MainActivity.DEFAULT_FLAG;
                NullChecks.checkParameter("this$0", activity);
                ViewModelStore store = activity.getViewModelStore();
                ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
                CreationExtras extras = activity.getDefaultViewModelCreationExtras();
                NullChecks.checkParameter("store", store);
                NullChecks.checkParameter("factory", factory);
                ViewModelLookup lookup = new ViewModelLookup(store, factory, extras);
                // The key is "androidx.lifecycle.ViewModelProvider.DefaultKey:" plus the qualified
                // name, which is the key the default ViewModelProvider lookup uses. This yields
                // the same instance as other default lookups on this store. A class with no
                // qualified name, such as a local or anonymous one, ends in the exception below.
                KClass modelClass = ClassRefs.of(StatisticsViewModel.class);
                String className = ClassNames.qualifiedName(modelClass);
                if (className != null) {
                    StatisticsViewModel viewModel = (StatisticsViewModel) lookup.get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + className);
                    activity.barViewModel = viewModel;
                    // Only the last bar is checked. With no bars, nothing changes.
                    if (!viewModel.bars.isEmpty()) {
                        StatisticsViewModel barViewModel = activity.barViewModel;
                        if (barViewModel == null) {
                            NullChecks.throwUninitialized("barViewModel");
                            throw null;
                        }
                        ArrayList bars = barViewModel.bars;
                        PomStatistic pomStatistic = (PomStatistic) bars.get(bars.size() - 1);
                        String date = pomStatistic.date;
                        String todayDate = activity.todayDate;
                        if (todayDate == null) {
                            NullChecks.throwUninitialized("todayDate");
                            throw null;
                        }
                        // When the last bar is for today, its total focus time is restored, and a
                        // non-zero pomodoro count also clears isRunningInForeground. A bar from
                        // another day changes nothing.
                        if (NullChecks.areEqual(date, todayDate)) {
                            activity.totalFocusTime = pomStatistic.totalTime;
                            if (pomStatistic.totalPomodoro != 0) {
                                activity.isRunningInForeground = false;
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
            }
            case 1: {
                int flag = MainActivity.DEFAULT_FLAG;
                NullChecks.checkParameter("this$0", activity);
                ViewModelStore store = activity.getViewModelStore();
                ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
                CreationExtras extras = activity.getDefaultViewModelCreationExtras();
                NullChecks.checkParameter("store", store);
                NullChecks.checkParameter("factory", factory);
                ViewModelLookup lookup = new ViewModelLookup(store, factory, extras);
                KClass modelClass = ClassRefs.of(StatisticsViewModel.class);
                String className = ClassNames.qualifiedName(modelClass);
                if (className != null) {
                    StatisticsViewModel viewModel = (StatisticsViewModel) lookup.get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + className);
                    activity.barViewModel = viewModel;
                    // focusTime and todayDate are read now, so the task uses these values even if
                    // the activity fields change later. todayDate must already be set, or this
                    // throws.
                    long focusTime = activity.totalFocusTime;
                    String todayDate = activity.todayDate;
                    if (todayDate != null) {
                        Launcher.launch(O_2.h(viewModel), Dispatch.background, new TextTask(viewModel, focusTime, todayDate, null), 2);
                        return;
                    } else {
                        NullChecks.throwUninitialized("todayDate");
                        throw null;
                    }
                }
                throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
            }
            case 2: {
                int flag = MainActivity.DEFAULT_FLAG;
                NullChecks.checkParameter("this$0", activity);
                ViewModelStore store = activity.getViewModelStore();
                ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
                CreationExtras extras = activity.getDefaultViewModelCreationExtras();
                NullChecks.checkParameter("store", store);
                NullChecks.checkParameter("factory", factory);
                ViewModelLookup lookup = new ViewModelLookup(store, factory, extras);
                KClass modelClass = ClassRefs.of(StatisticsViewModel.class);
                String className = ClassNames.qualifiedName(modelClass);
                if (className != null) {
                    StatisticsViewModel viewModel = (StatisticsViewModel) lookup.get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + className);
                    activity.barViewModel = viewModel;
                    // As in kind 1, pomodoros and todayDate are captured before the launch.
                    long pomodoros = activity.totalPomodoros;
                    String todayDate = activity.todayDate;
                    if (todayDate == null) {
                        NullChecks.throwUninitialized("todayDate");
                        throw null;
                    }
                    Launcher.launch(O_2.h(viewModel), Dispatch.background, new DelayedTextTask(viewModel, pomodoros, todayDate, null), 2);
                    // The preferences are written right after the launch, without waiting for the
                    // background task.
                    SharedPreferences.Editor edit = activity.getPrefs().edit();
                    NullChecks.checkExpression("edit(...)", edit);
                    edit.putLong("dtotalPomodoro", activity.totalPomodoros);
                    edit.putInt("countpomo", activity.timeLoop);
                    edit.apply();
                    edit.commit();
                    return;
                }
                throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
            }
            case 3: {
                int flag = MainActivity.DEFAULT_FLAG;
                NullChecks.checkParameter("this$0", activity);
                // Only fetches the analytics instance and checks that it is non-null; nothing is
                // logged.
                NullChecks.checkExpression("getInstance(...)", FirebaseAnalytics.getInstance(activity));
                return;
            }
            case 4: {
                NullChecks.checkParameter("this$0", activity);
                ViewModelStore store = activity.getViewModelStore();
                ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
                CreationExtras extras = activity.getDefaultViewModelCreationExtras();
                NullChecks.checkParameter("store", store);
                NullChecks.checkParameter("factory", factory);
                ViewModelLookup lookup = new ViewModelLookup(store, factory, extras);
                KClass modelClass = ClassRefs.of(StatisticsViewModel.class);
                String className = ClassNames.qualifiedName(modelClass);
                if (className != null) {
                    StatisticsViewModel viewModel = (StatisticsViewModel) lookup.get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + className);
                    activity.barViewModel = viewModel;
                    // Same work as kind 1.
                    long focusTime = activity.totalFocusTime;
                    String todayDate = activity.todayDate;
                    if (todayDate != null) {
                        Launcher.launch(O_2.h(viewModel), Dispatch.background, new TextTask(viewModel, focusTime, todayDate, null), 2);
                        return;
                    } else {
                        NullChecks.throwUninitialized("todayDate");
                        throw null;
                    }
                }
                throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
            }
            default: {
                NullChecks.checkParameter("this$0", activity);
                ViewModelStore store = activity.getViewModelStore();
                ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
                CreationExtras extras = activity.getDefaultViewModelCreationExtras();
                NullChecks.checkParameter("store", store);
                NullChecks.checkParameter("factory", factory);
                ViewModelLookup lookup = new ViewModelLookup(store, factory, extras);
                KClass modelClass = ClassRefs.of(StatisticsViewModel.class);
                String className = ClassNames.qualifiedName(modelClass);
                if (className != null) {
                    StatisticsViewModel viewModel = (StatisticsViewModel) lookup.get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + className);
                    activity.barViewModel = viewModel;
                    // Same work as kind 2, including the preference writes.
                    long pomodoros = activity.totalPomodoros;
                    String todayDate = activity.todayDate;
                    if (todayDate != null) {
                        Launcher.launch(O_2.h(viewModel), Dispatch.background, new DelayedTextTask(viewModel, pomodoros, todayDate, null), 2);
                        SharedPreferences.Editor edit = activity.getPrefs().edit();
                        NullChecks.checkExpression("edit(...)", edit);
                        edit.putLong("dtotalPomodoro", activity.totalPomodoros);
                        edit.putInt("countpomo", activity.timeLoop);
                        edit.apply();
                        edit.commit();
                        return;
                    }
                    NullChecks.throwUninitialized("todayDate");
                    throw null;
                }
                throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
            }
        }
    }
}
