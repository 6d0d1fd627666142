package com.mivorio.dev58932.app163937;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * One page of the photo viewer: the photo in a zoomable view, with its title and caption over it.
 * A tap on the photo shows or hides the title and caption on every page.
 */
public final class PhotoViewerFragment extends Fragment implements View.OnClickListener {

	private View text;

	static PhotoViewerFragment newInstance(String url, String title, String caption, boolean visible,
			int viewerSetting) {
		PhotoViewerFragment fragment = new PhotoViewerFragment();
		Bundle args = new Bundle();
		args.putString("url", url);
		args.putString("title", title);
		args.putString("caption", caption);
		args.putBoolean("visible", visible);
		args.putInt("viewerSetting", viewerSetting);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Bundle args = getArguments();
		View v = inflater.inflate(R.layout.photo_viewer, container, false);

		((TextView) v.findViewById(R.id.photo_title)).setText(args.getString("title"));
		((TextView) v.findViewById(R.id.photo_caption)).setText(args.getString("caption"));
		text = v.findViewById(R.id.photo_text);
		// viewerSetting is the Gravity at which the title and caption stand over the photo.
		((FrameLayout.LayoutParams) text.getLayoutParams()).gravity = args.getInt("viewerSetting");
		showText(args.getBoolean("visible"));

		String url = args.getString("url");
		ImageViewTouch photo = (ImageViewTouch) v.findViewById(R.id.photo);
		photo.setOnClickListener(this);
		// As in the index, the tag marks the view as waiting for this url.
		photo.setTag(url);
		BitmapDrawable drawable = ((Gallery7899) getActivity()).imageLoader.loadImage(url,
				new ImageViewBitmapCallback(photo, url));
		if (drawable != null) {
			photo.setImageDrawable(drawable);
			photo.setTag(null);
		}
		return v;
	}

	void showText(boolean visible) {
		if (text != null) {
			text.setVisibility(visible ? View.VISIBLE : View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		((Gallery7899) getActivity()).toggleVisible();
	}
}
