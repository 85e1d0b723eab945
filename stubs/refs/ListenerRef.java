// Stands in for the Firebase analytics connector's clx listener holder.
package refs;

public final class ListenerRef {
    public Object listener;
}
