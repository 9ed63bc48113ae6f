/*
 * Animation listener that hides the host's view when the animation ends; start and repeat events
 * do nothing.
 */
package app.cache.store.ui.main.listener;

import android.view.View;
import android.view.animation.Animation;

import ad.flow.AnimationHost;

public class HideOnAnimationEnd implements Animation.AnimationListener {

	public final AnimationHost outer;
	
	public HideOnAnimationEnd(AnimationHost host) {
		this.outer = host;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// GONE rather than INVISIBLE, so the view also stops taking layout space.
		AnimationHost.getView(outer).setVisibility(View.GONE);
	}
	@Override
	public void onAnimationRepeat(Animation animation) {}

	@Override
	public void onAnimationStart(Animation animation) {}

}
