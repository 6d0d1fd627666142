package com.mivorio.dev58932.app163937;

/**
 * Where a SlideInBanner slides out to; NONE leaves it in place.
 */
public enum SlideDirection {

	UP,
	DOWN,
	NONE;

}
