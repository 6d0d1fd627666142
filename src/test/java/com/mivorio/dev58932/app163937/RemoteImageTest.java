/*
 * Starts an HTTP server on the loopback address that serves a bundled PNG at /photo.png and a 404
 * for every other path. It then checks that QueuedImageLoader delivers the image through
 * ImageViewDrawableCallback, delivers nothing for the failing address, and answers a repeat
 * request from its cache.
 */
package com.mivorio.dev58932.app163937;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.widget.ImageView;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Loading a remote image by address into an ImageView, from a server on this machine.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteImageTest {

	@Test
	public void anImageIsDeliveredThenServedFromTheCacheAndAFailingAddressDeliversNothing() throws Exception {
		final byte[] png = Files.readAllBytes(Paths.get("src/main/assets/Gallery7899/gallery_163937_58932_7899/photo_1.png"));
		// Port 0 lets the system choose a free port, which is read back below to build the base
		// address.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			boolean found = exchange.getRequestURI().getPath().equals("/photo.png");
			// A length of -1 sends no body with the 404.
			exchange.sendResponseHeaders(found ? 200 : 404, found ? png.length : -1);
			try (OutputStream out = exchange.getResponseBody()) {
				if (found) {
					out.write(png);
				}
			}
		});
		server.start();
		try {
			String base = "http://127.0.0.1:" + server.getAddress().getPort();
			QueuedImageLoader loader = QueuedImageLoader.create();
			ImageView missing = new ImageView(RuntimeEnvironment.getApplication());
			ImageView photo = new ImageView(RuntimeEnvironment.getApplication());

			// The worker takes requests in order, so the missing image is done once the photo arrives.
			assertNull(loader.loadDrawable(base + "/missing.png", new ImageViewDrawableCallback(missing, base + "/missing.png")));
			// null means nothing was cached yet, so the image comes later through the callback.
			assertNull(loader.loadDrawable(base + "/photo.png", new ImageViewDrawableCallback(photo, base + "/photo.png")));
			GalleryTest.awaitImages(photo);
			assertNotNull(photo.getDrawable());
			assertNull(missing.getDrawable());

			// The same address now returns its drawable at once, so no callback is needed.
			assertNotNull(loader.loadDrawable(base + "/photo.png", null));
		} finally {
			// Stopping in finally frees the port even when an assertion fails.
			server.stop(0);
		}
	}
}
