/*
 * Shows one dealer image per row in a RecyclerView, loaded with Glide from a URL built from the
 * dealer id and image version. The adapter owns its list, which starts empty. addGeopointDealers
 * replaces the whole contents and refreshes every row, and position lookups read that same list.
 */
package br.com.melrevia.androidapp.ui.feirao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.app.geofence.database.GeopointDealer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.StreamBitmapDecoder;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.util.ArrayList;
import java.util.List;

public class HomeDealerFeiraoAdapter extends RecyclerView.Adapter<HomeDealerFeiraoAdapter.ViewHolder> {

    private Context context;
    private List<GeopointDealer> geopointDealers;

    public HomeDealerFeiraoAdapter(Context context) {
        this.context = context;
        this.geopointDealers = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the constructor's context rather than the parent's, so rows take that
        // context's theme.
        LayoutInflater layoutInflater = LayoutInflater.from(context);

        View layout = layoutInflater.inflate(R.layout.item_dealer_feirao_v2, parent, false);

        return new ViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GeopointDealer geopointDealer = geopointDealers.get(position);

        // The URL follows the same pattern as in DealerFeiraoAdapter: fixed prefix, dealer id,
        // underscore, image version.
        downloadImage(holder.dealerImage,
                "https://img1.autofair.example/dbimg/imganunciante/5/" + geopointDealer.getDealerId() + "_"
                + geopointDealer.getImageVersion());
    }

    @Override
    public int getItemCount() {
        return geopointDealers.size();
    }

    public GeopointDealer getGeopointDealer(int position) {
        return geopointDealers.get(position);
    }

    /**
     * The old entries are cleared first, so the new list replaces them rather than extending them;
     * an empty list empties the adapter.
     */
    public void addGeopointDealers(List<GeopointDealer> newGeopointDealers) {
        geopointDealers.clear();
        geopointDealers.addAll(newGeopointDealers);
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, not a copy; changes made through it are not followed by a
     * notifyDataSetChanged call.
     */
    public List<GeopointDealer> getGeopointDealers() {
        return geopointDealers;
    }

    /**
     * Shows the placeholder until the bitmap arrives and asks the decoder to prefer the ARGB_8888
     * format.
     */
    private void downloadImage(ImageView imageView, String url) {
        Glide.with(context)
                .load(url)
                .asBitmap()
                .imageDecoder(new StreamBitmapDecoder(context, DecodeFormat.PREFER_ARGB_8888))
                .placeholder(R.drawable.no_picture)
                .into(new BitmapImageViewTarget(imageView));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView dealerImage;

        public ViewHolder(View itemView) {
            super(itemView);

            dealerImage = (ImageView) itemView.findViewById(R.id.dealerImage);
        }

    }

}
