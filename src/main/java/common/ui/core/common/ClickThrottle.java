package common.ui.core.common;

import android.os.SystemClock;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Click listeners that let one click through per interval.
public final class ClickThrottle {
    public static final long DEFAULT_INTERVAL = 500L;

    // Kotlin default-argument form: bit 1 of mask gives the interval its default.
    public static void setOnClick(View view, long interval, Function1<? super View, Unit> onClick, int mask, Object marker) {
        long gap = (mask & 1) != 0 ? DEFAULT_INTERVAL : interval;
        view.setOnClickListener(new View.OnClickListener() {
            private long last = -gap;

            @Override
            public void onClick(View v) {
                long now = SystemClock.elapsedRealtime();
                if (now - last >= gap) {
                    last = now;
                    onClick.invoke(v);
                }
            }
        });
    }
}
