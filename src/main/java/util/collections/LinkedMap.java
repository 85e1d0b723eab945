/*
 * Doubly linked list of key/value nodes kept in insertion order, which EntryIterator walks. Each
 * iterator that is handed out is recorded in a WeakHashMap, so remove() can tell live iterators
 * about a node that is leaving, and iterators that nothing refers to drop out by themselves.
 * remove() finds its node through findEntry, which subclasses can override.
 */
package util.collections;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public class LinkedMap implements Iterable {

    public final WeakHashMap iterators = new WeakHashMap();
    public int  size = 0;
    public Node head;
    public Node tail;

    /**
     * Scans from head and returns the first node whose key equals the given key, or null when none
     * does.
     */
    public Node findEntry(Object key) {
        Node node = this.head;
        while (node != null) {
            if (node.key.equals(key)) {
                return node;
            }
            node = node.next;
        }
        return null;
    }

    public Object remove(Object entry) {
        Node findEntry = this.findEntry(entry);
        if (findEntry == null) {
            return null;
        }
        this.size--;
        // Each registered iterator is told about the removal before the node is unlinked, so it
        // still sees the node's prev and next links.
        if (!this.iterators.isEmpty()) {
            Iterator it = this.iterators.keySet().iterator();
            while (it.hasNext()) {
                ((RemovalListener)it.next()).onRemove(findEntry);
            }
        }
        Node node = findEntry.prev;
        Node node2 = findEntry.next;
        if (node != null) {
            node.next = node2;
        } else {
            this.head = node2;
        }
        Node node3 = findEntry.next;
        if (node3 != null) {
            node3.prev = node;
        } else {
            this.tail = node;
        }
        // Clearing the links keeps the removed node from pointing back into the list.
        findEntry.next = null;
        findEntry.prev = null;
        return findEntry.value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LinkedMap)) {
            return false;
        }
        LinkedMap other = (LinkedMap) obj;
        // Sizes are compared first, and then entries are compared pairwise in iteration order, so
        // the same pairs in a different order make the maps unequal.
        if (this.size != other.size) {
            return false;
        }
        Iterator it = iterator();
        Iterator it2 = other.iterator();
        while (true) {
            EntryIterator it3 = (EntryIterator) it;
            if (!it3.hasNext()) {
                break;
            }
            EntryIterator it4 = (EntryIterator) it2;
            if (!it4.hasNext()) {
                break;
            }
            Map.Entry next = (Map.Entry) it3.next();
            Object next2 = it4.next();
            if ((next == null && next2 != null) || (next != null && !next.equals(next2))) {
                return false;
            }
        }
        return !it.hasNext() && !it2.hasNext();
    }

    @Override
    public final int hashCode() {
        // Adds up the entry hashes, so the result does not depend on order, unlike equals; maps
        // that are equal therefore still hash the same.
        Iterator it = iterator();
        int hashCode = 0;
        while (true) {
            EntryIterator it2 = (EntryIterator) it;
            if (!it2.hasNext()) {
                return hashCode;
            }
            hashCode += ((Map.Entry) it2.next()).hashCode();
        }
    }

    @Override
    public final Iterator iterator() {
        EntryIterator entryIterator = new EntryIterator(this.head, this.tail, 0);
        // Every call registers a new iterator, including the iterators that equals, hashCode and
        // toString create internally.
        this.iterators.put(entryIterator, Boolean.FALSE);
        return entryIterator;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("[");
        Iterator it = iterator();
        while (true) {
            EntryIterator it2 = (EntryIterator) it;
            if (!it2.hasNext()) {
                sb.append("]");
                return sb.toString();
            }
            sb.append(((Map.Entry) it2.next()).toString());
            if (it2.hasNext()) {
                sb.append(", ");
            }
        }
    }

}
