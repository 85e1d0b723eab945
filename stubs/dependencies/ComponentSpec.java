// Stands in for Firebase components' Component (its declared dependencies and published event types).
package dependencies;

import java.util.Set;

public final class ComponentSpec {
    public final Set<DependencySpec> dependencies;
    public final Set publishedEvents;

    public ComponentSpec(Set<DependencySpec> dependencies, Set publishedEvents) {
        this.dependencies = dependencies;
        this.publishedEvents = publishedEvents;
    }
}
