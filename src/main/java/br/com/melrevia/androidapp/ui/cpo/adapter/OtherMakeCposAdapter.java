/*
 * Shows pairs of other-make logos, one pair per row, and can be limited to a fixed number of rows
 * until the caller asks for all of them. The item count alone decides how many rows the
 * RecyclerView shows; the backing list is never trimmed. Toggling visibility goes through
 * setAllItemsVisible, which refreshes the whole list. Each holder loads up to two logo images with
 * Glide.
 */
package br.com.melrevia.androidapp.ui.cpo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.model.CpoItem;
import br.com.melrevia.androidapp.model.TwoCposItems;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.StreamBitmapDecoder;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.util.List;

public class OtherMakeCposAdapter extends RecyclerView.Adapter<OtherMakeCposAdapter.ViewHolder> {

    /**
     * Example: with 5 pairs and the list collapsed, only rows 0 and 1 are shown.
     */
    private static final int DEFAULT_ROW_ITEMS_VISIBLE = 2;    // Controls how much rows are initially visibles

    /**
     * Each entry fills one row and may hold a null first or second item.
     */
    private final List<TwoCposItems> otherMakeCpoItemsList;

    private boolean isAllVisible = false;   // Controls if all items are visibles or not

    public OtherMakeCposAdapter(List<TwoCposItems> otherMakeCpoItemsList) {
        this.otherMakeCpoItemsList = otherMakeCpoItemsList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.item_other_make_cpo, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TwoCposItems cpoItems = otherMakeCpoItemsList.get(position);
        if (cpoItems != null) {
            holder.bind(cpoItems);
        }
    }

    @Override
    public int getItemCount() {
        // Worked cases: 5 pairs collapsed gives 2, 5 pairs expanded gives 5, 1 pair collapsed
        // gives 1 because the smaller of size and limit is used.
        int otherMakeCposSize = otherMakeCpoItemsList.size();

        if (isAllVisible) {
            return otherMakeCposSize;
        } else {
            return otherMakeCposSize > DEFAULT_ROW_ITEMS_VISIBLE
                    ? DEFAULT_ROW_ITEMS_VISIBLE
                    : otherMakeCposSize;
        }
    }

    public void setAllItemsVisible(boolean isVisible) {
        isAllVisible = isVisible;
        // A full refresh is needed because the item count changes; without it the RecyclerView
        // would keep showing the old number of rows.
        notifyDataSetChanged();
    }

    /**
     * Lets a caller read the current state, for example to flip it with setAllItemsVisible.
     */
    public boolean isAllItemsVisible() {
        return isAllVisible;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView firstOtherMakeLogoImage;
        private ImageView secondOtherMakeLogoImage;

        ViewHolder(View view) {
            super(view);

            firstOtherMakeLogoImage = view.findViewById(R.id.firstOtherMakeLogoImage);
            secondOtherMakeLogoImage = view.findViewById(R.id.secondOtherMakeLogoImage);
        }

        /**
         * A null item in the pair skips its image view, so a recycled holder can still show the
         * logo it had before.
         */
        void bind(TwoCposItems cpoItems) {
            CpoItem firstCpoItem = cpoItems.getFirstCpoItem();
            CpoItem secondCpoItem = cpoItems.getSecondCpoItem();

            if (firstCpoItem != null) {
                loadImage(firstOtherMakeLogoImage, firstCpoItem.getLogoImageUrl());
            }

            if (secondCpoItem != null) {
                loadImage(secondOtherMakeLogoImage, secondCpoItem.getLogoImageUrl());
            }
        }

        /**
         * Decodes the image as an ARGB_8888 bitmap, showing the no_picture drawable while loading
         * and again if the load fails; nothing is loaded when the view has no context.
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
