package ui.ui.list.list;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ui.ui.list.data.result.ResultItem;

// Kotlin lambda of the facade EventTracker: takes the result of a rendered call.
public final class EventTracker$3 extends ResultBlock<ResultItem> {
    public EventTracker$3(Function1<? super ResultItem, Unit> callback, Function0<Unit> dismiss) {
        super(callback, dismiss);
    }
}
