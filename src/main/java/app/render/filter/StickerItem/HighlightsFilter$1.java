/*
 * Supplies the highlights filter's slider range as a shared no-argument function: slider span 0 to
 * 100 covers uniform values -0.12 to 0.12.
 */
package app.render.filter.StickerItem;

public final class HighlightsFilter$1 extends kotlin.jvm.internal.Lambda<app.render.filter.SliderRanges.Span> implements kotlin.jvm.functions.Function0<app.render.filter.SliderRanges.Span> {
    public static final HighlightsFilter$1 INSTANCE = new HighlightsFilter$1();

    @Override
    public final app.render.filter.SliderRanges.Span invoke() {
        return app.render.filter.SliderRanges.Range.create(0.0F, 100.0F, -0.12F, 0.12F);
    }

    public HighlightsFilter$1() {
        // Arity 0 matches invoke, which takes no arguments.
        super(0);
    }
}
