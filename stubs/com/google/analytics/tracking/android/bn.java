/*
 * Stand-in for the analytics library's tracker, which no package registry serves. Written from the
 * app's callers only: each hit is written to the log under the tag "Analytics" instead of being
 * sent, and nothing is written while the app is opted out.
 */
package com.google.analytics.tracking.android;

import android.util.Log;

public final class bn {

	static final String TAG = "Analytics";

	private final ap analytics;

	private final String trackingId;

	bn(ap analytics, String trackingId) {
		this.analytics = analytics;
		this.trackingId = trackingId;
	}

	public void a(boolean value) {
		record("flag " + value);
	}

	public void b(String appVersion) {
		record("appVersion " + appVersion);
	}

	public void c(String screen) {
		record("screen " + screen);
	}

	public void a(String category, String action, String label, Long value) {
		record("event " + category + "/" + action + "/" + label + "/" + value);
	}

	private void record(String hit) {
		if (!analytics.optOut) {
			Log.i(TAG, trackingId + " " + hit);
		}
	}
}
