package app.data.json.util.task;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CollectBlock extends Lambda<QueryResult> implements Function1<Object, QueryResult> {
    public final StickerItem item;

    @Override
    public final QueryResult invoke(Object obj) {
       return StickerItem.accessParseQueryResult(this.item, obj);
    }

    public CollectBlock(StickerItem stickerItem) {
        super(1);
        this.item = stickerItem;
    }
}
