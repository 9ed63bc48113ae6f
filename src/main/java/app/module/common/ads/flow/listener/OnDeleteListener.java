package app.module.common.ads.flow.listener;

// Told when the delete icon of the ad card at a feed position is clicked.
public interface OnDeleteListener {
    void onDelete(int position);
}
