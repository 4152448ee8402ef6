/*
 * Shows a list of highlighted entries, each with a name and a logo, and lets callers read an entry
 * by position with a bounds check. Rows are inflated from the spotlight layout, and each holder
 * fills its name text and loads its logo through Glide on bind. The list given to the constructor
 * is used directly as the data source.
 */
package br.com.melrevia.androidapp.ui.cpo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.model.CpoItem;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.StreamBitmapDecoder;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.util.List;

public class SpotlightCposAdapter extends RecyclerView.Adapter<SpotlightCposAdapter.ViewHolder> {

    private List<CpoItem> cpoItemsList;

    public SpotlightCposAdapter(List<CpoItem> cpoItemsList) {
        this.cpoItemsList = cpoItemsList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_spotlight_cpo, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CpoItem item = cpoItemsList.get(position);
        if (item != null) {
            holder.bind(item);
        }
    }

    @Override
    public int getItemCount() {
        return cpoItemsList.size();
    }

    /**
     * Returns null instead of throwing for out-of-range positions. For example, with 3 items,
     * getItem(3) and getItem(-1) both give null, which covers RecyclerView.NO_POSITION (-1).
     */
    public CpoItem getItem(int position) {
        if (position > -1 && position < cpoItemsList.size()) {
            return cpoItemsList.get(position);
        }

        return null;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView nameText;
        private ImageView logoImage;

        ViewHolder(View view) {
            super(view);

            nameText = view.findViewById(R.id.nameText);
            logoImage = view.findViewById(R.id.logoImage);
        }

        void bind(CpoItem item) {
            String name = item.getName();
            // A null name becomes an empty string, so a recycled row never keeps the previous
            // row's name.
            nameText.setText(name == null ? "" : name);

            loadImage(logoImage, item.getLogoImageUrl());

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }

        /**
         * Same Glide setup as the logo rows: ARGB_8888 bitmap, with no_picture shown while loading
         * and on error, and skipped when the view has no context.
         */
        private void loadImage(ImageView imageView, String imagePath) {
            Context context = imageView.getContext();
            if (context != null) {
                Glide.with(context)
                        .load(imagePath)
                        .asBitmap()
                        .imageDecoder(new StreamBitmapDecoder(context, DecodeFormat.PREFER_ARGB_8888))
                        .placeholder(R.drawable.no_picture)
                        .error(R.drawable.no_picture)
                        .into(new BitmapImageViewTarget(imageView));
            }
        }
    }
}
