package com.mivorio.dev58932.app163937;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/*
 * IndexItemClickListener is an OnItemClickListener assigned to
 * the index gridview.
 *
 */
final class IndexItemClickListener implements AdapterView.OnItemClickListener {
	
	/*
	 * the parent activity
	 */
	final Gallery7899_Index index;
	
	/**
	 * Package-local constructor.
	 * 
	 * @param index - Gallery7899_Index - the parent activity
	 */
	IndexItemClickListener(Gallery7899_Index index) {
		
		//set the parent activity
		this.index = index;
	}
	
	/* (non-Javadoc)
	 * @see android.widget.AdapterView.OnItemClickListener#onItemClick(android.widget.AdapterView, android.view.View, int, long)
	 */
	@Override
	public final void onItemClick(final AdapterView parent, final View v, int position, long id) {
		
		//get a class reference to the gallery
		try {
			// If the class is not found the click does nothing. CLEAR_TOP finishes activities
			// above an existing gallery instance. The grid position is passed as "index_position",
			// so the index array must list photos in the same order the gallery uses.
			Class target = Class.forName("com.mivorio.dev58932.app163937.Gallery7899");
			//create an intent to launch the gallery activity
			Intent intent = new Intent(index, target);
			//clear activities above the gallery from the stack
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			//set the clicked photo position as extra intent data
			intent.putExtra("index_position", position);
			//go to gallery activity
			index.startActivity(intent);
		} catch (ClassNotFoundException exception) {
			
		}
	}

}
