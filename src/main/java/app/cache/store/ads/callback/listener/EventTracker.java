/*
 * Single-method callback that receives an integer event code through track.
 */
package app.cache.store.ads.callback.listener;

public interface EventTracker {
    void track(int i);
}
