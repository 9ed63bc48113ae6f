/*
 * An activity base whose onCreate inflates the subclass's binding, makes its root the content view
 * and then calls onBindingCreated. getBinding returns null before onCreate has run.
 */
package app.feature;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

// Activity base: inflates its view binding, shows its root and hands the binding on.
public abstract class BindingActivity<B extends ViewBinding> extends AppCompatActivity {
    private B binding;

    public B getBinding() {
        return binding;
    }

    public abstract B inflateBinding(LayoutInflater inflater);

    public abstract void onBindingCreated(B binding, Bundle savedInstanceState);

    public boolean getUsesFullscreen() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getUsesFullscreen()) {
            // The fullscreen flag is added before the content view is set, ahead of the first
            // layout.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        binding = inflateBinding(getLayoutInflater());
        setContentView(binding.getRoot());
        // Called last, once the root is the content view, so the subclass can reach each view
        // through the binding.
        onBindingCreated(binding, savedInstanceState);
    }
}
