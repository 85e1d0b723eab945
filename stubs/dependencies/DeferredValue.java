// Stands in for Firebase's Deferred (a dependency that may arrive later).
package dependencies;

public interface DeferredValue {
}
