package app.cache.store.common.ad;

import com.apicture.llmmqbz.R;

// The ad banner's drawables: the app's R.drawable.
public final class VoidResult {
    public static final int rectangle_f2f2f2_8dp = R.drawable.rectangle_f2f2f2_8dp;
}
