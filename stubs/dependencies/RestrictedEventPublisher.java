// Stands in for Firebase components' RestrictedComponentContainer.RestrictedPublisher.
package dependencies;

import java.util.Set;

import events.EventPublisher;

public final class RestrictedEventPublisher implements EventPublisher {
    private final Set allowedEvents;
    private final EventPublisher delegate;

    public RestrictedEventPublisher(Set allowedEvents, EventPublisher delegate) {
        this.allowedEvents = allowedEvents;
        this.delegate = delegate;
    }

    @Override
    public void publish(Object event) {
        // Checks the object's runtime class, where Firebase checks the Event's declared type.
        if (!allowedEvents.contains(event.getClass())) {
            throw new MissingDependencyException("Attempting to publish an undeclared event " + event + ".");
        }
        delegate.publish(event);
    }
}
