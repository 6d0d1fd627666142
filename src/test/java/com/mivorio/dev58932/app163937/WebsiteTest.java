/*
 * Robolectric tests of the two web page sections, Website74017 and Website74018, each of which
 * loads its own address into a WebView. ShadowWebView records what is asked of the WebView. It
 * also lets the tests call the client's page callbacks and the download listener directly, and
 * count reload and goBack calls. The activity's fields webView, loadingFlag and progressPending
 * are read directly from the same package. The banner tests advance the main looper's clock to
 * reach the banner's timed slide.
 */
package com.mivorio.dev58932.app163937;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

/**
 * The web page sections and the banner they show.
 */
@RunWith(RobolectricTestRunner.class)
public class WebsiteTest {

	/**
	 * Depth-first search of the view tree that returns the first ProgressBar found, or null; the
	 * refresh item's spinner can sit anywhere under the decor view.
	 */
	private static ProgressBar findProgress(View view) {
		if (view instanceof ProgressBar) {
			return (ProgressBar) view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				ProgressBar found = findProgress(((ViewGroup) view).getChildAt(i));
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	@Test
	public void eachSectionLoadsItsOwnAddress() {
		Website74017 first = Robolectric.buildActivity(Website74017.class).setup().get();
		Website74018 second = Robolectric.buildActivity(Website74018.class).setup().get();

		assertEquals("https://example.com/", shadowOf(first.webView).getLastLoadedUrl());
		assertEquals("https://example.org/", shadowOf(second.webView).getLastLoadedUrl());
	}

	@Test
	public void aLoadingPageShowsTheSpinnerOnTheRefreshItem() {
		Website74017 website = Robolectric.buildActivity(Website74017.class).setup().get();
		View decor = website.getWindow().getDecorView();
		ShadowWebView web = shadowOf(website.webView);

		// Calls the client's callback as the WebView would when a page starts loading.
		web.getWebViewClient().onPageStarted(website.webView, "https://example.com/", null);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(website.loadingFlag);
		assertNotNull(findProgress(decor));
		// A menu built while the page loads shows the spinner too.
		website.supportInvalidateOptionsMenu();
		shadowOf(Looper.getMainLooper()).idle();
		assertNotNull(findProgress(decor));

		web.getWebViewClient().onPageFinished(website.webView, "https://example.com/");
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(website.progressPending);
		// After the finish the flag is down and no ProgressBar is left anywhere in the window.
		assertNull(findProgress(decor));
	}

	@Test
	public void refreshReloadsAndBackGoesBackInThePage() {
		Website74018 website = Robolectric.buildActivity(Website74018.class).setup().get();
		ShadowWebView web = shadowOf(website.webView);

		shadowOf(website).clickMenuItem(R.id.refresh);
		assertEquals(1, web.getReloadInvocations());

		// With history to go back to, the back key must move back in the page, report the key as
		// handled and leave the activity running.
		web.setCanGoBack(true);
		assertTrue(website.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertEquals(1, web.getGoBackInvocations());
		assertFalse(website.isFinishing());
	}

	@Test
	public void aDownloadIsHandedToTheSystem() {
		Website74017 website = Robolectric.buildActivity(Website74017.class).setup().get();

		// The arguments are the address, user agent, content disposition, MIME type and length;
		// only the address is expected on the VIEW Intent.
		shadowOf(website.webView).getDownloadListener().onDownloadStart("https://example.com/file.zip", "agent", "",
				"application/zip", 10);
		Intent started = shadowOf(website).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals(Uri.parse("https://example.com/file.zip"), started.getData());
	}

	@Test
	public void thePageAndTheWindowSurviveRecreation() {
		ActivityController<Website74018> controller = Robolectric.buildActivity(Website74018.class).setup();
		// Adds a later page to the history, so recreation must restore that page rather than load
		// the section's start address again.
		shadowOf(controller.get().webView).pushEntryToHistory("https://example.org/next");

		controller.recreate();
		assertEquals("https://example.org/next", shadowOf(controller.get().webView).getLastLoadedUrl());

		// The window's own views are saved beside the page.
		Bundle saved = new Bundle();
		Robolectric.buildActivity(Website74017.class).setup().saveInstanceState(saved);
		// android:viewHierarchyState is the key under which an activity saves its window's view
		// states.
		assertNotNull(saved.getBundle("android:viewHierarchyState"));
	}

	@Test
	public void theBannerSlidesAwayAfterTwentySeconds() {
		Website74017 website = Robolectric.buildActivity(Website74017.class).setup().get();
		LinearLayout content = (LinearLayout) website.findViewById(R.id.contentLayout);
		// The banner is the last child of the content layout.
		View banner = content.getChildAt(content.getChildCount() - 1);
		assertEquals(website.getString(R.string.banner_text), ((TextView) banner).getText().toString());

		// At 19 seconds no animation is attached yet; by 21 seconds the slide has run and left the
		// banner GONE.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(19));
		assertNull(banner.getAnimation());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals(View.GONE, banner.getVisibility());
	}

	@Test
	public void theBannerStaysWhereAnimationsAreOff() {
		// An animator duration scale of 0 turns animations off for the activity built next.
		Settings.Global.putFloat(org.robolectric.RuntimeEnvironment.getApplication().getContentResolver(),
				Settings.Global.ANIMATOR_DURATION_SCALE, 0.0f);
		Website74018 website = Robolectric.buildActivity(Website74018.class).setup().get();
		LinearLayout content = (LinearLayout) website.findViewById(R.id.contentLayout);
		View banner = content.getChildAt(content.getChildCount() - 1);

		// Past the 20 seconds the banner stays visible, and no animation is attached.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));
		assertNull(banner.getAnimation());
		assertEquals(View.VISIBLE, banner.getVisibility());
	}
}
