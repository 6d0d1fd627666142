package com.mivorio.dev58932.app163937;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;

import java.util.ArrayList;

/*
 * This is the class that loads images sequentially
 * on a separate execution thread.
 *
 */
public class QueuedImageLoader {
	
	//UI thread handler
	final Handler handler;
	
	//TAG variable usable for debugging information
	@SuppressWarnings("unused")
	private static final String TAG = QueuedImageLoader.class.getName();
	
	//cache of loaded bitmaps
	final BitmapCache cache;
	
	//queue of bitmap URLs needing to be loaded
	final ArrayList<LoadRequest> queue;
	
	//Runnable loaderTask that executes on loaderThread
	private final LoadWorker loaderTask;
	
	//thread that works through the queue entries
	private Thread loaderThread;
	
	private QueuedImageLoader(BitmapCache cache) {
		
		super();
		
		// A Handler built without a looper binds to the creating thread's looper, so callbacks run
		// on that thread; create() must be called on a looper thread.
		this.handler = new Handler();
		this.loaderTask = new LoadWorker(this);
		// One task is shared; a thread can run only once, so a new Thread is built after the old
		// one terminates.
		this.loaderThread = new Thread(loaderTask);
		this.cache = cache;
		this.queue = new ArrayList<LoadRequest>();
		
	}
	
	/**
	 * Creates a new instance of the QueuedImageLoader.
	 * 
	 * Also creates a new MemoryBitmapCache.
	 * 
	 * @return QueuedImageLoader - the new QueuedImageLoader
	 */
	public static QueuedImageLoader create() {
		
		return new QueuedImageLoader(new MemoryBitmapCache());
		
	}
	
	/**
	 * Returns the cached drawable for the url if there is one. Otherwise queues the image
	 * at the url, returns null and upon completion calls the specified callback with the
	 * new drawable on the ui thread.
	 * 
	 * @param url
	 * @param callback
	 * @see java.net.URL
	 */
	public final synchronized Drawable loadDrawable(String url, DrawableCallback callback) {
		
		Drawable ret = null;
		
		// contains can be true while the bitmap has been reclaimed; get then returns null and the
		// request is queued again.
		if (cache.contains(url)) {
			
			Bitmap bm = cache.get(url);
			
			if (bm != null) {
				
				ret = new BitmapDrawable(bm);
			}
		} 
		
		if (ret == null) {
			
			LoadRequest request = new LoadRequest(this);
			
			request.url = url;
			
			request.callback = callback;
			
			// Requests are handled first in, first out.
			queue.add(request);
			
			// Start the thread when it is new, and replace it when it is terminated. A running
			// thread picks up the request in its loop.
			if (loaderThread.getState() == Thread.State.NEW) {
				
				loaderThread.start();
				
			} else if (loaderThread.getState() == Thread.State.TERMINATED) {
				
				loaderThread = new Thread(loaderTask);
				loaderThread.start();
			}
			
		}
		
		// Null means the drawable will arrive later through the callback.
		return ret;
	}
	
	/*
	 * Takes the oldest request for the worker. On an empty queue it returns null and leaves
	 * a new thread, since the worker's own may still be running when loadDrawable next checks it.
	 */
	synchronized LoadRequest nextRequest() {
		
		if (queue.isEmpty()) {
			
			loaderThread = new Thread(loaderTask);
			return null;
		}
		
		return queue.remove(0);
	}

}
