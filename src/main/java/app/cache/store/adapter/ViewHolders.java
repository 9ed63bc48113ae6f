/*
 * Holds BaseViewHolder, a RecyclerView.ViewHolder that only passes its item view up, for adapters
 * to extend.
 */
package app.cache.store.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ViewHolders {
    public static class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View itemView) {
            super(itemView);
        }
    }
}
