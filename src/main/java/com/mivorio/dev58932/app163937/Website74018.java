/*
 * Activity that shows one web page in a WebView with JavaScript, DOM storage, plugins and zoom
 * enabled, under an ActionBarSherlock action bar set up through ActionBarHelper. On first creation
 * it loads the URL string resource; on recreation it restores the state that onSaveInstanceState
 * saved. The WebView and cookie sync follow the activity's pause and resume. Back steps through
 * page history before leaving, the refresh item reloads the page, and dialog id 0 is the About
 * dialog, refreshed on every showing.
 */
package com.mivorio.dev58932.app163937;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.lang.reflect.InvocationTargetException;

public class Website74018 extends SherlockActivity
{
    private int savedIndex = -1;

    boolean loadingFlag = false;
    boolean progressPending = false;

    WebView webView;

    int navMode = -1;

    /**
     * Looks up a public no-argument WebView method by name and calls it reflectively. Lookup
     * failures, access failures and exceptions inside the method are all swallowed, so where the
     * method is absent the call is a no-op.
     */
    private void invokeWebViewMethod(String name) {
        if (webView != null) {
            try {
                WebView.class.getMethod(name).invoke(webView);
            } catch (NoSuchMethodException e) {
            } catch (IllegalAccessException e) {
            } catch (InvocationTargetException e) {
            }
        }
    }

    private MenuItem refreshMenuItem;

    /**
     * Replaces the refresh item with an indeterminate progress view. This has no effect until
     * onCreateOptionsMenu has set refreshMenuItem, which then checks progressPending to catch up.
     */
    protected final void showRefreshProgress() {
        if (refreshMenuItem != null) {
            refreshMenuItem.setActionView(R.layout.actionbar_indeterminate_progress);
        }
    }

    protected final void hideRefreshProgress() {
        if (refreshMenuItem != null) {
            // Clearing the action view brings back the item's usual icon.
            refreshMenuItem.setActionView(null);
        }
    }

    @SuppressWarnings("deprecation")
	@Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.website74018);

        AnalyticsHelper.init(this);

        // navMode starts at -1, meaning unset, so ActionBarHelper supplies it only once for this
        // instance.
        if (navMode == -1) {
        	navMode = ActionBarHelper.getNavigationMode(this);
        }

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ActionBarHelper.configure(actionBar, false);
            ActionBarHelper.setupNavigation(actionBar, navMode);
        }

        // This must come before onPause and onResume use CookieSyncManager.getInstance, which
        // needs an instance already created.
        CookieSyncManager.createInstance(this);

        // Set up webview controls
        webView = (WebView) findViewById(R.id.webView1);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new Website74018WebViewClient(this, (byte) 0));

        // Enable JavaScript
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        // Enable touch events
        webView.getSettings().setLightTouchEnabled(true);

        // Enabled HTML5 local storage
        webView.getSettings().setDomStorageEnabled(true);

    	// Enable plugins
    	if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.ECLAIR_MR1) {
    		// This branch is used on API level 7 and below, which have only the boolean plugin
    		// setting; later levels use PluginState.ON.
    		webView.getSettings().setPluginsEnabled(true);
    	} else {
    		webView.getSettings().setPluginState(WebSettings.PluginState.ON);
    	}

    	// Enable zoom controls (even if only +/-)
    	webView.getSettings().setBuiltInZoomControls(true);
    	webView.getSettings().setSupportZoom(true);
    	
    	// Zoom out and fully pinch in / out
    	webView.getSettings().setLoadWithOverviewMode(true);
    	// Together with overview mode, a wide viewport opens a page wider than the screen zoomed
    	// out to fit its width.
    	webView.getSettings().setUseWideViewPort(true);

		
        webView.setDownloadListener(new Website74018DownloadListener(this));
        // A saved bundle means recreation, so the page state from onSaveInstanceState is restored
        // rather than reloading the start URL.
        if (savedInstanceState != null) {
            webView.restoreState(savedInstanceState);
        } else {
            webView.loadUrl(getString(R.string.Website74018_webview_content));
        }
        ContentLayoutHelper.setup(this, (LinearLayout) findViewById(R.id.contentLayout));
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog;
        switch (id) {
        // Id 0 gives the About dialog. The activity keeps the returned dialog and reuses it, so
        // per-showing changes go in onPrepareDialog.
        case 0: {
            dialog = AboutDialog.createAboutDialog(this);
        }
        break;
        default:
            dialog = super.onCreateDialog(id);
        }
        return dialog;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getSupportMenuInflater();
        inflater.inflate(R.menu.webview_options_menu, menu);

        ActionBarHelper.addMenuItems(inflater, menu);
        
        // The item is stored for the progress methods. A progress request made before the menu was
        // built is shown here through progressPending.
        refreshMenuItem = menu.findItem(R.id.refresh);
		if (progressPending) {
			showRefreshProgress();
		}
        
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Check if the key event was the Back button and if there's history
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            // Consuming the key keeps the activity open while the WebView still has history to go
            // back through.
            return true;
        }
        // If it wasn't the Back key or there's no web page history, bubble up
        // to the default
        // system behavior (probably exit the activity)
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        boolean retVal;

        switch (item.getItemId()) {

        case R.id.refresh:
            if (webView != null) {
                webView.reload();
            }
            retVal = true;
            break;

        default:
            // ActionBarHelper handles other items first; the superclass is asked only when it
            // returns false.
            retVal = ActionBarHelper.handleMenuItem(this, item) || super.onOptionsItemSelected(item);
        }

        return retVal;
    }

    @Override
    protected void onPause() {
        super.onPause();

        // The WebView is paused once super.onPause has run, and cookie syncing stops while the
        // activity is in the background.
        invokeWebViewMethod("onPause");
        CookieSyncManager.getInstance().stopSync();
    }

    @Override
    protected void onPrepareDialog(int id, Dialog dialog) {
        super.onPrepareDialog(id, dialog);

        if (id == 0) {
			// Called on every showing, so the notice matches the current tracking setting even
			// though the dialog was created once.
			AboutDialog.refreshAnalyticsNotice(dialog);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        invokeWebViewMethod("onResume");
        CookieSyncManager.getInstance().startSync();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the WebView's history and page state into the bundle that onCreate hands to
        // restoreState on recreation.
        webView.saveState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Selects the stored navigation entry again each time the activity becomes visible, using
        // the navMode fixed in onCreate.
        ActionBarHelper.selectNavigation(getSupportActionBar(), navMode);
        // Paired with activityStop in onStop. Website74017 uses the same "Website" screen name.
        AnalyticsHelper.activityStart(this, "Website");
    }

    @Override
    protected void onStop() {
        super.onStop();
        AnalyticsHelper.activityStop(this);
    }
}
