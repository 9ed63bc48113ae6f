package app.render.filter.spring;

import app.render.filter.LayerElement;

// A slider range of this package: the same as LayerElement.Result.
public class AdaptableSpring_2 extends LayerElement.Result {

    public AdaptableSpring_2(float inStart, float inEnd, float outStart, float outEnd) {
        super(inStart, inEnd, outStart, outEnd);
    }
}
