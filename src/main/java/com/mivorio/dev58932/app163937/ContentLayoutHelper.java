package com.mivorio.dev58932.app163937;

import android.app.Activity;
import android.widget.LinearLayout;

/**
 * Adds what every section shows below its own content.
 */
final class ContentLayoutHelper {

	/**
	 * The banner is added last, so it sits at the bottom and slides out downwards.
	 */
	static void setup(Activity activity, LinearLayout contentLayout) {
		new BrandingBanner().show(activity, contentLayout, SlideDirection.DOWN);
	}
}
