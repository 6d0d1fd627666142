package com.mivorio.dev58932.app163937;

import android.graphics.Bitmap;

/*
 * This is the "engine" class that loads queued images on a separate
 * working thread.
 *
 */
final class LoadWorker implements Runnable {
	
	final QueuedImageLoader loader;
	
	LoadWorker(QueuedImageLoader loader) {
		
		//call superclass constructor
		super();
		
		//reference loader
		this.loader = loader;
	}

	@Override
	public final void run() {
		
		synchronized (this) {
			
			// Drains the queue, then run ends and the thread terminates; later requests start a
			// new thread.
			LoadRequest request;
			while ((request = loader.nextRequest()) != null) {
				
				// Download when the URL is absent or its bitmap was reclaimed; otherwise deliver
				// from cache.
				if (!loader.cache.contains(request.url) || loader.cache.get(request.url) == null) {
					
					Bitmap bitmap = BitmapDownloader.loadBitmap(request.url);
					
					// A failed download posts nothing, so the callback is never called.
					if (bitmap != null) {
						
						loader.cache.put(request.url, bitmap);
						
						//use handler to post delivery
						loader.handler.post(new BitmapDelivery(this, request, bitmap));
					}
					
				} else {
					
					//using handler to post delivery
					loader.handler.post(new CachedDelivery(this, request));
				}
			}
		}
		
	}
	
}
