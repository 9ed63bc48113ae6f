package app.render.filter.StickerItem;

public final class EventTracker$1 extends kotlin.jvm.internal.Lambda<app.render.filter.LayerElement.Result> implements kotlin.jvm.functions.Function0<app.render.filter.LayerElement.Result> {
    public static final EventTracker$1 INSTANCE = new EventTracker$1();

    @Override
    public final app.render.filter.LayerElement.Result invoke() {
        // Pairs the span 0 to 100 with -0.12 to 0.12, centred on 0 so the offset can darken or
        // lighten.
        return app.render.filter.LayerElement.Range.create(0.0F, 100.0F, -0.12F, 0.12F);
    }

    public EventTracker$1() {
        super(0);
    }
}
