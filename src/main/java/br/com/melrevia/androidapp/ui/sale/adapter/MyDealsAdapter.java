/*
 * Renders a list of the user's vehicle deals as cards and sends taps on each card's buttons to
 * callbacks that the host registers. Each bind fills the text fields from a DealPF, loads the
 * first photo through Glide, and picks one of two layouts. The payment panel is shown when
 * required fields are missing or the deal awaits payment or had a payment error; otherwise the
 * normal card is shown. The card width is not known until a card is first measured, so a pre-draw
 * hook in each ViewHolder stores that width in the adapter and rebinds every row, letting images
 * load at the right size. Click handlers read the holder's current position when the tap happens
 * and look the deal up with getItem.
 */
package br.com.melrevia.androidapp.ui.sale.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.model.DealPF;
import br.com.melrevia.androidapp.util.FontHelper;
import br.com.melrevia.androidapp.util.FormatHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.StreamBitmapDecoder;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.util.List;

/**
 * Holds the deal list, the context and one optional callback per card action. It also holds the
 * image size that all holders share.
 */
public class MyDealsAdapter extends RecyclerView.Adapter<MyDealsAdapter.ViewHolder> {

    /**
     * Owned by the caller and changed in place by remove; a null list counts as empty in
     * getItemCount.
     */
    private List<DealPF> deals;
    private Context context;
    /**
     * Each listener below stays null until its setter is called, and every click handler checks
     * for null before calling it, so an unset action does nothing.
     */
    private OnDealSelectedListener onDealSelectedListener;
    private OnPerformanceInfoRequestedListener onPerformanceInfoRequestedListener;
    private OnPaymentDealSelectedListener onPaymentDealSelectedListener;
    private OnLeadDealSelectedListener onLeadDealSelectedListener;
    private OnEditDealSelectedListener onEditDealSelectedListener;
    private OnShareDealSelectedListener onShareDealSelectedListener;
    private OnDeleteDealSelectedListener onDeleteDealSelectedListener;
    private OnAddPicturesDealSelectedListener onAddPicturesDealSelectedListener;
    /**
     * Stays 0 until the first card's pre-draw hook records its measured width; while it is 0,
     * onBindViewHolder never requests an image.
     */
    private int cardWidth;
    private int imageHeight;

    public MyDealsAdapter(Context context, List<DealPF> deals) {
        this.deals = deals;
        this.context = context;

        // getDimension returns pixels as a float and the cast drops the fraction, so a resource of
        // 180.6px becomes a target height of 180.
        this.imageHeight = (int) context.getResources().getDimension(R.dimen.image_size);
    }

    @Override
    public MyDealsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false applies the item layout's parameters without
        // adding the view, since RecyclerView attaches it itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_my_deal, parent, false);

