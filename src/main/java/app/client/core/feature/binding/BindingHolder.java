/*
 * Shared singleton holding the current IdBinding, null until bind runs; volatile makes each bind
 * visible to later reads on other threads.
 */
package app.client.core.feature.binding;

// Holds the current binding, if any.
public final class BindingHolder {
    public static final BindingHolder INSTANCE = new BindingHolder();
    private volatile IdBinding current;

    public IdBinding current() {
        return current;
    }

    public void bind(IdBinding binding) {
        current = binding;
    }
}
