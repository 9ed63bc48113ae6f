/*
 * Saves the local path of each finished download in the "downloads" preferences under the key
 * type/id. For example, type 3 and id "abc" give the key "3/abc". Resource and sticker records
 * share these keys, and a later download of the same item overwrites the stored path. apply writes
 * the change asynchronously.
 */
package app.cache.store.internal.download.data.helper;

import android.content.Context;

import app.cache.store.internal.download.data.DownloadItem;
import app.cache.store.internal.download.data.StickerList;
import app.cache.store.internal.download.data.resource.ResourceList;

// Records where each downloaded item lies, by its type and id.
public final class DownloadRecorder {
    public static final DownloadRecorder INSTANCE = new DownloadRecorder();

    public void saveResourceRecord(Context context, String path, ResourceList.ResourceItem item) {
        save(context, path, item);
    }

    public void saveStickerRecord(Context context, String path, StickerList.StickerItem item) {
        save(context, path, item);
    }

    private void save(Context context, String path, DownloadItem item) {
        context.getSharedPreferences("downloads", Context.MODE_PRIVATE).edit().putString(item.getType() + "/" + item.getId(), path).apply();
    }
}
