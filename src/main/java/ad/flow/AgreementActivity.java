/*
 * Shows one of three HTML agreement texts with a matching title, picked from an integer carried as
 * a string extra in the launching intent. getLayoutId supplies the layout that holds both the text
 * view and the title bar that onCreate looks up.
 */
package ad.flow;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.apicture.llmmqbz.R;

import app.cache.store.StringDecoder;
import app.cache.core.ui.BaseActivity;

public class AgreementActivity extends BaseActivity {

    // 协议内容显示文本
    public TextView tvAgreement;
    public TitleBar titleBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        tvAgreement =  findViewById(R.id.k5);
        titleBar = findViewById(R.id.title_bar);
        Intent intent = getIntent();
        String param = intent.getStringExtra(
                StringDecoder.decode(""));
        // A missing extra counts as type 0. Any other value must be a decimal integer string, or
        // parseInt throws NumberFormatException. For example, "2" selects the second branch, while
        // "1" or "7" fall through to the else branch.
        int agreementType = param == null ? 0 : Integer.parseInt(param);
        // 根据传入的参数动态展示对应的协议内容
        if (agreementType == 0) {
            tvAgreement.setText(Html.fromHtml(getString(R.string.ajg)));
            // LinkMovementMethod makes links in the parsed HTML respond to taps; without it they
            // would render but do nothing.
            tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
            titleBar.setTitleText(getResources().getString(R.string.ajh));
        } else if (agreementType == 2) {
            tvAgreement.setText(Html.fromHtml(getResources().getString(R.string.ot)));
            tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
            titleBar.setTitleText(getResources().getString(R.string.os));
        } else {
            tvAgreement.setText(Html.fromHtml(getString(R.string.aje)));
            tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
            titleBar.setTitleText(getResources().getString(R.string.ajd));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.ad;
    }
}
