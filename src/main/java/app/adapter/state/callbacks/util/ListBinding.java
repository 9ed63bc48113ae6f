package app.adapter.state.callbacks.util;

import android.view.View;

import app.core.EventTracker.StickerItem.ViewHolders;

public class ListBinding extends ViewHolders.BaseViewHolder {

    public ListBinding(View itemView) {
        super(itemView);
    }

    /**
     * Does nothing here; override to fill the view for position.
     */
    public void bind(int position){

    }
}
