/*
 * Backs a list of checkable rows held as CheckedItem entries, where only ITEM rows respond to
 * taps. getView binds each entry's text and checked state into a recycled row and stores the
 * position on the checkbox. onClick flips the box and passes that position to setItemChecked.
 * setItemChecked writes the new state back into the shared list and, when asked, reports the entry
 * as a FilterOption to the registered listener. Callers can also set checks directly with notify
 * set to false to update without a callback.
 */
package br.com.melrevia.androidapp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.model.FilterOption;
import br.com.melrevia.androidapp.ui.widgets.AnimatedCheckBox;
import br.com.melrevia.androidapp.util.FontHelper;

import java.util.List;

public class MultipleSelectionAdapter extends BaseAdapter implements View.OnClickListener {

    private List<CheckedItem> items;
    private Context mContext;
    private LayoutInflater inflater;
    private OnCheckedChangeListener listener;

    public MultipleSelectionAdapter(Context context, List<CheckedItem> items) {
        this.items = items;
        mContext = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public OnCheckedChangeListener getOnCheckChangedListener() {
        return listener;
    }

    public void setOnCheckChangedListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    public List<CheckedItem> getItems() {
        return items;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows rather than failing.
        return this.items == null ? 0 : this.items.size();
    }

    @Override
    public boolean isEnabled(int position) {
        return items.get(position).getRowType() == RowType.ITEM;
    }

    @Override
    public int getItemViewType(int position) {
        // Ordinals run from 0 to getViewTypeCount() minus one, the range the list needs to keep
        // recycled views of each type apart.
        return items.get(position).getRowType().ordinal();
    }

    @Override
    public int getViewTypeCount() {
        return RowType.values().length;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // The row is inflated against the parent for its layout params but not attached, since
            // the list attaches it itself.
            convertView = inflater.inflate(R.layout.item_checked_list, parent, false);
            holder.lblTitle = (TextView) convertView.findViewById(R.id.lblTitle);
            holder.chkItem = (AnimatedCheckBox) convertView.findViewById(R.id.chkItem);
            changeTypefaceTextView(holder);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.lblTitle.setText(items.get(position).getItem().toString());
        holder.chkItem.setChecked(items.get(position).isChecked(), false);
        // The position goes on the checkbox, not the row, because the row's own tag already holds
        // the holder that onClick reads back.
        holder.chkItem.setTag(position);

        // Non-ITEM rows lose the click listener and clickability, so a recycled view that once
        // showed an ITEM row stops toggling.
        convertView.setOnClickListener(isEnabled(position) ? this : null);
        convertView.setClickable(isEnabled(position));

        return convertView;
    }

    @Override
    public void onClick(View v) {
        // Works only for rows built by getView, whose tag is a ViewHolder.
        ViewHolder vHolder = (ViewHolder) v.getTag();
        vHolder.chkItem.setChecked(!vHolder.chkItem.isChecked(), false);
        setItemChecked((int) vHolder.chkItem.getTag(), vHolder.chkItem.isChecked());
    }

    private void changeTypefaceTextView(ViewHolder holder) {
        FontHelper.changeTypeface(mContext, holder.lblTitle, FontHelper.FontName.ROBOTO_REGULAR);
    }

    public void setItemChecked(int position, boolean checked) {
        setItemChecked(position, checked, true);
    }

    public void setItemChecked(int position, boolean checked, boolean notify) {
        // When notify is true and a listener is set, the entry must wrap a FilterOption or the
        // cast below fails.
        items.get(position).setChecked(checked);

        if (listener != null && notify)
            listener.onCheckedChange((FilterOption) items.get(position).getItem(), checked);
    }

    static class ViewHolder {
        TextView lblTitle;
        AnimatedCheckBox chkItem;
    }

    public interface OnCheckedChangeListener {
        void onCheckedChange(FilterOption filterOption, boolean checked);
    }

}
