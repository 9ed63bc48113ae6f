package app.cache.store.refresh.timer.ticker;

import app.cache.store.refresh.model.tick.TickEvent;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlin.sequences.SequencesKt;

// Ticker flows.
public final class Ticker {
    public static final Ticker INSTANCE = new Ticker();

    // A flow that emits a tick after each interval, until its collector stops.
    public Flow<TickEvent> intervalFlow(long durationMillis) {
        return FlowKt.onEach(FlowKt.asFlow(SequencesKt.generateSequence(TickEvent::new)), (tick, continuation) -> DelayKt.delay(durationMillis, continuation));
    }
}
