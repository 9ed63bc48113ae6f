package sdk.analytics.events.tracking;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

// Stand-in for the outside analytics SDK's event log: nothing leaves the device; each event, its name
// and then its values, is kept here in the order sent.
public final class EventLog {
    public static final List<List<String>> sent = new CopyOnWriteArrayList<>();

    public static void send(String event, String... values) {
        List<String> entry = new CopyOnWriteArrayList<>(Arrays.asList(values));
        entry.add(0, event);
        sent.add(entry);
    }
}
