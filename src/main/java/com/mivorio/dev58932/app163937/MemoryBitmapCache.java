package com.mivorio.dev58932.app163937;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.HashMap;

/*
 * This is the class that implements a memory HashMap of Bitmaps in SoftReference
 * references, stored by url string.
 *
 */
public final class MemoryBitmapCache implements BitmapCache {
	
	//map of cached bitmaps
	private final HashMap<String, SoftReference<Bitmap>> map;
	
	/**
	 * Creates a new copy of the MemoryBitmapCache.
	 */
	public MemoryBitmapCache() {
		map = new HashMap<String, SoftReference<Bitmap>>();
	}
	
	@Override
	public final Bitmap get(String url) {
		
		// Call only after contains(url) is true. Returns null once the bitmap has been reclaimed
		// under memory pressure.
		return map.get(url).get();
	}
	
	@Override
	public final void put(String url, Bitmap bitmap) {
		
		// Soft references let the collector reclaim bitmaps; the key stays, so contains remains
		// true.
		map.put(url, new SoftReference<Bitmap>(bitmap));
	}
	
	@Override
	public final boolean contains(String url) {
		
		return map.containsKey(url);
	}
	
}
