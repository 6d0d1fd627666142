package com.mivorio.dev58932.app163937;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ArrayAdapter;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

/**
 * The action bar's list navigation between the app's sections, and the menu items every screen
 * shares.
 */
final class ActionBarHelper {

	/**
	 * The sections in the order of the navigation_entries array; the first is where home/up leads.
	 */
	static final Class[] SECTIONS = { Gallery7899_Index.class, Website74017.class, Website74018.class };

	/**
	 * Returns the activity's entry in the navigation, or -1 when it is not a section.
	 */
	static int getNavigationMode(Activity activity) {
		for (int i = 0; i < SECTIONS.length; i++) {
			if (SECTIONS[i] == activity.getClass()) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * A sub-screen shows its title with home-as-up; a section shows the navigation list instead.
	 */
	static void configure(ActionBar actionBar, boolean subScreen) {
		actionBar.setDisplayShowTitleEnabled(subScreen);
		actionBar.setDisplayHomeAsUpEnabled(subScreen);
	}

	static void setupNavigation(ActionBar actionBar, final int navMode) {
		final Context context = actionBar.getThemedContext();
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(context, R.array.navigation_entries,
				R.layout.sherlock_spinner_item);
		adapter.setDropDownViewResource(R.layout.sherlock_spinner_dropdown_item);
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
		actionBar.setListNavigationCallbacks(adapter, new ActionBar.OnNavigationListener() {
			@Override
			public boolean onNavigationItemSelected(int itemPosition, long itemId) {
				// The section's own entry is selected when the list is set up and on each return.
				if (itemPosition != navMode) {
					context.startActivity(new Intent(context, SECTIONS[itemPosition]));
				}
				return true;
			}
		});
		selectNavigation(actionBar, navMode);
	}

	static void selectNavigation(ActionBar actionBar, int navMode) {
		if ((actionBar != null) && (navMode >= 0) && (actionBar.getNavigationMode() == ActionBar.NAVIGATION_MODE_LIST)) {
			actionBar.setSelectedNavigationItem(navMode);
		}
	}

	static void addMenuItems(MenuInflater inflater, Menu menu) {
		inflater.inflate(R.menu.shared_menu, menu);
	}

	/**
	 * Returns false for any item that is not one of the shared ones.
	 */
	@SuppressWarnings("deprecation")
	static boolean handleMenuItem(Activity activity, MenuItem item) {
		switch (item.getItemId()) {
		case R.id.about:
			activity.showDialog(0);
			return true;
		case android.R.id.home:
			Intent intent = new Intent(activity, SECTIONS[0]);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			activity.startActivity(intent);
			return true;
		default:
			return false;
		}
	}
}
