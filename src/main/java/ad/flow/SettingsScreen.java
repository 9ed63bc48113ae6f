/*
 * Opens the settings screen by class name inside the calling context's own package, with no
 * extras.
 */
package ad.flow;

import android.content.Context;
import android.content.Intent;

// Opens the settings screen.
public final class SettingsScreen {
    public static final SettingsScreen INSTANCE = new SettingsScreen();

    public final void navigate(Context context) {
        context.startActivity(new Intent().setClassName(context, "ad.flow.SwitchSettingsActivity"));
    }
}
