/*
 * Lists vehicle models, each with an optional synonym hint, and filters them by text on a
 * background thread. addAll fills listItems, the full set, and filterList, which holds the rows
 * shown. filter snapshots listItems, matches on a worker thread and posts the result to the UI
 * thread. Only the newest worker's result is applied there. context must be an Activity, because
 * posting goes through runOnUiThread.
 */
package br.com.melrevia.androidapp.ui.fipe.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.model.Model;
import br.com.melrevia.androidapp.ui.helper.OnFilterFinishedListener;
import br.com.melrevia.androidapp.util.CommonUtils;
import br.com.melrevia.androidapp.util.FontHelper;

import java.util.ArrayList;
import java.util.List;

public class FipeModelAdapter extends RecyclerView.Adapter<FipeModelAdapter.ViewHolder> {

    /**
     * The full, unfiltered set. Only addAll changes it.
     */
    private List<Model> listItems;
    /**
     * Rows, getItemCount and getListItem read this list. Each filter run replaces it with a new
     * list.
     */
    private List<Model> filterList;
    /**
     * The latest worker thread. The UI-thread callback compares against it to drop results from
     * runs that a newer filter call has superseded.
     */
    private Thread mThread;
    private Context context;

    public FipeModelAdapter(Context context) {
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
        // If binding a row fails, the row is blanked and the error logged, so the list does not
        // crash.
        try {
            Model model = filterList.get(position);
            holder.itemText.setText(model.getName() != null ? model.getName() : "");

            if (model.getSynonym() != null && !model.getSynonym().isEmpty()) {
                holder.itemExtraText.setVisibility(View.VISIBLE);
                // For example, the synonym "Golf" is shown as "(Ex: Golf)".
                holder.itemExtraText.setText(String.format("(Ex: %s)",model.getSynonym()));
            } else
                holder.itemExtraText.setVisibility(View.GONE);
            formatFont(holder);
        } catch (Exception e) {
            holder.itemText.setText("");
            holder.itemExtraText.setVisibility(View.GONE);
            Log.e("FipeModelAdapter", "Failed to bind row " + position, e);
        }
    }

    private void formatFont(ViewHolder holder) {
        FontHelper.changeTypeface(context, holder.itemExtraText, FontHelper.FontName.ROBOTO_LIGHT_ITALIC);
    }

    public void filter(final String text, final OnFilterFinishedListener listener) {
        // interrupt only sets the old thread's flag, and the loop below never checks it. The old
        // worker still finishes, but the identity check discards its result.
        if (mThread != null) {
            mThread.interrupt();
            mThread = null;
        }
        // Works on a snapshot so the worker never iterates listItems while addAll changes it on
        // the UI thread.
        final List<Model> source = new ArrayList<>(listItems);
        mThread = new Thread(new Runnable() {
            @Override
            public void run() {
                final Thread worker = Thread.currentThread();
                final List<Model> result = new ArrayList<>();
                // Empty or null text restores every model.
                if (TextUtils.isEmpty(text)) {
                    result.addAll(source);
                } else {

                    String normalizedText = CommonUtils.getNormalizedString(text);

                    for (Model item : source) {

                        String normalizedItem = CommonUtils.getNormalizedString(item.getName());
                        String normalizedSynonym = CommonUtils.getNormalizedString(item.getSynonym());

                        // Case-insensitive substring match on the normalized name or synonym. For
                        // example, "gol" matches the name "Gol" or the synonym "Golf".
                        if (normalizedItem.toLowerCase().contains(normalizedText.toLowerCase()) ||
                                normalizedSynonym.toLowerCase().contains(normalizedText.toLowerCase())) {
                            result.add(item);
                        }
                    }
                }

                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // If filter ran again, mThread now refers to the newer worker, so this
                        // stale result is dropped. As a result, only the most recent query's
                        // matches are ever shown.
                        if (mThread != worker) {
                            return;
                        }
                        filterList = result;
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

    public Model getListItem(int position) {
        return filterList.get(position);
    }

    /**
     * Resets both lists to the new values, so any active filter is lost until filter is called
     * again.
     */
    public void addAll(List<Model> values) {
        this.listItems.clear();
        this.listItems.addAll(values);
        this.filterList.clear();
        this.filterList.addAll(values);
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView itemText;
        private TextView itemExtraText;

        public ViewHolder(View view) {
            super(view);
            itemText = (TextView) view.findViewById(R.id.itemText);
            itemExtraText = (TextView) view.findViewById(R.id.itemExtraText);
        }

    }
}
