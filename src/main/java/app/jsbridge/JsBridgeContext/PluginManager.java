/*
 * Builds each listed plugin by reflection through its no-argument constructor, readies it and
 * files it under its page name, so handlerFor can route a page's call to that plugin's handler;
 * release closes them all and empties the map.
 */
package app.jsbridge.JsBridgeContext;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.bridge.JsBridgeContext.base.BasePlugin;
import app.bridge.JsBridgeContext.model.BridgeCallHandler;

// Makes the plugins of a bridge from their class names; a page's call to a plugin goes to its handler.
public class PluginManager {
    public final Map<String, BasePlugin> plugins = new HashMap<>();

    public void loadPlugins(Context context, List<PluginEntry> entries) {
        for (PluginEntry entry : entries) {
            try {
                BasePlugin plugin = (BasePlugin) Class.forName(entry.className).newInstance();
                plugin.markReady();
                plugin.onReady();
                plugins.put(entry.jsPackage, plugin);
            } catch (ReflectiveOperationException | ClassCastException e) {
                Log.w("PluginManager", "no plugin " + entry.className, e);
            }
        }
    }

    public BridgeCallHandler handlerFor(String jsPackage) {
        BasePlugin plugin = plugins.get(jsPackage);
        return plugin == null ? null : plugin.getHandler();
    }

    public void release() {
        for (BasePlugin plugin : plugins.values()) {
            plugin.onClose();
        }
        plugins.clear();
    }
}
