package com.mivorio.dev58932.app163937;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/*
 * WallpaperReceiver is a BroadcastReceiver that reports a completed
 * wallpaper set operation to the user.
 *
 */
final class WallpaperReceiver extends BroadcastReceiver {
	
	//the parent activity
	final Gallery7899 gallery;
	
	WallpaperReceiver(Gallery7899 gallery) {
		
		//call superclass constructor
		super();
		
		//reference parent activity
		this.gallery = gallery;
	}
	
	/**
	 * Broadcasts arriving while no wallpaper set is active are ignored; settingWallpaper gates
	 * both the toast and onWallpaperSet.
	 */
	@Override
	public final void onReceive(Context context, Intent intent) {
		
		//ensure a wallpaper set operation was active on the ui
		if (gallery.settingWallpaper) {
			gallery.toast("Wallpaper set successfully.");
			gallery.onWallpaperSet();
		}
		
	}
	
}
