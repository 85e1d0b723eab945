// Stands in for androidx.arch.core's SafeIterableMap.SupportRemove.
package util.collections;

public interface RemovalListener {
    void onRemove(Node node);
}
