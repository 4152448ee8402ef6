package br.com.melrevia.androidapp.ui.adapter;

import android.widget.BaseAdapter;

/**
 * Adapter whose backing data can be emptied through a single call.
 */
public abstract class BaseClearAdapter extends BaseAdapter {

	/**
	 * Clears the data source.
	 */
	public abstract void clear();

}
