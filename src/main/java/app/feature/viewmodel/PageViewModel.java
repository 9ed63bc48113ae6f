package app.feature.viewmodel;

import androidx.annotation.IntRange;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.feature.ApiProvider;
import app.feature.EmptyValue;
import app.feature.ErrorResult;
import app.feature.Flow;
import app.feature.ResultCallback;
import app.feature.SuccessResult;

import strings.runtime.codec.internal.StringDecoder;

import u862bu8ef6u6bceu5d4du554bu9ca9u867bu76e1u9ee9.u6f25u4eccu9bddu8d7cu5f3b_2;
import u862bu8ef6u6bceu5d4du554bu9ca9u867bu76e1u9ee9.u7366u99bcu9d59u966fu5a58u8ad3u6fc0u5a92u4f06_2;
import u862bu8ef6u6bceu5d4du554bu9ca9u867bu76e1u9ee9.u5286u63f2u76f4u7cbbu8095u97f6u5678u87e0.u9480u6159u5a9du51c3u7d33u8dec_2;
import u862bu8ef6u6bceu5d4du554bu9ca9u867bu76e1u9ee9.u720du6278u5b69u691cu59a5.u5007u6adeu969du9d71u5657u541eu94d8_2;
import u862bu8ef6u6bceu5d4du554bu9ca9u867bu76e1u9ee9.u92c6u751b.u7586u6ba1u6d27u5fd6u6fafu78b7u53eau784eu8324_2;
import u862bu8ef6u6bceu5d4du554bu9ca9u867bu76e1u9ee9.u6938u65b0u8ab0u6151u811fu9d25u8d76u583a.u603bu50f8u7b29u8bb3.u91b7u8cf1u9acdu8c3fu8b0du9378u6c01_2;

public final class PageViewModel extends ViewModel {

    public MutableLiveData<Flow> pages;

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
                    u91b7u8cf1u9acdu8c3fu8b0du9378u6c01_2.钀慙媝凃紳跬(StringDecoder.decode(""));
                    throw null;
                } else {
                    pages.postValue(EmptyValue.INSTANCE);
                }
            }

            @Override
            public void onSuccess(String response) {
                u91b7u8cf1u9acdu8c3fu8b0du9378u6c01_2.疆殡洧忖澯碷只硎茤(response, StringDecoder.decode(""));
                Object result;
                try {
                    u6f25u4eccu9bddu8d7cu5f3b_2.u8da6u5c8bu5452 companion = u6f25u4eccu9bddu8d7cu5f3b_2.桒衉鄙腮岰艅斚簭繰傴;
                    JSONArray jsonArray = new JSONObject(response).getJSONObject(StringDecoder.decode("")).getJSONArray(StringDecoder.decode(""));
                    // Turn each element of the array into an entry
                    result = u5007u6adeu969du9d71u5657u541eu94d8_2.齿崊堌榿鮀但礠楅(u5007u6adeu969du9d71u5657u541eu94d8_2.獦馼鵙陯婘諓激媒伆(u5007u6adeu969du9d71u5657u541eu94d8_2.鶍趓跜俌坖燞穟(u5007u6adeu969du9d71u5657u541eu94d8_2.鶍趓跜俌坖燞穟(u9480u6159u5a9du51c3u7d33u8dec_2.椸新誰慑脟鴥赶堺(u7586u6ba1u6d27u5fd6u6fafu78b7u53eau784eu8324_2.獦馼鵙陯婘諓激媒伆(0, jsonArray.length())), new ArrayItemReader(jsonArray)), ItemParser.parser)));
                    u6f25u4eccu9bddu8d7cu5f3b_2.疺窲茼婧驜瑙噁敡邞倦狉蕅(result);
                } catch (Throwable e) {
                    u6f25u4eccu9bddu8d7cu5f3b_2.u8da6u5c8bu5452 companion = u6f25u4eccu9bddu8d7cu5f3b_2.桒衉鄙腮岰艅斚簭繰傴;
                    result = u7366u99bcu9d59u966fu5a58u8ad3u6fc0u5a92u4f06_2.趦岋呒(e);
                    u6f25u4eccu9bddu8d7cu5f3b_2.疺窲茼婧驜瑙噁敡邞倦狉蕅(result);
                }

                List pages = (List) (!u6f25u4eccu9bddu8d7cu5f3b_2.旿喀潁蕏綵(result) ? result : null);
                MutableLiveData data = PageViewModel.getPages(PageViewModel.this);
                if (data == null) {
                    u91b7u8cf1u9acdu8c3fu8b0du9378u6c01_2.钀慙媝凃紳跬(StringDecoder.decode(""));
                    throw null;
                } else {
                    data.postValue(new SuccessResult<>(pages));
                }
            }

            @Override
            public void onError(String message) {
                u91b7u8cf1u9acdu8c3fu8b0du9378u6c01_2.疆殡洧忖澯碷只硎茤(message, StringDecoder.decode(""));
                MutableLiveData data = PageViewModel.getPages(PageViewModel.this);
                if (data == null) {
                    u91b7u8cf1u9acdu8c3fu8b0du9378u6c01_2.钀慙媝凃紳跬(StringDecoder.decode(""));
                    throw null;
                } else {
                    data.postValue(new ErrorResult(new Exception(message)));
                }
            }

            @Override
            public void onFinish() {
            }
        };
        ApiProvider.client.create().store().load(page, pageSize, method.decoder(), false, callback);
    }

    public final LiveData<Flow> fetchPages(@IntRange(
            from = 1
    ) int page, int pageSize, QueryMethod method) {
        u91b7u8cf1u9acdu8c3fu8b0du9378u6c01_2.疆殡洧忖澯碷只硎茤(method, StringDecoder.decode(""));
        if (this.pages == null) {
            this.pages = new MutableLiveData<>();
        }

        this.loadPage(page, pageSize, method);
        MutableLiveData<Flow> data = this.pages;
        if (data == null) {
            u91b7u8cf1u9acdu8c3fu8b0du9378u6c01_2.钀慙媝凃紳跬(StringDecoder.decode(""));
            throw null;
        } else {
            return data;
        }
    }
}
