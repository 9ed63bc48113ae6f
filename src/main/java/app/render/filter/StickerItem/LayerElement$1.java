package app.render.filter.StickerItem;

public final class LayerElement$1 extends kotlin.jvm.internal.Lambda<app.render.filter.LayerElement.Result> implements kotlin.jvm.functions.Function0<app.render.filter.LayerElement.Result> {
    public static final LayerElement$1 INSTANCE = new LayerElement$1();

    @Override
    public final app.render.filter.LayerElement.Result invoke() {
        // Pairs the span 0 to 100 with 0.8 to 1.2, centred on 1 rather than on 0.
        return app.render.filter.LayerElement.Range.create(0.0F, 100.0F, 0.8F, 1.2F);
    }

    public LayerElement$1() {
        super(0);
    }
}
