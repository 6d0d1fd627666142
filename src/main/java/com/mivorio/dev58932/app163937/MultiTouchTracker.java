package com.mivorio.dev58932.app163937;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/*
 * Tracks two-pointer touch events for scale gestures.
 *
 */
public final class MultiTouchTracker {
	
	boolean inProgress;
	Context context;
	TouchScaleListener listener;
	float lastX;
	float lastY;
	boolean pending;
	float edgeSlop;
	MotionEvent prevEvent;
	float scaleFactor;
	float prevPressure;
	long timeDelta;
	float focusX;
	float focusY;
	float currPressure;
	private MotionEvent currEvent;
	private float prevVectorY;
	private float prevVectorX;
	private float currVectorX;
	private float currVectorY;
	private float currSpan;
	private float prevSpan;
	
	//public constructor - creates new instance
	public MultiTouchTracker(Context context, TouchScaleListener listener)
		{
		
		super();
		ViewConfiguration conf = ViewConfiguration.get(context);
		this.context = context;
		this.listener = listener;
		// Edge slop in pixels, already scaled for the display density.
		this.edgeSlop = conf.getScaledEdgeSlop();
		
		}
	
	//X of the second pointer, shifted by the event's raw offset
	static float getSecondPointerRawX(MotionEvent event)
		{
		// Requires at least two pointers. Example: getX() 100, getRawX() 150, getX(1) 300 gives
		// 250.
		return event.getX() - event.getRawX() + event.getX(1);
		}
	
	//Y of the second pointer, shifted by the event's raw offset
	static float getSecondPointerRawY(MotionEvent event)
		{
		// Requires at least two pointers; same offset rule as getSecondPointerRawX.
		return event.getY() - event.getRawY() + event.getY(1);
		}
	
	/**
	 * Recycles both stored copies and nulls them, so a later reset never recycles the same event
	 * twice.
	 */
	final void reset()
		{
		
		if (this.prevEvent != null)
			{
			this.prevEvent.recycle();
			this.prevEvent = null;
			}
		
		if (this.currEvent != null)
			{
			this.currEvent.recycle();
			this.currEvent = null;
			}
		
		this.inProgress = false;
		this.pending = false;
		
		}
	
	/**
	 * A second pointer going down starts a gesture; each move while it lasts updates the spans and
	 * calls the listener, and a pointer going up ends it.
	 */
	public final boolean onTouchEvent(MotionEvent event)
		{
		
		int action = event.getActionMasked();
		
		if (!this.inProgress)
			{
			if (action == MotionEvent.ACTION_POINTER_DOWN && event.getPointerCount() == 2)
				{
				reset();
				this.prevEvent = MotionEvent.obtain(event);
				updateFromEvent(event);
				this.inProgress = true;
				}
			}
		else if (action == MotionEvent.ACTION_MOVE)
			{
			updateFromEvent(event);
			// The previous event moves on only when the listener takes the step.
			if (this.listener.onScale(this))
				{
				this.prevEvent.recycle();
				this.prevEvent = MotionEvent.obtain(event);
				}
			}
		else if (action == MotionEvent.ACTION_POINTER_UP || action == MotionEvent.ACTION_UP
		        || action == MotionEvent.ACTION_CANCEL)
			{
			reset();
			}
		
		return true;
		}
	
	public final boolean isInProgress()
		{
		return this.inProgress;
		}
	
	/**
	 * The current span over the previous one: above 1 the pointers moved apart.
	 */
	public final float getScaleFactor()
		{
		
		if (this.scaleFactor == -1.0F)
			{
			this.scaleFactor = getCurrentSpan() / getPrevSpan();
			}
		
		return this.scaleFactor;
		}
	
	public final float getCurrentSpan()
		{
		
		float x = 0.0F;
		float y = 0.0F;
		
		// -1 marks the span as not computed since the last update. Example: vector (3, 4) gives 5.
		if (this.currSpan == -1.0F)
			{
			x = this.currVectorX;
			y = this.currVectorY;
			this.currSpan = (float) Math.sqrt(x * x + y * y);
			}
		
		return this.currSpan;
		}
	
	public final float getPrevSpan()
		{
		
		float x = 0.0F;
		float y = 0.0F;
		
		// Same lazy rule as getCurrentSpan, using the previous pointer vector.
		if (this.prevSpan == -1.0F)
			{
			x = this.prevVectorX;
			y = this.prevVectorY;
			this.prevSpan = (float) Math.sqrt(x * x + y * y);
			}
		
		return this.prevSpan;
		}
	
	/**
	 * Precondition: prevEvent is set, and both it and event have at least two pointers. The event
	 * is copied because the caller's instance may be reused.
	 */
	final void updateFromEvent(MotionEvent event)
		{
		
		if (this.currEvent != null)
			{
			this.currEvent.recycle();
			}
		
		this.currEvent = MotionEvent.obtain(event);
		// Resetting the cached values to -1 forces the getters to recompute from the new vectors.
		this.currSpan = -1.0F;
		this.prevSpan = -1.0F;
		this.scaleFactor = -1.0F;
		
		MotionEvent prev = this.prevEvent;
		float deltaX = 0.0F;
		float deltaY = 0.0F;
		float prevFirstX = prev.getX(0);
		float prevFirstY = prev.getY(0);
		float prevSecondX = prev.getX(1);
		float prevSecondY = prev.getY(1);
		float currFirstX = event.getX(0);
		float currFirstY = event.getY(0);
		float currSecondX = event.getX(1);
		float currSecondY = event.getY(1);
		float vectorX = currSecondX - currFirstX;
		float vectorY = currSecondY - currFirstY;
		
		this.prevVectorX = prevSecondX - prevFirstX;
		this.prevVectorY = prevSecondY - prevFirstY;
		this.currVectorX = vectorX;
		this.currVectorY = vectorY;
		
		// Focus is the midpoint of the two pointers. Example: (100, 200) and (300, 400) give (200,
		// 300).
		deltaX = this.currVectorX * 0.5F;
		this.focusX = currFirstX + deltaX;
		deltaY = this.currVectorY * 0.5F;
		this.focusY = currFirstY + deltaY;
		
		// Milliseconds between the previous and current event.
		this.timeDelta = event.getEventTime() - prev.getEventTime();
		float firstPressure = event.getPressure(0);
		float secondPressure = event.getPressure(1);
		float currPressure = firstPressure + secondPressure;
		
		firstPressure = prev.getPressure(0);
		secondPressure = prev.getPressure(1);
		this.prevPressure = firstPressure + secondPressure;
		this.currPressure = currPressure;
		
		}

}
