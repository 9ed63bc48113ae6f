package com.chaos.plugin.iap.api;

import com.chaos.plugin.iap.model.IAPResult;

// Stand-in for the payment plugin: no store is reached here, so every purchase and restore fails.
public final class IAPCommonApi {
    public static void purchase(String productId, IAPCallback callback) {
        callback.onResult(IAPResult.fail("No payment service: " + productId));
    }

    public static void restore(IAPCallback callback) {
        callback.onResult(IAPResult.fail("No payment service"));
    }

    public interface IAPCallback {
        void onResult(IAPResult result);
    }
}
