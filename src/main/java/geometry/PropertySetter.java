package geometry;

import app.render.filter.StickerItem.FilterPass;

// Sets a float uniform of a filter pass; the pass sends it on its next draw.
public final class PropertySetter {
    private PropertySetter() {
    }

    public static void setFloat(FilterPass target, float value, String name) {
        target.floatUniforms.put(name, value);
    }
}
