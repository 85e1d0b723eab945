// Stand-in name for Kotlin's class-reference factory (kotlin.jvm.internal.Reflection).
package jvm;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class ClassRefs {
    public static KClass of(Class javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }
}
