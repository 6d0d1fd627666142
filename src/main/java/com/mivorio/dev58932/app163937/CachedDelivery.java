package com.mivorio.dev58932.app163937;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

//CachedDelivery is the class that delivers cached Bitmaps on the UI thread.
final class CachedDelivery implements Runnable {
	
	//parent worker thread
	final LoadWorker worker;
	
	//the load request being satisfied
	final LoadRequest request;
	
	CachedDelivery(LoadWorker worker, LoadRequest request) {
		
		this.worker = worker;
		this.request = request;
	}
	
	@Override
	public final void run() {
		
		if (request.callback != null) {
			
			// Re-reads the cache when delivery runs. If the bitmap was reclaimed after the
			// worker's check, nothing is delivered.
			Bitmap bm = worker.loader.cache.get(request.url);
			if (bm != null) {
				
				request.callback.onDrawableLoaded(new BitmapDrawable(bm));
			}
		}
		
	}

}
