// Stand-in name for kotlinx.coroutines' Dispatchers: the dispatcher for blocking work.
package coroutines;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class Dispatch {
    public static final CoroutineDispatcher background = Dispatchers.getIO();
}
