/*
 * Runs a one-step coroutine body that asks Fetcher for a string from a category, image count, sign
 * flag and type. invoke calls create to make a fresh instance bound to the given completion, then
 * runs invokeSuspend with Unit. In state 0 it rethrows any failure carried in the incoming result
 * and returns whatever fetch returns as the coroutine's value. Label is never advanced, so any
 * other state throws.
 */
package app.lib.pair.StickerItem.lib.coroutines;

import app.cache.store.StringDecoder;
import app.cache.store.common.data.Fetcher;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class StickerItemSetupSuspend extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super String>, Object> {
   public int label;
   public final String category;
   public final int imageCount;
   public final boolean isSign;
   public final String type;

   @Override
   public final Object invokeSuspend(Object result) {
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      switch(this.label) {
      case 0:
         ResultKt.throwOnFailure(result);
         Fetcher fetcher = Fetcher.INSTANCE;
         String categoryValue = this.category;
         // The count goes out as decimal text, e.g. 12 becomes "12".
         String imageCountText = String.valueOf(this.imageCount);
         boolean sign = this.isSign;
         String typeValue = this.type;
         // A null type is sent as an empty string, so fetch never receives null.
         if (typeValue == null) {
            typeValue = "";
         }

         return fetcher.fetch(categoryValue, imageCountText, sign, typeValue, Fetcher.INSTANCE.getDispatcher());
      default:
         throw new IllegalStateException(StringDecoder.decode(""));
      }
   }

   public StickerItemSetupSuspend(String category, int imageCount, boolean isSign, String type, Continuation<? super StickerItemSetupSuspend> completion) {
      // Arity 2 matches Function2: scope plus continuation.
      super(2, (Continuation) completion);
      this.category = category;
      this.imageCount = imageCount;
      this.isSign = isSign;
      this.type = type;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      // Copies the four captured arguments into a new instance, so each run starts at label 0 with
      // its own completion; the scope argument is not kept.
      return (Continuation<Unit>) (Continuation)(new StickerItemSetupSuspend(this.category, this.imageCount, this.isSign, this.type, (Continuation) completion));
   }

   @Override
   public final Object invoke(CoroutineScope scope, Continuation<? super String> completion) {
      return ((StickerItemSetupSuspend) (Object) this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
   }
}
