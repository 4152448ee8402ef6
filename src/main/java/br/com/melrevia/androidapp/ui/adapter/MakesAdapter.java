/*
 * Shows Make entries in a RecyclerView, inflating whichever row layout the caller supplies. Each
 * row gets the make's name and a logo loaded with Glide. The list is filled only through addMakes,
 * which replaces it and rebinds every row. getItem returns null outside the valid range, and such
 * a position is left unbound.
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
import br.com.melrevia.androidapp.model.Make;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.StreamBitmapDecoder;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.util.ArrayList;
import java.util.List;

public class MakesAdapter extends RecyclerView.Adapter<MakesAdapter.ViewHolder> {

    private static final String PNG_EXTENSION = ".png";
    /**
     * Any layout passed here must contain views with ids text and image, because ViewHolder looks
     * those up.
     */
    private int layoutResourceId;
    private List<Make> makes;

    public MakesAdapter(int layoutResourceId) {
        this.layoutResourceId = layoutResourceId;
        this.makes = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutResourceId, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Make make = getItem(position);
        if (make != null) {
            holder.bind(make);
        }
    }

    @Override
    public int getItemCount() {
        return makes.size();
    }

    public Make getItem(int position) {
        // With four makes, positions 0 to 3 return an entry, while -1 or 4 return null instead of
        // throwing.
        if (position > -1 && position < makes.size()) {
            return makes.get(position);
        }
        return null;
    }

    public void addMakes(List<Make> makes){
        // Replaces the current contents rather than appending to them.
        this.makes.clear();
        this.makes.addAll(makes);
        notifyDataSetChanged();
    }

    public List<Make> getMakes(){
        // Returns the live list, so changes made through it are not announced to the RecyclerView.
        return makes;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView makeText;
        private ImageView makeImage;

        public ViewHolder(View view) {
            super(view);
            makeText = view.findViewById(R.id.text);
            makeImage = view.findViewById(R.id.image);
        }

        void bind(Make make) {
            Context context = itemView.getContext();
            if (context != null) {
                makeText.setText(make.getName());
                // The logo address combines id, an underscore, the image version and .png. A new
                // version therefore gives a new address, which Glide treats as a different image
                // rather than reusing a cached one.
                Glide.with(context).load("https://img0.cars.example/dbimg/imgmarca/1/" + make.getId() + "_"
                        + make.getImageVersion() + PNG_EXTENSION)
                        .asBitmap()
                        .imageDecoder(new StreamBitmapDecoder(context, DecodeFormat.PREFER_ARGB_8888))
                        .placeholder(R.drawable.no_picture)
                        .into(new BitmapImageViewTarget(makeImage));
            }
        }
    }
}
