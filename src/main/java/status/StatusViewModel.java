/*
 * Keeps an observable empty-list flag for the to-do screens. It starts as false, so the
 * empty-state views stay hidden until the first update arrives.
 */
package status;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

/**
 * Holds whether the to-do list is empty; the list screen shows its empty-state views while it is.
 */
public class StatusViewModel extends AndroidViewModel {
    public final EmptyDatabase emptyDatabase = new EmptyDatabase();

    public StatusViewModel(Application application) {
        super(application);
    }

    public static final class EmptyDatabase extends MutableLiveData<Boolean> {
        EmptyDatabase() {
            super(false);
        }

        /** Must be called on the main thread. */
        public void update(Boolean empty) {
            // LiveData's setValue notifies active observers at once and throws when it is called
            // off the main thread.
            setValue(empty);
        }
    }
}
