// Stands in for Firebase's Provider (javax.inject-style provider of a dependency).
package providers;

public interface ValueProvider {
}
