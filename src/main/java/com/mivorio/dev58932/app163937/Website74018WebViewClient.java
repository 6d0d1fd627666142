package com.mivorio.dev58932.app163937;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the refresh item's spinner while a page of Website74018 loads.
 */
final class Website74018WebViewClient extends WebViewClient {

    final Website74018 website;

    private Website74018WebViewClient(Website74018 website) {
        this.website = website;
    }

    Website74018WebViewClient(Website74018 website, byte unused) {
        this(website);
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // progressPending lets a menu built later show the spinner too.
        website.loadingFlag = true;
        website.progressPending = true;
        website.showRefreshProgress();
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        website.loadingFlag = false;
        website.progressPending = false;
        website.hideRefreshProgress();
    }
}
