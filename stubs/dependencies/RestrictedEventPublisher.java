// Stands in for Firebase components' RestrictedComponentContainer.RestrictedPublisher.
package dependencies;

import events.EventPublisher;

public final class RestrictedEventPublisher implements EventPublisher {
}
