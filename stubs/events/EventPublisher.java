// Stands in for Firebase's Publisher (events.Publisher).
package events;

public interface EventPublisher {
    void publish(Object event);
}
