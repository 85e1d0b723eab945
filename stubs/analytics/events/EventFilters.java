// Stands in for the Firebase analytics connector's name lists (events never forwarded, origins refused as listener types).
package analytics.events;

import java.util.Arrays;
import java.util.List;

import collect.NameSet;

public final class EventFilters {
    public static final NameSet blockedEvents = new NameSet("_in", "_xa", "_xu", "_aq", "_aa", "_ai", "_ac", "campaign_details", "_ug", "_iapx");

    public static final List<String> order = Arrays.asList("auto", "app", "am");
}
