// Stands in for Play services' Preconditions.checkNotNull.
package gms;

public final class Checks {
    /**
     * Returns nothing, unlike the Play services checkNotNull, which returns the checked value.
     */
    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
    }
}
