/*
 * Spinner-style BaseAdapter over a string array. The closed view shows a fixed title with the
 * chosen value, and the drop-down shows each value in a TextView built in code.
 */
package br.com.melrevia.androidapp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.util.FontHelper;

public class FilterAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private String[] filters;
    private String title;

    public FilterAdapter(Context context, String[] filters, String title) {
        this.context = context;
        this.title = title;
        this.filters = filters;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // A null array counts as empty, so no view method is asked for a position in it.
        return filters == null ? 0 : filters.length;
    }

    @Override
    public Object getItem(int position) {
        // There is no bounds check, so a position outside the array throws.
        return filters[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        SelectedItemViewHolder selectedItemViewHolder;
        // Views are built and fonts set only when no recycled view exists. Recycled views reuse
        // the holder stored in their tag.
        if (view == null) {
            view = inflater.inflate(R.layout.filter_selected_item, null);
            selectedItemViewHolder = new SelectedItemViewHolder();
            selectedItemViewHolder.lblTitle = (TextView) view.findViewById(R.id.lblTitle);
            selectedItemViewHolder.lblValue = (TextView) view.findViewById(R.id.lblValue);

            FontHelper.changeTypeface(context, selectedItemViewHolder.lblTitle, FontHelper.FontName.ROBOTO_LIGHT);
            FontHelper.changeTypeface(context, selectedItemViewHolder.lblValue, FontHelper.FontName.ROBOTO_LIGHT);

            view.setTag(selectedItemViewHolder);
        } else {
            selectedItemViewHolder = (SelectedItemViewHolder) view.getTag();
        }

        // Every row shows the same title; only the value depends on the position.
        selectedItemViewHolder.lblTitle.setText(title);
        selectedItemViewHolder.lblValue.setText(filters[position]);
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        TextView tv;
        if (convertView == null) {
            tv = new TextView(context);
            tv.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // The dimension is truncated to whole pixels and used on all four sides.
            int padding = (int) context.getResources().getDimension(R.dimen.default_gap);
            tv.setPadding(padding, padding, padding, padding);

            FontHelper.changeTypeface(context, tv, FontHelper.FontName.ROBOTO_LIGHT);
        } else {
            // Recycled views are cast to TextView, which holds because this method only returns
            // TextViews.
            tv = (TextView) convertView;
        }
        tv.setText(filters[position]);
        // Set on every call, in scaled pixels, as setTextSize(float) uses.
        tv.setTextSize(14f);
        return tv;
    }

    static class SelectedItemViewHolder {
        TextView lblTitle;
        TextView lblValue;
    }
}
