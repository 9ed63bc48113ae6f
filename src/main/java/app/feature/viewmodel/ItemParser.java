package app.feature.viewmodel;

import org.json.JSONObject;

import app.cache.store.StringDecoder;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

/**
 * Builds a PageRecord from a JSON object, or returns null when a required field is missing.
 */
public final class ItemParser extends Lambda<PageRecord>
        implements Function1<JSONObject, PageRecord> {
    public static final ItemParser parser = new ItemParser();
    public static final PageItemParser INSTANCE = new PageItemParser();

    @Override
    public final PageRecord invoke(JSONObject json) {
        try {
            if (!json.has(StringDecoder.decode("")) || !json.has(StringDecoder.decode("")) || !json.has(StringDecoder.decode(""))) {
                return null;
            }
            int id = json.getInt(StringDecoder.decode(""));
            int lastUpdate = json.getInt(StringDecoder.decode(""));
            String audienceReach = json.getString(StringDecoder.decode(""));
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(audienceReach, StringDecoder.decode(""));
            return new PageRecord(id, lastUpdate, audienceReach);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public ItemParser() {
        super(1);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // Builds a PageItem from a JSON object, or returns null when a required field is missing.
    public static final class PageItemParser extends Lambda<PageItem> implements Function1<JSONObject, PageItem> {
       public PageItemParser() {
          super(1);
       }

       // Returns null when one of the two required keys is missing
       @Override
       public final PageItem invoke(JSONObject jsonObject) {
          try {
             PageItem item;
             if (jsonObject.has(StringDecoder.decode("")) && jsonObject.has(StringDecoder.decode(""))) {
                int id = jsonObject.getInt(StringDecoder.decode(""));
                String name = jsonObject.getString(StringDecoder.decode(""));
                item = new PageItem(id, name);
             } else {
                item = null;
             }

             return item;
          } catch (Throwable e) {
             throw rethrow(e);
          }
       }

       // Rethrows checked exceptions without declaring them
       @SuppressWarnings("unchecked")
       private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
          throw (T) thrown;
       }
    }
}
