/*
 * An ArrayAdapter that shows its selected item in white text while leaving drop-down rows with the
 * default styling of super.getView. createFromResource builds one from a string-array resource,
 * and getView passes each row through SetColourWhite.
 */
package br.com.melrevia.androidapp.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

public class NavActionArrayAdapter<T> extends ArrayAdapter<T> {

    public NavActionArrayAdapter(Context context, int textViewResourceId, List<T> objects) {
        super(context, textViewResourceId, objects);
    }

    public NavActionArrayAdapter(Context context, int resource, T[] objects) {
        super(context, resource, objects);
    }

    public static NavActionArrayAdapter<CharSequence> createFromResource(Context context, int textArrayResId,
                                                                         int textViewResId) {

        CharSequence[] strings = context.getResources().getTextArray(textArrayResId);
        return new NavActionArrayAdapter<CharSequence>(context, textViewResId, strings);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return SetColourWhite(super.getView(position, convertView, parent));
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Drop-down rows use the plain super.getView output, so they skip the white recolouring.
        return super.getView(position, convertView, parent);
    }

    private View SetColourWhite(View view) {
        // Only TextView roots are recoloured; other layouts come back unchanged.
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            // Opaque white, since Color.rgb sets alpha to 255.
            int textColor = Color.rgb(255, 255, 255);
            tv.setTextColor(textColor);
        }

        return view;
    }
}
