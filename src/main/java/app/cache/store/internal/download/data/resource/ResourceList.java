package app.cache.store.internal.download.data.resource;

// The resource list of the server.
public class ResourceList {
    // One resource to download.
    public static class ResourceItem {
        public String id;
        public String name;
        public String url;
        public int type;
        public long size;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }

        public int getType() {
            return type;
        }

        public long getSize() {
            return size;
        }
    }
}
