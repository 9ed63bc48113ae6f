/*
 * Wraps a JSONArray as a one-argument function from an index to the JSON object stored there,
 * which PageViewModel maps over the index range from zero up to the array length.
 */
package app.feature.viewmodel;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

/**
 * JSONArray 元素读取函数，供数组映射使用。
 *
 * @param array 原始 JSON 数组。
 */
public final class ArrayItemReader extends Lambda
        implements Function1 {
    public final JSONArray array;

    @Override
    public Object invoke(Object index) {
        return this.getItem(((Number) index).intValue());
    }

    public final JSONObject getItem(int index) {
        try {
            // A non-object element or an out-of-range index raises JSONException, which
            // sneakyThrow passes on unwrapped.
            return this.array.getJSONObject(index);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public ArrayItemReader(JSONArray array) {
        super(1);
        this.array = array;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
