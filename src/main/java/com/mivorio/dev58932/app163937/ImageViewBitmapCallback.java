package com.mivorio.dev58932.app163937;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import java.lang.ref.SoftReference;

/*
 * This is the class that sets a loaded Bitmap on an ImageView
 * whose tag still matches the source url.
 *
 */
public final class ImageViewBitmapCallback implements ImageLoadCallback {
	
	private final SoftReference<ImageView> viewRef;
	private final String url;
	
	/**
	 * Constructor requires the view that will receive the bitmap and the url of the source.
	 * 
	 * @param view
	 * @param url
	 */
	public ImageViewBitmapCallback(ImageView view, String url) {
		
		// A soft reference keeps a pending load from holding the view strongly.
		viewRef = new SoftReference<ImageView>(view);
		
		this.url = url;
		
	}
	
	@Override
	public final void onImageLoaded(BitmapDrawable drawable) {
		
		ImageView view = viewRef.get();
		
		if (view != null) {
			
			Object tag = view.getTag();
			
			// Sets the image only if the tag is a String equal to the URL, ignoring case. A null
			// tag means the view is already filled, so nothing is set.
			if (tag instanceof String && ((String) tag).equalsIgnoreCase(url)) {
				
				view.setImageDrawable(drawable);
				// Clearing the tag marks the view as loaded.
				view.setTag(null);
			}
		}
	}
	
}
