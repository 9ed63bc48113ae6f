/*
 * A one-argument Kotlin function that writes the string given at construction into a JSONObject
 * under one decoded key. It changes the object in place and returns Unit.
 */
package app.data.json.util.task;

import org.json.JSONException;
import org.json.JSONObject;

import app.cache.store.StringDecoder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TaskRequestParams extends Lambda implements Function1 {
    public final String value;

    @Override
    public Object invoke(Object obj) {
        write((JSONObject) obj);
        return Unit.INSTANCE;
    }

    public final void write(JSONObject jSONObject) {
        try {
            // A null value makes JSONObject.put remove the key rather than store a null.
            jSONObject.put(StringDecoder.decode("CA4="), this.value);
        } catch (JSONException e) {
            // The checked JSONException is rethrown as is, because invoke cannot declare it.
            throw sneakyThrow(e);
        }
    }

    public TaskRequestParams(String str) {
        super(1);
        this.value = str;
    }

    // Rethrows a checked exception without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
