/*
 * A singleton no-argument function that builds a SliderRanges.Span when invoked; ContrastFilter
 * passes INSTANCE to kotlin.LazyKt.lazy.
 */
package app.render.filter.StickerItem;

public final class ContrastFilter$1 extends kotlin.jvm.internal.Lambda<app.render.filter.SliderRanges.Span> implements kotlin.jvm.functions.Function0<app.render.filter.SliderRanges.Span> {
    public static final ContrastFilter$1 INSTANCE = new ContrastFilter$1();

    @Override
    public final app.render.filter.SliderRanges.Span invoke() {
        // Pairs the span 0 to 100 with 0.8 to 1.2, centred on 1 rather than on 0.
        return app.render.filter.SliderRanges.Range.create(0.0F, 100.0F, 0.8F, 1.2F);
    }

    public ContrastFilter$1() {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
    }
}
