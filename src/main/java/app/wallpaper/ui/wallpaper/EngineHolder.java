/*
 * Keeps one shared holder whose weak reference points at the current ActiveEngine, so the engine
 * can be reached without keeping it alive. The holder is created lazily through
 * defaultInstance.resolveInstance(), while getInstance and setInstance read or replace the static
 * field directly.
 */
package app.wallpaper.ui.wallpaper;

import java.lang.ref.WeakReference;

import app.wallpaper.video.active.ActiveEngine;

public final class EngineHolder {

    /**
     * Weak, so the engine can be collected and get() may return null.
     */
    public WeakReference<ActiveEngine> engineRef;

    public static EngineHolder instance;
    public static final InstanceAccessor defaultInstance = new InstanceAccessor();

    public EngineHolder() {
        super();
    }

    public static final class PlaceholderEngine {

    }

    public static final class InstanceAccessor {

        public InstanceAccessor() {
            super();
        }

        /**
         * Checks once without locking, then again under the accessor's lock, so racing callers
         * create only one holder.
         */
        public final EngineHolder resolveInstance() {
            EngineHolder value = instance;
            if (value == null) {
                synchronized (this){
                    value = instance;
                    if (value == null){
                        value =  new EngineHolder();
                        EngineHolder.instance = value;
                    }
                }
            }
            return value;
        }
    }

    public static final void setInstance(EngineHolder engineHolder) {
        EngineHolder.instance = engineHolder;
    }

    public static final EngineHolder getInstance() {
        return EngineHolder.instance;
    }

    public final  WeakReference<ActiveEngine> getEngineRef() {
        return this.engineRef;
    }

}
