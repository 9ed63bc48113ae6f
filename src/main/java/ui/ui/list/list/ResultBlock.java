package ui.ui.list.list;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// The block of a facade call that takes its result: a result goes to the callback, none means dismissed.
public class ResultBlock<R> extends Lambda<Unit> implements Function1<R, Unit> {
    public final Function1<? super R, Unit> callback;
    public final Function0<Unit> dismiss;

    public ResultBlock(Function1<? super R, Unit> callback, Function0<Unit> dismiss) {
        super(1);
        this.callback = callback;
        this.dismiss = dismiss;
    }

    @Override
    public Unit invoke(R result) {
        return result != null ? callback.invoke(result) : dismiss.invoke();
    }
}
