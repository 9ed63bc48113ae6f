package app.cache.core.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

// Activity base: shows the layout that the screen names.
public abstract class BaseActivity extends AppCompatActivity {
    public abstract int getLayoutId();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
    }
}
