package com.mivorio.dev58932.app163937;

import android.graphics.drawable.Drawable;

/*
 * This is the public interface that must be implemented to create
 * a drawable callback for use in the image loader.
 *
 */
public interface DrawableCallback {
	
	//onDrawableLoaded is called once a Drawable has been loaded and should be assigned to a view
	public void onDrawableLoaded(Drawable drawable);

}
