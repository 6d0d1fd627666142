/*
 * Sets the banner's view to GONE when the slide-out ends, so it no longer takes layout space;
 * start and repeat need nothing.
 */
package com.mivorio.dev58932.app163937;

import android.view.View;
import android.view.animation.Animation;

/**
 * Hides the banner once it has slid out.
 */
final class SlideoutAnimationListener implements Animation.AnimationListener {

	final View view;

	SlideoutAnimationListener(View view) {
		this.view = view;
	}

	@Override
	public final void onAnimationStart(Animation animation) {
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		view.setVisibility(View.GONE);
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}
}
