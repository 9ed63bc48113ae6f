package ui.ui.list.list;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import ui.ui.list.data.render.RenderHandle;

// The block of a facade call that gives a presenter the call's values.
public class ConfigBlock extends Lambda<Unit> implements Function1<RenderHandle, Unit> {
    public final Object[] values;

    public ConfigBlock(Object... values) {
        super(1);
        this.values = values;
    }

    @Override
    public Unit invoke(RenderHandle handle) {
        handle.values.addAll(Arrays.asList(values));
        return Unit.INSTANCE;
    }
}
