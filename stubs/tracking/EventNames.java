// Stands in for Firebase measurement's event name tables (internal "_x" names and their public names).
package tracking;

public final class EventNames {
    public static final String[] SOURCE_NAMES = {"_ab", "_cd", "_e", "_f", "_iap", "_s", "_vs"};

    public static final String[] TARGET_NAMES = {"app_background", "app_clear_data", "user_engagement", "first_open", "in_app_purchase", "session_start", "screen_view"};

    public static String translate(String name, String[] from, String[] to) {
        int count = Math.min(from.length, to.length);
        for (int i = 0; i < count; i++) {
            if (from[i].equals(name)) {
                return to[i];
            }
        }
        return null;
    }
}
