/*
 * Runnable posted to the loader's handler when a request hits the cache. It reads the bitmap again
 * at run time and hands a new BitmapDrawable to the callback. Nothing is delivered without a
 * callback or if the bitmap is null by then.
 */
package com.mivorio.dev58932.app163937;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

final class CachedImageDeliveryTask implements Runnable {
    final ImageLoaderWorker worker;
    final ImageRequest request;

    CachedImageDeliveryTask(final ImageLoaderWorker worker, 
					         final ImageRequest request) {
        this.worker = worker;
        this.request = request;
    }

    public final void run() {
        if (null != request.callback) {
        	Bitmap b = worker.loader.cache.get(request.url);
        	if (b != null) {
        		request.callback.onImageLoaded(new BitmapDrawable(b));
        	}
        }
    }
}
