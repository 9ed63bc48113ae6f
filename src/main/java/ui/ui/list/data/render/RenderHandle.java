package ui.ui.list.data.render;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// What a presenter rendered for a target: the values of the call, and where its result goes (null: dismissed).
public class RenderHandle {
    public final Object target;
    public final List<Object> values = new ArrayList<>();
    public boolean cancelable;
    public Function1 result;

    public RenderHandle(Object target) {
        this.target = target;
    }

    @SuppressWarnings("unchecked")
    public void deliver(Object value) {
        if (result != null) {
            result.invoke(value);
        }
    }

    @Override
    public String toString() {
        return target.getClass().getSimpleName() + " " + values;
    }
}
