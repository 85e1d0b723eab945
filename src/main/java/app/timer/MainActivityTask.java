/*
 * Holds the background jobs that MainActivity posts as Runnables; the kind chosen at construction
 * decides what run() does. Every kind except 3 first fetches the activity's StatisticsViewModel
 * and stores it in barViewModel. Kind 0 reads today's totals from the last bar. Kinds 1 and 4
 * launch a TextTask with the focus time. Kind 2 and every unlisted kind launch a DelayedTextTask
 * with the pomodoro count and then save that count and timeLoop to preferences. Kind 3 only
 * fetches the FirebaseAnalytics instance. All branches that use todayDate need it set beforehand,
 * or they throw UninitializedPropertyAccessException.
 */
package app.timer;

import android.content.SharedPreferences;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.drateria.pomodorotimer.MainActivity;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.internal.Intrinsics;
import app.pomodoro.statistics.DelayedTextTask;
import app.pomodoro.statistics.PomStatistic;
import app.pomodoro.statistics.StatisticsViewModel;
import app.pomodoro.statistics.TextTask;

import java.util.ArrayList;

import kotlin.reflect.KClass;

public final class MainActivityTask implements Runnable {

    /**
     * Selects the branch of run(): 0 to 4 are handled by name, and any other value falls into the
     * default branch, which behaves like kind 2.
     */
    public final int kind;
    public final MainActivity activity;

