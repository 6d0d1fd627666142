/*
 * Pans the view over 500 ms by reposting itself on the view's handler, easing from zero toward
 * startX and startY, then scrolls by any center offset that remains.
 */
package com.mivorio.dev58932.app163937;

import android.graphics.RectF;

final class CenterAnimator implements Runnable {
	
	final ImageViewTouchBase view;
	
	final float duration = 500.0F;
	
	final long startTime;
	
	final float startX;
	
	final float startY;
	
	float lastX;
	
	float lastY;
	
	CenterAnimator(ImageViewTouchBase view, long startTime, float startX,
	    float startY)
		{
		this.view = view;
		this.startTime = startTime;
		this.startX = startX;
		this.startY = startY;
		this.lastX = 0.0F;
		this.lastY = 0.0F;
		}
	
	@Override
	public final void run()
		{
		
		long currentTime = System.currentTimeMillis();
		float t = Math.min(duration, currentTime
		        - startTime);
		float deltaX = Easing.easeOutCubic(t, startX,
		        duration);
		float deltaY = Easing.easeOutCubic(t, startY,
		        duration);
		// Panning by the change since the last frame keeps the total pan equal to the latest eased
		// value.
		view.panBy((deltaX - lastX), (deltaY - lastY));
		this.lastX = deltaX;
		this.lastY = deltaY;
		
		if (t < duration)
			{
			view.handler.post(this);
			}
		else
			{
			RectF centered = view.getCenterOffset();
			
			// Scroll only when the image is still off center once the pan has finished.
			if ((centered.left != 0) || (centered.top != 0))
				{
				view.scrollBy(centered.left, centered.top);
				}
			}
		
		}

}
