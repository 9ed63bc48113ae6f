package app.render.filter.StickerItem;

import geometry.PropertySetter;

public final class LayerElement extends DelegatingRenderer {

    public LayerElement(float value) {
        super(new BaseWebView());
        kotlin.LazyKt.lazy(LayerElement$1.INSTANCE);
        setValue(value);
    }


    public final void setValue(float value) {
        // Writes the constructor argument to the "filter_contrast" uniform of the BaseWebView
        // program.
        PropertySetter.setFloat(this, value, "filter_contrast");
    }

}
