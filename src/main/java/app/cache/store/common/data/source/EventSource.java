package app.cache.store.common.data.source;

import app.cache.store.common.tracking.model.TrackingEvent;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

// Flows of tracking events.
public class EventSource {
    public static final EventSource INSTANCE = new EventSource();

    // A flow that waits the delay when collected, then emits one event with the key.
    public Flow<TrackingEvent> awaitDelay(long delayMillis, String key) {
        return FlowKt.onStart(FlowKt.flowOf(new TrackingEvent(key)), (collector, continuation) -> DelayKt.delay(delayMillis, continuation));
    }
}
