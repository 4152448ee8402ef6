/*
 * Presents trims as single-choice rows, each a radio button beside a text of the trim's name and
 * end year, and keeps the chosen trim as an id in actualTrimId, starting from the id given to the
 * constructor. A tap on a row's text unchecks the radio last recorded as checked, stores that
 * row's trim id, checks its own radio and reports the trim to the listener set through
 * setOnCheckedChangeListener. Because rows are recycled, getView redraws the check state from
 * actualTrimId on every bind rather than relying on the reused radio's state.
 */
package br.com.melrevia.androidapp.ui.catalog.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.model.Trim;
import br.com.melrevia.androidapp.util.FontHelper;

import java.util.List;

public class TrimAdapter extends BaseAdapter{

    public interface OnCheckedChangeListener {
        void onCheckedChange(Trim selectedTrim);
    }

    private List<Trim> trims;
    private LayoutInflater inflater;
    /**
     * Id of the selected trim; it decides which radio is drawn checked on each bind.
     */
    private long actualTrimId;
    private OnCheckedChangeListener listener;
    /**
     * Radio button last seen checked, kept so a tap on another row can uncheck it.
     */
    private RadioButton previousRadioButton;

    private Context mContext;

    /**
     * defaultTrimId chooses the row drawn checked before any tap; if no trim has that id, no row
     * starts checked.
     */
    public TrimAdapter(Context ctx, List<Trim> trims, long defaultTrimId) {
        this.trims = trims;
        this.actualTrimId = defaultTrimId;
        inflater = LayoutInflater.from(ctx);

        this.mContext = ctx;
    }

    @Override
    public int getCount() {
        return trims == null ? 0 : trims.size();
    }

    @Override
    public Object getItem(int position) {
        return trims.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view;
        Trim trim = trims.get(position);
        final ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            view = inflater.inflate(R.layout.item_simple_selection, parent, false);

            viewHolder.descriptionText = (TextView) view.findViewById(R.id.descriptionText);

            viewHolder.radio = (RadioButton) view.findViewById(R.id.radio);

            changeTypefaceTextView(viewHolder);


            view.setTag(viewHolder);

        } else {

            viewHolder = (ViewHolder) convertView.getTag();
            view = convertView;
        }

        // A new listener is attached on every bind, replacing the one set while this view showed
        // another row; on a check it records the radio as previousRadioButton unless the stored
        // one carries the same tag.
        viewHolder.radio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton radioButton, boolean isChecked) {
                if (!isChecked)
                    return;
                if (previousRadioButton == null || previousRadioButton.getTag() != radioButton.getTag()) {
                    previousRadioButton = (RadioButton) radioButton;
                }
            }
        });

        viewHolder.descriptionText.setText(trim.getName() + " - " + trim.getEndYear());



        viewHolder.descriptionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Unchecking the previous radio fires its listener with isChecked false, which
                // returns at once.
                if (previousRadioButton != null && previousRadioButton != viewHolder.radio) {
                    previousRadioButton.setChecked(false);
                }
                // The id is stored before the radio is checked, so any later rebind of this
                // position draws it checked.
                actualTrimId = trims.get(position).getId();
                viewHolder.radio.setChecked(true);

                if (listener != null) listener.onCheckedChange(trims.get(position));
            }
        });

        // The position tag is what the checked-change listener compares to tell radios apart.
        viewHolder.radio.setTag(Integer.valueOf(position));
        // This runs after the listener is attached, so checking the selected row's radio here also
        // records it as previousRadioButton.
        viewHolder.radio.setChecked(actualTrimId == trim.getId());

        return view;
    }

    private void changeTypefaceTextView(final ViewHolder viewHolder) {
        FontHelper.changeTypeface(mContext, viewHolder.descriptionText, FontHelper.FontName.ROBOTO_REGULAR);
    }


    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    static class ViewHolder {
        TextView descriptionText;
        RadioButton radio;
    }

}
