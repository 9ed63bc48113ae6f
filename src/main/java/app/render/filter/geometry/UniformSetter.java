package app.render.filter.geometry;

import app.render.filter.StickerItem.FilterPass;
import geometry.PropertySetter;

// Sets a float uniform of a filter pass, as PropertySetter.setFloat does.
public final class UniformSetter {
    private UniformSetter() {
    }

    public static void set(FilterPass target, float value, String name) {
        PropertySetter.setFloat(target, value, name);
    }
}
