package com.mivorio.dev58932.app163937;

import android.widget.ImageView;

/**
 * Helper class used by the index gridview adapter to facilitate correct layout and loading of thumbnails.
 *
 */
final class ThumbnailHolder {

	/**
	 * Set once when the entry is inflated, then reused with each recycled view.
	 */
	ImageView thumbnail = null;
	
	ThumbnailHolder() {
		
		super();
		
		thumbnail = null;
		
	}
	
}
