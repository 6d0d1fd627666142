/*
 * Stand-in for the analytics library's entry point, which no package registry serves. Written from
 * the app's callers only: it hands out trackers and keeps the app's opt-out state. Nothing is sent
 * over the network.
 */
package com.google.analytics.tracking.android;

import android.content.Context;

import java.util.HashMap;

public final class ap {

	private static ap instance;

	private final HashMap<String, bn> trackers = new HashMap<String, bn>();

	private as callback;

	boolean optOut;

	private ap() {
	}

	/**
	 * The shared instance.
	 */
	public static synchronized ap a(Context context) {
		if (instance == null) {
			instance = new ap();
		}
		return instance;
	}

	/**
	 * The one tracker for this tracking id.
	 */
	public synchronized bn a(String trackingId) {
		bn tracker = trackers.get(trackingId);
		if (tracker == null) {
			tracker = new bn(this, trackingId);
			trackers.put(trackingId, tracker);
		}
		return tracker;
	}

	/**
	 * Registers the callback and reports the current opt-out state to it.
	 */
	public void a(as callback) {
		this.callback = callback;
		callback.a(optOut);
	}

	/**
	 * Sets the opt-out state; a change is reported to the callback.
	 */
	public void b(boolean optOut) {
		boolean changed = this.optOut != optOut;
		this.optOut = optOut;
		if (changed && (callback != null)) {
			callback.a(optOut);
		}
	}
}
