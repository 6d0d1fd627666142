/*
 * Runnable the worker posts to the loader's handler to hand a freshly decoded drawable to the
 * request's callback. A request without a callback gets nothing.
 */
package com.mivorio.dev58932.app163937;

import android.graphics.drawable.BitmapDrawable;

final class ImageDeliveryTask implements Runnable {
    final BitmapDrawable drawable;
    final ImageLoaderWorker worker;
    final ImageRequest request;

    ImageDeliveryTask(final ImageLoaderWorker worker, 
					         final ImageRequest request,
					         final BitmapDrawable drawable) {
        this.worker = worker;
        this.request = request;
        this.drawable = drawable;
    }

    public final void run() {
        if (null != request.callback) {
            request.callback.onImageLoaded(drawable);
        }
    }
}
