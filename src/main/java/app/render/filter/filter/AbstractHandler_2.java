package app.render.filter.filter;

import app.render.filter.geometry.PropertySetter_2;
import kotlin.LazyKt;

public final class AbstractHandler_2 extends DelegatingRenderer_2 {

    public AbstractHandler_2(float innerRadius, float alpha) {
        super(new EventSource_2());
        // Lazily created spring configurations
        LazyKt.lazy(AbstractHandler_2$1.INSTANCE);
        LazyKt.lazy(AbstractHandler_2$2.INSTANCE);
        // Initial values go through the same setters as later changes, and run only after the
        // superclass constructor has finished.
        setInnerRadius(innerRadius);
        setAlpha(alpha);
    }

    public final void setAlpha(float alpha) {
        PropertySetter_2.set(this, alpha, "alpha");
    }

    public final void setInnerRadius(float innerRadius) {
        PropertySetter_2.set(this, innerRadius, "innerRadius");
    }
}
