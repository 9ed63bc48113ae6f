package ad.flow;

import android.content.Context;
import android.content.Intent;

// Opens the settings screen.
public final class PlainScreen {
    public static final PlainScreen INSTANCE = new PlainScreen();

    public final void navigate(Context context) {
        context.startActivity(new Intent().setClassName(context, "ad.flow.SwitchSettingsActivity"));
    }
}
