// Stands in for Play services' Preconditions.checkNotNull.
package checks;

public final class Require {
    public static void notNull(Object value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
    }
}
