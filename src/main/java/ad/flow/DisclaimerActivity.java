/*
 * Shows a screen with a title and two underlined links, and each link opens a page through
 * PageLauncher only when ShareHelper reports a logged-in user. onCreate looks up the views and
 * wires the click listeners before it sets any text or flags, because those later steps read the
 * fields that findViews fills in.
 */
package ad.flow;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.apicture.llmmqbz.R;

import app.cache.store.StringDecoder;
import app.cache.core.store.util.ShareHelper;
import app.cache.core.ui.BaseActivity;
import app.track.core.ui.event.PageLauncher;

public class DisclaimerActivity extends BaseActivity {
    public TextView titleText;
    public TextView linkTerms;
    public TextView linkPrivacy;
    public TextView linkHidden;
    public TextView unusedLabel;

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        findViews();
        initListeners();
        titleText.setText(StringDecoder.decode(""));
        linkTerms.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        linkPrivacy.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // The third link keeps its click listener but is hidden, so it gets no taps while gone.
        linkHidden.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.a3;
    }

    public final void findViews() {
        titleText = findViewById(R.id.b6o);
        linkTerms = findViewById(R.id.b2c);
        linkPrivacy = findViewById(R.id.b4m);
        linkHidden = findViewById(R.id.axi);
        unusedLabel = findViewById(R.id.df);
    }

    public final void initListeners() {
        linkTerms.setOnClickListener(v -> onTermsClicked());
        linkPrivacy.setOnClickListener(v -> onPrivacyClicked());
        linkHidden.setOnClickListener(v -> onHiddenClicked());
    }

    public void onTermsClicked() {
        // If no user is logged in, the tap is ignored and no page opens.
        if (!ShareHelper.isLogin()) {
            return;
        }
        PageLauncher.open(this,
                null,
                StringDecoder.decode(""));
    }

    public void onPrivacyClicked() {
        // Hands off to openPrivacyPage, which uses the same login check as onTermsClicked.
        openPrivacyPage();
    }

    public void onHiddenClicked() {
        if (!ShareHelper.isLogin()) {
        }
    }

    public void openPrivacyPage() {
        if (!ShareHelper.isLogin()) {
            return;
        }
        PageLauncher.open(this,
                null,
                StringDecoder.decode(""));
    }


}
