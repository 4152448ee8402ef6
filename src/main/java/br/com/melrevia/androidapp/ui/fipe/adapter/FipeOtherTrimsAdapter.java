/*
 * Shows other trims of a model, each with its name and FIPE price, built from PriceStats entries.
 * addAll replaces the list and refreshes the view, and getItem returns a row's entry by position.
 * The ViewHolder's bind method writes the two texts.
 */
package br.com.melrevia.androidapp.ui.fipe.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.model.PriceStats;
import br.com.melrevia.androidapp.util.FormatHelper;

import java.util.ArrayList;
import java.util.List;

public class FipeOtherTrimsAdapter extends RecyclerView.Adapter<FipeOtherTrimsAdapter.ViewHolder> {

    private Context context;
    private List<PriceStats> priceStatses;

    public FipeOtherTrimsAdapter(Context context) {
        this.context = context;
        this.priceStatses = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_fipe_other_trims, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PriceStats trim = priceStatses.get(position);
        // A null entry is skipped, so a recycled row keeps the name and price from its previous
        // binding.
        if (trim != null) {
            holder.bind(trim);
        }
    }

    @Override
    public int getItemCount() {
        return priceStatses.size();
    }

    public PriceStats getItem(int position) {
        return priceStatses.get(position);
    }

    /**
     * The list is cleared before the new entries are added, so this sets the contents instead of
     * appending. A null list throws.
     */
    public void addAll(List<PriceStats> values) {
        this.priceStatses.clear();
        this.priceStatses.addAll(values);
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView trimNameText;
        private TextView trimValueText;

        ViewHolder(View view) {
            super(view);
            trimNameText = (TextView) view.findViewById(R.id.trimNameText);
            trimValueText = (TextView) view.findViewById(R.id.trimValueText);
        }

        void bind(PriceStats trim) {
            trimNameText.setText(trim.getTrimName());
            // Requires a non-null FIPE price, because floatValue is called on it. The value goes
            // through float before FormatHelper.formatPrice formats it.
            trimValueText.setText(FormatHelper.formatPrice(trim.getFipePrice().floatValue()));
        }

    }

}