        return new MyDealsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyDealsAdapter.ViewHolder holder, int position) {
        DealPF deal = deals.get(position);

        holder.titleText.setText(deal.getTrimDescription());

        // Both conditions are needed, because Glide's override would get a width of 0 before
        // measurement. Until the pre-draw rebind, a deal with photos takes the else branch and
        // briefly shows the placeholder and the add-pictures button.
        if (deal.getPhotosIds().size() > 0 && cardWidth > 0) {
            loadImage(holder, deal);
            holder.addPicturesButtonView.setVisibility(View.GONE);
        }

        else {
            // Recycled holders may still hold an earlier deal's bitmap, so the placeholder is set
            // explicitly rather than left as is.
            holder.dealImage.setImageResource(R.drawable.no_picture);
            holder.addPicturesButtonView.setVisibility(View.VISIBLE);
        }

        holder.detailsCountsText.setText(FormatHelper.formatNumber(deal.getStatDetails()));
        holder.phoneCountsText.setText(FormatHelper.formatNumber(deal.getStatViewPhone()));
        holder.priceText.setText(FormatHelper.formatPrice(deal.getPrice()));
        holder.yearText.setText(String.valueOf(deal.getModelYear()));
        // The suffix is appended after formatting, so the number reads in FormatHelper's style
        // followed by " km".
        holder.mileageText.setText(FormatHelper.formatNumber(deal.getKm()) + " km");
        // TextUtils.isEmpty is true for both null and "", so a deal with no color description
        // shows "-".
        holder.colorText.setText(!TextUtils.isEmpty(deal.getColorDescription()) ? deal.getColorDescription() : "-");
        holder.plateText.setText(deal.getPlate());
        // Clears the spinner that the payment click handler may have shown on this recycled
        // holder, before the payment state below decides what the button looks like.
        holder.paymentButtonProgress.setVisibility(View.GONE);

        // Three outcomes: required fields present and status WAITING_PAYMENT or PAYMENT_ERROR
        // gives the panel with the server's status message; fields present with any other status
        // hides the panel; a missing field gives the panel with a fixed error and no payment
        // button.
        if (isFilledRequiredFields(deal)) {
            holder.paymentButton.setVisibility(View.VISIBLE);

            if (deal.getStatus() == DealPF.Status.WAITING_PAYMENT || deal.getStatus() == DealPF.Status.PAYMENT_ERROR) {
                // The text is set before the panel is made visible, so it never shows a message
                // left over from another deal.
                holder.paymentErrorText.setText(deal.getStatusMessage());

                setPaymentLayoutVisible(true, holder);
            }

            else {
                setPaymentLayoutVisible(false, holder);
            }

        }

        else {
            setPaymentLayoutVisible(true, holder);

            // The payment button is hidden in this branch because the deal can't be paid until it
            // is complete. The user is left with the panel's edit and delete buttons.
            holder.paymentErrorText.setText(R.string.error_missing_deal_information);
            holder.paymentButton.setVisibility(View.GONE);
        }
    }

    /**
     * Every numeric field must be strictly positive and the plate non-empty. For example, a deal
     * with price 0 or a null plate fails, even if all other fields are set.
     */
    private boolean isFilledRequiredFields(DealPF deal) {
        return deal.getProductionYear() > 0 && deal.getModelYear() > 0 && deal.getDoors() > 0
                && deal.getColorId() > 0 && deal.getFuelId() > 0 && deal.getPrice() > 0 && !TextUtils.isEmpty(deal.getPlate());
    }

    /**
     * Showing the panel also disables the card, which in Android stops its click from reaching
     * onDealSelectedListener. Hiding the panel enables the card again, so a recycled card can't
     * stay disabled.
     */
    private void setPaymentLayoutVisible(boolean visible, MyDealsAdapter.ViewHolder holder) {
        holder.paymentRequiredLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        holder.cardView.setEnabled(!visible);
    }

    /**
     * Only the first photo id is used, appended to a fixed image URL. The bitmap is decoded as
     * ARGB_8888, scaled to cardWidth by imageHeight and center-cropped to fill that box, with the
     * placeholder shown while loading. dontAnimate skips the fade so recycled rows swap images at
     * once.
     */
    private void loadImage(MyDealsAdapter.ViewHolder holder, DealPF deal) {
        Glide.with(context)
                .load("https://img0.autos-portal.example/dbimg/imgadicionalanuncio/2/" + String.valueOf(deal.getPhotosIds().get(0)))
                .asBitmap()
                .imageDecoder(new StreamBitmapDecoder(context, DecodeFormat.PREFER_ARGB_8888))
                .override(cardWidth, imageHeight)
                .centerCrop()
                .placeholder(R.drawable.no_picture)
                .dontAnimate()
                .into(new BitmapImageViewTarget(holder.dealImage));
    }

    @Override
    public int getItemCount() {
        // Null-safe so the adapter can be created before data exists. In that case it reports 0
        // rows, not a crash.
        return deals == null ? 0 : deals.size();
    }

    /**
     * notifyItemRemoved animates only that row and shifts those after it. Click handlers read the
     * position at tap time, so later rows still resolve to the right deal after removal.
     */
    public void remove(int position) {
        deals.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the list. Callers pass positions
     * already checked against NO_POSITION.
     */
    public DealPF getItem(int position) {
        return deals.get(position);
    }

    /**
     * An inner, not static, class so its handlers can read the adapter's listener fields and write
     * cardWidth.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        CardView cardView;
        TextView titleText;
        TextView paymentErrorText;
        TextView detailsCountsText;
        TextView phoneCountsText;
        TextView detailsCountsTitleText;
        TextView phoneCountsTitleText;
        TextView priceText;
        TextView yearText;
        TextView mileageText;
        TextView colorText;
        TextView plateText;
        Button addPicturesButton;
        Button paymentButton;
        Button editUnpaidDealButton;
        ImageButton performanceInfoButton;
        ImageButton leadsButton;
        ImageButton shareButton;
        ImageButton editDealButton;
        ImageButton deleteButton;
        ImageButton deleteUnpaidButton;
        ImageView dealImage;
        View performanceLayout;
        View paymentRequiredLayout;
        View footerActionsLayout;
        View dealInfoLayout;
        View addPicturesButtonView;
        View paymentButtonView;
        ProgressBar paymentButtonProgress;

        public ViewHolder(View itemView) {
            super(itemView);

            cardView = (CardView) itemView.findViewById(R.id.cardview);
            titleText = (TextView) itemView.findViewById(R.id.titleText);
            paymentErrorText = (TextView) itemView.findViewById(R.id.paymentErrorText);
            detailsCountsTitleText = (TextView) itemView.findViewById(R.id.detailsCountsTitleText);
            phoneCountsTitleText = (TextView) itemView.findViewById(R.id.phoneCountsTitleText);
            detailsCountsText = (TextView) itemView.findViewById(R.id.detailsCountsText);
            phoneCountsText = (TextView) itemView.findViewById(R.id.phoneCountsText);
            priceText = (TextView) itemView.findViewById(R.id.dealPriceText);
            yearText = (TextView) itemView.findViewById(R.id.dealModelYearText);
            mileageText = (TextView) itemView.findViewById(R.id.mileageText);
            colorText = (TextView) itemView.findViewById(R.id.dealColorText);
            plateText = (TextView) itemView.findViewById(R.id.dealPlateText);
            paymentButton = (Button) itemView.findViewById(R.id.paymentButton);
            addPicturesButton = (Button) itemView.findViewById(R.id.addPicturesButton);
            editUnpaidDealButton = (Button) itemView.findViewById(R.id.editUnpaidDealButton);
            leadsButton = (ImageButton) itemView.findViewById(R.id.leadsButton);
            shareButton = (ImageButton) itemView.findViewById(R.id.shareButton);
            editDealButton = (ImageButton) itemView.findViewById(R.id.editDealButton);
            performanceInfoButton = (ImageButton) itemView.findViewById(R.id.performanceInfoButton);
            deleteButton = (ImageButton) itemView.findViewById(R.id.deleteButton);
            deleteUnpaidButton = (ImageButton) itemView.findViewById(R.id.deleteUnpaidButton);
            dealImage = (ImageView) itemView.findViewById(R.id.dealImage);
            performanceLayout = itemView.findViewById(R.id.performanceLayout);
            paymentRequiredLayout = itemView.findViewById(R.id.paymentRequiredLayout);
            footerActionsLayout = itemView.findViewById(R.id.footerActionsLayout);
            dealInfoLayout = itemView.findViewById(R.id.dealInfoLayout);
            addPicturesButtonView = itemView.findViewById(R.id.addPicturesButtonView);
            paymentButtonView = itemView.findViewById(R.id.paymentButtonView);
            paymentButtonProgress = (ProgressBar) itemView.findViewById(R.id.progress_payment_button);

            // Once the card is measured, remember its width so images can be sized to it
            cardView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // The hook removes itself first, so it runs once per holder rather than on
                    // every frame; returning true lets the current draw go ahead.
                    cardView.getViewTreeObserver().removeOnPreDrawListener(this);
                    // Written into the adapter field, so all holders share the width of whichever
                    // card was measured last.
                    cardWidth = cardView.getWidth();

                    // Rebinds every row, so cards bound while cardWidth was 0 now take the image
                    // branch of onBindViewHolder.
                    notifyDataSetChanged();

                    return true;
                }
            });

            // The application context is used, so FontHelper gets the app-wide context rather than
            // the activity behind this item view.
            changeTypeface(itemView.getContext().getApplicationContext());

            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // NO_POSITION occurs when the row is being removed or the adapter is
                    // mid-update, and getItem would fail on it. Each deal handler below uses the
                    // same guard.
                    if (onDealSelectedListener != null && getPosition() != RecyclerView.NO_POSITION) {
                        onDealSelectedListener.onDealSelected(getItem(getPosition()));
                    }
                }
            });

            paymentButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The button is swapped for a spinner before the listener runs, to show that
                    // payment has started. Rebinding the row restores the button and hides the
                    // spinner.
                    paymentButtonProgress.setVisibility(View.VISIBLE);
                    paymentButton.setVisibility(View.GONE);

                    // The spinner is shown even when no listener is set or the position is
                    // invalid; only the next bind of this row hides it again.
                    if (onPaymentDealSelectedListener != null && getPosition() != RecyclerView.NO_POSITION) {
                        onPaymentDealSelectedListener.onDealSelected(getItem(getPosition()));
                    }
                }
            });

            // Shares onEditDealSelectedListener with editDealButton, so the host can't tell which
            // of the two edit buttons was tapped.
            editUnpaidDealButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onEditDealSelectedListener != null && getPosition() != RecyclerView.NO_POSITION) {
                        onEditDealSelectedListener.onDealSelected(getItem(getPosition()));
                    }
                }
            });

            editDealButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onEditDealSelectedListener != null && getPosition() != RecyclerView.NO_POSITION) {
                        onEditDealSelectedListener.onDealSelected(getItem(getPosition()));
                    }
                }
            });

            leadsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onLeadDealSelectedListener != null && getPosition() != RecyclerView.NO_POSITION) {
                        onLeadDealSelectedListener.onDealSelected(getItem(getPosition()));
                    }
                }
            });

            shareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onShareDealSelectedListener != null && getPosition() != RecyclerView.NO_POSITION) {
                        onShareDealSelectedListener.onDealSelected(getItem(getPosition()));
                    }
                }
            });

            performanceInfoButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The performance callback takes no deal, so no position check is needed here.
                    if (onPerformanceInfoRequestedListener != null) {
                        onPerformanceInfoRequestedListener.onPerformanceInfoRequested();
                    }
                }
            });

            deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only reports the deal. Removing the row is left to the host, which can call
                    // remove with the position of the deal.
                    if (onDeleteDealSelectedListener != null && getPosition() != RecyclerView.NO_POSITION) {
                        onDeleteDealSelectedListener.onDealSelected(getItem(getPosition()));
                    }
                }
            });

            // Shares onDeleteDealSelectedListener with deleteButton, so the host gets the same
            // callback from either layout.
            deleteUnpaidButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onDeleteDealSelectedListener != null && getPosition() != RecyclerView.NO_POSITION) {
                        onDeleteDealSelectedListener.onDealSelected(getItem(getPosition()));
                    }
                }
            });

            addPicturesButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onAddPicturesDealSelectedListener != null && getPosition() != RecyclerView.NO_POSITION) {
                        onAddPicturesDealSelectedListener.onDealSelected(getItem(getPosition()));
                    }
                }
            });
        }

        /**
         * Applies FontHelper typefaces to the labels and buttons; only the two count titles use
         * the medium weight. Called once per holder, since typefaces carry over when the holder is
         * rebound.
         */
        private void changeTypeface(Context context) {
            FontHelper.changeTypeface(context, titleText, FontHelper.FontName.ROBOTO_REGULAR);
            FontHelper.changeTypeface(context, paymentErrorText, FontHelper.FontName.ROBOTO_REGULAR);
            FontHelper.changeTypeface(context, detailsCountsTitleText, FontHelper.FontName.ROBOTO_MEDIUM);
            FontHelper.changeTypeface(context, phoneCountsTitleText, FontHelper.FontName.ROBOTO_MEDIUM);
            FontHelper.changeTypeface(context, detailsCountsText, FontHelper.FontName.ROBOTO_REGULAR);
            FontHelper.changeTypeface(context, phoneCountsText, FontHelper.FontName.ROBOTO_REGULAR);
            FontHelper.changeTypeface(context, editUnpaidDealButton, FontHelper.FontName.ROBOTO_REGULAR);
            FontHelper.changeTypeface(context, paymentButton, FontHelper.FontName.ROBOTO_REGULAR);
            FontHelper.changeTypeface(context, addPicturesButton, FontHelper.FontName.ROBOTO_REGULAR);
            FontHelper.changeTypeface(context, priceText, FontHelper.FontName.ROBOTO_REGULAR);
            FontHelper.changeTypeface(context, yearText, FontHelper.FontName.ROBOTO_REGULAR);
            FontHelper.changeTypeface(context, mileageText, FontHelper.FontName.ROBOTO_REGULAR);
            FontHelper.changeTypeface(context, colorText, FontHelper.FontName.ROBOTO_REGULAR);
            FontHelper.changeTypeface(context, plateText, FontHelper.FontName.ROBOTO_REGULAR);
        }
    }


    /**
     * The general callback, fired when the card itself is tapped; the marker interfaces below
     * extend it.
     */
    public interface OnDealSelectedListener {
        void onDealSelected(DealPF deal);
    }

    /**
     * Fired by the performance info button with no deal attached.
     */
    public interface OnPerformanceInfoRequestedListener {
        void onPerformanceInfoRequested();
    }

    /**
     * This and the interfaces after it add no methods. Each gives one action its own type, so a
     * setter only accepts a callback meant for that action.
     */
    public interface OnPaymentDealSelectedListener extends OnDealSelectedListener {
    }

    public interface OnLeadDealSelectedListener extends OnDealSelectedListener {
    }

    public interface OnEditDealSelectedListener extends OnDealSelectedListener {
    }

    public interface OnShareDealSelectedListener extends OnDealSelectedListener {
    }

    public interface OnDeleteDealSelectedListener extends OnDealSelectedListener {
    }

    public interface OnAddPicturesDealSelectedListener extends OnDealSelectedListener {
    }

    /**
     * Setters may be called at any time, because handlers read the fields when a tap happens.
     * Passing null turns an action off.
     */
    public void setOnDealSelectedListener(OnDealSelectedListener onDealSelectedListener) {
        this.onDealSelectedListener = onDealSelectedListener;
    }

    public void setOnPaymentDealSelectedListener(OnPaymentDealSelectedListener onPaymentDealSelectedListener) {
        this.onPaymentDealSelectedListener = onPaymentDealSelectedListener;
    }

    public void setOnLeadDealSelectedListener(OnLeadDealSelectedListener onLeadDealSelectedListener) {
        this.onLeadDealSelectedListener = onLeadDealSelectedListener;
    }

    public void setOnEditDealSelectedListener(OnEditDealSelectedListener onEditDealSelectedListener) {
        this.onEditDealSelectedListener = onEditDealSelectedListener;
    }

    public void setOnShareDealSelectedListener(OnShareDealSelectedListener onShareDealSelectedListener) {
        this.onShareDealSelectedListener = onShareDealSelectedListener;
    }

    public void setOnPerformanceInfoRequestedListener(OnPerformanceInfoRequestedListener onPerformanceInfoRequestedListener) {
        this.onPerformanceInfoRequestedListener = onPerformanceInfoRequestedListener;
    }

    public void setOnDeleteDealSelectedListener(OnDeleteDealSelectedListener onDeleteDealSelectedListener) {
        this.onDeleteDealSelectedListener = onDeleteDealSelectedListener;
    }

    public void setOnAddPicturesDealSelectedListener(OnAddPicturesDealSelectedListener onAddPicturesDealSelectedListener) {
        this.onAddPicturesDealSelectedListener = onAddPicturesDealSelectedListener;
    }
}
