package app.common.store.store.store.layer;

import java.util.HashSet;
import java.util.Set;

/**
 * The editor's gates: the feature keys that are on and the items that wait to be unlocked; both
 * empty unless something adds to them. Holds the callback types that run after a gate.
 */
public class LayerElement {
    public static Decoder decoder = new Decoder();

    public interface Callback {
        void run();
    }

    public interface Task {
        void run();
    }

    public static class Keys {
        public static final Set<String> keys = new HashSet<>();

        public static boolean contains(String key) {
            return keys.contains(key);
        }
    }

    public static class Decoder {
        public final Set<String> gatedIds = new HashSet<>();

        public boolean isValid(String id) {
            return gatedIds.contains(id);
        }
    }
}
