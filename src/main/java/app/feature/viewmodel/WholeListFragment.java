/*
 * Shows the full list: binding the view gets the fragment's PageListViewModel, observes its item
 * states for the view's lifetime and lets the binding render each one.
 */
package app.feature.viewmodel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import app.feature.BaseFragment;
import app.feature.LoadingState;
import app.feature.databinding.ItemListBinding;

// First tab: the whole list, loaded anew each time the tab is shown.
public final class WholeListFragment extends BaseFragment<ItemListBinding> {
    @Override
    public void onViewBound(ItemListBinding binding, Bundle arguments) {
        new ViewModelProvider(this).get(PageListViewModel.class).observeItems().observe(getViewLifecycleOwner(), state -> {
            // Each loading state empties the rows first, so a reload replaces the list instead of
            // appending to it.
            if (state instanceof LoadingState) {
                binding.items.clear();
            }
            binding.show(state, getExceptionMapper());
        });
    }

    @Override
    public boolean showsBackButton() {
        return false;
    }

    @Override
    public ItemListBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return ItemListBinding.inflate(inflater);
    }
}
