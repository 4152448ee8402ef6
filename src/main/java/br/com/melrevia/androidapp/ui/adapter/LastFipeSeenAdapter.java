/*
 * Backs a RecyclerView with LastFipeSeen records and binds each one to a row. A row shows trim and
 * year, model, state name, search date, two prices and a model picture loaded with Glide. The
 * adapter owns its list, and every mutator edits that list in place and then calls
 * notifyDataSetChanged, so all rows are rebound. The Context used for the searched_in string is
 * captured when a row view is created, which RecyclerView always does before binding that row.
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
import br.com.melrevia.androidapp.app.database.LastFipeSeen;
import br.com.melrevia.androidapp.model.enums.KbbState;
import br.com.melrevia.androidapp.util.FormatHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.StreamBitmapDecoder;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.util.ArrayList;
import java.util.List;

public class LastFipeSeenAdapter extends RecyclerView.Adapter<LastFipeSeenAdapter.ViewHolder> {

    /**
     * Never reassigned, only cleared and refilled, which is why getFipes hands out a copy instead
     * of this list.
     */
    private List<LastFipeSeen> fipes;
    private Context context;

    public LastFipeSeenAdapter() {
        this.fipes = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stored so onBindViewHolder can pass it to bind. A holder is always created before it is
        // bound, so this is set before any bind runs.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_last_fipe_seen, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A null entry is skipped, so a recycled holder keeps whatever it last displayed.
        final LastFipeSeen lastFipeSeen = fipes.get(position);
        if (lastFipeSeen != null) {
            holder.bind(lastFipeSeen, context);
        }
    }

    @Override
    public int getItemCount() {
        return fipes.size();
    }

    public void addFipes(List<LastFipeSeen> fipes) {
        // Replaces rather than appends: passing three records leaves exactly those three, in the
        // given order.
        this.fipes.clear();
        this.fipes.addAll(fipes);
        notifyDataSetChanged();
    }

    public void addFipe(LastFipeSeen fipeSeen){
        // Removing by equals before inserting at index 0 moves an existing entry to the top
        // instead of duplicating it. For [A, B, C], addFipe(C) gives [C, A, B], and addFipe(D)
        // gives [D, A, B, C].
        fipes.remove(fipeSeen);
        fipes.add(0, fipeSeen);
        notifyDataSetChanged();
    }

    public void removeFipe(LastFipeSeen fipeSeen){
        fipes.remove(fipeSeen);
        notifyDataSetChanged();
    }

    public void clear(){
        fipes.clear();
        notifyDataSetChanged();
    }

    public List<LastFipeSeen> getFipes() {
        // Callers get a snapshot, so changing it cannot alter the rows without a notify.
        return new ArrayList<>(fipes);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView trimNameText;
        private TextView modelText;
        private TextView stateText;
        private TextView searchDateText;
        private TextView ourPriceText;
        private TextView fipePriceText;
        private ImageView modelImage;

        public ViewHolder(View itemView) {
            super(itemView);
            trimNameText = itemView.findViewById(R.id.trimNameText);
            modelText = itemView.findViewById(R.id.modelText);
            stateText = itemView.findViewById(R.id.stateText);
            searchDateText = itemView.findViewById(R.id.searchDateText);
            ourPriceText = itemView.findViewById(R.id.ourPriceText);
            fipePriceText = itemView.findViewById(R.id.fipePriceText);
            modelImage = itemView.findViewById(R.id.modelImage);
        }

        void bind(LastFipeSeen lastFipeSeen, Context context) {
            // Trim name and model year are joined by one space, so a trim "X" from year 2015 shows
            // as "X 2015".
            trimNameText.setText(lastFipeSeen.getTrimName() + " " +
                    String.valueOf(lastFipeSeen.getModelYear()));
            modelText.setText(lastFipeSeen.getModelName());
            // The state id is unboxed to an int and mapped to a display name through KbbState, so
            // getStateId must be non-null here.
            stateText.setText(KbbState.getNameByID(
                    lastFipeSeen.getStateId().intValue()));
            searchDateText.setText(context.getResources().getString(
                    R.string.searched_in, lastFipeSeen.getDate()));

            // This placeholder stays when the price is null. Each price is handled on its own, so
            // one can show a value while the other shows the placeholder.
            String ourPrice = "R$ - ";
            if (lastFipeSeen.getiCarrosPrice() != null) {
                ourPrice = FormatHelper.formatPriceWithoutFraction(
                        lastFipeSeen.getiCarrosPrice().floatValue());
            }
            ourPriceText.setText(ourPrice);

            String fipePrice = "R$ - ";
            if (lastFipeSeen.getFipePrice() != null) {
                fipePrice = FormatHelper.formatPriceWithoutFraction(
                        lastFipeSeen.getFipePrice().floatValue());
            }
            fipePriceText.setText(fipePrice);

            // The picture address is built from the model id with a .png suffix.
            String urlModelImage = "https://img0.cars.example/dbimg/imgmodelo/2/" + lastFipeSeen.getModelId() + ".png";
            loadDefaultImage(modelImage, urlModelImage);
        }

        private void loadDefaultImage(final ImageView imageView, final String urlImage) {
            if (urlImage != null) {
                // The image is decoded as an ARGB_8888 bitmap, and no_picture is shown until it
                // arrives. dontAnimate skips Glide's transition, so the bitmap appears at once in
                // a recycled row.
                Glide.with(itemView.getContext()).load(urlImage)
                        .asBitmap()
                        .imageDecoder(new StreamBitmapDecoder(itemView.getContext(), DecodeFormat.PREFER_ARGB_8888))
                        .placeholder(R.drawable.no_picture)
                        .dontAnimate()
                        .into(new BitmapImageViewTarget(imageView));
            }
        }
    }
}
