package app.client.core.feature.binding;

import java.util.ArrayList;
import java.util.List;

import app.client.core.feature.action.SubscriptionItem;

// A binding of item ids; an item that is unbound leaves it.
public class IdBinding {
    private final List<Long> ids;

    public IdBinding(List<Long> ids) {
        this.ids = new ArrayList<>(ids);
    }

    public List<Long> getIds() {
        return ids;
    }

    public void unbind(SubscriptionItem item) {
        ids.remove(Long.valueOf(item.getId()));
    }
}
