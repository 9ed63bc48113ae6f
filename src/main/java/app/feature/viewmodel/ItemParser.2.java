package app.feature.viewmodel;

import org.json.JSONObject;

import app.cache.store.StringDecoder;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ItemParser extends Lambda<PageItem> implements Function1<JSONObject, PageItem> {
   public static final ItemParser INSTANCE = new ItemParser();

   public ItemParser() {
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
