package com.mivorio.dev58932.app163937;

import android.graphics.Matrix;
import android.graphics.drawable.Drawable;

//ViewState is an image and the zoom and pan to show it with
final class ViewState {
	
	//the image
	final Drawable content;
	
	//the zoom and pan over the fitted image, or null for none
	private final Matrix settings;
	
	ViewState(Drawable content, Matrix settings)
		{
		this.content = content;
		this.settings = settings;
		}
	
	final Matrix getSettings()
		{
		return settings;
		}
	
}
