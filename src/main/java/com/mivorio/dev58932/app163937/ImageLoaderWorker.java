/*
 * Background loop for ImageLoader. It takes requests one at a time through nextRequest until that
 * returns null. For a cache hit it posts a CachedImageDeliveryTask. Otherwise it opens the URL as
 * an asset path, decodes it, caches the bitmap and posts an ImageDeliveryTask. Both deliveries go
 * through the loader's Handler, so callbacks run on the thread whose looper that Handler was
 * created with, not on this worker thread.
 */
package com.mivorio.dev58932.app163937;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;

import java.io.IOException;
import java.io.InputStream;

final class ImageLoaderWorker implements Runnable {

    final ImageLoader loader;

    private ImageLoaderWorker(ImageLoader loader) {
        this.loader = loader;
    }

    ImageLoaderWorker(ImageLoader loader, byte unused) {
        this(loader);
    }

    public final void run() {
    	// The same runnable can be handed to more than one Thread, so locking on it keeps two
    	// threads from draining the queue at once. nextRequest separately locks the loader.
    	synchronized (this) {
    		ImageRequest request;
    		while ((request = loader.nextRequest()) != null) {

            	// Both checks are needed because a SoftImageCache keeps the key after the bitmap
            	// is collected. Only a live bitmap counts as a hit and skips the asset read.
            	if (loader.cache.contains(request.url) && (loader.cache.get(request.url) != null)) {
            		loader.handler.post(new CachedImageDeliveryTask(this, request));
            		continue;
            	}

            	// The loader holds its context weakly. Once that context is gone, the request is
            	// dropped and no callback is made.
            	Context c = null;
            	if (loader.contextRef != null) {
            		c = loader.contextRef.get();
            	}
            	if (c != null) {
            		try {
            			// The url is a path inside the app's assets. If opening or decoding throws
            			// IOException, nothing is cached and no callback is made.
            			InputStream inputStream = c.getResources().getAssets().open(request.url);
            			BitmapDrawable drawable = new BitmapDrawable(c.getResources(), inputStream);
            			inputStream.close();
            			loader.cache.put(request.url, drawable.getBitmap());

            			loader.handler.post(new ImageDeliveryTask(this, request, drawable));
            		} catch (IOException e) {
            		}
            	}
            }
        }
    }
}
