package com.mivorio.dev58932.app163937;

/**
 * Easing equations.
 */
public final class Easing {

	/**
	 * Calculates the output position using the cubic ease-out equation,
	 * starting from 0.
	 * 
	 * @param elapsed
	 *            the time that has elapsed since the easing was started.
	 * @param changeVal
	 *            the difference between the start and end position.
	 * @param duration
	 *            the length of the easing interval.
	 * @return the output position (offset from x=0).
	 */
	public static float easeOutCubic(float elapsed, float changeVal,
			float duration) {

		float c = changeVal;
		float d = duration;
		float t = elapsed;

		// t becomes t/d - 1, running from -1 to 0, and the result is c*(t^3+1). Example: c=100,
		// d=10, t=5 gives t=-0.5 and 100*(1-0.125)=87.5. A duration of 0 gives a non-finite
		// result.
		return c * ((t = t / d - 1) * t * t + 1) + 0.0f;
	}

}
