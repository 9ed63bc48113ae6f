package app.cache.store.ui.main.callback;

/** Callbacks of the main screen's loads. */
public class Callbacks {
    public interface Listener {
        void onNetworkError();

        void onEmpty();
    }
}
