/*
 * Function object that casts its argument to a JSONObject, ignores it, and returns Unit; INSTANCE
 * is a shared instance.
 */
package app.data.json.util.task;

import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoopBlock extends Lambda implements Function1 {
    public static final NoopBlock INSTANCE = new NoopBlock();

    @Override
    public Object invoke(Object obj) {
        // A non-JSONObject argument fails here with ClassCastException.
        write((JSONObject) obj);
        return Unit.INSTANCE;
    }

    public NoopBlock() {
        super(1);
    }

    public final void write(JSONObject jSONObject) {
    }
}
