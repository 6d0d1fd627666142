/*
 * Applies each pinch step as a multiplier on the view's current scale.
 */
package com.mivorio.dev58932.app163937;

final class ImageViewScaleListener
	implements
		ScaleListener {
	
	final ImageViewTouch view;
	
	ImageViewScaleListener(ImageViewTouch view)
		{
		
		super();
		
		this.view = view;
		
		}
	
	@Override
	public final boolean onScale(float scaleFactor, float focusX, float focusY)
	{
		
		view.userScaled = true;
		
		float targetZoom = view.currentScale * scaleFactor;
		
		// For example, a current scale of 2 and a factor of 1.5 give 3, which is then clamped to
		// between 0.9 and the maximum zoom.
		float next = Math.min(view.getMaxZoom(), Math.max(targetZoom, 0.9F));
		view.zoomTo(next, focusX, focusY);
		view.currentScale = Math
		    .min(view.getMaxZoom(), Math.max(next, 0.9F));
		view.touchMode = 1;
		view.invalidate();
		
		return true;
		
	}

}
