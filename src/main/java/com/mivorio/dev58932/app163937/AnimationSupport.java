package com.mivorio.dev58932.app163937;

import android.app.Activity;
import android.provider.Settings;

/**
 * Tells whether animations run for a host.
 */
final class AnimationSupport {

	/**
	 * False where the user has turned animations off (an animator duration scale of 0).
	 */
	static boolean isAvailable(Activity host) {
		return Settings.Global.getFloat(host.getContentResolver(), Settings.Global.ANIMATOR_DURATION_SCALE, 1.0f) != 0.0f;
	}
}
