/*
 * Spinner-style adapter over OrderInterface items. The closed view shows a fixed title with the
 * chosen item's label, and the drop-down shows each label in a TextView built in code. Each label
 * comes from the item's getString, called with the item's own getStringRes.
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
import br.com.melrevia.androidapp.model.helper.OrderInterface;
import br.com.melrevia.androidapp.util.FontHelper;

public class FilterSpinnerAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private OrderInterface[] filters;
    private String title;

    public FilterSpinnerAdapter(Context context, OrderInterface[] filters, String title) {
        this.context = context;
        this.title = title;
        this.filters = filters;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // Unlike FilterAdapter, a null array is not treated as empty and throws here.
        return filters.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the OrderInterface item itself, so a selection listener receives the item and
        // not its label.
        return filters[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        SelectedItemViewHolder selectedItemViewHolder;
        // Inflation, view lookup and font setup run only for new views. Recycled views bring their
        // holder in the tag.
        if (view == null) {
            view = inflater.inflate(R.layout.item_filter_spinner_selected, null);
            selectedItemViewHolder = new SelectedItemViewHolder();
            selectedItemViewHolder.lblTitle = (TextView) view.findViewById(R.id.lblTitle);
            selectedItemViewHolder.lblValue = (TextView) view.findViewById(R.id.lblValue);

            FontHelper.changeTypeface(context, selectedItemViewHolder.lblTitle, FontHelper.FontName.ROBOTO_LIGHT);
            FontHelper.changeTypeface(context, selectedItemViewHolder.lblValue, FontHelper.FontName.ROBOTO_LIGHT);

            view.setTag(selectedItemViewHolder);
        } else {
            selectedItemViewHolder = (SelectedItemViewHolder) view.getTag();
        }
        final OrderInterface filterInterface = filters[position];
        selectedItemViewHolder.lblTitle.setText(title);
        // For an Order item this resolves to context.getString on the constant's label id, so
        // PRICE_ASC shows the text of R.string.price_asc_order.
        selectedItemViewHolder.lblValue.setText(filterInterface.getString(context, filterInterface.getStringRes()));
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        TextView tv;
        if (convertView == null) {
            tv = new TextView(context);
            tv.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Padding is the default_gap dimension truncated to whole pixels and applied on all
            // sides.
            int padding = (int) context.getResources().getDimension(R.dimen.default_gap);
            tv.setPadding(padding, padding, padding, padding);

            FontHelper.changeTypeface(context, tv, FontHelper.FontName.ROBOTO_LIGHT);
        } else {
            // The cast holds because every view this method returns is a TextView.
            tv = (TextView) convertView;
        }

        final OrderInterface filterInterface = filters[position];
        tv.setText(filterInterface.getString(context, filterInterface.getStringRes()));
        // Text size is reapplied on each call, in scaled pixels.
        tv.setTextSize(14f);
        return tv;
    }

    static class SelectedItemViewHolder {
        TextView lblTitle;
        TextView lblValue;
    }
}
