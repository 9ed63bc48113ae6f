package app.render.filter.spring;

import app.render.filter.SliderRanges;

// A slider range of this package: the same as SliderRanges.Span.
public class SliderRange extends SliderRanges.Span {

    public SliderRange(float inStart, float inEnd, float outStart, float outEnd) {
        super(inStart, inEnd, outStart, outEnd);
    }
}
