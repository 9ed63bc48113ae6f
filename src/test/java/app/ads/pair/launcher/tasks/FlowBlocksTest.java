/*
 * Checks three asynchronous blocks from Java: two flows are collected inside a blocking coroutine
 * runner and timed with the nanosecond clock, and a subscription dispatcher is driven directly
 * against the global binding holder. The timing tests measure elapsed time around collection, so
 * they assert only a lower bound, never an upper one. BindingHolder.INSTANCE is shared state, and
 * the dispatcher test rebinds it to null midway to see how dispatch behaves once no binding is
 * present.
 */
package app.ads.pair.launcher.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.cache.store.common.tracking.model.TrackingEvent;
import app.cache.store.refresh.timer.action.timed.TimedRefreshAction;
import app.client.core.feature.action.SubscriptionItem;
import app.client.core.feature.binding.BindingHolder;
import app.client.core.feature.binding.IdBinding;
import app.client.core.feature.event.EventSource;
import app.client.core.feature.subscription.ActionCallback;
import app.client.core.feature.subscription.SubscriptionDispatcher;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public class FlowBlocksTest {
    /**
     * The raw Function2 lets a Java lambda stand in for a Kotlin suspend block; the lambda gets
     * the scope and the continuation, and it must pass that continuation to the suspending call so
     * runBlocking can wait for the result.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object runBlocking(Function2 block) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
    }

    @Test
    public void collectBlockFlowEmitsAfterItsDelay() throws Exception {
        // Both invoke arguments are null; the flow's timing comes from the 200 ms given to the
        // constructor.
        final Flow<?> flow = (Flow<?>) new CollectBlock(200L, null).invoke(null, null);
        final long start = System.nanoTime();
        // first suspends until the flow's first emission and then stops collecting.
        final Object first = runBlocking((scope, c) -> FlowKt.first(flow, (kotlin.coroutines.Continuation) c));
        assertTrue(first instanceof TrackingEvent);
        // 200 ms is 200_000_000 ns, so this only proves the emission waited at least the
        // configured delay.
        assertTrue(System.nanoTime() - start >= 200_000_000L);
    }

    @Test
    public void timedRefreshFlowTicksAtItsInterval() throws Exception {
        final Flow<?> flow = (Flow<?>) new TimedRefreshAction(100L, null).invoke(null, null);
        final long start = System.nanoTime();
        // take(3) ends the tick flow after three items so that toList can return; three ticks at
        // 100 ms each give the 300_000_000 ns lower bound checked below.
        final List<Object> ticks = (List<Object>) runBlocking((scope, c) -> FlowKt.toList(FlowKt.take(flow, 3), new ArrayList<>(), (kotlin.coroutines.Continuation) c));
        assertEquals(3, ticks.size());
        assertTrue(System.nanoTime() - start >= 300_000_000L);
    }

    @Test
    public void dispatcherUnbindsEmitsThenDispatchesOnce() {
        // A binding holding ids 1 and 2 is installed globally; dispatching item 1 should remove
        // that id from it.
        final IdBinding binding = new IdBinding(Arrays.asList(1L, 2L));
        BindingHolder.INSTANCE.bind(binding);
        final EventSource source = new EventSource();
        final List<SubscriptionItem> received = new ArrayList<>();
        final ActionCallback callback = new ActionCallback(item -> {
            received.add(item);
            return Unit.INSTANCE;
        });
        final SubscriptionItem item = new SubscriptionItem(1L);
        final SubscriptionDispatcher dispatcher = new SubscriptionDispatcher(source, callback);
        // After this one call, id 1 is gone from the binding, the item is the only entry in the
        // replay cache, and the callback has received it and reports itself finished.
        dispatcher.invoke(item);
        assertEquals(Arrays.asList(2L), binding.getIds());
        assertEquals(Arrays.asList(item), source.events.getReplayCache());
        assertEquals(Arrays.asList(item), received);
        assertTrue(callback.isFinished());

        // With no binding, the late item is still emitted, but the callback receives nothing new,
        // so it has fired only once.
        BindingHolder.INSTANCE.bind(null);
        final SubscriptionItem late = new SubscriptionItem(2L);
        dispatcher.invoke(late);
        // The replay cache now holds only the late item, so here it keeps just the latest
        // emission.
        assertEquals(Arrays.asList(late), source.events.getReplayCache());
        assertEquals(1, received.size());
        assertFalse(received.contains(late));
    }
}
