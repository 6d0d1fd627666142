package com.mivorio.dev58932.app163937;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.HashMap;

/**
 * A cache that uses Soft References to hold the bitmaps, which allows the
 * garbage collector to collect them whenever it needs to and relieve memory
 * pressure for the system.
 */
public final class SoftImageCache implements ImageCache {

    /**
     * Maps each url to a SoftReference that holds its bitmap.
     */
    private final HashMap<String, SoftReference<Bitmap>> map = new HashMap<String, SoftReference<Bitmap>>();

    public final Bitmap get(final String url) {
        // The collector can clear the referent, so this can return null for a key that contains()
        // still reports.
        return map.get(url).get();
    }

    public final void put(final String url, final Bitmap bitmap) {
        // Replaces any earlier entry for the same url.
        map.put(url, new SoftReference<Bitmap>(bitmap));
    }

    public final boolean contains(final String url) {
        return map.containsKey(url);
    }
}
