package ui.ui.list.list;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ui.ui.list.data.store.Store;
import ui.ui.list.list.action.ActionEntry;

// Kotlin lambda of the facade EventTracker: takes the result of a rendered call.
public final class EventTracker$5 extends ResultBlock<Store<ActionEntry>> {
    public EventTracker$5(Function1<? super Store<ActionEntry>, Unit> callback, Function0<Unit> dismiss) {
        super(callback, dismiss);
    }
}
