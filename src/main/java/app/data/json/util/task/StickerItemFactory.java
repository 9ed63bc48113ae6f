package app.data.json.util.task;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StickerItemFactory extends Lambda<StickerItem> implements Function0<StickerItem> {
    public static final StickerItemFactory INSTANCE = new StickerItemFactory();

    @Override
    public final StickerItem invoke() {
        return new StickerItem();
    }

    public StickerItemFactory() {
        super(0);
    }
}
