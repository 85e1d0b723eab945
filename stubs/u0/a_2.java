// Stand-in for the helper that generated Room code calls on each registered database callback: a
// null check of the callback.
package u0;

import java.util.Objects;

public final class a_2 {
    public static void t(Object callback) {
        Objects.requireNonNull(callback);
    }
}
