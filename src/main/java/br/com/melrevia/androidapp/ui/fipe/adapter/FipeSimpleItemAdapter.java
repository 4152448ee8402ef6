/*
 * Shows a filterable list of named items, each row showing only the name. addAll fills listItems,
 * the full set, and filterList, the shown rows. filter copies listItems, matches names on a worker
 * thread and posts the matches back through the Activity's UI thread. Only the newest worker's
 * result replaces filterList. context must be an Activity for that posting.
 */
package br.com.melrevia.androidapp.ui.fipe.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.util.Log;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.model.SimpleListItem;
import br.com.melrevia.androidapp.ui.helper.OnFilterFinishedListener;
import br.com.melrevia.androidapp.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class FipeSimpleItemAdapter extends RecyclerView.Adapter<FipeSimpleItemAdapter.ViewHolder> {

    /**
     * The full, unfiltered set. Only addAll changes it.
     */
    private List<SimpleListItem> listItems;
    /**
     * The rows shown. filter refills this same list object instead of replacing it.
     */
    private List<SimpleListItem> filterList;
    /**
     * The latest worker. The UI-thread callback compares against it to ignore results from runs a
     * later filter call has superseded.
     */
    private Thread mThread;
    private Context context;

    public FipeSimpleItemAdapter(Context context) {
        this.context = context;
        this.listItems = new ArrayList<>();
        this.filterList = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_simple_with_arrow, parent, false));
    }

    @Override
    public int getItemCount() {
        return filterList != null ? filterList.size() : 0;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // If binding a row fails, the row is blanked and the error logged instead of crashing the
        // list.
        try {
            SimpleListItem item = filterList.get(position);
            holder.itemText.setText(item.getName() != null ? item.getName() : "");
        } catch (Exception e) {
            holder.itemText.setText("");
            Log.e("FipeSimpleItemAdapter", "Failed to bind row " + position, e);
        }
    }

    public void filter(final String text, final OnFilterFinishedListener listener) {
        if (mThread != null) {
            // interrupt only flags the old thread, because the matching loop never checks it. The
            // old result is discarded later by the identity check.
            mThread.interrupt();
            mThread = null;
        }
        // Snapshot taken on the calling thread, so the worker never reads listItems while addAll
        // modifies it.
        final List<SimpleListItem> source = new ArrayList<>(listItems);
        mThread = new Thread(new Runnable() {
            @Override
            public void run() {
                final Thread self = Thread.currentThread();
                final List<SimpleListItem> result = new ArrayList<>();
                // Empty or null text brings back every item.
                if (TextUtils.isEmpty(text)) {
                    result.addAll(source);
                } else {

                    String normalizedText = CommonUtils.getNormalizedString(text);

                    for (SimpleListItem item : source) {
                        String normalizedItem = CommonUtils.getNormalizedString(item.getName());
                        // Case-insensitive substring match on normalized names. For example, "sp"
                        // matches "São Paulo" if normalization turns it into "Sao Paulo".
                        if (normalizedItem.toLowerCase().contains(normalizedText.toLowerCase())) {
                            result.add(item);
                        }
                    }
                }

                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A newer filter call has replaced mThread, so this result is stale and
                        // dropped. This keeps the last query's matches on screen.
                        if (mThread != self) {
                            return;
                        }
                        // Refills the existing list object in place, on the UI thread, right
                        // before the change notification.
                        filterList.clear();
                        filterList.addAll(result);
                        notifyDataSetChanged();
                        if (listener != null) {
                            listener.onFilterFinished();
                        }
                    }
                });
            }
        });
        mThread.start();
    }

    public SimpleListItem getListItem(int position) {
        return filterList.get(position);
    }

    /**
     * Resets both lists to the new values, so any earlier filter is cleared. A null list throws.
     */
    public void addAll(List<SimpleListItem> values) {
        this.listItems.clear();
        this.listItems.addAll(values);
        this.filterList.clear();
        this.filterList.addAll(values);
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView itemText;

        public ViewHolder(View view) {
            super(view);
            itemText = (TextView) view.findViewById(R.id.itemText);
        }

    }
}
