/*
 * RecyclerView adapter that binds each dealership's name, address and city into a row inflated
 * from its layout. The ViewHolder looks up the three text views once when a row is created;
 * onBindViewHolder then fills them for the position and applies the fonts, medium for the name and
 * regular for address and city.
 */
package br.com.melrevia.androidapp.ui.catalog.adapter.v2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.model.Dealership;
import br.com.melrevia.androidapp.util.FontHelper;

import java.util.List;

public class NewDealershipAdapter extends RecyclerView.Adapter<NewDealershipAdapter.ViewHolder> {

    private List<Dealership> dealerships;
    /**
     * Used only for the font changes; inflation takes the parent's context instead.
     */
    private Context context;


    public NewDealershipAdapter(Context context, List<Dealership> dealerships) {

        this.context = context;
        this.dealerships = dealerships;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflating with the parent and false gives the row the parent's layout params while
        // leaving attachment to RecyclerView.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.new_dealership_item, parent, false);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Dealership dealership = dealerships.get(position);

        holder.dealershipNameText.setText(dealership.getName());
        holder.dealershipAddressText.setText(dealership.getAddress());
        holder.dealershipCityText.setText(dealership.getCity());

        // Fonts are set on every bind rather than once per created holder, so each rebind repeats
        // the three calls.
        changeTypefaceTextView(holder);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero items, so the list shows nothing instead of failing.
        return (dealerships != null) ? dealerships.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView dealershipNameText;
        TextView dealershipAddressText;
        TextView dealershipCityText;

        public ViewHolder(View itemView) {
            super(itemView);

            dealershipNameText = (TextView) itemView.findViewById(R.id.dealershipNameText);
            dealershipAddressText = (TextView) itemView.findViewById(R.id.dealershipAddressText);
            dealershipCityText = (TextView) itemView.findViewById(R.id.dealershipCityText);
        }
    }

    private void changeTypefaceTextView(final ViewHolder viewHolder) {
        FontHelper.changeTypeface(context, viewHolder.dealershipNameText, FontHelper.FontName.ROBOTO_MEDIUM);
        FontHelper.changeTypeface(context, viewHolder.dealershipAddressText, FontHelper.FontName.ROBOTO_REGULAR);
        FontHelper.changeTypeface(context, viewHolder.dealershipCityText, FontHelper.FontName.ROBOTO_REGULAR);
    }

}
