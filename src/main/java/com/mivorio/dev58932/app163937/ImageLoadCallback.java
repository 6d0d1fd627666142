/*
 * Receives the drawable for a request that loadImage could not serve at once; delivery comes
 * through the loader's Handler.
 */
package com.mivorio.dev58932.app163937;

import android.graphics.drawable.BitmapDrawable;

public interface ImageLoadCallback {
	void onImageLoaded(BitmapDrawable drawable);
}
