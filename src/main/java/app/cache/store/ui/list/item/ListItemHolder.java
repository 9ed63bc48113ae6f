/*
 * A list item ViewHolder that adds no state or behavior, handing its item view straight to
 * BaseViewHolder.
 */
package app.cache.store.ui.list.item;

import android.view.View;

import app.cache.store.adapter.ViewHolders;

/**
 * 列表项的 ViewHolder。
 */
public final class ListItemHolder extends
ViewHolders. BaseViewHolder {
    public ListItemHolder(View itemView) {
        super(itemView);
    }
}
