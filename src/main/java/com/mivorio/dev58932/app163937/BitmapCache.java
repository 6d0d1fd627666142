package com.mivorio.dev58932.app163937;

import android.graphics.Bitmap;

//BitmapCache is an image cache used to store fetched Bitmaps
public interface BitmapCache {
	
	//get retrieves the asset by the specified url
	public Bitmap get(String url);
	
	//put stores the bitmap under the specified url
	public void put(String url, Bitmap bitmap);
	
	//contains returns true if the url has been added to the cache
	public boolean contains(String url);

}
