/*
 * Holds a lazily created LiveData of list states and fills it from a paged network load.
 * fetchPages creates the LiveData on its first call, starts loadPage and returns that same
 * LiveData, so callers observe the loading, success or error states posted by the callback.
 * loadPage builds a callback that posts LoadingState on start, parses the response into page
 * records on success, and posts an ErrorResult wrapping the message on error. Every update uses
 * postValue, so the callbacks may run on any thread.
 */
package app.feature.viewmodel;

import androidx.annotation.IntRange;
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

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.sequences.SequencesKt;
import kotlin.ranges.RangesKt;
import kotlin.jvm.internal.Intrinsics;

public final class PageViewModel extends ViewModel {

    /**
     * Null until the first fetchPages call; each callback checks it and throws an
     * uninitialized-property exception if it runs before the field is set.
     */
    public MutableLiveData<ListState> pages;

    public static final MutableLiveData getPages(PageViewModel viewModel) {
        return viewModel.pages;
    }

    public final void loadPage(@IntRange(
            from = 1
    ) int page, int pageSize, QueryMethod method) {
        ResultCallback callback = new ResultCallback() {
            @Override
            public void onStart() {
                MutableLiveData pages = PageViewModel.getPages(PageViewModel.this);
                if (pages == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                    throw null;
                } else {
                    pages.postValue(LoadingState.INSTANCE);
                }
            }

            @Override
            public void onSuccess(String response) {
                Intrinsics.checkNotNullParameter(response, StringDecoder.decode(""));
                Object result;
                try {
                    // Reads a nested array from the response object; malformed JSON or a missing
                    // key lands in the catch and becomes a failure value instead of escaping.
                    JSONArray jsonArray = new JSONObject(response).getJSONObject(StringDecoder.decode("")).getJSONArray(StringDecoder.decode(""));
                    // Turn each element of the array into an entry
                    result = SequencesKt.toList(SequencesKt.filterNotNull(SequencesKt.map(SequencesKt.map(CollectionsKt.asSequence(RangesKt.until(0, jsonArray.length())), new ArrayItemReader(jsonArray)), ItemParser.parser)));
                } catch (Throwable e) {
                    result = ResultKt.createFailure(e);
                }

                // A parsing failure yields a null list, so a SuccessResult carrying null is posted
                // rather than an ErrorResult.
                List pages = (List) (!(result instanceof Result.Failure) ? result : null);
                MutableLiveData data = PageViewModel.getPages(PageViewModel.this);
                if (data == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                    throw null;
                } else {
                    data.postValue(new SuccessResult<>(pages));
                }
            }

            @Override
            public void onError(String message) {
                Intrinsics.checkNotNullParameter(message, StringDecoder.decode(""));
                MutableLiveData data = PageViewModel.getPages(PageViewModel.this);
                if (data == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                    throw null;
                } else {
                    data.postValue(new ErrorResult(new Exception(message)));
                }
            }

            // Nothing happens on finish; the success or error state already posted stays as the
            // final value.
            @Override
            public void onFinish() {
            }
        };
        // Each call issues a new request; repeated fetchPages calls share one LiveData, so the
        // last response to be posted is the value observers see.
        ApiProvider.client.create().store().load(page, pageSize, method.methodName(), false, callback);
    }

    public final LiveData<ListState> fetchPages(@IntRange(
            from = 1
    ) int page, int pageSize, QueryMethod method) {
        Intrinsics.checkNotNullParameter(method, StringDecoder.decode(""));
        if (this.pages == null) {
            this.pages = new MutableLiveData<>();
        }

        // Loading starts before the LiveData is returned; a state posted before anyone observes it
        // is kept as the latest value and delivered when observation begins.
        this.loadPage(page, pageSize, method);
        MutableLiveData<ListState> data = this.pages;
        if (data == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            throw null;
        } else {
            return data;
        }
    }
}
