/*
 * Supplies one photo fragment per entry of the photo file array and keeps a position-keyed map of
 * weak references to the fragments the pager has instantiated, so getCachedFragment can reach a
 * live page. instantiateItem records each fragment and destroyItem clears its reference; a cleared
 * or collected reference reads as null.
 */
package com.mivorio.dev58932.app163937;

import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * Pager adapter for the viewpager pattern. Provides registered photo fragments.
 *
 */
public final class PhotoPagerAdapter extends FragmentStatePagerAdapter {
	
	//parent activity
	final Gallery7899 gallery;
	
	//map of fragments being managed by view pager
	private Map<Integer, WeakReference<Fragment>> fragments = new HashMap<Integer, WeakReference<Fragment>>();
	
	//Constructor for the adapter.
	public PhotoPagerAdapter(Gallery7899 gallery, FragmentManager fm) {
		
		super(fm);
		this.gallery = gallery;
		
	}
	
	/**
	 * Returns the fragment cached for the given position, or null.
	 * 
	 * @param position int - index of the fragment in the pager
	 *
	 * @return Fragment - the fragment instance
	 */
	public final Fragment getCachedFragment(int position) {
		
		Fragment ret = null;
		
		// Null when the position was never instantiated, was destroyed, or its fragment was
		// collected.
		WeakReference<Fragment> ref = fragments.get(position);
		
		if (ref != null) {
			ret = ref.get();
		}
		
		return ret;
	}
	
	@Override
	public final void destroyItem(ViewGroup container, int position, Object object) {
		
		super.destroyItem(container, position, object);

		WeakReference<Fragment> ref = fragments.get(position);
		
		if (ref != null) {
			// The map entry stays, but its reference is cleared, so later lookups return null
			// until the page is instantiated again.
			ref.clear();
		}
		
	}
	
	@Override
	public final int getCount() {
		
		// Reads the array on every call; its length sets the page count.
		return gallery.getResources().getStringArray(R.array.Gallery7899_photo_files).length;
	}
	
	@Override
	public final Fragment getItem(int position) {
		
		Fragment ret = null;
		
		Resources res = gallery.getResources();
		
		if (res != null) {
			
			final String[] photoFiles = res.getStringArray(R.array.Gallery7899_photo_files);
			final String[] photoTitles = res.getStringArray(R.array.Gallery7899_photo_titles);
			// Titles and captions are indexed by the same position, so each array needs at least
			// as many entries as the file array.
			final String[] photoCaptions = res.getStringArray(R.array.Gallery7899_photo_captions);
			
			if (photoFiles != null && photoTitles != null && photoCaptions != null) {
				
				final String url = "Gallery7899/gallery_163937_58932_7899/" + photoFiles[position];
				
				ret = PhotoViewerFragment.newInstance(url, photoTitles[position], photoCaptions[position], gallery.visible, gallery.viewerSetting);
			}
		}
			
		return ret;
		
	}
	
	@Override
	public final Object instantiateItem(ViewGroup container, int position) {
		
		Object result = super.instantiateItem(container, position);
		
		if (result != null) {
			
			PhotoViewerFragment photo = (PhotoViewerFragment) result;
			
			// Any older reference for this position is cleared before the new fragment replaces
			// it.
			WeakReference<Fragment> ref = fragments.get(position);
			
			if (ref != null) {
				ref.clear();
			}
			
			fragments.put(position, new WeakReference<Fragment>(photo));
		}
		
		return result;
		
	}

}
