/*
 * Holds a downloadable item's id, name, url, type and size. DownloadHelper reads these fields to
 * fetch, record, log and announce the download.
 */
package app.cache.store.internal.download.data;

// An item of the server that can be downloaded.
public class DownloadItem {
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
