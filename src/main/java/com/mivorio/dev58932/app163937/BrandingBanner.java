package com.mivorio.dev58932.app163937;

import android.view.View;

/**
 * The developer's banner at the bottom of a section; a click opens the developer's site.
 */
final class BrandingBanner extends SlideInBanner {

	@Override
	protected boolean configureView(View slideoutView) {
		slideoutView.setOnClickListener(new BrandingClickListener(slideoutView.getContext()));
		return true;
	}

	@Override
	protected boolean shouldShow() {
		return enabled;
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.branding_banner;
	}
}
