package app.data.json.util.task;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CollectBlock extends Lambda<ActionListFragment> implements Function1<Object, ActionListFragment> {
    public final StickerItem item;

    @Override
    public final ActionListFragment invoke(Object obj) {
       return StickerItem.process(this.item, obj);
    }

    public CollectBlock(StickerItem stickerItem) {
        super(1);
        this.item = stickerItem;
    }
}
