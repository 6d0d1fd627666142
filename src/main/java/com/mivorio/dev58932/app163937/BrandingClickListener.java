package com.mivorio.dev58932.app163937;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the developer's site; shared by the About dialog's logo and banner and the slide-in banner.
 */
final class BrandingClickListener implements View.OnClickListener {

	final Context context;

	BrandingClickListener(Context context) {
		this.context = context;
	}

	@Override
	public final void onClick(View v) {
		context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.developer_url))));
	}
}
