package ad.flow;

import android.content.Context;
import android.content.Intent;

// Opens the screen that a link target names.
public final class LinkScreen {
    public static final LinkScreen INSTANCE = new LinkScreen();

    public final void navigate(Context context, Intent target) {
        context.startActivity(target);
    }
}
