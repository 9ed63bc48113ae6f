package app.jsbridge.JsBridgeContext;

// A plugin to load: the page's name for it and its class.
public class PluginEntry {
    public final String jsPackage;
    public final String className;

    public PluginEntry(String jsPackage, String className) {
        this.jsPackage = jsPackage;
        this.className = className;
    }
}
