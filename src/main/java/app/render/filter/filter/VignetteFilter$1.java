package app.render.filter.filter;

import app.render.filter.spring.SliderRange;
import app.render.filter.spring.SliderRangeFactory;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class VignetteFilter$1 extends Lambda<SliderRange> implements Function0<SliderRange> {
    public static final VignetteFilter$1 INSTANCE = new VignetteFilter$1();

    public VignetteFilter$1() {
        // Arity 0 matches the no-argument invoke of Function0.
        super(0);
    }

    @Override
    public final SliderRange invoke() {
        // Differs from VignetteFilter$2 only in the last two arguments, 0.4f and 0.8f.
        return SliderRangeFactory.create(0.0f, 100.0f, 0.4f, 0.8f);
    }
}
