/*
 * Builds the About dialog. It inflates a layout under a themed context, fills the version,
 * developer and blurb text views from HTML string resources, and routes logo and banner clicks to
 * one BrandingClickListener. It shows the analytics notice only while AnalyticsHelper reports
 * tracking enabled. Every view lookup is null-checked, so a layout without one of these ids skips
 * that step. refreshAnalyticsNotice applies the notice visibility again to a dialog that already
 * exists.
 */
package com.mivorio.dev58932.app163937;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.TextView;

final class AboutDialog {

	static AlertDialog createAboutDialog(Context context) {

		final String titleStr = String.format("About %s", 
				context.getString(R.string.app_name));

		// The themed wrapper is used both for inflating the content and for the builder, so both
		// take R.style.AboutDialog. getString calls still go through the plain context.
		Context dlgContext = new ContextThemeWrapper(context, R.style.AboutDialog);

		final View v = View.inflate(dlgContext, R.layout.about_dialog, null);

		TextView tv = (TextView) v.findViewById(R.id.app_version);
		if (tv != null) {
			// The version is put into the format resource before Html.fromHtml, so markup in the
			// resource renders. If the package lookup fails, an empty string is put in.
			tv.setText(Html.fromHtml(context.getString(R.string.about_dialog_app_version, getAppVersion(context))));
		}

		tv = (TextView) v.findViewById(R.id.app_developer);
		if (tv != null) {
			// LinkMovementMethod makes the links inside the HTML text respond to taps.
			tv.setMovementMethod(LinkMovementMethod.getInstance());
			tv.setText(Html.fromHtml(context.getString(R.string.about_dialog_developed_by_as_link)));
			tv.setVisibility(View.VISIBLE);
		}

		// One listener instance is shared by the logo and the banner views.
		BrandingClickListener listener = new BrandingClickListener(context);
		View divider = v.findViewById(R.id.about_separator);
		if (divider != null) {
			divider.setVisibility(View.GONE);
		}
		tv = (TextView) v.findViewById(R.id.about_mivorio);
		if (tv != null) {
			tv.setMovementMethod(LinkMovementMethod.getInstance());
			tv.setText(Html.fromHtml(context.getString(R.string.about_dialog_mivorio_blurb)));
		}
		View logoView = v.findViewById(R.id.mivorio_logo);
		if (logoView != null) {
			logoView.setOnClickListener(listener);
		}
		logoView = v.findViewById(R.id.mivorio_banner);
		if (logoView != null) {
			logoView.setOnClickListener(listener);
		}
		View analyticsNotice = v.findViewById(R.id.analytics_notice);
		if (analyticsNotice != null) {
			analyticsNotice.setVisibility(AnalyticsHelper.isTrackingEnabled(context) ? View.VISIBLE : View.GONE);
		}
		// This event is sent each time this method builds a dialog, not each time the dialog is
		// shown.
		AnalyticsHelper.trackEvent("About Dialog", "Shown", null);

		// The OK button has a null listener, so pressing it only dismisses the dialog.
		return new AlertDialog.Builder(dlgContext)
				.setTitle(titleStr)
				.setView(v)
				.setPositiveButton(android.R.string.ok, null)
				.setIcon(R.drawable.ic_launcher_icon)
				.create();
	}

	static void refreshAnalyticsNotice(Dialog dialog) {
		// Nothing changes unless AnalyticsHelper.isAvailable returns true. createAboutDialog sets
		// the notice without this check.
		if (AnalyticsHelper.isAvailable()) {
			View analyticsNotice = dialog.findViewById(R.id.analytics_notice);
			if (analyticsNotice != null) {
				analyticsNotice.setVisibility(AnalyticsHelper.isTrackingEnabled(dialog.getContext()) ? View.VISIBLE : View.GONE);
			}
		}
	}

	private static String getAppVersion(Context context) {
		String version = "";
		try {
			// GET_META_DATA is requested, but only versionName is read. If the own package is not
			// found, the exception is swallowed and "" is returned.
			PackageInfo pi = context.getPackageManager().getPackageInfo(
					context.getPackageName(), PackageManager.GET_META_DATA);
			version = pi.versionName;
		} catch (PackageManager.NameNotFoundException e) {
		}
		return version;
	}
}
