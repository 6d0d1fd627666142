/*
 * Runnable that SlideInBanner posts with a delay to start a slide animation. The view is held
 * weakly, so a collected view, or one that is GONE when the task runs, is skipped.
 */
package com.mivorio.dev58932.app163937;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

final class DelayedAnimationStarter implements Runnable {

	private final WeakReference<View> viewRef;

	private final Animation animation;

	public DelayedAnimationStarter(final View view,
			final Animation animation) {
		viewRef = new WeakReference<View>(view);
		this.animation = animation;
	}

	@Override
	public final void run() {
		final View view = viewRef.get();
		if ((view != null) && (animation != null) && (view.getVisibility() != View.GONE)) {
			view.startAnimation(animation);
		}
	}
}
