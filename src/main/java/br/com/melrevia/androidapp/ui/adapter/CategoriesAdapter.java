/*
 * RecyclerView adapter that shows a title and a remote image for each category. It uses a row
 * layout supplied by the caller, which must contain the text and image views. The adapter owns its
 * list, and addCategories replaces the whole list and redraws every row.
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
import br.com.melrevia.androidapp.model.Categories;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.StreamBitmapDecoder;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.util.ArrayList;
import java.util.List;

public class CategoriesAdapter extends RecyclerView.Adapter<CategoriesAdapter.ViewHolder> {
    private List<Categories> categories;
    private int layoutResourceId;

    public CategoriesAdapter(int layoutResourceId) {
        this.layoutResourceId = layoutResourceId;
        categories = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(parent.getContext()).inflate(layoutResourceId, parent, false);
        return new ViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Out-of-range positions give null and skip binding, leaving a recycled row showing its
        // previous content.
        Categories categories = getItem(position);
        if(categories != null)
            holder.bind(categories);
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public Categories getItem(int position) {
        // For example, with 3 items, positions 0 to 2 return items, while -1 and 3 return null.
        if (position > -1 && position < categories.size()) {
            return categories.get(position);
        }
        return null;
    }

    public void addCategories(List<Categories> result) {
        // Copies into the adapter's own list, so later changes to the caller's list are not seen.
        // A null argument throws.
        categories.clear();
        categories.addAll(result);


        notifyDataSetChanged();
    }

    /**
     * Returns the live list. Changing it without a notify call leaves the displayed rows out of
     * step.
     */
    public List<Categories> getCategories() {
        return categories;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView categoriesText;
        private ImageView categoriesImage;

        public ViewHolder(View itemView) {
            super(itemView);
            categoriesText = itemView.findViewById(R.id.text);
            categoriesImage = itemView.findViewById(R.id.image);
        }

        void bind(Categories categories) {
            final Context context = itemView.getContext();
            if (context != null) {
                categoriesText.setText(categories.getTitle());

                // Glide loads the URL as a bitmap decoded in ARGB_8888 and shows the no_picture
                // drawable until the image arrives.
                Glide.with(context)
                        .load(categories.getImageURL())
                        .asBitmap()
                        .imageDecoder(new StreamBitmapDecoder(context, DecodeFormat.PREFER_ARGB_8888))
                        .placeholder(R.drawable.no_picture)
                        .into(new BitmapImageViewTarget(categoriesImage));
            }
        }
    }
}
