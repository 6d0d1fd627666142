package com.mivorio.dev58932.app163937;

final class ScaleListenerAdapter
	extends SimpleScaleListener {
	
	final ScaleListener listener;
	
	ScaleListenerAdapter(ScaleListener listener)
		{
		super();
		this.listener = listener;
		}
	
	@Override
	public final boolean onScale(MultiTouchTracker detector)
		{
		// Passes the tracker's step on as its scale factor and focus.
		return listener.onScale(detector.getScaleFactor(), detector.focusX, detector.focusY);
		}

}
