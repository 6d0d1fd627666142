/*
 * Holds the one AnalyticsTracker that getInstance returns, created when this class first loads.
 */
package com.mivorio.dev58932.app163937;

final class AnalyticsHolder {
	public static final AnalyticsTracker instance = new AnalyticsTracker((byte) 0);
}
