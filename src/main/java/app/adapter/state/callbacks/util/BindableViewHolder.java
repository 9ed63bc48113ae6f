/*
 * View holder base that adds a bind(position) hook, which does nothing unless a subclass overrides
 * it.
 */
package app.adapter.state.callbacks.util;

import android.view.View;

import app.core.EventTracker.StickerItem.ViewHolders;

public class BindableViewHolder extends ViewHolders.BaseViewHolder {

    public BindableViewHolder(View itemView) {
        super(itemView);
    }

    public void bind(int position){

    }
}
