/*
 * Stand-in for the analytics library's hit dispatcher, which no package registry serves. Written
 * from the app's callers only: it keeps the dispatch period; bn logs each hit at once, so there is
 * nothing to dispatch.
 */
package com.google.analytics.tracking.android;

public final class v {

	private static final v instance = new v();

	int period;

	private v() {
	}

	/**
	 * The shared dispatcher.
	 */
	public static v a() {
		return instance;
	}

	/**
	 * Sets the dispatch period in seconds.
	 */
	public void a(int period) {
		this.period = period;
	}
}
