// Stand-in name for KClass.qualifiedName from Kotlin's reflection API.
package reflect;

import kotlin.reflect.KClass;

public final class ClassNames {
    public static String qualifiedName(KClass type) {
        return type.getQualifiedName();
    }
}
