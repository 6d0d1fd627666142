/*
 * Hosts the photo viewer: onCreate reads the viewer setting, builds the ImageLoader and fills a
 * ViewPager from a PhotoPagerAdapter, opening at the index_position extra. Each
 * PhotoViewerFragment loads its photo through this activity's imageLoader and calls toggleVisible
 * on a tap. "Set as wallpaper" goes through Gallery7899_Index.setWallpaper for the current page.
 * The wallpaper receiver is registered only between onStart and onStop.
 */
package com.mivorio.dev58932.app163937;

import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.Toast;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

/**
 * The photo viewer: swipes through the gallery's photos from the one picked in the index, with
 * their titles and captions, "Set as wallpaper" and an About dialog with id 0.
 */
public class Gallery7899 extends SherlockFragmentActivity
{
    // Whether titles and captions are shown; every new page starts from it.
    boolean visible = true;

    /**
     * Read once in onCreate; PhotoViewerFragment applies it as the gravity of the title and
     * caption.
     */
    int viewerSetting;

    /**
     * True after setWallpaper reported success, until onWallpaperSet clears it; stays false when
     * the photo could not be read or set.
     */
    boolean settingWallpaper = false;

    ImageLoader imageLoader;

    private PhotoPagerAdapter adapter;

    private ViewPager pager;

    private final WallpaperReceiver wallpaperReceiver = new WallpaperReceiver(this);

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.gallery7899);

        AnalyticsHelper.init(this);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ActionBarHelper.configure(actionBar, true);
        }

        viewerSetting = getResources().getInteger(R.integer.Gallery7899_viewer_setting);
        // Built before the adapter is attached, because each page reaches imageLoader through
        // getActivity() when it creates its view.
        imageLoader = ImageLoader.create(this);

        adapter = new PhotoPagerAdapter(this, getSupportFragmentManager());
        pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(adapter);
        // The index passes the tapped cell's position; without the extra the viewer opens on the
        // first photo.
        pager.setCurrentItem(getIntent().getIntExtra("index_position", 0));
    }

    /**
     * Flips whether titles and captions show, on every page the pager holds.
     */
    void toggleVisible() {
        visible = !visible;
        // A page the adapter no longer caches comes back null and is skipped, so only live pages
        // are updated here.
        for (int i = 0; i < adapter.getCount(); i++) {
            PhotoViewerFragment photo = (PhotoViewerFragment) adapter.getCachedFragment(i);
            if (photo != null) {
                photo.showText(visible);
            }
        }
    }

    void toast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    void onWallpaperSet() {
        settingWallpaper = false;
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        if (id == 0) {
            return AboutDialog.createAboutDialog(this);
        }
        return super.onCreateDialog(id);
    }

    @Override
    protected void onPrepareDialog(int id, Dialog dialog) {
        super.onPrepareDialog(id, dialog);

        if (id == 0) {
            AboutDialog.refreshAnalyticsNotice(dialog);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getSupportMenuInflater();
        inflater.inflate(R.menu.gallery_options_menu, menu);
        ActionBarHelper.addMenuItems(inflater, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == R.id.set_wallpaper) {
            // The pager position indexes the same photo_files array the index grid uses, so the
            // shown photo is the one set.
            settingWallpaper = Gallery7899_Index.setWallpaper(this, pager.getCurrentItem());
            return true;
        }
        // Shared items are tried first; anything they do not handle goes to the superclass.
        return ActionBarHelper.handleMenuItem(this, item) || super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStart() {
        super.onStart();

        AnalyticsHelper.activityStart(this, "Gallery");
        registerReceiver(wallpaperReceiver, new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED));
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Balances the registration in onStart; unregistering a receiver that is not registered
        // throws IllegalArgumentException.
        unregisterReceiver(wallpaperReceiver);
        AnalyticsHelper.activityStop(this);
    }
}
