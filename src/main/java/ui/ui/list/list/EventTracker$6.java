package ui.ui.list.list;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ui.ui.list.data.layer.LayerItem;

// Kotlin lambda of the facade EventTracker: takes the result of a rendered call.
public final class EventTracker$6 extends ResultBlock<LayerItem> {
    public EventTracker$6(Function1<? super LayerItem, Unit> callback, Function0<Unit> dismiss) {
        super(callback, dismiss);
    }
}
