/*
 * Holds a list screen's state as LiveData and fills it from a call on the shared API scope.
 * observeItems creates the LiveData on its first call, starts a load on every call, and returns
 * the LiveData. The callback posts a loading state, then either a success carrying the parsed
 * items or an error wrapping the message. Each callback throws if items is still null, so items
 * must exist before a load is started.
 */
package app.feature.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.feature.ApiProvider;
import app.feature.LoadingState;
import app.feature.ErrorResult;
import app.feature.ListState;
import app.feature.ResultCallback;
import app.feature.SuccessResult;

import app.cache.store.StringDecoder;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlin.sequences.SequencesKt;

public final class PageListViewModel extends ViewModel {
   public MutableLiveData<ListState> items;

   /**
    * A static accessor that the anonymous callback uses to read items from the enclosing instance.
    */
   public static final MutableLiveData getItems(PageListViewModel viewModel) {
      return viewModel.items;
   }

   public final LiveData<ListState> observeItems() {
      if (this.items == null) {
         this.items = new MutableLiveData<>();
      }

      // Each call starts a new request, so every new observer triggers another load.
      this.loadItems();
      MutableLiveData<ListState> data = this.items;
      if (data == null) {
         Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
         throw null;
      } else {
         return data;
      }
   }

   public final void loadItems() {
      // The callbacks use postValue, which accepts updates from any thread and delivers them later
      // on the main thread.
      ApiProvider.api.get().getScope().call(new ResultCallback() {
         @Override
         public void onStart() {
            MutableLiveData liveData = getItems(PageListViewModel.this);
            if (liveData == null) {
               // items is only created by observeItems()
               Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
               throw null;
            } else {
               liveData.postValue(LoadingState.INSTANCE);
            }
         }
         @Override
         public void onSuccess(String result) {
           List<PageItem> parsedItems;
            try {
              JSONObject jsonData = new JSONObject(result);
              JSONObject jsonResponse = jsonData.getJSONObject(StringDecoder.decode(""));
              JSONArray jsonArray = jsonResponse.getJSONArray(StringDecoder.decode(""));
              // Walks the indices from 0 to length minus one, turns each index into its
              // JSONObject, passes that through ItemParser and drops null results. For a
              // three-element array where one element parses to null, the list has two entries.
              parsedItems = SequencesKt.toList(SequencesKt.filterNotNull(SequencesKt.map(SequencesKt.map(CollectionsKt.asSequence(RangesKt.until(0, jsonArray.length())), new JsonArrayIndexMapper(jsonArray)), ItemParser.INSTANCE)));
            } catch (Throwable e) {
              // A response that cannot be parsed gives a null list
              parsedItems = null;
            }

           MutableLiveData liveData = getItems(PageListViewModel.this);
           if (liveData == null) {
             Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
             throw null;
           } else {
              // A parse failure is still posted as a success, with a null list, so observers must
              // handle a null payload.
              liveData.postValue(new SuccessResult<>(parsedItems));
            }
          }
         @Override
         public void onError(String error) {
            MutableLiveData liveData = getItems(PageListViewModel.this);
            if (liveData == null) {
               Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
               throw null;
            } else {
               // The error text becomes the message of a new Exception.
               liveData.postValue(new ErrorResult(new Exception(error)));
            }
         }
         @Override
         public void onFinish() {
         }
      });
   }
}
