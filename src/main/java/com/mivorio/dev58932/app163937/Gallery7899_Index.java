/*
 * Launcher section showing a grid of thumbnails. onCreate looks up navMode, sets up list
 * navigation, fills the grid with IndexGridAdapter and IndexItemClickListener, registers it for a
 * context menu and adds the branding banner. setWallpaper is static so the viewer shares it: it
 * takes the file name at a position in photo_files and streams that asset into WallpaperManager.
 * Navigation is reselected on each onStart.
 */
package com.mivorio.dev58932.app163937;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

import java.io.IOException;
import java.io.InputStream;

/**
 * The gallery's index and the app's launcher: a grid of thumbnails that opens the photo viewer, with
 * "Set as wallpaper" on a long press and an About dialog with id 0.
 */
public class Gallery7899_Index extends SherlockActivity
{
    /**
     * Asset folder prefixed to each name from photo_files, so it must end with a slash.
     */
    static final String PHOTO_FOLDER = "Gallery7899/gallery_163937_58932_7899/";

    /**
     * Thumbnail edge in pixels from the thumbnail_size dimension, set before the grid adapter is
     * attached.
     */
    int thumbnailSize;

    boolean settingWallpaper = false;

    /**
     * Stays -1 when this class is not in SECTIONS, and then selectNavigation does nothing.
     */
    int navMode = -1;

    private final IndexWallpaperReceiver wallpaperReceiver = new IndexWallpaperReceiver(this);

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.gallery7899_index);

        AnalyticsHelper.init(this);

        // Looked up once per instance; for this class the result is 0, its place as the first
        // entry of SECTIONS.
        if (navMode == -1) {
            navMode = ActionBarHelper.getNavigationMode(this);
        }

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ActionBarHelper.configure(actionBar, false);
            ActionBarHelper.setupNavigation(actionBar, navMode);
        }

        thumbnailSize = getResources().getDimensionPixelSize(R.dimen.thumbnail_size);

        GridView grid = (GridView) findViewById(R.id.gridView);
        grid.setAdapter(new IndexGridAdapter(this, this));
        grid.setOnItemClickListener(new IndexItemClickListener(this));
        registerForContextMenu(grid);

        ContentLayoutHelper.setup(this, (LinearLayout) findViewById(R.id.contentLayout));
    }

    /**
     * Hands the gallery's photo at position to WallpaperManager; the receiver of a shown screen
     * reports the change. Returns false when the photo could not be read or set.
     */
    static boolean setWallpaper(Context context, int position) {
        String[] photoFiles = context.getResources().getStringArray(R.array.Gallery7899_photo_files);
        try {
            // For position 2 this opens PHOTO_FOLDER followed by the third name in photo_files.
            InputStream in = context.getAssets().open(PHOTO_FOLDER + photoFiles[position]);
            try {
                WallpaperManager.getInstance(context).setStream(in);
            } finally {
                // Closed even when setStream throws; an IOException from open, setStream or close
                // all end in false.
                in.close();
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    void toast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    void onWallpaperSet() {
        settingWallpaper = false;
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        menu.add(ContextMenu.NONE, R.id.set_wallpaper, ContextMenu.NONE, R.string.set_wallpaper);
    }

    @Override
    public boolean onContextItemSelected(android.view.MenuItem item) {
        if (item.getItemId() == R.id.set_wallpaper) {
            // The grid was registered for the context menu in onCreate, so the menu info carries
            // the long-pressed cell's adapter position.
            int position = ((AdapterView.AdapterContextMenuInfo) item.getMenuInfo()).position;
            settingWallpaper = setWallpaper(this, position);
            return true;
        }
        return super.onContextItemSelected(item);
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
        ActionBarHelper.addMenuItems(getSupportMenuInflater(), menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        return ActionBarHelper.handleMenuItem(this, item) || super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Moves the list back to this section's entry when the screen returns, since choosing
        // another section changed the selection.
        ActionBarHelper.selectNavigation(getSupportActionBar(), navMode);
        AnalyticsHelper.activityStart(this, "Gallery Index");
        registerReceiver(wallpaperReceiver, new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED));
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Balances the registration in onStart, so no receiver outlives the visible screen.
        unregisterReceiver(wallpaperReceiver);
        AnalyticsHelper.activityStop(this);
    }
}
