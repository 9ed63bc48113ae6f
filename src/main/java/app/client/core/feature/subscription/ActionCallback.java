/*
 * Wraps a receiver function; dispatch passes an item to it only while the callback is unfinished,
 * and finish stops every later dispatch.
 */
package app.client.core.feature.subscription;

import app.client.core.feature.action.SubscriptionItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// A one-item subscription: its SubscriptionDispatcher hands the item to the receiver here, then ends it.
public class ActionCallback {
    private final Function1<? super SubscriptionItem, Unit> receiver;
    /**
     * Starts false; only finish sets it, and nothing clears it again, so a finished callback stays
     * finished.
     */
    private boolean finished;

    public ActionCallback(Function1<? super SubscriptionItem, Unit> receiver) {
        this.receiver = receiver;
    }

    public boolean isFinished() {
        return finished;
    }

    public static void dispatch(ActionCallback callback, SubscriptionItem item) {
        if (!callback.finished) {
            callback.receiver.invoke(item);
        }
    }

    public static void finish(ActionCallback callback) {
        callback.finished = true;
    }
}
