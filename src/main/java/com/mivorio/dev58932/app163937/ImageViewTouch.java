package com.mivorio.dev58932.app163937;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

/*
 * The photo view: pinch to zoom, double tap to zoom in steps, drag and fling to pan, and a tap
 * that counts as a click.
 *
 */
public class ImageViewTouch extends ImageViewTouchBase {
	
	//the zoom a pinch or double tap cannot go past
	static final float MAX_ZOOM = 3.0F;
	
	//the zoom the gestures last asked for
	float currentScale = 1.0F;
	
	//whether the user has pinched on this view
	boolean userScaled = false;
	
	//1 once a pinch has zoomed the view
	int touchMode = 0;
	
	final MultiTouchTracker scaleDetector;
	
	private final GestureDetector gestureDetector;
	
	public ImageViewTouch(Context context, AttributeSet attrs)
		{
		super(context, attrs);
		scaleDetector = new MultiTouchTracker(context, new ScaleListenerAdapter(new ImageViewScaleListener(this)));
		gestureDetector = new GestureDetector(context, new ImageViewGestureListener(this));
		}
	
	@Override
	public boolean onTouchEvent(MotionEvent event)
		{
		scaleDetector.onTouchEvent(event);
		// While a pinch is in progress its moves are not also taken for drags.
		if (!scaleDetector.isInProgress())
			{
			gestureDetector.onTouchEvent(event);
			}
		return true;
		}
	
	public float getMaxZoom()
		{
		return MAX_ZOOM;
		}
	
	/**
	 * Each double tap doubles the zoom; at the maximum it goes back to the whole image.
	 */
	float getDoubleTapZoom(float current, float max)
		{
		if (current >= max)
			{
			return 1.0F;
			}
		return current * 2.0F;
		}
	
	/**
	 * Zooms from the current scale to scale around the point, over durationMs.
	 */
	void animateZoomTo(float scale, float x, float y, float durationMs)
		{
		float startScale = getScale();
		handler.post(new ZoomAnimator(this, durationMs, System.currentTimeMillis(), startScale,
		        (scale - startScale) / durationMs, x, y));
		}
	
	/**
	 * Pans by the distance with an easing, ending with the image back within the view.
	 */
	void fling(float distanceX, float distanceY)
		{
		handler.post(new CenterAnimator(this, System.currentTimeMillis(), distanceX, distanceY));
		}
	
	/**
	 * Called after a long press has been taken as a long click. The GestureDetector already ends
	 * the gesture there, so there is nothing left to undo.
	 */
	static void afterLongClick()
		{
		}
	
}
