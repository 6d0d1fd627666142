package com.mivorio.dev58932.app163937;

public interface ScaleListener {
	
	/**
	 * Receives the step's scale factor and the focus point between the two pointers.
	 */
	boolean onScale(float scaleFactor, float focusX, float focusY);

}
