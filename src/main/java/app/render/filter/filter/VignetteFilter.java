/*
 * VignetteProgram starts with no default uniforms, so these setters supply innerRadius and alpha,
 * each under its uniform name.
 */
package app.render.filter.filter;

import app.render.filter.geometry.UniformSetter;
import kotlin.LazyKt;

public final class VignetteFilter extends FilterPass {

    public VignetteFilter(float innerRadius, float alpha) {
        super(new VignetteProgram());
        // Lazily created slider ranges
        LazyKt.lazy(VignetteFilter$1.INSTANCE);
        LazyKt.lazy(VignetteFilter$2.INSTANCE);
        setInnerRadius(innerRadius);
        setAlpha(alpha);
    }

    /**
     * Alpha 0 leaves the image as it is; alpha 1 makes the corners black.
     */
    public final void setAlpha(float alpha) {
        UniformSetter.set(this, alpha, "alpha");
    }

    public final void setInnerRadius(float innerRadius) {
        UniformSetter.set(this, innerRadius, "innerRadius");
    }
}
