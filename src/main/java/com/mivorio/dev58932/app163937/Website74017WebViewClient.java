package com.mivorio.dev58932.app163937;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the refresh item's spinner while a page of Website74017 loads.
 */
final class Website74017WebViewClient extends WebViewClient {

    final Website74017 website;

    private Website74017WebViewClient(Website74017 website) {
        this.website = website;
    }

    Website74017WebViewClient(Website74017 website, byte unused) {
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
