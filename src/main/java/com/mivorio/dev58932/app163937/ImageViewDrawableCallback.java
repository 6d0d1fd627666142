package com.mivorio.dev58932.app163937;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.lang.ref.SoftReference;

/*
 * This is the class that sets a loaded Drawable on an ImageView
 * whose tag is empty or still matches the source url.
 *
 */
public final class ImageViewDrawableCallback implements DrawableCallback {
	
	private final SoftReference<ImageView> viewRef;
	private final String url;
	
	/**
	 * Constructor requires the view that will receive the bitmap and the url of the source.
	 * 
	 * @param view
	 * @param url
	 */
	public ImageViewDrawableCallback(ImageView view, String url) {
		
		viewRef = new SoftReference<ImageView>(view);
		
		this.url = url;
		
	}
	
	@Override
	public final void onDrawableLoaded(Drawable drawable) {
		
		ImageView view = viewRef.get();
		
		if (view != null) {
			
			// The tag must be null or a String. Unlike the bitmap callback, a null tag also
			// accepts the drawable.
			String tag = (String) view.getTag();
			
			if (tag == null || tag.equalsIgnoreCase(url))
			{
				view.setImageDrawable(drawable);
				// Clearing the tag marks the view as loaded.
				view.setTag(null);
			}
		}
	}
	
}
