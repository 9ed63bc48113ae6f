package app.ads.launcher;

// Told when a purchase or a restore through the payment plugin fails.
public interface PurchaseListener {
    void onPurchaseFailed();

    void onRestoreFailed();
}
