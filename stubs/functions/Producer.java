// Stand-in for Kotlin's no-argument function type (kotlin.jvm.functions.Function0) as these classes call it.
package functions;

public interface Producer {
    Object produce();
}
