/*
 * Linked map that keeps a HashMap from each key to its node alongside the list, so lookups go
 * through the hash map instead of walking the nodes.
 */
package util.collections;

import java.util.HashMap;

public final class IndexedLinkedMap extends LinkedMap {
    public final HashMap index = new HashMap();

    @Override
    public final Node findEntry(Object key) {
        return (Node) this.index.get(key);
    }

    @Override
    public final Object remove(Object entry) {
        // super.remove() finds the node through the overridden findEntry, so the key must still be
        // in index at this point; removing it from index first would leave the node in the list.
        Object remove = super.remove(entry);
        this.index.remove(entry);
        return remove;
    }

    public final Object put(Object key, Object value) {
        // A key that is already present keeps its old value: put returns that value and changes
        // nothing.
        Node findEntry = findEntry(key);
        if (findEntry != null) {
            return findEntry.value;
        }
        HashMap index = this.index;
        Node node = new Node(key, value);
        this.size++;
        Node node2 = this.tail;
        if (node2 == null) {
            this.head = node;
        } else {
            node2.next = node;
            node.prev = node2;
        }
        this.tail = node;
        index.put(key, node);
        return null;
    }
}
