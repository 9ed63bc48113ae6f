/*
 * Turns a JSONArray into a one-argument function from an index to the JSONObject at that position,
 * so a range of indices can be mapped into objects. Any exception from the lookup propagates
 * unchanged, without being wrapped.
 */
package app.feature.viewmodel;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class JsonArrayIndexMapper extends Lambda implements Function1 {
   public final JSONArray array;

   public JsonArrayIndexMapper(JSONArray array) {
      super(1);
      this.array = array;
   }

   @Override
   public Object invoke(Object index) {
      // The argument must be a Number, and its int value is used as the array position.
      return this.getObject(((Number)index).intValue());
   }

   public final JSONObject getObject(int index) {
      try {
         return this.array.getJSONObject(index);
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
