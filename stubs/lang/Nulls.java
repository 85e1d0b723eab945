// Stand-in name for Kotlin's null-check intrinsics: each member hands on to kotlin.jvm.internal.Intrinsics.
package lang;

import kotlin.jvm.internal.Intrinsics;

public final class Nulls {
    public static void checkParameter(String name, Object value) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void check(Object value) {
        Intrinsics.checkNotNull(value);
    }
}
