/*
 * Mutable holder for one queued load: the asset path, the callback to notify, and the loader that
 * owns it.
 */
package com.mivorio.dev58932.app163937;

final class ImageRequest {

	public String url;
    public ImageLoadCallback callback;
    final ImageLoader loader;

    private ImageRequest(ImageLoader loader) {
        this.loader = loader;
    }

    ImageRequest(ImageLoader loader, byte unused) {
        this(loader);
    }
}
