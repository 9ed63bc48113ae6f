package app.render.filter.StickerItem;

import geometry.PropertySetter;

public final class HighlightsFilter extends FilterPass {

    public HighlightsFilter(float value) {
        super(new HighlightsProgram());
        kotlin.LazyKt.lazy(HighlightsFilter$1.INSTANCE);
        // Writes the constructor argument to the "hightlights" uniform of HighlightsProgram.
        setValue(value);
    }

    public final void setValue(float value) {
        PropertySetter.setFloat(this, value, "hightlights");
    }
}
