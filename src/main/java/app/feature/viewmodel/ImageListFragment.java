/*
 * Loads the list page by page: binding the view fetches page one and observes its states, and the
 * scroll listener asks for the next page when the last row shows. The observer and the listener
 * share the page counter and the more flag, which gates each request.
 */
package app.feature.viewmodel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.lifecycle.ViewModelProvider;

import java.util.List;

import app.feature.BaseFragment;
import app.feature.LoadingState;
import app.feature.SuccessResult;
import app.feature.databinding.ItemListBinding;

// Second tab: the list a page at a time; the next page loads when the last row shows.
public final class ImageListFragment extends BaseFragment<ItemListBinding> {
    public static final int PAGE_SIZE = 10;

    private PageViewModel viewModel;
    private int page;
    private boolean more;

    @Override
    public void onViewBound(ItemListBinding binding, Bundle arguments) {
        viewModel = new ViewModelProvider(this).get(PageViewModel.class);
        page = 1;
        more = false;
        viewModel.fetchPages(page, PAGE_SIZE, QueryMethod.GET).observe(getViewLifecycleOwner(), state -> {
            if (state instanceof LoadingState && page == 1) {
                binding.items.clear();
            }
            // A full page hints that more rows may follow: 10 rows set more, while 7 rows or any
            // state that is not a success clear it.
            more = state instanceof SuccessResult && ((SuccessResult<?>) state).data != null
                    && ((List<?>) ((SuccessResult<?>) state).data).size() == PAGE_SIZE;
            binding.show(state, getExceptionMapper());
        });
        binding.list.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
                if (more && total > 0 && first + visible >= total) {
                    // Cleared before asking, so the many onScroll calls while a page loads ask
                    // only once; it stays false until the observer sets it from a new result.
                    more = false;
                    viewModel.fetchPages(++page, PAGE_SIZE, QueryMethod.GET);
                }
            }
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
