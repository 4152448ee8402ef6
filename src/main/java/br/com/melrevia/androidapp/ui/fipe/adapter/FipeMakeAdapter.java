/*
 * Feeds a RecyclerView with vehicle makes. Each row shows the make name and a logo that Glide
 * loads from a URL built from the make's id and image version, with no_picture as the placeholder.
 * addAll replaces the whole list and refreshes the view, and getMake reads a row's make back by
 * position, for example in click handling.
 */
package br.com.melrevia.androidapp.ui.fipe.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.model.Make;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.StreamBitmapDecoder;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.util.ArrayList;
import java.util.List;

public class FipeMakeAdapter extends RecyclerView.Adapter<FipeMakeAdapter.ViewHolder> {

    private Context context;
    private List<Make> makes;

    public FipeMakeAdapter(Context context) {
        this.context = context;
        // The list starts empty, so the view shows no rows until addAll supplies data.
        this.makes = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_fipe_make, parent, false));
    }

    @Override
    public int getItemCount() {
        return makes.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Make make = makes.get(position);
        // A null entry is skipped without clearing the row, so a recycled view keeps its previous
        // name and image.
        if (make != null) {
            holder.makeText.setText(make.getName() != null ? make.getName() : "");

            // For example, id 7 with image version 2 gives ".../7_2.png". Changing the version
            // changes the URL.
            String imgUrl = "https://img0.autoimages.example/dbimg/imgmarca/1/" + make.getId() + "_" + make.getImageVersion() + ".png";

            Glide
                    .with(context)
                    .load(imgUrl)
                    .asBitmap()
                    .imageDecoder(new StreamBitmapDecoder(context, DecodeFormat.PREFER_ARGB_8888))
                    .placeholder(R.drawable.no_picture)
                    .into(new BitmapImageViewTarget(holder.makeImage));
        }
    }

    /**
     * Reads the backing list directly, so a position outside 0..size-1 throws
     * IndexOutOfBoundsException.
     */
    public Make getMake(int position) {
        return makes.get(position);
    }

    /**
     * The list is cleared first, so this sets the contents instead of adding to them. A null list
     * throws.
     */
    public void addAll(List<Make> values) {
        this.makes.clear();
        this.makes.addAll(values);
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView makeText;
        private ImageView makeImage;

        public ViewHolder(View view) {
            super(view);
            makeText = (TextView) view.findViewById(R.id.nameText);
            makeImage = (ImageView) view.findViewById(R.id.makeImage);
        }

    }

}
