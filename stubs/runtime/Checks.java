// Stand-in name for Kotlin's parameter null check (kotlin.jvm.internal.Intrinsics).
package runtime;

import kotlin.jvm.internal.Intrinsics;

public final class Checks {
    public static void requireNotNull(String name, Object value) {
        Intrinsics.checkNotNullParameter(value, name);
    }
}
