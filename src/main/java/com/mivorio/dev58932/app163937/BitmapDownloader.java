/*
 * Fetches an image over a URL connection and decodes it into a Bitmap on the calling thread,
 * returning null when anything fails; the stream is wrapped so that skips made during decoding run
 * until the full count or end of stream.
 */
package com.mivorio.dev58932.app163937;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

/*
 * Downloads bitmap images from a URL.
 *
 */
public class BitmapDownloader {
	
	@SuppressWarnings("unused")
	private static final String TAG = BitmapDownloader.class.getName();
	
	/**
	 * Loads the specified bitmap synchronously.
	 * 
	 * @param url
	 * @see java.net.URL
	 */
	public static Bitmap loadBitmap(String url) {
		return fetchBitmap(url);
	}
	
	/*
	 * Private method to fetch the bitmap from a URL
	 */
	private static Bitmap fetchBitmap(String url) {
		
		Bitmap bitmap = null;
		InputStream in = null;
		
		SkipSafeInputStream skipInput = null;
		
		// A malformed URL, a connection or read failure, or data BitmapFactory cannot decode all
		// leave bitmap null for the caller.
		try {
			URL src = new URL(url);
			URLConnection connection = src.openConnection();
			connection.connect();
			in = connection.getInputStream();
			skipInput = new SkipSafeInputStream(in);
			bitmap = BitmapFactory.decodeStream(skipInput);
			
		} catch (MalformedURLException exception) {
			
		} catch (IOException exception) {
			
		} finally {
			// Both streams are closed whatever happened above; a failure while closing is ignored
			// so it cannot replace the result.
			try {
				if (in != null) {
					in.close();
				}
				if (skipInput != null) {
					skipInput.close();
				}
			} catch (IOException ignored) {
			}
		}
		
		return bitmap;
		
	}

}
