// Stands in for the Firebase analytics connector's fiam listener holder (listener and the event names it wants).
package filters;

public final class FilteredListener {
    public final int kind;
    public final boolean flag;
    public Object listener;
    public Object eventNames;

    public FilteredListener(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }
}
