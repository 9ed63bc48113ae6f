/*
 * A Fragment base that builds its view from a binding the subclass creates in onCreateView. In
 * onViewCreated it sets the action bar's up arrow from showsBackButton, then passes the binding
 * and the fragment's arguments to onViewBound. Subclasses may replace the error-text mapper.
 */
package app.feature;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

// Fragment base: inflates its view binding and hands it on once the view is made.
public abstract class BaseFragment<VB extends ViewBinding> extends Fragment {
    public abstract VB createBinding(LayoutInflater inflater, ViewGroup container);

    public abstract boolean showsBackButton();

    public ExceptionMapper getExceptionMapper() {
        return ExceptionMapper.DEFAULT;
    }

    public void onViewBound(VB binding, Bundle arguments) {
    }

    private VB binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // binding is null until this runs, and it is kept so that onViewCreated can pass it on.
        binding = createBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The host must be an AppCompatActivity or this cast throws. With no action bar, the up
        // arrow step is skipped.
        ActionBar bar = ((AppCompatActivity) requireActivity()).getSupportActionBar();
        if (bar != null) {
            bar.setDisplayHomeAsUpEnabled(showsBackButton());
        }
        // Runs after the action bar is set, and gets null arguments when none were given.
        onViewBound(binding, getArguments());
    }
}
