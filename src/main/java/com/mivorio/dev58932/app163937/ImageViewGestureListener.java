/*
 * Turns single-pointer gestures into image view changes: double tap zooms, fling and drag pan, and
 * long press and tap click; fling and drag are ignored while a pinch runs or more than one pointer
 * is down.
 */
package com.mivorio.dev58932.app163937;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class ImageViewGestureListener
	extends GestureDetector.SimpleOnGestureListener {
	
	final ImageViewTouch view;
	
	ImageViewGestureListener(ImageViewTouch view)
		{
		
		super();
		
		this.view = view;
		
		}
	
	@Override
	public final boolean onDoubleTap(MotionEvent event)
		{
		
		float scale = view.getScale();
		float target = view.getDoubleTapZoom(scale, view.getMaxZoom());
		// Clamps the target to between 0.9 and the maximum zoom; with a maximum of 3, a target of
		// 0.5 becomes 0.9 and 4 becomes 3.
		float zoom = Math.min(view.getMaxZoom(), Math.max(target, 0.9F));
		
		view.currentScale = zoom;
		view.animateZoomTo(view.currentScale, event.getX(), event.getY(), 200.0F);
		view.invalidate();
		
		return super.onDoubleTap(event);
		
		}
	
	@Override
	public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
	    float velocityY)
		{
		
		// Multi-pointer flings are ignored so a pinch does not also fling; e1 can be null, as in
		// onScroll.
		if (e1 == null || e1.getPointerCount() > 1 || e2.getPointerCount() > 1)
			{
			return false;
			}
		
		if (view.scaleDetector.isInProgress())
			{
			return false;
			}
		
		// The view pans with a third of the fling velocity.
		view.fling(velocityX / 3.0F, velocityY / 3.0F);
		view.invalidate();
		
		return super.onFling(e1, e2, velocityX, velocityY);
		
		}
	
	@Override
	public final void onLongPress(MotionEvent event)
		{
		
		super.onLongPress(event);
		
		// A long press counts as a long click only before the user has pinch-scaled.
		if (!view.userScaled)
			{
			view.performLongClick();
			ImageViewTouch.afterLongClick();
			}
		
		}
	
	@Override
	public final boolean onScroll(MotionEvent e1, MotionEvent e2,
	        float distanceX, float distanceY)
		{
		
		if (e1 == null || e2 == null)
			{
			return false;
			}
		
		if (e1.getPointerCount() > 1 || e2.getPointerCount() > 1)
			{
			return false;
			}
		
		if (view.scaleDetector.isInProgress())
			{
			return false;
			}
		
		// At a scale of exactly 1.0, a drag does not scroll.
		if (view.getScale() == 1.0F)
			{
			return false;
			}
		
		// The detector reports distance as previous minus current position, so the sign is flipped
		// to move the image with the finger.
		view.scrollBy(-distanceX, -distanceY);
		view.invalidate();
		
		return super.onScroll(e1, e2, distanceX, distanceY);
		
		}
	
	@Override
	public final boolean onSingleTapConfirmed(MotionEvent event)
		{
		
		if (view.performClick())
			{
			return true;
			}
		
		return super.onSingleTapConfirmed(event);
		
		}

}
