/*
 * Shows Model entries in a RecyclerView using a caller-supplied row layout. Each row shows the
 * model name, an optional make name and a picture loaded with Glide. addModels replaces the whole
 * list and rebinds every row. getItem returns null for out-of-range positions, so such rows are
 * not bound.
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
import br.com.melrevia.androidapp.model.Model;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.StreamBitmapDecoder;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.util.ArrayList;
import java.util.List;

public class ModelsAdapter extends RecyclerView.Adapter<ModelsAdapter.ViewHolder> {

    private static final String PNG_EXTENSION = ".png";
    /**
     * Any layout given here must have text and image views. A subText view is optional.
     */
    private final int layoutResourceId;
    private final List<Model> models;

    public ModelsAdapter(int layoutResourceId) {
        this.layoutResourceId = layoutResourceId;
        this.models = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutResourceId, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Model model = getItem(position);
        if (model != null) {
            holder.bind(model);
        }
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    public Model getItem(int position) {
        // With three models, positions 0 to 2 return an entry, while -1 or 3 return null.
        if (position > -1 && position < models.size()) {
            return models.get(position);
        }
        return null;
    }

    public void addModels(List<Model> models){
        // Clears before adding, so the adapter mirrors exactly the list passed in.
        this.models.clear();
        this.models.addAll(models);
        notifyDataSetChanged();
    }

    public List<Model> getModels(){
        // Returns the live list, so changes made through it reach the RecyclerView without a
        // notify.
        return models;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView modelText;
        private final TextView modelSubText;
        private final ImageView modelImage;

        public ViewHolder(View view) {
            super(view);
            modelText = view.findViewById(R.id.text);
            modelSubText = view.findViewById(R.id.subText);
            modelImage = view.findViewById(R.id.image);
        }

        private void bind(Model model) {
            Context context = itemView.getContext();
            // The model's own image URL is preferred. When it is null, an address is built from
            // id, an underscore, the picture version and .png.
            String image = model.getUrlImage() != null ? model.getUrlImage() :
                    "https://img1.cars.example/dbimg/imgmodelo/4/" + model.getId() + "_"
                            + model.getPictureVersion() + PNG_EXTENSION;


            // subText is looked up in a caller-chosen layout and may be missing, so this check
            // lets layouts without it work.
            if (modelSubText != null) {
                modelSubText.setText(model.getMakeName());
            }

            if (context != null) {
                modelText.setText(model.getName());
                // The picture is center-cropped into the view and decoded as ARGB_8888, with
                // no_picture shown until it loads.
                Glide.with(context).load(image)
                        .asBitmap()
                        .centerCrop()
                        .imageDecoder(new StreamBitmapDecoder(context, DecodeFormat.PREFER_ARGB_8888))
                        .placeholder(R.drawable.no_picture)
                        .into(new BitmapImageViewTarget(modelImage));
            }
        }
    }
}
