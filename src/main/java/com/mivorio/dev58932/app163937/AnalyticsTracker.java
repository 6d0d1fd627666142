/*
 * Wraps the Google Analytics library behind one shared instance. init stores the application
 * context and sets up the library objects, and the other methods forward to them only once setup
 * has succeeded. Each forwarding method checks its field for null first, so calls made before
 * init, or after an init with a null context, do nothing. The static enabled flag also gates init,
 * trackScreen and trackEvent. On the first successful init, a TrackingToggleCallback is registered
 * and a new default uncaught-exception handler is installed.
 */
package com.mivorio.dev58932.app163937;

import android.content.Context;

@SuppressWarnings("all")
public final class AnalyticsTracker {
	
	private Context appContext;
	private com.google.analytics.tracking.android.ap analytics;
	private com.google.analytics.tracking.android.bn defaultTracker;
	private static boolean enabled = true;

    private AnalyticsTracker() {
	}

    AnalyticsTracker(byte unused) {
        this();
    }
	
	public static AnalyticsTracker getInstance() {
		return AnalyticsHolder.instance;
	}

	public final void init(Context context) {
		
		// This is read before appContext is assigned. The one-time hooks below therefore run on
		// the first call that starts with no stored context and ends with a tracker. Later calls
		// with a context rebuild the library objects but skip the hooks.
		final boolean firstInit = (appContext == null);
		if ((context != null) && enabled) {
			// The application context is stored instead of the caller's, so an activity passed in
			// is not kept by this shared instance.
			appContext = context.getApplicationContext();

			analytics = com.google.analytics.tracking.android.ap.a(context);

			defaultTracker = analytics.a("UA-XXXXXXXX-X");
			defaultTracker.a(true);
			defaultTracker.b("3.0.10");
		}

		if (firstInit && (defaultTracker != null)) {
			// Hook our callback to handle on-off state changes
			setTrackingCallback(new TrackingToggleCallback(this));

			com.google.analytics.tracking.android.v.a().a(300);

			// Install our exception handler
			com.google.analytics.tracking.android.v dispatcher = com.google.analytics.tracking.android.v.a();
			// The current default handler is read before it is replaced, so it can be passed into
			// the new one.
			Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
			Thread.setDefaultUncaughtExceptionHandler(
				new com.google.analytics.tracking.android.s(defaultTracker,
						dispatcher,
						defaultHandler,
						appContext));
		}
	}

	/**
	 * Does nothing before init has created analytics. The callback is wrapped in a
	 * TrackingCallbackAdapter, which passes its boolean straight to onOptOutChanged.
	 */
	public final void setTrackingCallback(final TrackingCallback callback) {
		if (null != analytics) {
			analytics.a(new TrackingCallbackAdapter(this, callback));
		}
	}

	public final void trackScreen(final String screenName) {
		if ((defaultTracker != null) && enabled) {
			defaultTracker.c(screenName);
		}
	}

	public final void trackEvent(final String category, final String action, String label, final Long value) {
		if ((defaultTracker != null) && enabled) {
			// A null label becomes the package name string. An empty label is passed through
			// unchanged.
			if (label == null) {
				label = "com.mivorio.dev58932.app163937";
			}
			defaultTracker.a(category, action, label, value);
		}
	}

	public final void setAppOptOut(boolean optOut) {
		if (null != analytics) {
			analytics.b(optOut);
		}
	}

	/**
	 * Sends empty category, action and label with value 0 through trackEvent, so the same null and
	 * enabled checks apply.
	 */
	public final void trackAppOpen() {
		trackEvent("", "", "", 0L);
	}

	/**
	 * Passes the stored application context, which is still null until an init call has been given
	 * a context.
	 */
	public final void persistOptOut(boolean trackingEnabled) {
		AnalyticsHelper.saveTrackingPreference(appContext, trackingEnabled);
	}
}
