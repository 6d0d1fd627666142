/*
 * Stand-in for the analytics library's opt-out callback, which no package registry serves. Written
 * from the app's callers only.
 */
package com.google.analytics.tracking.android;

public interface as {

	/**
	 * Receives the opt-out state, when registered and on each change.
	 */
	void a(boolean optOut);
}
