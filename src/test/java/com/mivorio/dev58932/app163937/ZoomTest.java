/*
 * Robolectric tests of pinch and double-tap zoom and of drag and fling panning on the viewer's
 * ImageViewTouch, plus the MultiTouchTracker under it. Touches are built by event, which keeps a
 * running clock in the time field, so each sequence has real gaps for velocity and double-tap
 * timing. They are fed in through dispatchTouchEvent. Some tests call ImageViewGestureListener and
 * ImageViewScaleListener directly to reach the zoom limits. Animated zooms and flings only finish
 * after runAnimation has run their frames.
 */
package com.mivorio.dev58932.app163937;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Zooming and panning a photo in the viewer, and the two-pointer tracker under it.
 */
@RunWith(RobolectricTestRunner.class)
public class ZoomTest {

	/**
	 * Pointer index 1 is packed into the action's index bits: 5 | (1 << 8) gives 261, a second
	 * finger going down; SECOND_UP likewise gives 262.
	 */
	private static final int SECOND_DOWN = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);

	private static final int SECOND_UP = MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);

	private long time = SystemClock.uptimeMillis();

	/**
	 * An event after the last one by the given milliseconds, with a pointer at each x, y pair.
	 */
	private MotionEvent event(long after, int action, float... xy) {
		time += after;
		// Values come in x, y pairs, and pointer i takes its id and coordinates from positions 2i
		// and 2i+1; a trailing odd value is ignored.
		int count = xy.length / 2;
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
		for (int i = 0; i < count; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = i;
			properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
			coords[i].pressure = 1;
		}
		return MotionEvent.obtain(time, time, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
	}

	private ImageViewTouch shownPhoto() throws Exception {
		ImageViewTouch photo = (ImageViewTouch) ViewerTest.page(ViewerTest.openViewer(0), 0).findViewById(R.id.photo);
		// Waits for the drawable, so the scale and matrix are those of the loaded photo.
		GalleryTest.awaitImages(photo);
		return photo;
	}

	/**
	 * The animators time themselves by the wall clock and post their next frame at once, so frames
	 * are run one by one while 600 ms pass, longer than any of them lasts.
	 */
	private static void runAnimation() throws InterruptedException {
		long end = System.currentTimeMillis() + 600;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).runOneTask();
			Thread.sleep(5);
		}
	}

	private static float left(ImageViewTouch photo) {
		float[] values = new float[9];
		photo.getImageMatrix().getValues(values);
		return values[Matrix.MTRANS_X];
	}

	private void drag(ImageViewTouch photo, float fromX, float toX, long stepMs) {
		float y = photo.getHeight() / 2;
		photo.dispatchTouchEvent(event(0, MotionEvent.ACTION_DOWN, fromX, y));
		for (int i = 1; i <= 4; i++) {
			// Four equal steps: a drag from x+60 to x-60 moves 30 px per step, and stepMs sets the
			// speed, 100 for a slow drag and 5 for a fling.
			photo.dispatchTouchEvent(event(stepMs, MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * i / 4, y));
		}
		photo.dispatchTouchEvent(event(stepMs, MotionEvent.ACTION_UP, toX, y));
	}

	@Test
	public void aSpreadZoomsInUpToTheMaximum() throws Exception {
		ImageViewTouch photo = shownPhoto();
		assertEquals(1.0f, photo.getScale(), 0.001f);

		photo.dispatchTouchEvent(event(0, MotionEvent.ACTION_DOWN, 100, 200));
		photo.dispatchTouchEvent(event(0, SECOND_DOWN, 100, 200, 200, 200));
		photo.dispatchTouchEvent(event(10, MotionEvent.ACTION_MOVE, 90, 200, 210, 200));
		// A span of 120 against the starting 100 gives a factor of 1.2 from scale 1.
		assertEquals(1.2f, photo.getScale(), 0.001f);
		photo.dispatchTouchEvent(event(10, MotionEvent.ACTION_MOVE, 0, 200, 300, 200));
		// A span of 300 would be a factor of 3, which is clamped to the maximum zoom.
		assertEquals(photo.getMaxZoom(), photo.getScale(), 0.001f);
		photo.dispatchTouchEvent(event(10, SECOND_UP, 0, 200, 300, 200));
		photo.dispatchTouchEvent(event(0, MotionEvent.ACTION_UP, 0, 200));
		assertTrue(photo.userScaled);
	}

	@Test
	public void aDoubleTapZoomsInAndADragOrFlingPansOnlyWhenZoomed() throws Exception {
		ImageViewTouch photo = shownPhoto();
		float x = photo.getWidth() / 2;
		float before = left(photo);
		// The detector hands a fling no start event when it saw no down.
		assertFalse(new ImageViewGestureListener(photo).onFling(null, event(0, MotionEvent.ACTION_UP, x, 200), 900, 0));
		// At scale 1, neither a drag nor the fling it may start moves the image.
		drag(photo, x + 60, x - 60, 100);
		runAnimation();
		assertEquals(before, left(photo), 0.001f);

		photo.dispatchTouchEvent(event(0, MotionEvent.ACTION_DOWN, x, 200));
		photo.dispatchTouchEvent(event(50, MotionEvent.ACTION_UP, x, 200));
		// A second tap 100 ms after the first is read as a double tap, which animates to scale 2.
		photo.dispatchTouchEvent(event(100, MotionEvent.ACTION_DOWN, x, 200));
		photo.dispatchTouchEvent(event(50, MotionEvent.ACTION_UP, x, 200));
		runAnimation();
		assertEquals(2.0f, photo.getScale(), 0.001f);

		float zoomed = left(photo);
		drag(photo, x, x - 40, 100);
		// A slow drag moves the zoomed image by the finger's 40 px, within half a pixel.
		assertEquals(zoomed - 40, left(photo), 0.5f);

		float dragged = left(photo);
		drag(photo, x, x - 40, 5);
		runAnimation();
		// Fast steps end in a fling that carries the image further than the 40 px dragged.
		assertTrue(left(photo) < dragged - 40);
		RectF offset = photo.getCenterOffset();
		assertEquals(0.0f, offset.left, 0.001f);
		assertEquals(0.0f, offset.top, 0.001f);
	}

	@Test
	public void zoomStaysWithinItsBounds() throws Exception {
		ImageViewTouch photo = shownPhoto();
		ImageViewGestureListener gestures = new ImageViewGestureListener(photo);
		MotionEvent tap = event(0, MotionEvent.ACTION_DOWN, 100, 100);

		new ImageViewScaleListener(photo).onScale(0.5f, 100, 100);
		// A factor of 0.5 from scale 1 lands at 0.9, not at 0.5.
		assertEquals(0.9f, photo.getScale(), 0.001f);

		// At scale 2, below the maximum, a double tap zooms to the maximum; at the maximum, a
		// double tap returns to 1.
		photo.zoomTo(2.0f, 100, 100);
		gestures.onDoubleTap(tap);
		assertEquals(photo.getMaxZoom(), photo.currentScale, 0.001f);

		photo.zoomTo(photo.getMaxZoom(), 100, 100);
		gestures.onDoubleTap(tap);
		assertEquals(1.0f, photo.currentScale, 0.001f);
	}

	@Test
	public void theTrackerMeasuresEachStepAgainstTheLastTakenOne() {
		// An array, so the lambda can read a value the test changes; the listener's answer says
		// whether the step is taken.
		final boolean[] take = { true };
		MultiTouchTracker tracker = new MultiTouchTracker(RuntimeEnvironment.getApplication(), t -> take[0]);
		// Fingers at (0,0) and (30,40) are 50 px apart.
		tracker.onTouchEvent(event(0, SECOND_DOWN, 0, 0, 30, 40));
		assertTrue(tracker.isInProgress());

		// Moving to (60,80) makes a span of 100, so the factor is 100/50 = 2 and the focus x is at
		// the midpoint, 30.
		tracker.onTouchEvent(event(10, MotionEvent.ACTION_MOVE, 0, 0, 60, 80));
		assertEquals(50.0f, tracker.getPrevSpan(), 0.001f);
		assertEquals(100.0f, tracker.getCurrentSpan(), 0.001f);
		assertEquals(2.0f, tracker.getScaleFactor(), 0.001f);
		assertEquals(30.0f, tracker.focusX, 0.001f);

		// With the step not taken, the previous span stays at 100, so a span of 150 gives 1.5 and
		// then a span of 200 gives 2.
		take[0] = false;
		tracker.onTouchEvent(event(10, MotionEvent.ACTION_MOVE, 0, 0, 90, 120));
		assertEquals(1.5f, tracker.getScaleFactor(), 0.001f);
		tracker.onTouchEvent(event(10, MotionEvent.ACTION_MOVE, 0, 0, 120, 160));
		assertEquals(2.0f, tracker.getScaleFactor(), 0.001f);

		tracker.onTouchEvent(event(10, SECOND_UP, 0, 0, 120, 160));
		assertFalse(tracker.isInProgress());
	}
}
