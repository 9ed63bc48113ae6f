/*
 * Builds a purchase request from the sticker's name and the category, then reports a failed result
 * to the optional IAP callback using a string resource message, then disposes the sticker's opened
 * stream when it is a StickerRepository. invoke delegates to doInvoke and returns Unit, so the
 * object fits anywhere a Kotlin no-argument Unit function is expected.
 */
package app.lib.pair.StickerItem.lib.coroutines;

import android.content.Context;

import com.chaos.plugin.iap.api.IAPCommonApi;
import com.chaos.plugin.iap.model.IAPResult;

import app.cache.store.StickerItem.state.Loaded;
import app.cache.store.StringDecoder;
import app.cache.store.common.purchase.PurchaseRequestBuilder;
import app.lib.pair.StickerItem.lib.repository.StickerRepository;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class StickerItemSetup extends Lambda implements Function0 {
   public final StickerItem sticker;
   public final String category;
   public final IAPCommonApi.IAPCallback iapCallback;
   public final Context context;

   public StickerItemSetup(StickerItem sticker, String category, IAPCommonApi.IAPCallback iapCallback, Context context) {
      // Arity 0 matches Function0, since all inputs are captured here.
      super(0);
      this.sticker = sticker;
      this.category = category;
      this.iapCallback = iapCallback;
      this.context = context;
   }

   @Override
   public Object invoke() {
      this.doInvoke();
      return Unit.INSTANCE;
   }

   public final void doInvoke() {
      String emoji = this.sticker.getName();
      PurchaseRequestBuilder.build(StringDecoder.decode(""), emoji, StringDecoder.decode(""), this.category, StringDecoder.decode(""));
      IAPCommonApi.IAPCallback callback = this.iapCallback;
      // A null callback only skips the failure report; disposal below still runs.
      if (callback != null) {
         callback.onResult(IAPResult.fail(this.context.getString(com.apicture.llmmqbz.R.string.ass)));
      }

      Loaded loaded = this.sticker.openStream();
      // Any other Loaded implementation, or a null stream, leaves nothing to dispose.
      StickerRepository stickerRepository = loaded instanceof StickerRepository ? (StickerRepository) loaded : null;
      if (stickerRepository != null) {
         stickerRepository.dispose();
      }

   }
}
