/*
 * Robolectric tests of the app's start and navigation. Each test builds its own activity through
 * setup(), acts through the action bar, the options menu or a dialog, and reads the result back
 * from the shadows, mostly the next Intent the activity started. No state is shared between tests.
 * Where a selection may queue its work, the main looper is idled before the started Intent is
 * read.
 */
package com.mivorio.dev58932.app163937;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The start, the navigation between sections and the About dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

	@Test
	public void launcherOpensTheGalleryUnderItsActionBar() {
		Gallery7899_Index index = Robolectric.buildActivity(Gallery7899_Index.class).setup().get();

		ActionBar actionBar = index.getSupportActionBar();
		assertTrue(actionBar.isShowing());
		// The sections are offered as a list-mode navigation, and index 0 is the gallery's own
		// entry.
		assertEquals(ActionBar.NAVIGATION_MODE_LIST, actionBar.getNavigationMode());
		assertEquals(0, actionBar.getSelectedNavigationIndex());
		// The grid's adapter holds one item per photo, three here.
		assertEquals(3, ((GridView) index.findViewById(R.id.gridView)).getAdapter().getCount());
	}

	@Test
	public void pickingASectionStartsItAndComingBackReselectsTheOwnEntry() {
		ActivityController<Gallery7899_Index> controller = Robolectric.buildActivity(Gallery7899_Index.class).setup();
		ActionBar actionBar = controller.get().getSupportActionBar();

		actionBar.setSelectedNavigationItem(2);
		// Runs what the selection queued on the main looper, so the Intent for the third entry has
		// been started before it is read.
		shadowOf(Looper.getMainLooper()).idle();
		Intent started = shadowOf(controller.get()).getNextStartedActivity();
		assertEquals(Website74018.class.getName(), started.getComponent().getClassName());

		// Leaving and coming back through restart must put the selection back on entry 0, so the
		// bar no longer shows the section that was just opened.
		controller.pause().stop().restart().start().resume();
		assertEquals(0, actionBar.getSelectedNavigationIndex());
	}

	@Test
	public void homeLeadsBackToTheFirstSection() {
		Gallery7899 viewer = Robolectric.buildActivity(Gallery7899.class).setup().get();

		// clickMenuItem returns true only when the activity handled the item.
		assertTrue(shadowOf(viewer).clickMenuItem(android.R.id.home));
		Intent started = shadowOf(viewer).getNextStartedActivity();
		assertEquals(Gallery7899_Index.class.getName(), started.getComponent().getClassName());
		// The flag is tested with a mask because other flags may be set beside it.
		assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
	}

	@Test
	public void aboutItemOpensTheAboutDialog() {
		Website74017 website = Robolectric.buildActivity(Website74017.class).setup().get();

		assertTrue(shadowOf(website).clickMenuItem(R.id.about));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("About Photo Gallery", shadowOf(dialog).getTitle().toString());
		assertEquals("Version 1.0", ((TextView) dialog.findViewById(R.id.app_version)).getText().toString());

		dialog.findViewById(R.id.mivorio_logo).performClick();
		Intent started = shadowOf(website).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals(Uri.parse(website.getString(R.string.developer_url)), started.getData());
	}
}
