package core.state.flags;

import core.prefs.flags.FlagStore;

// The master gate of the sticker flags, off unless stored on.
public class StickyFlag {
    public static boolean isEnabled() {
        return FlagStore.getInt("sticky", 0) == 1;
    }
}
