/*
 * Binds a list of Price entries to RecyclerView rows, each showing a price text and a title. The
 * caller picks the row layout through layoutId, so that layout must contain the views titleText
 * and title. Items are read through getItem, which yields null outside the list's range, and such
 * rows are left unbound.
 */
package br.com.melrevia.androidapp.ui.feirao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.ui.feirao.model.Price;
import br.com.melrevia.androidapp.util.FontHelper;

import java.util.List;

public class PriceFeiraoAdapter extends RecyclerView.Adapter<PriceFeiraoAdapter.ViewHolder> {

    private int layoutResourceId;
    private List<Price> prices;

    /**
     * layoutId must be a layout with titleText and title views; otherwise the holder's lookups
     * return null and bind fails on setText.
     */
    public PriceFeiraoAdapter(List<Price> prices, int layoutId) {
        this.prices = prices;
        this.layoutResourceId = layoutId;
    }

    @Override
    public PriceFeiraoAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        return new ViewHolder(inflater.inflate(layoutResourceId, parent, false));
    }

    @Override
    public void onBindViewHolder(PriceFeiraoAdapter.ViewHolder holder, int position) {
        Price price = getItem(position);

        if (price != null) {
            holder.bind(price);
        }
    }

    @Override
    public int getItemCount() {
        return prices.size();
    }

    /**
     * Returns null for any position below zero or at or past size, such as -1 or prices.size(),
     * and onBindViewHolder then skips binding.
     */
    public Price getItem(int position) {
        Price price = null;

        if (position > -1 && position < prices.size()) {
            price = prices.get(position);
        }

        return price;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView titleText;
        private TextView title;

        public ViewHolder(View itemView) {
            super(itemView);

            titleText = (TextView) itemView.findViewById(R.id.titleText);
            title = (TextView) itemView.findViewById(R.id.title);
        }

        /**
         * The typeface is applied again on every bind, recycled rows included; if the context were
         * null the row would keep its old text.
         */
        void bind(Price price) {
            Context context = itemView.getContext();

            if (context != null) {
                changeTypeface(context);

                titleText.setText(price.getPriceText());
                title.setText(price.getPriceTitle());
            }
        }

        private void changeTypeface(Context context) {
            // Only the price text gets the black weight; the title keeps the font from its layout.
            FontHelper.changeTypeface(context, titleText, FontHelper.FontName.ROBOTO_BLACK);
        }

    }

}
