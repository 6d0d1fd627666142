package com.mivorio.dev58932.app163937;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/*
 * IndexWallpaperReceiver is the BroadcastReceiver used to respond to wallpaper set operations
 * by notifying the user with a toast when the operation has completed.
 *
 */
final class IndexWallpaperReceiver extends BroadcastReceiver {
	
	//the parent activity
	final Gallery7899_Index index;
	
	IndexWallpaperReceiver(Gallery7899_Index index) {
		
		//call superclass constructor
		super();
		
		//reference parent activity
		this.index = index;
	}
	
	/**
	 * Only a wallpaper set started from the index, flagged by settingWallpaper, produces the toast
	 * and the onWallpaperSet call.
	 */
	@Override
	public final void onReceive(Context context, Intent intent) {
		
		//ensure a wallpaper set operation was active on the ui
		if (index.settingWallpaper) {
			index.toast("Wallpaper set successfully.");
			index.onWallpaperSet();
		}
		
	}
	
}
