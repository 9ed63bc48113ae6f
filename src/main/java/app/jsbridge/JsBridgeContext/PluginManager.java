package app.jsbridge.JsBridgeContext;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.bridge.JsBridgeContext.base.BaseTracker;
import app.bridge.JsBridgeContext.model.EventTracker;

// Makes the plugins of a bridge from their class names; a page's call to a plugin goes to its handler.
public class PluginManager {
    public final Map<String, BaseTracker> plugins = new HashMap<>();

    public void loadPlugins(Context context, List<PluginEntry> entries) {
        for (PluginEntry entry : entries) {
            try {
                BaseTracker plugin = (BaseTracker) Class.forName(entry.className).newInstance();
                plugin.markReady();
                plugin.onReady();
                plugins.put(entry.jsPackage, plugin);
            } catch (ReflectiveOperationException | ClassCastException e) {
                Log.w("PluginManager", "no plugin " + entry.className, e);
            }
        }
    }

    public EventTracker trackerFor(String jsPackage) {
        BaseTracker plugin = plugins.get(jsPackage);
        return plugin == null ? null : plugin.getTracker();
    }

    public void release() {
        for (BaseTracker plugin : plugins.values()) {
            plugin.onClose();
        }
        plugins.clear();
    }
}
