/*
 * Bitmap store keyed by URL string, shared by ImageLoader and its worker.
 */
package com.mivorio.dev58932.app163937;

import android.graphics.Bitmap;

public interface ImageCache {

	public boolean contains(String url);

	public Bitmap get(String url);

	public void put(String url, Bitmap bitmap);
}
