package app.data.json.util.task.preload;

import com.bumptech.glide.Glide;

import app.data.json.util.task.FilterItem;
import common.base.context.AppContextHolder;

// Fetches a template's cover ahead of time into Glide's caches.
public final class PreloadManager {
    public static final PreloadManager INSTANCE = new PreloadManager();

    public final void preload(FilterItem item) {
        Glide.with(AppContextHolder.getContext()).load(item.getCoverUrl()).preload();
    }
}
