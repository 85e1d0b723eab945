// Stands in for Firebase's Publisher (events.Publisher).
package events;

public interface EventPublisher {
}
