/*
 * Shows the fair cities in a RecyclerView and marks with a check image the one whose id equals
 * selectedCity. The full list stays in cities, while filterList holds the rows on screen; the
 * constructor starts filterList as a copy of every city. filter builds a new filterList on a
 * background thread and swaps it in on the UI thread. A generation counter ensures that, when
 * calls overlap, only the latest call's result is shown.
 */
package br.com.melrevia.androidapp.ui.feirao.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.model.SimpleListItem;
import br.com.melrevia.androidapp.ui.helper.OnFilterFinishedListener;
import br.com.melrevia.androidapp.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class FeiraoCityAdapter extends RecyclerView.Adapter<FeiraoCityAdapter.ViewHolder> {

    private Context context;
    private List<SimpleListItem> cities;
    /**
     * Replaced as a whole by filter instead of being edited in place, so the background thread
     * never writes to the list that binds read.
     */
    private List<SimpleListItem> filterList;
    /**
     * Compared with SimpleListItem ids, not with positions.
     */
    private int selectedCity;
    /**
     * Raised by each filter call; each call captures its own value, and a result is applied only
     * if that value still matches.
     */
    private int filterGeneration;

    public FeiraoCityAdapter(Context context, List<SimpleListItem> cities, int selectedCity) {
        this.filterList = new ArrayList<>();
        this.context = context;
        this.cities = cities;
        this.filterList.addAll(cities);
        this.selectedCity = selectedCity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        View layout = layoutInflater.inflate(R.layout.item_feirao_city, parent, false);

        return new ViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SimpleListItem city = filterList.get(position);

        holder.cityNameText.setText(city.getName());

        // Each bind sets the visibility in both cases because a recycled holder may still show the
        // check of another city.
        if (city.getId() == selectedCity) {
            holder.citySelectedImage.setVisibility(View.VISIBLE);
        } else {
            holder.citySelectedImage.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return filterList != null ? filterList.size() : 0;
    }

    /**
     * The position indexes the filtered list, so the same position can return a different city
     * after a filter.
     */
    public SimpleListItem getCity(int position) {
        return filterList.get(position);
    }

    /**
     * Builds the new filterList on a new thread. Empty or null text restores every city; otherwise a
     * city matches when its normalised, lower-cased name contains the normalised, lower-cased
     * text. The refresh and the optional listener run on the UI thread, which requires the context
     * to be an Activity.
     */
    public void filter(final String text, final OnFilterFinishedListener listener) {
        // Typing two letters quickly calls filter twice, giving generations 1 and 2. If the first
        // thread finishes last, its result meets filterGeneration 2 and is dropped.
        final int generation = ++filterGeneration;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<SimpleListItem> result = new ArrayList<>();

                if (TextUtils.isEmpty(text)) {
                    result.addAll(FeiraoCityAdapter.this.cities);
                } else {
                    // The text and each name get the same normalisation and lower-casing, so the
                    // match is a substring test on those forms: "paulo" matches a name containing
                    // "Paulo".
                    String normalizedText = CommonUtils.getNormalizedString(text);
                    for (SimpleListItem item : FeiraoCityAdapter.this.cities) {
                        String name = CommonUtils.getNormalizedString(item.getName());

                        if (name.toLowerCase().contains(normalizedText.toLowerCase())) {
                            result.add(item);
                        }
                    }
                }

                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A stale result is discarded so an older, slower search cannot overwrite
                        // a newer one.
                        if (generation == filterGeneration) {
                            FeiraoCityAdapter.this.filterList = result;
                            FeiraoCityAdapter.this.notifyDataSetChanged();
                        }

                        // The listener runs even when the result was discarded, so each filter
                        // call gets exactly one callback.
                        if (listener != null) {
                            listener.onFilterFinished();
                        }
                    }
                });
            }
        }).start();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView cityNameText;
        ImageView citySelectedImage;

        public ViewHolder(View itemView) {
            super(itemView);

            cityNameText = (TextView) itemView.findViewById(R.id.cityNameText);
            citySelectedImage = (ImageView) itemView.findViewById(R.id.citySelectedImage);
        }
    }

}
