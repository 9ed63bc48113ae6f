package com.music;

import app.cache.core.web.WebActivity;
import app.cache.store.StringDecoder;

// The web screen of the result screen's link: shows the page that its extra names.
public class ResultActivity extends WebActivity {
    @Override
    public String getPageUrl() {
        return getIntent().getStringExtra(StringDecoder.decode(""));
    }
}
