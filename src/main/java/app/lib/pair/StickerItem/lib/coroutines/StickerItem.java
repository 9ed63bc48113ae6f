package app.lib.pair.StickerItem.lib.coroutines;

import android.content.Context;

import com.chaos.plugin.iap.api.IAPCommonApi;

import app.cache.store.StickerItem.state.Loaded;

// A sticker for sale: its name and what it holds once loaded; it is bought through the payment plugin.
public final class StickerItem {
    private final String name;
    public Loaded loaded;

    public StickerItem(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public Loaded openStream() {
        return loaded;
    }

    // A failed purchase is reported, told to the callback, and lets the sticker's loaded data go.
    public void purchase(String category, IAPCommonApi.IAPCallback callback, Context context) {
        IAPCommonApi.purchase(name, result -> {
            if (!result.isSuccess()) {
                new StickerItemSetup(this, category, callback, context).invoke();
            }
        });
    }
}
