/*
 * An ArrayAdapter that applies one given typeface to each row it builds.
 */
package br.com.melrevia.androidapp.ui.sale.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

public class SimpleTextViewAdapter<T> extends ArrayAdapter<T> {

	private Typeface typeface;

	public SimpleTextViewAdapter(final Context context, final int resource, final List<T> values, final Typeface typeface) {
		super(context, resource, values);
		this.typeface = typeface;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = super.getView(position, convertView, parent);
		TextView textView = (TextView) view;
		// The row from the resource layout is cast to TextView, so that layout's root must be a
		// TextView.
		textView.setTypeface(typeface);

		return view;
	}

}
