package ad.flow;

import android.view.View;

/** Holds the view that an animation plays on. */
public class AnimationHost {
    public final View view;

    public AnimationHost(View view) {
        this.view = view;
    }

    public static View getView(AnimationHost host) {
        return host.view;
    }
}
