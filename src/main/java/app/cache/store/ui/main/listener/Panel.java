package app.cache.store.ui.main.listener;

import android.view.View;

/** A panel of the main screen: its root view and the view it sits in. */
public class Panel {
    public final View rootView;
    public final View parentView;

    public Panel(View rootView, View parentView) {
        this.rootView = rootView;
        this.parentView = parentView;
    }

    public static View getRootView(Panel panel) {
        return panel.rootView;
    }

    public static View getParentView(Panel panel) {
        return panel.parentView;
    }
}
