/*
 * Models load status as Idle, Loading or Failed subclasses, each offering one shared INSTANCE to
 * reuse instead of creating new objects.
 */
package app.adapter.state.callbacks.util;

public abstract class LoadState {

    public LoadState() {}

    public static final class Idle extends LoadState {
        public static final Idle INSTANCE = new Idle();
    }

    public static final class Loading extends LoadState {
        public static final Loading INSTANCE = new Loading();
    }

    /**
     * Holds no error details, so a failure carries only the state itself.
     */
    public static final class Failed extends LoadState {
        public static final Failed INSTANCE = new Failed();
    }

}
