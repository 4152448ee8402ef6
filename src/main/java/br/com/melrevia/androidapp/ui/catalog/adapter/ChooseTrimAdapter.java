/*
 * Shows deals as RecyclerView rows, each with make and trim text and a formatted price, and hands
 * the deal of a tapped row to one registered listener. Each holder sets its typefaces and click
 * handler once, when it is created. Binding and clicks both read the same list the constructor
 * received, and a click looks up the row's current adapter position at tap time.
 */
package br.com.melrevia.androidapp.ui.catalog.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.model.Deal;
import br.com.melrevia.androidapp.util.FontHelper;
import br.com.melrevia.androidapp.util.FormatHelper;

import java.util.List;

public class ChooseTrimAdapter extends RecyclerView.Adapter<ChooseTrimAdapter.ViewHolder> {

    /**
     * Optional. While it is null, taps on rows do nothing.
     */
    private OnTrimSelectedListener mOnTrimSelectedListener;


    private List<Deal> mDeals;

    public ChooseTrimAdapter(List<Deal> deals) {
        this.mDeals = deals;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_choose_trim, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Deal deal = mDeals.get(position);
        // A null entry still takes up a row, but its holder keeps whatever text it showed at its
        // last bind.
        if (deal != null) {
            String dealText = deal.getMakeDescription() + " " + deal.getTrimDescription();
            holder.dealText.setText(dealText);
            holder.dealPriceText.setText(FormatHelper.formatPrice(deal.getPrice().floatValue()));
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows as an empty list instead of throwing.
        return mDeals == null ? 0 :  mDeals.size();
    }

    public void setOnTrimSelectedListener(OnTrimSelectedListener listener) {
        mOnTrimSelectedListener = listener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView dealText;
        TextView dealPriceText;

        public ViewHolder(View itemView) {
            super(itemView);
            dealText = (TextView) itemView.findViewById(R.id.dealText);
            dealPriceText = (TextView) itemView.findViewById(R.id.dealPriceText);

            // Typefaces stay on the views when RecyclerView reuses the holder, so they are set
            // here rather than on every bind.
            FontHelper.changeTypeface(itemView.getContext(),dealText, FontHelper.FontName.ROBOTO_REGULAR);
            FontHelper.changeTypeface(itemView.getContext(),dealPriceText, FontHelper.FontName.ROBOTO_REGULAR);

            // The position is resolved when the tap happens, not when the holder is created, so a
            // reused holder reports the row it shows now.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnTrimSelectedListener != null) {
                        mOnTrimSelectedListener.onTrimSelected(mDeals.get(getAdapterPosition()));
                    }
                }
            });
        }
    }

    /**
     * Receives the Deal object taken from the adapter's list.
     */
    public interface OnTrimSelectedListener {
        public void onTrimSelected(Deal deal);
    }
}
