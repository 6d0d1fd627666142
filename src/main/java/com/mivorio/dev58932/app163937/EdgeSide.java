/*
 * Three edge values: none, left or right, in that order.
 */
package com.mivorio.dev58932.app163937;

enum EdgeSide
	{
	
	NONE,
	LEFT,
	RIGHT;
	
	}
