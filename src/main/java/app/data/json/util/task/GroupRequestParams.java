/*
 * A one-argument Kotlin function that fills a JSONObject with request parameters: the int given at
 * construction and the fixed numbers 0 and 150, under three keys. invoke casts its argument to
 * JSONObject, writes into it in place and returns Unit.
 */
package app.data.json.util.task;

import org.json.JSONException;
import org.json.JSONObject;

import app.cache.store.StringDecoder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class GroupRequestParams extends Lambda implements Function1 {
    public final int value;

    @Override
    public Object invoke(Object obj) {
        write((JSONObject) obj);
        return Unit.INSTANCE;
    }

    public final void write(JSONObject jSONObject) {
        try {
            // The keys come from StringDecoder, and put replaces any earlier value under the same
            // key.
            jSONObject.put(StringDecoder.decode(""), this.value);
            jSONObject.put(StringDecoder.decode(""), 0);
            jSONObject.put(StringDecoder.decode(""), 150);
        } catch (JSONException e) {
            // JSONException is checked and the Function1 invoke signature cannot declare it, so it
            // is rethrown unwrapped.
            throw sneakyThrow(e);
        }
    }

    public GroupRequestParams(int i) {
        super(1);
        this.value = i;
    }

    // Rethrows a checked exception without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
