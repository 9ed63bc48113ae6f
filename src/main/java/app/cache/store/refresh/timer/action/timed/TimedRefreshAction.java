/*
 * Runs a one-step coroutine body that asks the shared Ticker for an interval flow of the stored
 * duration and returns it without suspending. invoke builds a fresh copy through create and runs
 * it at once.
 */
package app.cache.store.refresh.timer.action.timed;

import app.cache.store.StringDecoder;
import kotlinx.coroutines.flow.Flow;
import app.cache.store.refresh.model.tick.TickEvent;
import app.cache.store.refresh.timer.ticker.Ticker;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * 以给定时长调用 Ticker 并返回其 Flow 的挂起 lambda
 */
public final class TimedRefreshAction extends SuspendLambda
        implements Function2<CoroutineScope, Continuation<? super Flow<TickEvent>>, Object> {
    /**
     * Only state 0 exists, so any other value means the body was resumed again and is rejected.
     */
    public int label;
    public final long durationMillis;

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (label != 0) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
        // Rethrows a failure carried in result before any flow is built.
        ResultKt.throwOnFailure(result);
        return Ticker.INSTANCE.intervalFlow(durationMillis);
    }

    public TimedRefreshAction(long durationMillis, Continuation<? super TimedRefreshAction> completion) {
        // Arity 2 matches the scope and continuation parameters.
        super(2, (Continuation) completion);
        this.durationMillis = durationMillis;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Only the duration is carried over; the scope passed as value is not stored.
        return (Continuation<Unit>) (Continuation) new TimedRefreshAction(durationMillis, (Continuation) completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Flow<TickEvent>> completion) {
        // Unit is the starting result, so throwOnFailure lets it through.
        return ((TimedRefreshAction) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }
}
