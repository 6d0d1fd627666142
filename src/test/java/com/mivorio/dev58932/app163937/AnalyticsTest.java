/*
 * Robolectric tests that run real activities and read AnalyticsTracker's hits back from ShadowLog
 * entries with the Analytics tag. One checks a website screen hit and the About dialog's event;
 * one flips the app opt-out and checks the saved preference and the dialog's analytics notice; one
 * checks that a crash on another thread is logged and still reaches the default handler installed
 * before.
 */
package com.mivorio.dev58932.app163937;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * Screens and events reach the tracker, the opt-out state reaches the saved preference and the
 * About dialog, and crashes are reported.
 */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

	/**
	 * Matches by suffix, so any text before the hit in a message is ignored; true when any
	 * Analytics entry ends with it.
	 */
	private static boolean logged(String hit) {
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Analytics")) {
			if (item.msg.endsWith(hit)) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void screensAndTheAboutDialogAreRecorded() {
		Website74017 website = Robolectric.buildActivity(Website74017.class).setup().get();
		assertTrue(logged("screen Website"));

		shadowOf(website).clickMenuItem(R.id.about);
		assertTrue(logged("event About Dialog/Shown/com.mivorio.dev58932.app163937/null"));
	}

	@Test
	public void optingOutSavesThePreferenceAndTheAboutDialogFollowsIt() {
		Website74018 website = Robolectric.buildActivity(Website74018.class).setup().get();
		try {
			AnalyticsTracker.getInstance().setAppOptOut(true);
			assertFalse(AnalyticsHelper.isTrackingEnabled(website));
			shadowOf(website).clickMenuItem(R.id.about);
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			// Opted out, the dialog hides its analytics notice.
			assertEquals(View.GONE, dialog.findViewById(R.id.analytics_notice).getVisibility());
			dialog.dismiss();

			AnalyticsTracker.getInstance().setAppOptOut(false);
			assertTrue(AnalyticsHelper.isTrackingEnabled(website));
			// Robolectric's showDialog prepares a dialog only when it creates it, so the showing of
			// the kept dialog is prepared here as the system would.
			website.onPrepareDialog(0, dialog);
			assertEquals(View.VISIBLE, dialog.findViewById(R.id.analytics_notice).getVisibility());
		} finally {
			// Resets the shared singleton even when an assertion fails, so later tests start with
			// tracking on.
			AnalyticsTracker.getInstance().setAppOptOut(false);
		}
	}

	@Test
	public void anUncaughtExceptionIsRecordedAndHandedOn() throws Exception {
		Website74017 website = Robolectric.buildActivity(Website74017.class).setup().get();
		// The default handler is process-wide, so the one in place before is restored in finally.
		Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
		final List<Throwable> handedOn = new ArrayList<Throwable>();
		Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
			@Override
			public void uncaughtException(Thread t, Throwable e) {
				handedOn.add(e);
			}
		});
		try {
			// A tracker of its own installs its reporter over the handler set above.
			new AnalyticsTracker((byte) 0).init(website);
			final RuntimeException crash = new RuntimeException("crash");
			Thread thread = new Thread(new Runnable() {
				@Override
				public void run() {
					throw crash;
				}
			}, "worker");
			thread.start();
			// join returns only after the worker's uncaught exception has gone through the
			// handlers, so the checks below see its effects.
			thread.join();

			assertTrue(logged("event Exception/worker/java.lang.RuntimeException: crash/null"));
			// Exactly one entry shows the reporter handed the crash on once to the handler it
			// replaced.
			assertEquals(1, handedOn.size());
			assertSame(crash, handedOn.get(0));
		} finally {
			Thread.setDefaultUncaughtExceptionHandler(before);
		}
	}
}
