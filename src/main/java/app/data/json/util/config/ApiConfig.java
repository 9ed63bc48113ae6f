package app.data.json.util.config;

import com.apicture.llmmqbz.R;

import common.base.context.AppContextHolder;

// Where the template API is: the api_base_url setting.
public final class ApiConfig {
    public static String getBaseUrl() {
        return AppContextHolder.getContext().getString(R.string.api_base_url);
    }
}
