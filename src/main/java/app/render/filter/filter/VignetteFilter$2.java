/*
 * Supplies the second slider range that VignetteFilter hands to LazyKt.lazy, as a shared
 * no-argument function, built by SliderRangeFactory from 0, 100, 0.5 and 1.
 */
package app.render.filter.filter;

import app.render.filter.spring.SliderRange;
import app.render.filter.spring.SliderRangeFactory;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class VignetteFilter$2 extends Lambda<SliderRange> implements Function0<SliderRange> {
    public static final VignetteFilter$2 INSTANCE = new VignetteFilter$2();

    public VignetteFilter$2() {
        // Arity 0 matches invoke, which takes no arguments.
        super(0);
    }

    @Override
    public final SliderRange invoke() {
        // Same first two arguments as VignetteFilter$1; only 0.5f and 1.0f differ.
        return SliderRangeFactory.create(0.0f, 100.0f, 0.5f, 1.0f);
    }
}
