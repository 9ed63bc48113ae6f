package app.cache.store.ui.list.item;

import android.view.View;

import app.cache.store.adapter.IdRes;

/**
 * 列表项的 ViewHolder。
 */
public final class Continuation extends
IdRes. BaseViewHolder {
    /**
     * Hands the row view straight to the base holder and adds no state.
     */
    public Continuation(View itemView) {
        super(itemView);
    }
}
