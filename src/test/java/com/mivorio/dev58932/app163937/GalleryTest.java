/*
 * Robolectric tests of the gallery index: its thumbnail grid, the tap that opens the viewer at a
 * position, and the long press that sets a photo as wallpaper. The static helpers are shared with
 * the viewer, zoom and remote image tests. awaitImages waits for images that arrive from another
 * thread, and wallpaperColour reads back what was set. wallpaperChanged plays the system's
 * broadcast, which the activity answers with a toast.
 */
package com.mivorio.dev58932.app163937;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The gallery index: its thumbnails, opening the viewer and setting a photo as wallpaper.
 */
@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

	/**
	 * Gives the image loader's thread time to deliver to the main looper.
	 */
	static void awaitImages(View... views) throws InterruptedException {
		// At most 100 rounds with a 20 ms sleep, about two seconds; on timeout it returns quietly,
		// and the caller's own assertions then report the failure.
		for (int i = 0; i < 100; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			boolean all = true;
			for (View view : views) {
				// &= keeps the result false once any view lacks a drawable; each view passed in
				// must be an ImageView.
				all &= ((ImageView) view).getDrawable() != null;
			}
			if (all) {
				return;
			}
			Thread.sleep(20);
		}
	}

	static int wallpaperColour() {
		// Reads the top-left pixel of the system wallpaper bitmap the shadow recorded, which is
		// enough to tell the photos apart by colour.
		return shadowOf(WallpaperManager.getInstance(RuntimeEnvironment.getApplication())).getBitmap(WallpaperManager.FLAG_SYSTEM)
				.getPixel(0, 0);
	}

	static void wallpaperChanged() {
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void theIndexShowsAThumbnailPerPhotoAndATapOpensTheViewer() throws Exception {
		Gallery7899_Index index = Robolectric.buildActivity(Gallery7899_Index.class).setup().get();
		GridView grid = (GridView) index.findViewById(R.id.gridView);
		assertEquals(3, grid.getChildCount());
		View[] thumbnails = new View[3];
		for (int i = 0; i < 3; i++) {
			thumbnails[i] = grid.getChildAt(i).findViewById(R.id.thumbnail);
		}
		awaitImages(thumbnails);
		for (View thumbnail : thumbnails) {
			assertNotNull(((ImageView) thumbnail).getDrawable());
		}

		grid.performItemClick(grid.getChildAt(1), 1, 1);
		Intent started = shadowOf(index).getNextStartedActivity();
		assertEquals(Gallery7899.class.getName(), started.getComponent().getClassName());
		// The position travels in the index_position extra; the default of -1 would show that the
		// extra is missing.
		assertEquals(1, started.getIntExtra("index_position", -1));
	}

	@Test
	public void aLongPressSetsThatPhotoAsWallpaperAndTheChangeIsToasted() {
		Gallery7899_Index index = Robolectric.buildActivity(Gallery7899_Index.class).setup().get();
		GridView grid = (GridView) index.findViewById(R.id.gridView);

		grid.getChildAt(2).performLongClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		// The flag is raised when the wallpaper is set and is cleared only by the change
		// broadcast.
		assertTrue(index.settingWallpaper);
		assertEquals(Color.rgb(0x15, 0x65, 0xC0), wallpaperColour());

		wallpaperChanged();
		assertEquals("Wallpaper set successfully.", ShadowToast.getTextOfLatestToast());
		assertEquals(false, index.settingWallpaper);
	}

	@Test
	public void aWallpaperChangeTheIndexDidNotStartShowsNothing() {
		Robolectric.buildActivity(Gallery7899_Index.class).setup();

		wallpaperChanged();
		// Without a pending request of its own, the index ignores the broadcast, so no toast
		// appears.
		assertEquals(0, ShadowToast.shownToastCount());
	}
}
