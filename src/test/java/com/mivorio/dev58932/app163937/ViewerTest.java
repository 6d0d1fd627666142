/*
 * Robolectric tests of the photo viewer, opened the way the index opens it, with an index_position
 * extra. The page helper reaches a page's views through the fragment that PhotoPagerAdapter caches
 * for that position. This lets the tests read the titles, captions and text of pages beside the
 * current one. openViewer and page are also used by the zoom tests.
 */
package com.mivorio.dev58932.app163937;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The photo viewer: paging, titles and captions, and setting the current photo as wallpaper.
 */
@RunWith(RobolectricTestRunner.class)
public class ViewerTest {

	static Gallery7899 openViewer(int position) {
		// The same extra name that the index puts on its Intent.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Gallery7899.class).putExtra("index_position", position);
		return Robolectric.buildActivity(Gallery7899.class, intent).setup().get();
	}

	static View page(Gallery7899 gallery, int position) {
		ViewPager pager = (ViewPager) gallery.findViewById(R.id.pager);
		return ((PhotoPagerAdapter) pager.getAdapter()).getCachedFragment(position).getView();
	}

	private static String title(Gallery7899 gallery, int position) {
		return ((TextView) page(gallery, position).findViewById(R.id.photo_title)).getText().toString();
	}

	private static int textVisibility(Gallery7899 gallery, int position) {
		return page(gallery, position).findViewById(R.id.photo_text).getVisibility();
	}

	@Test
	public void theViewerOpensOnThePickedPhotoAndSwipesToTheNext() {
		Gallery7899 gallery = openViewer(1);
		ViewPager pager = (ViewPager) gallery.findViewById(R.id.pager);
		assertEquals(1, pager.getCurrentItem());
		assertEquals("Green Valley", title(gallery, 1));
		assertEquals("Fields after the rain.",
				((TextView) page(gallery, 1).findViewById(R.id.photo_caption)).getText().toString());

		pager.beginFakeDrag();
		// Dragging left by 60% of the width, past the middle, makes the pager settle on the next
		// page once the looper is idled.
		pager.fakeDragBy(-pager.getWidth() * 0.6f);
		pager.endFakeDrag();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2, pager.getCurrentItem());
		assertEquals("Blue Lake", title(gallery, 2));
	}

	@Test
	public void aTapHidesTheTextOnEveryPageAndAnotherShowsIt() {
		Gallery7899 gallery = openViewer(1);

		// One tap on the photo toggles the text on all three cached pages, not only on the page
		// shown; a second tap brings it back.
		page(gallery, 1).findViewById(R.id.photo).performClick();
		for (int i = 0; i < 3; i++) {
			assertEquals(View.GONE, textVisibility(gallery, i));
		}
		page(gallery, 1).findViewById(R.id.photo).performClick();
		for (int i = 0; i < 3; i++) {
			assertEquals(View.VISIBLE, textVisibility(gallery, i));
		}
	}

	@Test
	public void setAsWallpaperGivesTheCurrentPhotoAndTheChangeIsToasted() {
		Gallery7899 gallery = openViewer(0);

		shadowOf(gallery).clickMenuItem(R.id.set_wallpaper);
		// The pixel expected for the first photo, since the viewer was opened at position 0.
		assertEquals(Color.rgb(0xC6, 0x28, 0x28), GalleryTest.wallpaperColour());

		GalleryTest.wallpaperChanged();
		assertEquals("Wallpaper set successfully.", ShadowToast.getTextOfLatestToast());
		// The broadcast clears the flag that marked the pending request.
		assertEquals(false, gallery.settingWallpaper);
	}
}
