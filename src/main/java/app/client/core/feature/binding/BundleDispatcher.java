package app.client.core.feature.binding;

// Holds the current binding, if any.
public final class BundleDispatcher {
    public static final BundleDispatcher INSTANCE = new BundleDispatcher();
    private volatile ListBinding current;

    public ListBinding current() {
        return current;
    }

    public void bind(ListBinding binding) {
        current = binding;
    }
}
