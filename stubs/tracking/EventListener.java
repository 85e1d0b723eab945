// Stands in for Firebase measurement's OnEventListener.
package tracking;

import android.os.Bundle;

public interface EventListener {
    void onEvent(long timestampInMillis, Bundle params, String origin, String name);
}
