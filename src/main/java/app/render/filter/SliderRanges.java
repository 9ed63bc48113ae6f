package app.render.filter;

// Slider ranges of the filters.
public final class SliderRanges {
    private SliderRanges() {
    }

    // A slider span (inStart..inEnd) and the span of uniform values (outStart..outEnd) it covers.
    public static class Span {
        public final float inStart;
        public final float inEnd;
        public final float outStart;
        public final float outEnd;

        public Span(float inStart, float inEnd, float outStart, float outEnd) {
            this.inStart = inStart;
            this.inEnd = inEnd;
            this.outStart = outStart;
            this.outEnd = outEnd;
        }
    }

    public static final class Range {
        private Range() {
        }

        public static Span create(float inStart, float inEnd, float outStart, float outEnd) {
            return new Span(inStart, inEnd, outStart, outEnd);
        }
    }
}
