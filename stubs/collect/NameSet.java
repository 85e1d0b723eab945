// Stands in for the immutable name set (Guava-style ImmutableSet) that Firebase's analytics connector keeps names in.
package collect;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public final class NameSet {
    private final Set<String> names;

    public NameSet(String... names) {
        this.names = new HashSet<>(Arrays.asList(names));
    }

    public boolean contains(String name) {
        return this.names.contains(name);
    }
}
