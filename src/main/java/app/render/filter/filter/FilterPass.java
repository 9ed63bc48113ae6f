package app.render.filter.filter;

import app.render.filter.geometry.FilterProgram;

// The filter pass of this package: the same runner as StickerItem's.
public class FilterPass extends app.render.filter.StickerItem.FilterPass {

    public FilterPass(FilterProgram program) {
        super(program);
    }
}
