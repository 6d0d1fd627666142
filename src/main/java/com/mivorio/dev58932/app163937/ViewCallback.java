/*
 * Callback that hands a View to its single onView method.
 */
package com.mivorio.dev58932.app163937;

import android.view.View;

public interface ViewCallback {
	
	public void onView(View view);

}
