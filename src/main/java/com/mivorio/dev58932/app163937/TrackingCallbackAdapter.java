/*
 * Adapts a TrackingCallback to the library listener interface that setTrackingCallback registers.
 * Each boolean that a() receives is passed unchanged to onOptOutChanged.
 */
package com.mivorio.dev58932.app163937;

final class TrackingCallbackAdapter implements com.google.analytics.tracking.android.as {

    final AnalyticsTracker tracker;
    final TrackingCallback callback;

    TrackingCallbackAdapter(final AnalyticsTracker tracker,
            final TrackingCallback callback) {
        this.tracker = tracker;
        this.callback = callback;
    }

	@Override
	public final void a(final boolean optOut) {
		callback.onOptOutChanged(optOut);		
	}
}
