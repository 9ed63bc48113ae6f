package app.render.filter.StickerItem;

import geometry.PropertySetter;

public final class EventTracker extends DelegatingRenderer {

    public EventTracker(float value) {
        super(new StickerItem());
        kotlin.LazyKt.lazy(EventTracker$1.INSTANCE);
        // Writes the constructor argument to the "hightlights" uniform of the StickerItem program.
        setValue(value);
    }

    public final void setValue(float value) {
        PropertySetter.setFloat(this, value, "hightlights");
    }
}
