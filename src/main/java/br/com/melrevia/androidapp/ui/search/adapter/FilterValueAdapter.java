/*
 * Lists the filter values chosen in a search as removable rows in a ListView. Each row's look
 * depends on the result type: "mar" rows get the make background with even padding, while "mod"
 * and "ver" rows get the model background with a wider left inset. Tapping a row's action button
 * hands its SearchResult to the OnRemoveModelListener. The listener is read at tap time, so it may
 * be set after the adapter is attached.
 */
package br.com.melrevia.androidapp.ui.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.model.helper.SearchResult;
import br.com.melrevia.androidapp.util.FontHelper;

import java.util.List;

public class FilterValueAdapter extends BaseAdapter {

    private Context context;
    private List<SearchResult> searchResults;
    private LayoutInflater inflater;
    private OnRemoveModelListener listener;
    private int defaultPadding;
    private int leftPadding;

    public FilterValueAdapter(Context context, List<SearchResult> searchResults) {
        this.context = context;
        this.searchResults = searchResults;

        // Both paddings are read once from dimension resources and truncated to whole pixels.
        defaultPadding = (int) context.getResources().getDimension(R.dimen.default_padding);
        // The left inset for model and version rows equals the preferred action item size, which
        // indents them.
        leftPadding = (int) context.getResources().getDimension(R.dimen.preferred_action_item_size);

        inflater = LayoutInflater.from(context);
    }

    public void setOnRemoveModelListener(OnRemoveModelListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return searchResults == null ? 0 : searchResults.size();
    }

    @Override
    public Object getItem(int position) {

        return searchResults.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final SearchResult searchResult = searchResults.get(position);

        FilterValueAdapter.ViewHolder holder;

        // Views are inflated only when no recycled row is given. The holder stored in the tag
        // avoids repeated lookups, and the typeface is set only at inflation.
        if (convertView == null) {

            holder = new FilterValueAdapter.ViewHolder();

            convertView = inflater.inflate(R.layout.item_filter_value, parent, false);
            holder.filterValueText = (TextView) convertView.findViewById(R.id.filterValueText);
            holder.backgroundValueLayout = (RelativeLayout) convertView.findViewById(R.id.backgroundValueLayout);
            holder.mainContainer = (RelativeLayout) convertView.findViewById(R.id.mainContainer);
            holder.actionButton = (ImageButton) convertView.findViewById(R.id.actionButton);

            changeTypeface(holder);

            convertView.setTag(holder);
        } else {
            holder = (FilterValueAdapter.ViewHolder) convertView.getTag();
        }

        // Type codes other than these three leave the background and padding as the inflated or
        // recycled row already had them.
        if(searchResult.getType().equals("mar")) {

            holder.backgroundValueLayout.setBackgroundResource(R.drawable.make_background_filter_value);
            holder.mainContainer.setPadding(defaultPadding, defaultPadding, defaultPadding,defaultPadding);

        } else if(searchResult.getType().equals("mod") || searchResult.getType().equals("ver")) {

            holder.backgroundValueLayout.setBackgroundResource(R.drawable.model_background_filter_value);
            holder.mainContainer.setPadding(leftPadding, defaultPadding, defaultPadding, defaultPadding);
        }

        holder.filterValueText.setText(searchResult.getName());

        // A new click listener is set on every bind, so the button removes the result now shown
        // and not the one a recycled row held before.
        holder.actionButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (listener != null) {
                    listener.onRemoveModel(searchResult);
                }
            }
        });

        return convertView;
    }

    private void changeTypeface(FilterValueAdapter.ViewHolder holder) {
        FontHelper.changeTypeface(context, holder.filterValueText, FontHelper.FontName.ROBOTO_LIGHT);
    }

    static class ViewHolder {

        RelativeLayout backgroundValueLayout;
        RelativeLayout mainContainer;
        TextView filterValueText;
        ImageButton actionButton;
    }

    public interface OnRemoveModelListener {
        void onRemoveModel(SearchResult searchResult);
    }
}
