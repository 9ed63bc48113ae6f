package app.client.core.feature.binding;

// Holds the current binding, if any.
public final class BundleDispatcher {
    public static final BundleDispatcher INSTANCE = new BundleDispatcher();
    private volatile IdBinding current;

    public IdBinding current() {
        return current;
    }

    public void bind(IdBinding binding) {
        current = binding;
    }
}
