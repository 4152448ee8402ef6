/*
 * Shows dealers in a RecyclerView, with each row holding a name, an address and a picture fetched
 * over the network. addDealers replaces the whole list and refreshes every row, and getItem maps a
 * clicked position back to its dealer.
 */
package br.com.melrevia.androidapp.ui.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.app.geofence.database.GeopointDealer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.StreamBitmapDecoder;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.util.ArrayList;
import java.util.List;

public class DealersAdapter extends RecyclerView.Adapter<DealersAdapter.ViewHolder> {

    private List<GeopointDealer> dealers;

    public DealersAdapter() {
        dealers = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_search_dealers, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A null entry is left unbound, so the recycled row keeps whatever it last showed.
        GeopointDealer dealer = dealers.get(position);

        if (dealer != null) {
            holder.bind(dealer);
        }
    }

    @Override
    public int getItemCount() {
        return dealers.size();
    }

    public GeopointDealer getItem(int position) {
        // Returns null instead of throwing for a position outside the list.
        if (position > -1 && position < dealers.size()) {
            return dealers.get(position);
        }

        return null;
    }

    public void addDealers(List<GeopointDealer> dealers) {
        // The parameter shadows the field, so this. targets the adapter's own list; the entries of
        // the passed list are copied into it, and the passed list itself is not kept.
        this.dealers.clear();
        this.dealers.addAll(dealers);
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView dealerNameText;
        private TextView dealerAddressText;
        private ImageView dealerImage;

        public ViewHolder(View itemView) {
            super(itemView);

            dealerNameText = (TextView) itemView.findViewById(R.id.dealerNameText);
            dealerAddressText = (TextView) itemView.findViewById(R.id.dealerAddressText);
            dealerImage = (ImageView) itemView.findViewById(R.id.dealerImage);
        }

        void bind(GeopointDealer geopointDealer) {

            String name = geopointDealer.getName();
            // A null name or address shows as empty text, which also clears text left over from a
            // recycled row.
            dealerNameText.setText(name != null ? name : "");
            String address = geopointDealer.getAddress();
            dealerAddressText.setText(address != null ? address : "");
            setupDealerImage(geopointDealer);
        }

        private void setupDealerImage(GeopointDealer geopointDealer) {

            // The context is taken from the image view itself, so binding needs no context held by
            // the adapter.
            final Context context =  dealerImage.getContext();
            if (context != null) {

                // The image address ends with the dealer id and the image version joined by an
                // underscore. For example, id 42 and version 3 give a path ending in 42_3, so a
                // new version yields a new address. Images decode as ARGB_8888 bitmaps, the
                // placeholder shows until loading ends, and animation is off so recycled rows
                // switch images at once.
                Glide.with(context)
                        .load("https://images.example/dbimg/imganunciante/5/" + geopointDealer.getDealerId() + "_" + geopointDealer.getImageVersion())
                        .asBitmap()
                        .imageDecoder(new StreamBitmapDecoder(context, DecodeFormat.PREFER_ARGB_8888))
                        .placeholder(R.drawable.no_picture)
                        .dontAnimate()
                        .into(new  BitmapImageViewTarget(dealerImage));
            }
        }
    }
}