    /**
     * Arguments come in the order activity, kind, unlike the field order.
     */
    public MainActivityTask(MainActivity mainActivity, int kind) {
        this.kind = kind;
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        MainActivity activity = this.activity;
        switch (this.kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The provider is built from the activity's own store, factory and extras, so the
                // view model it returns is scoped to this activity and survives configuration
                // changes.
                ViewModelStore store = activity.getViewModelStore();
                ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
                CreationExtras extras = activity.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullParameter(store, "store");
                Intrinsics.checkNotNullParameter(factory, "factory");
                ViewModelProvider lookup = new ViewModelProvider(store, factory, extras);
                // The key is the DefaultKey prefix plus the class's qualified name, the same form
                // ViewModelProvider.get(Class) uses, so this returns the same StatisticsViewModel
                // instance as the activity's other lookups.
                KClass modelClass = Reflection.getOrCreateKotlinClass(StatisticsViewModel.class);
                String className = modelClass.getQualifiedName();
                // getQualifiedName() is null for local or anonymous classes; in that case the
                // lookup is skipped and IllegalArgumentException is thrown.
                if (className != null) {
                    StatisticsViewModel viewModel = (StatisticsViewModel) lookup.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + className, JvmClassMappingKt.getJavaClass(modelClass));
                    activity.barViewModel = viewModel;
                    // With no bars stored, totalFocusTime and isRunningInForeground are left
                    // untouched.
                    if (!viewModel.bars.isEmpty()) {
                        StatisticsViewModel barViewModel = activity.barViewModel;
                        if (barViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("barViewModel");
                            throw null;
                        }
                        ArrayList bars = barViewModel.bars;
                        // The last bar is treated as the newest day. For example, if its date
                        // equals todayDate and its totalTime is 1500000, totalFocusTime becomes
                        // 1500000.
                        PomStatistic pomStatistic = (PomStatistic) bars.get(bars.size() - 1);
                        String date = pomStatistic.date;
                        String todayDate = activity.todayDate;
                        if (todayDate == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("todayDate");
                            throw null;
                        }
                        // A last bar from an earlier day leaves the activity's totals as they are.
                        if (Intrinsics.areEqual(date, todayDate)) {
                            activity.totalFocusTime = pomStatistic.totalTime;
                            // isRunningInForeground is cleared only when today's bar already
                            // counts at least one pomodoro; with a count of zero it is left
                            // unchanged.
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
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ViewModelStore store = activity.getViewModelStore();
                ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
                CreationExtras extras = activity.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullParameter(store, "store");
                Intrinsics.checkNotNullParameter(factory, "factory");
                ViewModelProvider lookup = new ViewModelProvider(store, factory, extras);
                KClass modelClass = Reflection.getOrCreateKotlinClass(StatisticsViewModel.class);
                String className = modelClass.getQualifiedName();
                if (className != null) {
                    StatisticsViewModel viewModel = (StatisticsViewModel) lookup.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + className, JvmClassMappingKt.getJavaClass(modelClass));
                    activity.barViewModel = viewModel;
                    // The focus time and date are read on the calling thread and passed by value
                    // into the task. Changes made to the activity fields after launch do not reach
                    // this task.
                    long focusTime = activity.totalFocusTime;
                    String todayDate = activity.todayDate;
                    if (todayDate != null) {
                        // The task runs on the IO dispatcher inside the view model's scope, so it
                        // is cancelled if that view model is cleared.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new TextTask(viewModel, focusTime, todayDate, null));
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("todayDate");
                        throw null;
                    }
                }
                throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
            }
            case 2: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ViewModelStore store = activity.getViewModelStore();
                ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
                CreationExtras extras = activity.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullParameter(store, "store");
                Intrinsics.checkNotNullParameter(factory, "factory");
                ViewModelProvider lookup = new ViewModelProvider(store, factory, extras);
                KClass modelClass = Reflection.getOrCreateKotlinClass(StatisticsViewModel.class);
                String className = modelClass.getQualifiedName();
                if (className != null) {
                    StatisticsViewModel viewModel = (StatisticsViewModel) lookup.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + className, JvmClassMappingKt.getJavaClass(modelClass));
                    activity.barViewModel = viewModel;
                    // Same lookup as kind 1, but the pomodoro count goes to a DelayedTextTask
                    // instead of the focus time going to a TextTask.
                    long pomodoros = activity.totalPomodoros;
                    String todayDate = activity.todayDate;
                    if (todayDate == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("todayDate");
                        throw null;
                    }
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new DelayedTextTask(viewModel, pomodoros, todayDate, null));
                    // The pomodoro total and timeLoop are saved under "dtotalPomodoro" and
                    // "countpomo" right after the launch, without waiting for the task. apply()
                    // queues an asynchronous write, and commit() then writes the same edits
                    // synchronously on this thread.
                    SharedPreferences.Editor edit = activity.getPrefs().edit();
                    Intrinsics.checkNotNullExpressionValue(edit, "edit(...)");
                    edit.putLong("dtotalPomodoro", activity.totalPomodoros);
                    edit.putInt("countpomo", activity.timeLoop);
                    edit.apply();
                    edit.commit();
                    return;
                }
                throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
            }
            case 3: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Only fetches the FirebaseAnalytics instance for this activity and checks that it
                // is non-null; nothing else happens for kind 3.
                Intrinsics.checkNotNullExpressionValue(FirebaseAnalytics.getInstance(activity), "getInstance(...)");
                return;
            }
            case 4: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ViewModelStore store = activity.getViewModelStore();
                ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
                CreationExtras extras = activity.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullParameter(store, "store");
                Intrinsics.checkNotNullParameter(factory, "factory");
                ViewModelProvider lookup = new ViewModelProvider(store, factory, extras);
                KClass modelClass = Reflection.getOrCreateKotlinClass(StatisticsViewModel.class);
                String className = modelClass.getQualifiedName();
                if (className != null) {
                    // Kind 4 repeats kind 1 step for step: look up the view model, then launch a
                    // TextTask with totalFocusTime and todayDate.
                    StatisticsViewModel viewModel = (StatisticsViewModel) lookup.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + className, JvmClassMappingKt.getJavaClass(modelClass));
                    activity.barViewModel = viewModel;
                    long focusTime = activity.totalFocusTime;
                    String todayDate = activity.todayDate;
                    if (todayDate != null) {
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new TextTask(viewModel, focusTime, todayDate, null));
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("todayDate");
                        throw null;
                    }
                }
                throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
            }
            default: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ViewModelStore store = activity.getViewModelStore();
                ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
                CreationExtras extras = activity.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullParameter(store, "store");
                Intrinsics.checkNotNullParameter(factory, "factory");
                ViewModelProvider lookup = new ViewModelProvider(store, factory, extras);
                KClass modelClass = Reflection.getOrCreateKotlinClass(StatisticsViewModel.class);
                String className = modelClass.getQualifiedName();
                if (className != null) {
                    // Any kind not matched above does what kind 2 does: launch a DelayedTextTask,
                    // then save "dtotalPomodoro" and "countpomo".
                    StatisticsViewModel viewModel = (StatisticsViewModel) lookup.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + className, JvmClassMappingKt.getJavaClass(modelClass));
                    activity.barViewModel = viewModel;
                    long pomodoros = activity.totalPomodoros;
                    String todayDate = activity.todayDate;
                    if (todayDate != null) {
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new DelayedTextTask(viewModel, pomodoros, todayDate, null));
                        SharedPreferences.Editor edit = activity.getPrefs().edit();
                        Intrinsics.checkNotNullExpressionValue(edit, "edit(...)");
                        edit.putLong("dtotalPomodoro", activity.totalPomodoros);
                        edit.putInt("countpomo", activity.timeLoop);
                        edit.apply();
                        edit.commit();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("todayDate");
                    throw null;
                }
                throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
            }
        }
    }
}
