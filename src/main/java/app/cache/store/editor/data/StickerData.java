package app.cache.store.editor.data;

import app.cache.store.editor.panel.session.blend.Blend;

/** What an effects sticker shows: its key, type, bitmap file and blend; drawn while enabled. */
public class StickerData {
    public boolean enabled = true;
    public String key;
    public int type;
    public String iconPath;
    public Blend blend;
}
