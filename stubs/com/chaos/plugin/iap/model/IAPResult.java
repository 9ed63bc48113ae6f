package com.chaos.plugin.iap.model;

// Stand-in for the payment plugin's result (see com.chaos.plugin.iap.api.IAPCommonApi): only failures.
public final class IAPResult {
    private final String message;

    private IAPResult(String message) {
        this.message = message;
    }

    public static IAPResult fail(String message) {
        return new IAPResult(message);
    }

    public boolean isSuccess() {
        return false;
    }

    public String getMessage() {
        return message;
    }
}
