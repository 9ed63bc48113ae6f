package app.cache.store.internal.download.data.resource;

import app.cache.store.internal.download.data.DownloadItem;

// The resource list of the server.
public class ResourceList {
    // One resource to download.
    public static class ResourceItem extends DownloadItem {
    }
}
