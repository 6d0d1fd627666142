/*
 * Turns each download the page starts into an ACTION_VIEW intent for its URL, started from the
 * activity so another app handles it; the other arguments go unused.
 */
package com.mivorio.dev58932.app163937;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Hands a download from Website74017's page to the system.
 */
final class Website74017DownloadListener implements DownloadListener {

    final Website74017 website;

    Website74017DownloadListener(Website74017 website) {
        this.website = website;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
            long contentLength) {
        website.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
