/*
 * Shows recently seen deals in a RecyclerView, each row with make and model, a price or a fallback
 * text, and a Glide-loaded thumbnail. The adapter owns its list: addDeals replaces the contents,
 * addDeal moves a deal to the front, and removeDeal and clear shrink it. Each of these refreshes
 * all rows with notifyDataSetChanged. setContext must be called before rows bind, since bind reads
 * the fallback price text from that context.
 */
package br.com.melrevia.androidapp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.model.Deal;
import br.com.melrevia.androidapp.util.FormatHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.StreamBitmapDecoder;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class LastDealsSeenAdapter extends RecyclerView.Adapter<LastDealsSeenAdapter.ViewHolder> {

    /**
     * Kept separate from callers' lists: addDeals copies elements in and getDeals hands back a
     * copy.
     */
    private List<Deal> deals = new ArrayList<>();
    private Context mContext;

    public void setContext(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout
                .item_last_deals_seen, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Deal deal = deals.get(position);
        // A null entry is skipped, so its row keeps whatever it last showed.
        if (deal != null) {
            holder.bind(deal, mContext);
        }
    }

    @Override
    public int getItemCount() {
        return deals.size();
    }

    public void addDeals(List<Deal> deals) {
        this.deals.clear();
        this.deals.addAll(deals);
        notifyDataSetChanged();
    }

    public void addDeal(Deal deal) {
        // Removing first (by Deal.equals) then inserting at 0 keeps one copy and makes it the
        // newest. For example, [A, B, C] plus B gives [B, A, C].
        deals.remove(deal);
        deals.add(0, deal);
        notifyDataSetChanged();

    }

    public void removeDeal(Deal deal) {
        deals.remove(deal);
        notifyDataSetChanged();
    }

    public void clear() {
        deals.clear();
        notifyDataSetChanged();
    }

    public List<Deal> getDeals() {
        return new ArrayList<>(deals);
    }


    static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView trimNameText;
        private TextView priceText;
        private ImageView modelImage;
        private TextView priceCurrencyText;

        public ViewHolder(View itemView) {
            super(itemView);
            this.trimNameText = (TextView) itemView.findViewById(R.id.trimNameText);
            this.priceText = (TextView) itemView.findViewById(R.id.dealPriceText);
            this.modelImage = (ImageView) itemView.findViewById(R.id.modelImage);
            priceCurrencyText = (TextView) itemView.findViewById(R.id.priceCurrencyText);
        }

        void bind(Deal deal, Context context) {

            this.trimNameText.setText(String.format("%s %s", deal.getMakeDescription(), deal
                    .getModelDescription()));

            // A price above 100 is shown formatted with the currency label visible. A price of 100
            // or less shows the consult_price text and hides the label.
            if (deal.getPrice() > 100) {
                this.priceText.setText(formatToBrazilianCurrency(deal.getPrice()));
                this.priceCurrencyText.setVisibility(View.VISIBLE);
            } else {
                this.priceText.setText(context.getResources().getText(R.string.consult_price));
                this.priceCurrencyText.setVisibility(View.GONE);
            }

            loadDefaultImage(this.modelImage, deal.getImages());
        }

        private String formatToBrazilianCurrency(float value) {
            NumberFormat format = FormatHelper.getNumberFormatInstance();
            // Fraction digits are capped at 0, so cents are rounded away from the formatted price.
            format.setMaximumFractionDigits(0);
            return format.format(value);
        }

        /**
         * With no images, any pending load is cleared and no_picture is shown. Only the first
         * image name is used, appended to a fixed path.
         */
        private void loadDefaultImage(ImageView thumbnail, List<String> images) {
            if (images == null || images.isEmpty()) {
                Glide.clear(thumbnail);
                thumbnail.setImageResource(R.drawable.no_picture);
                return;
            }

            String modelImage = new StringBuilder()
                    .append("https://images.example/dbimg/")
                    .append("imgadicionalanuncio/")
                    .append("2/")
                    .append(images.get(0))
                    .toString();

            // Loaded as a bitmap decoded in ARGB_8888, with no_picture shown while loading and no
            // transition animation.
            Glide.with(itemView.getContext())
                    .load(modelImage)
                    .asBitmap()
                    .imageDecoder(new StreamBitmapDecoder(itemView.getContext(), DecodeFormat
                            .PREFER_ARGB_8888))
                    .placeholder(R.drawable.no_picture)
                    .dontAnimate()
                    .into(new BitmapImageViewTarget(thumbnail));
        }
    }
}
