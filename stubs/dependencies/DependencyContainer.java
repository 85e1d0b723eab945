// Stands in for Firebase components' ComponentContainer.
package dependencies;

import java.util.Set;

import providers.ValueProvider;

public interface DependencyContainer {
    Object get(Class cls);

    ValueProvider getProvider(Class cls);

    ValueProvider getQualifiedProvider(QualifiedType type);

    Object getQualified(QualifiedType type);

    DeferredValue getQualifiedDeferred(QualifiedType type);

    Set qualifiedSetOf(QualifiedType type);
}
