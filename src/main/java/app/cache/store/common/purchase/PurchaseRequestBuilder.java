package app.cache.store.common.purchase;

import app.cache.pair.store.event.EventReporter;

// A sticker purchase's event report: the same report as the other purchases'.
public final class PurchaseRequestBuilder {
    public static void build(String event, String name, String action, String category, String featureName) {
        EventReporter.send(event, name, action, category, featureName);
    }
}
