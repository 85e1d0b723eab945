// Stands in for androidx.arch.core's SafeIterableMap.ListIterator (kind 0 ascending, otherwise descending).
package util.collections;

import java.util.Iterator;

public final class EntryIterator implements Iterator, RemovalListener {
    public final int kind;
    public Node expectedEnd;
    public Node next;

    public EntryIterator(Node start, Node expectedEnd, int kind) {
        this.kind = kind;
        this.expectedEnd = expectedEnd;
        this.next = start;
    }

    @Override
    public boolean hasNext() {
        return this.next != null;
    }

    @Override
    public Object next() {
        Node result = this.next;
        this.next = nextNode();
        return result;
    }

    @Override
    public void onRemove(Node node) {
        if (this.expectedEnd == node && node == this.next) {
            this.next = null;
            this.expectedEnd = null;
        }
        if (this.expectedEnd == node) {
            this.expectedEnd = this.kind == 0 ? node.prev : node.next;
        }
        if (this.next == node) {
            this.next = nextNode();
        }
    }

    private Node nextNode() {
        if (this.next == this.expectedEnd || this.expectedEnd == null) {
            return null;
        }
        return this.kind == 0 ? this.next.next : this.next.prev;
    }
}
