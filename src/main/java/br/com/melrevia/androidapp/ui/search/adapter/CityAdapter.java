/*
 * Lists city names in a RecyclerView and narrows them by a text query. Two lists are kept: cities
 * holds the full set given to addAll, and filterList holds what is displayed. filter copies
 * cities, matches the copy on a background thread and posts the result back through the context,
 * which therefore must be an Activity. Only the result of the most recently started search is
 * applied.
 */
package br.com.melrevia.androidapp.ui.search.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.model.SimpleListItem;
import br.com.melrevia.androidapp.ui.helper.OnFilterFinishedListener;
import br.com.melrevia.androidapp.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class CityAdapter extends RecyclerView.Adapter<CityAdapter.ViewHolder> {

    private Context context;
    private List<SimpleListItem> cities;
    private List<SimpleListItem> filterList;
    /**
     * The search thread most recently started by filter; the UI callback compares against it so it
     * can drop results from older searches.
     */
    private Thread thread;

    public CityAdapter(Context context) {
        this.context = context;
        cities = new ArrayList<>();
        filterList = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_simple_with_arrow, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Guards against positions outside filterList, which a finished search may have just
        // replaced.
        if (position > -1 && position < filterList.size()) {
            SimpleListItem item = filterList.get(position);

            if (item != null) {
                holder.itemText.setText(item.getName());
            }
        }
    }

    @Override
    public int getItemCount() {
        return filterList != null ? filterList.size() : 0;
    }

    /**
     * Replaces both lists with the new data, so any active filter is dropped until filter runs
     * again.
     */
    public void addAll(List<SimpleListItem> citiesList) {
        cities.clear();
        cities.addAll(citiesList);
        filterList.clear();
        filterList.addAll(citiesList);

        notifyDataSetChanged();
    }

    public void filter(final String text, final OnFilterFinishedListener listener) {

        if (thread != null) {

            // Interrupting does not stop the loop below, which never checks the flag, so an older
            // search still finishes. The thread == self check keeps that older result from being
            // applied.
            thread.interrupt();
            thread = null;
        }

        // A snapshot taken on the calling thread, so the background loop never iterates cities
        // while addAll is changing it.
        final List<SimpleListItem> source = new ArrayList<>(cities);

        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                final Thread self = Thread.currentThread();
                final List<SimpleListItem> result = new ArrayList<>();

                String normalizedText = CommonUtils.getNormalizedString(text);

                // An empty normalized query shows every city.
                if (TextUtils.isEmpty(normalizedText)) {
                    result.addAll(source);
                } else {
                    for (SimpleListItem item : source) {
                        // Matching is a substring test on the normalized name and query, with both
                        // lowercased.
                        if (CommonUtils.getNormalizedString(item.getName()).toLowerCase()
                                .contains(normalizedText.toLowerCase())) {

                            // Skips an item equal to one already kept, so duplicates in cities
                            // appear once.
                            if (!result.contains(item)) {
                                result.add(item);
                            }
                        }
                    }
                }

                ((Activity)context).runOnUiThread(new Runnable() {

                    @Override
                    public void run() {

                        // A superseded search's result is discarded, but the list is still
                        // refreshed and the listener is still called.
                        if (thread == self) {
                            filterList = result;
                        }

                        notifyDataSetChanged();

                        if (listener != null) {
                            listener.onFilterFinished();
                        }
                    }
                });
            }
        });

        thread.start();
    }

    public SimpleListItem getCity(int position) {

        // Returns null instead of throwing for a position outside the displayed list.
        if (position > -1 && position < filterList.size()) {
            return filterList.get(position);
        }

        return null;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView itemText;

        public ViewHolder(View itemView) {
            super(itemView);

            itemText = (TextView) itemView.findViewById(R.id.itemText);
        }
    }
}
