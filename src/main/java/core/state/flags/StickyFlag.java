package core.state.flags;

import core.prefs.flags.MessageHandler;

// The master gate of the sticker flags, off unless stored on.
public class StickyFlag {
    public static boolean isEnabled() {
        return MessageHandler.getInt("sticky", 0) == 1;
    }
}
