package app.cache.store.editor.panel.session.blend;

/** The blend setting of an effects sticker: a PorterDuff.Mode ordinal. Compared by value. */
public class Blend {
    public int mode;

    /** A copy of this setting. */
    public Blend copy() {
        Blend copy = new Blend();
        copy.mode = mode;
        return copy;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Blend && ((Blend) other).mode == mode;
    }

    @Override
    public int hashCode() {
        return mode;
    }
}
