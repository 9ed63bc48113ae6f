package app.cache.store.view.component.listener;

public interface StringRes2 extends app.core.layer.LayerItem {
    void reset();
}
