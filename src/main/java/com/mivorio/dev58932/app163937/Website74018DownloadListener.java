/*
 * Turns each download the page starts into an ACTION_VIEW intent for its URL, started from the
 * activity so another app handles it; the other arguments go unused.
 */
package com.mivorio.dev58932.app163937;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Hands a download from Website74018's page to the system.
 */
final class Website74018DownloadListener implements DownloadListener {

    final Website74018 website;

    Website74018DownloadListener(Website74018 website) {
        this.website = website;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
            long contentLength) {
        website.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
