/*
 * Names five kinds of view change: center, move, zoom, layout, reset.
 */
package com.mivorio.dev58932.app163937;

public enum ViewAction {
	
	Center,
	Move,
	Zoom,
	Layout,
	Reset;
	
}
