package com.mivorio.dev58932.app163937;

import android.app.Activity;
import android.content.Context;

/**
 * The app's calls into AnalyticsTracker, and the saved tracking preference that the About dialog
 * shows.
 */
final class AnalyticsHelper {

	private static final String PREFERENCES = "analytics";

	private static final String TRACKING_ENABLED = "tracking_enabled";

	private static boolean available = false;

	/**
	 * The tracker keeps the application context of the first call and ignores the activity itself.
	 */
	static void init(Context context) {
		AnalyticsTracker.getInstance().init(context);
		available = (context != null);
	}

	static void activityStart(Activity activity, String screenName) {
		AnalyticsTracker.getInstance().trackScreen(screenName);
	}

	/**
	 * The tracker sends each hit as it is made, so a screen leaves nothing to close.
	 */
	static void activityStop(Activity activity) {
	}

	static void trackEvent(String category, String action, String label) {
		AnalyticsTracker.getInstance().trackEvent(category, action, label, null);
	}

	/**
	 * False until init has run with a context.
	 */
	static boolean isAvailable() {
		return available;
	}

	/**
	 * Tracking is on until the preference has been saved otherwise.
	 */
	static boolean isTrackingEnabled(Context context) {
		return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getBoolean(TRACKING_ENABLED, true);
	}

	static void saveTrackingPreference(Context context, boolean enabled) {
		context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putBoolean(TRACKING_ENABLED, enabled).commit();
	}
}
