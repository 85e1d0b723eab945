// Stands in for Firebase components' DependencyException.
package dependencies;

public class MissingDependencyException extends RuntimeException {
    public MissingDependencyException(String message) {
        super(message);
    }
}
