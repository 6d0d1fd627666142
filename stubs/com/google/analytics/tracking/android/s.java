/*
 * Stand-in for the analytics library's crash reporter, which no package registry serves. Written
 * from the app's callers only: an uncaught exception is recorded on the tracker, then handed to the
 * handler that was in place before.
 */
package com.google.analytics.tracking.android;

import android.content.Context;

public final class s implements Thread.UncaughtExceptionHandler {

	private final bn tracker;

	private final Thread.UncaughtExceptionHandler previous;

	/**
	 * The dispatcher and the context are not needed here: bn logs each hit at once.
	 */
	public s(bn tracker, v dispatcher, Thread.UncaughtExceptionHandler previous, Context context) {
		this.tracker = tracker;
		this.previous = previous;
	}

	@Override
	public void uncaughtException(Thread thread, Throwable e) {
		tracker.a("Exception", thread.getName(), String.valueOf(e), null);
		if (previous != null) {
			previous.uncaughtException(thread, e);
		}
	}
}
