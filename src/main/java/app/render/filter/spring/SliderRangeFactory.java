/*
 * Builds a SliderRange from four bounds, passed on in the same order; the vignette lambdas use it.
 */
package app.render.filter.spring;

public final class SliderRangeFactory {
    private SliderRangeFactory() {
    }

    public static SliderRange create(float inStart, float inEnd, float outStart, float outEnd) {
        return new SliderRange(inStart, inEnd, outStart, outEnd);
    }
}
