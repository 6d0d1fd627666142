/*
 * Called for each two-pointer move; returning true advances the tracker's previous event.
 */
package com.mivorio.dev58932.app163937;

public interface TouchScaleListener {
	
	boolean onScale(MultiTouchTracker tracker);

}
