/*
 * Feeds a RecyclerView with categories. Each row shows the category name and a PNG that Glide
 * loads from a URL built from the category's id and model image version. addAll replaces the whole
 * list and refreshes the view, and getItem lets callers read a row's category back by position.
 * Rows reuse the item_fipe_make layout and its view ids.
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
import br.com.melrevia.androidapp.model.Category;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.StreamBitmapDecoder;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.util.ArrayList;
import java.util.List;

public class FipeCategoriesAdapter extends RecyclerView.Adapter<FipeCategoriesAdapter.ViewHolder> {

    private Context context;
    private List<Category> categories;

    public FipeCategoriesAdapter(Context context) {
        this.context = context;
        // The list starts empty, so getItemCount is 0 until addAll is called.
        this.categories = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_fipe_make, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Category category = categories.get(position);
        // A null entry is skipped without resetting the row, so a recycled view keeps whatever it
        // last showed.
        if (category != null) {
            holder.nameText.setText(category.getName() != null ? category.getName() : "");

            // For example, id 12 with model image version 3 gives ".../12_3.png". A new version
            // therefore yields a new URL.
            String imgUrl = "https://img1.autoimages.example/dbimg/imgcatmodelo/1/" + category.getId() + "_" + category.getModelImageVersion() + ".png";

            // The image is decoded as an ARGB_8888 bitmap, with no_picture shown while it loads.
            // The BitmapImageViewTarget binds the request to this holder's ImageView.
            Glide
                    .with(context)
                    .load(imgUrl)
                    .asBitmap()
                    .imageDecoder(new StreamBitmapDecoder(context, DecodeFormat.PREFER_ARGB_8888))
                    .placeholder(R.drawable.no_picture)
                    .into(new BitmapImageViewTarget(holder.image));
        }
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public Category getItem(int position) {
        return categories.get(position);
    }

    /**
     * Replaces the list instead of appending: two calls leave only the second list. values must
     * not be null, because ArrayList.addAll throws on null.
     */
    public void addAll(List<Category> values) {
        this.categories.clear();
        this.categories.addAll(values);
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView nameText;
        private ImageView image;

        public ViewHolder(View view) {
            super(view);
            // Category rows use the same view ids as make rows: nameText and makeImage.
            nameText = (TextView) view.findViewById(R.id.nameText);
            image = (ImageView) view.findViewById(R.id.makeImage);
        }

    }

}
