/*
 * Lists saved filter summaries in a RecyclerView. Each LastFilter's text is split on newlines: the
 * first line becomes the header and up to four following lines are appended as bulleted
 * single-line TextViews. Every position has its own view type and holders are marked not
 * recyclable. Because of this, no row's container, which bind only appends to, goes through the
 * recycle pool to another item.
 */
package br.com.melrevia.androidapp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.app.database.LastFilter;

import java.util.List;

/**
 * Custom Adapter for the last seen filters
 */
public class LastFiltersSeenAdapter extends RecyclerView.Adapter <LastFiltersSeenAdapter
        .ViewHolder> {

    /**
     * The cap counts the header line. For example, a seven-line filter shows the header plus four
     * bullets.
     */
    private static final int MAX_LINE_LAST_FILTER_CONTENT = 5;

    private Context context;
    private List<LastFilter> lastFilters;

    public LastFiltersSeenAdapter(final Context context, final List<LastFilter>
            lastFilters) {
        super();

        this.context = context;
        this.lastFilters = lastFilters;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        View view = LayoutInflater.from(this.context).inflate(R.layout.item_last_filter_layout, viewGroup, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LastFiltersSeenAdapter.ViewHolder holder, int
            position) {
        LastFilter lastFilter = this.lastFilters.get(position);
        // Keeps this holder out of the recycle pool, because bind adds views and never removes
        // them.
        holder.setIsRecyclable(false);

        if (lastFilter != null) {
            holder.bind(lastFilter, this.context);
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return this.lastFilters != null ? this.lastFilters.size() : 0;
    }

    /**
     * Returns null instead of throwing for an out-of-range index or a null list.
     */
    public LastFilter getLastFilter(int index) {
        LastFilter result = null;
        try {
            result = this.lastFilters.get(index);
        } catch (Exception e) {
        }
        return result;

    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(final int position) {
        // Each position is its own view type, so RecyclerView never reuses a holder between
        // positions.
        return position;
    }

    /**
     * ViewHolder to be used on the adapter
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout containerContent;
        TextView headerText;

        public ViewHolder(View itemView) {
            super(itemView);

            this.containerContent = itemView.findViewById(R.id
                    .containerLastFilterContent);
            this.headerText = itemView.findViewById(R.id.textViewHeaderFilter);
        }

        void bind(LastFilter lastFilter, Context context) {
            createTextViewsToAddToLastFilterContent(lastFilter.getFilter(),
                    context);
        }

        /**
         * Creates text views to add to last filter content
         */
        private void createTextViewsToAddToLastFilterContent(String
                filterText, Context context) {
            // String.split drops trailing empty strings, so trailing newlines add no bullets. An
            // empty filter text gives one empty header and no bullets.
            String[] splittedFilter = filterText.split("\n");
            int minLineFilterContent = Math.min(splittedFilter.length,
                    MAX_LINE_LAST_FILTER_CONTENT);

            for (int i = 0; i < minLineFilterContent; i++) {
                if (i == 0) {
                    headerText.setText(splittedFilter[0]);
                } else {
                    filterTextViewSetup(context, splittedFilter, i);
                }
            }
        }

        /**
         * Create the filter content view that will be added to layout
         */
        private void filterTextViewSetup(Context context, String[]
                splittedFilter, int index) {
            TextView textView = new TextView(context);
            textView.setSingleLine();
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setText(splittedFilter[index]);
            // Sets an 8 pixel gap between the circle indicator and the text; the indicator is
            // drawn on the left.
            textView.setCompoundDrawablePadding(8);
            textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable
                    .ic_circle_indicator, 0, 0, 0);
            containerContent.addView(textView);
        }
    }
}
