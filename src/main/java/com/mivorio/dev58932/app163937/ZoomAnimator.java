/*
 * Animates a zoom about a fixed focus point by reposting itself on the view's handler until
 * duration milliseconds have passed.
 */
package com.mivorio.dev58932.app163937;

final class ZoomAnimator implements Runnable {
	
	final float duration;
	
	final long startTime;
	
	final float startScale;
	
	final float scaleDelta;
	
	final float focusX;
	
	final float focusY;
	
	final ImageViewTouchBase view;
	
	ZoomAnimator(ImageViewTouchBase view, float duration, long startTime,
	    float startScale, float scaleDelta, float focusX, float focusY)
		{
		this.view = view;
		this.duration = duration;
		this.startTime = startTime;
		this.startScale = startScale;
		this.scaleDelta = scaleDelta;
		this.focusX = focusX;
		this.focusY = focusY;
		}
	
	@Override
	public final void run()
		{
		
		long elapsed = System.currentTimeMillis() - startTime;
		float t = Math.min(duration, elapsed);
		// Scale grows linearly, so scaleDelta is per millisecond: a start of 1, a delta of 0.005
		// and a duration of 200 end at 2.
		float newScale = startScale + scaleDelta * t;
		view.zoomTo(newScale, focusX, focusY);
		
		if (t < duration)
			{
			view.handler.post(this);
			}
		
		}

}
