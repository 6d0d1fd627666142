/*
 * Told the new opt-out value; true means the user opted out.
 */
package com.mivorio.dev58932.app163937;

public interface TrackingCallback {
	void onOptOutChanged(boolean optOut);
}
