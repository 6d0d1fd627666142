package com.mivorio.dev58932.app163937;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Loads images from app assets by path on a background thread, caches the bitmaps and delivers
 * results through the handler.
 */
public class ImageLoader {
	static final String TAG = ImageLoader.class.getName();

	final ImageCache cache;
	/**
	 * A Handler created this way binds to the constructing thread's looper, so callbacks run on
	 * that thread.
	 */
	final Handler handler = new Handler();
	final ArrayList<ImageRequest> requestQueue;

	private final ImageLoaderWorker workerRunnable = new ImageLoaderWorker(this, (byte) 0);
	WeakReference<Context> contextRef = null;
	private Thread workerThread = new Thread(workerRunnable);

	private ImageLoader(ImageCache cache, Context context) {
		this.cache = cache;
		requestQueue = new ArrayList<ImageRequest>();
		this.contextRef = new WeakReference<Context>(context);
	}

	/**
	 * Creates a new ImageLoader set to use a SoftImageCache.
	 *
	 * @return a new ImageLoader instance.
	 */
	public static ImageLoader create(Context context) {
		return new ImageLoader(new SoftImageCache(), context);
	}

	/**
	 * On a cache hit this returns a drawable at once. Otherwise it queues the request, returns
	 * null, and the callback fires later.
	 */
	public synchronized BitmapDrawable loadImage(String url, ImageLoadCallback callback) {
		if (cache.contains(url)) {
			Bitmap b = cache.get(url);
			if (b != null) {
				return new BitmapDrawable(b);
			}
		}

		ImageRequest request = new ImageRequest(this, (byte) 0);
		request.url = url;
		request.callback = callback;
		requestQueue.add(request);

		// A Thread can be started only once, so a finished worker is replaced by a new thread over
		// the same runnable.
		if (workerThread.getState() == Thread.State.NEW) {
			workerThread.start();
		} else if (workerThread.getState() == Thread.State.TERMINATED) {
			workerThread = new Thread(workerRunnable);
			workerThread.start();
		}

		return null;
	}

	/**
	 * Takes the oldest request for the worker. On an empty queue it returns null and leaves a new
	 * thread, since the worker's own may still be running when loadImage next checks it.
	 */
	synchronized ImageRequest nextRequest() {
		if (requestQueue.isEmpty()) {
			workerThread = new Thread(workerRunnable);
			return null;
		}
		return requestQueue.remove(0);
	}
}
