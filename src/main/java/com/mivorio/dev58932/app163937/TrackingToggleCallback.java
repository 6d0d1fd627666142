/*
 * Turns an opt-out change into a stored tracking preference by negating it. optOut true saves
 * tracking-enabled false through the shared tracker's persistOptOut.
 */
package com.mivorio.dev58932.app163937;

final class TrackingToggleCallback implements TrackingCallback {

    final AnalyticsTracker tracker;

    TrackingToggleCallback(final AnalyticsTracker tracker) {
        this.tracker = tracker;
    }

    @Override
	public final void onOptOutChanged(final boolean optOut) {
    	AnalyticsTracker.getInstance().persistOptOut(!optOut);
	}
}
