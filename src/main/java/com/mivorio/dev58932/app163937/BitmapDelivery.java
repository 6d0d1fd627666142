package com.mivorio.dev58932.app163937;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

/**
 * BitmapDelivery passes the fetched bitmap to the load requestor's callback on the UI thread.
 *
 */
final class BitmapDelivery implements Runnable {
	
	//the load request
	final LoadRequest request;
	
	//the loaded bitmap
	final Bitmap bitmap;
	
	//parent worker
	final LoadWorker worker;
	
	/**
	 * Holds the bitmap strongly, so delivery does not depend on the cache's soft reference.
	 */
	BitmapDelivery(LoadWorker worker, LoadRequest request, Bitmap bitmap) {
		
		this.worker = worker;
		
		this.request = request;
		
		this.bitmap = bitmap;
	}
	
	@Override
	public final void run() {
		
		// Runs on the handler's thread; a null callback skips delivery.
		if (request.callback != null) {
			
			request.callback.onDrawableLoaded(new BitmapDrawable(bitmap));
		}
		
	}

}
