/*
 * A coroutine body that yields the Flow EventSource.awaitDelay builds from a stored millisecond
 * delay. invoke makes a fresh copy through create and runs its invokeSuspend with Unit, which
 * returns without suspending.
 */
package app.ads.pair.launcher.tasks;

import app.cache.store.StringDecoder;
import app.cache.store.common.data.source.EventSource;
import kotlinx.coroutines.flow.Flow;
import app.cache.store.common.tracking.model.TrackingEvent;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

// Suspend lambda that returns the Flow built by EventSource for the captured value.
public final class CollectBlock extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Flow<TrackingEvent>>, Object> {
    /**
     * State-machine position; it stays 0 because the body has no suspension point.
     */
    public int label;
    public final long delayMillis;

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Any label other than 0 means a resume this body cannot handle, so it throws.
        if (this.label != 0) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
        // Rethrows if the coroutine was resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        return EventSource.INSTANCE.awaitDelay(this.delayMillis, StringDecoder.decode(""));
    }

    public CollectBlock(long delayMillis, Continuation<? super CollectBlock> continuation) {
        // Arity 2 matches the scope and continuation arguments of Function2.
        super(2, (Continuation) continuation);
        this.delayMillis = delayMillis;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // The scope argument is dropped; only delayMillis is carried into the copy.
        return (Continuation<Unit>) (Continuation) new CollectBlock(this.delayMillis, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Flow<TrackingEvent>> continuation) {
        return ((CollectBlock) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
