/*
 * Backs a single-choice list of FilterOption rows, each with a description and a radio button. A
 * tap on a row's description unchecks the previously tracked radio, checks the tapped one and
 * records its position in selectedPosition. From then on, that position decides which row shows as
 * selected, in place of each option's own isSelected flag. Both a tap and the binding of a
 * selected row report the option to the listener, so the listener hears of the same option again
 * whenever that row is rebound.
 */
package br.com.melrevia.androidapp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.model.FilterOption;
import br.com.melrevia.androidapp.util.FontHelper;

import java.util.List;

public class SimpleSelectionAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<FilterOption> filterOptionList;
    private Context mContext;
    private OnCheckedChangeListener listener;
    private RadioButton currentRadioButton;
    /**
     * Position tapped by the user, or -1 while the options' own selected flags still apply.
     */
    private int selectedPosition = -1;

    public SimpleSelectionAdapter(Context context, List<FilterOption> filterOptionList) {
        this.inflater = LayoutInflater.from(context);
        this.filterOptionList = filterOptionList;
        this.mContext = context;
    }

    public List<FilterOption> getFilterOptionList() {
        return filterOptionList;
    }

    @Override
    public int getCount() {
        return filterOptionList.size();
    }

    @Override
    public Object getItem(int position) {
        return filterOptionList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports the id 0.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_simple_selection, parent, false);
            viewHolder.descriptionText = (TextView) convertView.findViewById(R.id.descriptionText);
            viewHolder.radio = (RadioButton) convertView.findViewById(R.id.radio);
            changeTypefaceTextView(viewHolder);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Clearing first stops a recycled view from keeping the radio state of the row it showed
        // before.
        viewHolder.radio.setChecked(false);
        viewHolder.descriptionText.setText(filterOptionList.get(position).getDescription());

        // A new listener is set on each bind so the click captures this row's position and holder.
        viewHolder.descriptionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // currentRadioButton is a view that may have been recycled for another row; it is
                // only unchecked here, while selectedPosition keeps the actual choice for later
                // binds.
                if (currentRadioButton != null && currentRadioButton != viewHolder.radio) {
                    currentRadioButton.setChecked(false);
                }
                viewHolder.radio.setChecked(true);
                currentRadioButton = viewHolder.radio;
                selectedPosition = position;
                setFilterOptionChecked(position);
            }
        });

        // Before any tap, with selectedPosition at -1, several options flagged as selected can
        // each show a checked radio; after a tap at position 2, only row 2 shows checked.
        boolean selected = selectedPosition == -1
                ? filterOptionList.get(position).isSelected() : selectedPosition == position;
        if (selected) {
            viewHolder.radio.setChecked(true);
            // The radio showing the selected row becomes the current radio.
            currentRadioButton = viewHolder.radio;
            setFilterOptionChecked(position);
        }

        return convertView;
    }

    private void setFilterOptionChecked(int position) {
        if (listener != null)
            listener.onCheckedChange(filterOptionList.get(position));
    }

    private void changeTypefaceTextView(ViewHolder holder) {
        FontHelper.changeTypeface(mContext, holder.descriptionText, FontHelper.FontName.ROBOTO_REGULAR);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    static class ViewHolder {
        TextView descriptionText;
        RadioButton radio;
    }

    public interface OnCheckedChangeListener {
        void onCheckedChange(FilterOption filterOption);
    }

}
