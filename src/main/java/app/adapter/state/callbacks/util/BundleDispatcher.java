package app.adapter.state.callbacks.util;

/**
 * Closed set of states; each subclass exposes one shared INSTANCE instead of holding per-use data.
 */
public abstract class BundleDispatcher {

    public BundleDispatcher() {}

    public static final class Idle extends BundleDispatcher {
        public static final Idle INSTANCE = new Idle();
    }

    public static final class Loading extends BundleDispatcher {
        public static final Loading INSTANCE = new Loading();
    }

    public static final class Failed extends BundleDispatcher {
        public static final Failed INSTANCE = new Failed();
    }

}
