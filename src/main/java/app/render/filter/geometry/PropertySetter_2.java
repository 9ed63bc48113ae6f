package app.render.filter.geometry;

import app.render.filter.StickerItem.DelegatingRenderer;
import geometry.PropertySetter;

// Sets a float uniform of a filter pass, as PropertySetter.setFloat does.
public final class PropertySetter_2 {
    private PropertySetter_2() {
    }

    public static void set(DelegatingRenderer target, float value, String name) {
        PropertySetter.setFloat(target, value, name);
    }
}
