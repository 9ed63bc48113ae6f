package app.data.json.util.task;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SubmitResultParser extends Lambda<QueryResult> implements Function1<Object, QueryResult> {
    public final StickerItem item;

    @Override
    public final QueryResult invoke(Object obj) {
        return StickerItem.accessParseSubmitResult(this.item, obj);
    }

    public SubmitResultParser(StickerItem stickerItem) {
        super(1);
        this.item = stickerItem;
    }
}
