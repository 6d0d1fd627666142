/*
 * Accepts every step, so the tracker always advances its previous event.
 */
package com.mivorio.dev58932.app163937;

public class SimpleScaleListener
	implements
		TouchScaleListener {
	
	public SimpleScaleListener()
		{
		super();
		}
	
	@Override
	public boolean onScale(MultiTouchTracker detector)
		{
		return true;
		}

}
