package app.core.EventTracker.StickerItem;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class IdRes {
    // The base of the list rows' view holders.
    public static class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View itemView) {
            super(itemView);
        }
    }
}
