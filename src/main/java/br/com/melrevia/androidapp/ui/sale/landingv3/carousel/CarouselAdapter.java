/*
 * Turns a list of CarouselItem values into carousel pages inflated from slider_item_container,
 * filling each page's image, three texts, grey overlay and button label by position. The button's
 * current label decides what a click does. A label matching button_ok_second_card_lp forwards the
 * click to the CarouselButtonListener and swaps the label to button_second_card_lp. That second
 * label logs an analytics event and opens the concierge URL stored in preferences. The
 * want_to_announce label only forwards the click.
 */
package br.com.melrevia.androidapp.ui.sale.landingv3.carousel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.analytics.MelreViaTracker;
import br.com.melrevia.data.local.PreferencesHelper;

import java.util.List;

public class CarouselAdapter extends RecyclerView.Adapter<CarouselAdapter.CarouselViewHolder> {

    /**
     * Analytics label sent with the BUTTON_NEW_LANDING_SALE event when the concierge button is
     * clicked.
     */
    private static final String BUTTON_CONCIERGE_LABEL = "BOTAOCONCIERGELPAPP";

    /**
     * Indexed directly by adapter position; its size is the page count.
     */
    private final List<CarouselItem> mCarouselItems;
    private final CarouselButtonListener mCarouselButtonListener;
    /**
     * Used for string lookups, preferences and starting activities; it must be an Activity because
     * the click handler casts it to one.
     */
    private final Context context;

    public CarouselAdapter(List<CarouselItem> carouselItems, ViewPager2 viewPager2, Context context, CarouselButtonListener carouselButtonListener) {
        this.mCarouselItems = carouselItems;
        this.mCarouselButtonListener = carouselButtonListener;
        this.context = context;
    }

    @Override
    public CarouselViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the returned view itself.
        return new CarouselViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.slider_item_container,parent,false));
    }

    @Override
    public void onBindViewHolder(final CarouselViewHolder holder, int position) {
        // New params are built on every bind so a recycled holder never keeps margins from its
        // previous position; position 0 gets a 16-pixel right margin, position 1 a 16-pixel left
        // margin, and any later position keeps zero margins.
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        if (position == 0){
            params.leftMargin = 0;
            params.rightMargin = 16;
        } else if (position == 1) {
            params.leftMargin = 16;
            params.rightMargin = 0;
        }
        holder.carouselLayout.setLayoutParams(params);

        // Every setter reads the same item, so all page fields come from one list entry.
        holder.setImage(mCarouselItems.get(position));
        holder.setTitle(mCarouselItems.get(position));
        holder.setSubtitle(mCarouselItems.get(position));
        holder.setSubdescription(mCarouselItems.get(position));
        holder.setGreyView(mCarouselItems.get(position));
        holder.setButtonText(mCarouselItems.get(position));

        // The live label text is the only state here; since setButtonText resets it on each bind,
        // a rebound holder goes back to the item's own label, and a label matching none of the
        // three strings makes the click do nothing.
        holder.button.setOnClickListener((view) -> {
            if (holder.button.getText().toString().equals(context.getResources().getString(R.string.button_ok_second_card_lp))) {
                // getAdapterPosition is read at click time, so it reflects the holder's current
                // position rather than the one it was bound at.
                mCarouselButtonListener.buttonClicked(holder.button, holder.getAdapterPosition());
                // Relabelling after the callback makes the next click on this page take the
                // concierge branch.
                holder.button.setText(context.getResources().getString(R.string.button_second_card_lp));
            } else if (holder.button.getText().toString().equals(context.getResources().getString(R.string.button_second_card_lp))){
                MelreViaTracker.sendEvent((Activity) context, MelreViaTracker.Event.BUTTON_NEW_LANDING_SALE, BUTTON_CONCIERGE_LABEL);
                // Falls back to an empty string when no concierge URL has been saved under
                // key_url_concierge_lp.
                String url = new PreferencesHelper(context).getPrefs().getString("key_url_concierge_lp", "");
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                context.startActivity(i);
            } else if (holder.button.getText().toString().equals(context.getResources().getString(R.string.want_to_announce))){
                mCarouselButtonListener.buttonClicked(holder.button, holder.getAdapterPosition());
            }
        });
    }


    @Override
    public int getItemCount() {
        return mCarouselItems.size();
    }

    /**
     * Looks up each child view once per inflated page so later binds only set values.
     */
    static class CarouselViewHolder extends RecyclerView.ViewHolder{
        private final ImageView image;
        private final TextView title;
        private final TextView subtitle;
        private final TextView subdescription;
        private final View greyView;
        private final Button button;
        private final ConstraintLayout carouselLayout;

        public CarouselViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.ic_car);
            title = itemView.findViewById(R.id.tv_title);
            subtitle = itemView.findViewById(R.id.tv_description);
            subdescription = itemView.findViewById(R.id.tv_subdescription);
            greyView = itemView.findViewById(R.id.view_greyview);
            button = itemView.findViewById(R.id.btn_want_to_announce);
            carouselLayout = itemView.findViewById(R.id.constraint_carousel);
        }

        void setImage(CarouselItem carouselItem){

            image.setImageResource(carouselItem.getImage());
        }

        void setTitle(CarouselItem carouselItem){

            title.setText(carouselItem.getTitle());
        }

        void setSubtitle(CarouselItem carouselItem){

            subtitle.setText(carouselItem.getSubtitle());
        }

        void setSubdescription(CarouselItem carouselItem) {subdescription.setText(carouselItem.getSubdescription());}

        /**
         * Both branches set visibility explicitly because a reused holder may still show the
         * previous item's state; GONE also removes the view from layout.
         */
        void setGreyView(CarouselItem carouselItem) {
            if (carouselItem.showGreyView()) {
                greyView.setVisibility(View.VISIBLE);
            }
            else {
                greyView.setVisibility(View.GONE);
            }
        }

        void setButtonText(CarouselItem carouselItem) {
            button.setText(carouselItem.getButtonText());

        }
    }

}
