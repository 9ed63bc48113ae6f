package app.cache.store.ui.res;

/** The path prefix of a named folder of materials: the name itself. */
public class MaterialFolders {
    public static String getId(String name) {
        return name;
    }
}
