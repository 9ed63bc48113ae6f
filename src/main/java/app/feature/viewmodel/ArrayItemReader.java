package app.feature.viewmodel;

import org.json.JSONArray;
import org.json.JSONObject;

import u862bu8ef6u6bceu5d4du554bu9ca9u867bu76e1u9ee9.u6938u65b0u8ab0u6151u811fu9d25u8d76u583a.u603bu50f8u7b29u8bb3.u62b9u7ee7u96ddu8616u67fdu7153u9ab3u80f7u5c14u6257u5020u5a92_2;
import u862bu8ef6u6bceu5d4du554bu9ca9u867bu76e1u9ee9.u6938u65b0u8ab0u6151u811fu9d25u8d76u583a.u96e9u5caeu8b3du6473u7b52u797bu5c47u6bce.u91b7u8cf1u9acdu8c3fu8b0du9378u6c01_2;

/**
 * JSONArray 元素读取函数，供数组映射使用。
 *
 * @param array 原始 JSON 数组。
 */
public final class ArrayItemReader extends u62b9u7ee7u96ddu8616u67fdu7153u9ab3u80f7u5c14u6257u5020u5a92_2
        implements u91b7u8cf1u9acdu8c3fu8b0du9378u6c01_2 {
    public final JSONArray array;

    @Override
    public Object invoke(Object index) {
        return this.getItem(((Number) index).intValue());
    }

    public final JSONObject getItem(int index) {
        try {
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
