package app.client.core.feature.action;

// An item of a feature's subscription, known by its id.
public class SubscriptionItem {
    private final long id;

    public SubscriptionItem(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }
}
