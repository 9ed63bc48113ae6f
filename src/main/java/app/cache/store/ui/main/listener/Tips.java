/*
 * Shows a toast for each of two callback outcomes, a network error and an empty result, taking the
 * context from the panel's views.
 */
package app.cache.store.ui.main.listener;

import com.apicture.llmmqbz.R;

import app.cache.store.web.MainToasts;
import app.cache.store.ui.main.callback.Callbacks;

public class Tips implements Callbacks.Listener {
	
	public final Panel outer;

	public Tips(Panel panel) {
		this.outer = panel;
	}

	@Override
	public void onNetworkError() {
		MainToasts.showToast(
				Panel.getRootView(outer).getContext(),
				R.string.ahx
				);
	}

	@Override
	public void onEmpty() {
		// Takes the context from the parent view, not the root view used for the network-error
		// toast.
		MainToasts.showToast(
				Panel.getParentView(outer).getContext(),
				R.string.aho
				);
	}
}
