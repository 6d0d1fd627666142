package com.mivorio.dev58932.app163937;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * IndexGridAdapter is the adapter used by the GridView in the index page of the gallery to correctly position all the thumbnails.
 *
 */
public final class IndexGridAdapter extends BaseAdapter {
	
	//parent activity
	final Gallery7899_Index index;
	
	//resource id of the index file name array
	int arrayId;
	
	//the list of processed filenames in the index
	String[] fileNames;
	
	//app resources
	Resources resources;
	
	//inflater for list entries
	private final LayoutInflater inflater;
	
	//image loader for thumbnails
	private ImageLoader imageLoader = null;
	
	//the context, being the index activity
	private Context context;
	
	public IndexGridAdapter(Gallery7899_Index index, Context context) {
		
		//call superclass constructor
		super();
		
		//copy parent activity reference
		this.index = index;
		
		//context for the index activity, used by image loader
		this.context = context;
		
		// The grid shows one cell per entry in this array.
		arrayId = R.array.Gallery7899_photo_index_files;
		
		resources = index.getResources();
		
		//get the index filenames list
		fileNames = resources.getStringArray(arrayId);
		
		//create the inflater and the image loader for thumbnails
		inflater = LayoutInflater.from(context);
		imageLoader = ImageLoader.create(context);
	}
	
	@Override
	public final int getCount() {
		return fileNames.length;
	}
	
	@Override
	public final Object getItem(int position) {
		// No item objects are exposed; callers go by position.
		return null;
	}
	
	@Override
	public final long getItemId(int position) {
		// Item ids are the positions themselves.
		return position;
	}
	
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		
		View ret = null;
		
		// A negative position yields a null view.
		if (position >= 0) {
			
			if (convertView == null) {
				if (inflater != null) {
					
					// Passing the parent with false uses its layout parameters without attaching;
					// the grid attaches the view itself.
					ret = inflater.inflate(R.layout.index_grid_entry, parent, false);
					
					if (ret != null) {
						// The holder keeps the ImageView, so recycled views skip findViewById.
						ThumbnailHolder holder = new ThumbnailHolder();
						holder.thumbnail = (ImageView) ret.findViewById(R.id.thumbnail);
						// Thumbnails are square, index.thumbnailSize on each side.
						holder.thumbnail.setLayoutParams(new LinearLayout.LayoutParams(index.thumbnailSize, index.thumbnailSize));
						ret.setTag(holder);
					}
				}
			} else {
				ret = convertView;
			}
			
			if (ret != null) {
				// A recycled view without a holder is returned unchanged.
				ThumbnailHolder hold = (ThumbnailHolder) ret.getTag();
				if (hold != null && hold.thumbnail != null) {
					
					final String url = "Gallery7899/gallery_163937_58932_7899/" + fileNames[position];
					ImageViewBitmapCallback cb = new ImageViewBitmapCallback(hold.thumbnail, url);
					// The view is tagged with the URL before loading. After recycling, the view
					// carries a new tag, so a late callback for an older URL no longer matches.
					hold.thumbnail.setTag(url);
					BitmapDrawable drawable = imageLoader.loadImage(url, cb);
					
					// A non-null drawable is available at once; clearing the tag keeps a pending
					// callback from replacing it.
					if (drawable != null) {
						hold.thumbnail.setImageDrawable(drawable);
						hold.thumbnail.setTag(null);
					}
				}
			}
		}
		
		return ret;
	}

}
