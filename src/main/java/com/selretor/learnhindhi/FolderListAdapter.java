package com.selretor.learnhindhi;

import android.app.Activity;
import android.widget.ArrayAdapter;

/**
 * Shows each category's display name in the grid.
 */
public class FolderListAdapter extends ArrayAdapter<String> {

	public FolderListAdapter(Activity activity, String[] categoryNames) {
		super(activity, android.R.layout.simple_list_item_1, categoryNames);
	}
}
