package app.core.EventTracker.StickerItem;

import android.view.View;

public class ViewHolders {
    // The base of the list rows' view holders: the adapter's one.
    public static class BaseViewHolder extends app.cache.store.adapter.ViewHolders.BaseViewHolder {
        public BaseViewHolder(View itemView) {
            super(itemView);
        }
    }
}
