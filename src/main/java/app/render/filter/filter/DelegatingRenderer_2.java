package app.render.filter.filter;

import app.render.filter.StickerItem.DelegatingRenderer;
import app.render.filter.geometry.LayoutRes;

// The filter pass of this package: the same runner as StickerItem's.
public class DelegatingRenderer_2 extends DelegatingRenderer {

    public DelegatingRenderer_2(LayoutRes program) {
        super(program);
    }
}
