/*
 * A coroutine body that adds a random offset to each item's sort value in place, then sorts that
 * same list ascending and returns it. invoke builds a fresh instance through create, bound to the
 * same list, and runs invokeSuspend once; the body never suspends.
 */
package app.data.json.util.task;

import java.util.ArrayList;
import java.util.Collections;

import app.cache.store.StringDecoder;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ScoreShuffle extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super ArrayList<FilterItem>>, Object> {
    public int label;
    public final ArrayList<FilterItem> list;

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // label stays 0 because nothing suspends, so any other value means an invalid resumption
        // and is rejected.
        if (this.label != 0) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
        ResultKt.throwOnFailure(obj);
        ArrayList<FilterItem> list = this.list;
        // A null list is returned as is, with nothing jittered or sorted.
        if (list == null) {
            return list;
        }
        // Adds a small random offset to each value, then sorts ascending.
        for (FilterItem scoreItem : list) {
            int value = scoreItem.getSort();
            double random = Math.random();
            // The offset is 5r when r > 0.5 and 15r otherwise, truncated. For example, r = 0.6
            // gives 3 and r = 0.4 gives 6, so offsets range from 0 to 7 and are never negative.
            int i = (int) (random > 0.5d ? (10.0d * random) - (5 * random) : (10.0d * random) + (5 * random));
            // The item is changed in place, so the caller's items keep the shifted values.
            scoreItem.setSort(i + value);
        }
        Collections.sort(list, new ValueComparator());
        return list;
    }

    public ScoreShuffle(ArrayList<FilterItem> arrayList, Continuation<? super ScoreShuffle> continuation) {
        super(2, (Continuation) continuation);
        this.list = arrayList;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ScoreShuffle(this.list, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super ArrayList<FilterItem>> continuation) {
        return ((ScoreShuffle) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
