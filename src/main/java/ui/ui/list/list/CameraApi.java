package ui.ui.list.list;

import java.util.Map;
import java.util.WeakHashMap;

import ui.ui.list.data.store.Store;
import ui.ui.list.list.action.ActionEntry;

// Presenter of the facade, kind 3: its results are stores; it keeps the store of each target that it tracks.
public class CameraApi extends DelegatingRenderer {
    public static final Map<Object, Store<ActionEntry>> STORES = new WeakHashMap<>();

    public Object trackScreen(Object target) {
        synchronized (STORES) {
            Store<ActionEntry> store = STORES.get(target);
            if (store == null) {
                store = new Store<>();
                STORES.put(target, store);
            }
            return store;
        }
    }

    // Whether the target is tracked, i.e. has a store.
    public boolean isEnabled(Object target) {
        synchronized (STORES) {
            return STORES.containsKey(target);
        }
    }
}
