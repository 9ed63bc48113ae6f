package app.client.core.feature.event;

import app.client.core.feature.action.SubscriptionItem;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

// The sink of item events: a shared flow that keeps the latest item for its collectors.
public class EventSource {
    public final MutableSharedFlow<SubscriptionItem> events = SharedFlowKt.MutableSharedFlow(1, 0, BufferOverflow.DROP_OLDEST);

    public boolean emit(SubscriptionItem item) {
        return events.tryEmit(item);
    }
}
