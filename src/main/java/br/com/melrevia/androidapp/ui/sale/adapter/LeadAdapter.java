/*
 * Backs a RecyclerView that lists leads with their dealer details, optionally capped at maxCount
 * rows and optionally preceded by one header row summarising a deal. setHeaderEnabled turns the
 * header on and stores the deal. From then on getItemCount, getItemViewType, onBindViewHolder and
 * both button listeners shift list positions by one. Each row shows the lead's date, time, dealer
 * name and message. Its email and call buttons appear only when the dealer has an email or at
 * least one phone. Tapping a button starts an email or call intent, and a phone picker dialog
 * comes first when there is more than one number.
 */
package br.com.melrevia.androidapp.ui.sale.adapter;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.graphics.GlideCircleTransform;
import br.com.melrevia.androidapp.model.DealPF;
import br.com.melrevia.androidapp.model.LeadWithDealer;
import br.com.melrevia.androidapp.util.FontHelper;
import br.com.melrevia.androidapp.util.IntentUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.StreamBitmapDecoder;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.util.List;

public class LeadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type for the single deal header row, which exists only at position 0 and only while
     * headerEnabled is true.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    private List<LeadWithDealer> leads;
    /**
     * Zero or negative means no cap; the one-argument constructor leaves it at 0.
     */
    private int maxCount;
    private boolean flatStyle;
    private boolean headerEnabled;
    private boolean isLeadsPage = false;
    /**
     * Read by HeaderViewHolder.buildLayout, so it must be non-null whenever the header is enabled.
     */
    private DealPF dealPF;

    public LeadAdapter(List<LeadWithDealer> leads) {
        this.leads = leads;
    }

    public LeadAdapter(List<LeadWithDealer> leads, int maxCount) {
        this.leads = leads;
        this.maxCount = maxCount;
    }

    public void setFlatStyle(boolean flatStyle) {
        this.flatStyle = flatStyle;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than the header gets a lead row.
        if (viewType != TYPE_HEADER) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lead, parent, false);
            return new ViewHolder(itemView);
        } else {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_leads_header, parent, false);
            return new HeaderViewHolder(itemView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderViewHolder) {
            // While the header is enabled, every item position is shifted by one. Click handlers
            // use headerEnabled for the same shift.
            isLeadsPage = true;
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            headerViewHolder.buildLayout();
        } else {
            ViewHolder listHolder = (ViewHolder) holder;
            // Converts adapter position to list index, e.g. with the header on, position 3 shows
            // leads.get(2).
            int holderPosition = headerEnabled ? position - 1 : position;
            LeadWithDealer lead = leads.get(holderPosition);
            // Quoted text in these patterns is printed literally, so the date reads as a sentence
            // and the time uses a literal 'h' between hour and minutes.
            listHolder.dateText.setText(DateFormat.format("'Em' dd 'de' MMMM 'de' yyyy", lead.getLeadDate()));
            listHolder.timeText.setText(DateFormat.format("kk'h'mm", lead.getLeadDate()));
            listHolder.nameText.setText(lead.getDealerName());
            listHolder.messageText.setText(lead.getLeadMessage());

            // The flat changes are applied but never reverted, so flatStyle should be set before
            // rows are bound.
            if (flatStyle) {
                setFlatCardLayout(listHolder);
            }

            // Both branches set visibility because recycled holders keep their state from earlier
            // leads.
            if (lead.getDealerEmail() != null) {
                listHolder.leadsButton.setVisibility(View.VISIBLE);
            } else {
                listHolder.leadsButton.setVisibility(View.GONE);
            }

            List<String> leadPhones = lead.getDealerPhones();
            if (leadPhones != null && leadPhones.size() > 0) {
                listHolder.callButton.setVisibility(View.VISIBLE);
            } else {
                listHolder.callButton.setVisibility(View.GONE);
            }
        }
    }

    private void setFlatCardLayout(ViewHolder listHolder) {
        // Assumes the card's layout params support margins; removing the vertical margins lets
        // flat cards touch each other.
        ViewGroup.MarginLayoutParams cardLayoutParams = (ViewGroup.MarginLayoutParams) listHolder.leadCard.getLayoutParams();
        cardLayoutParams.topMargin = 0;
        cardLayoutParams.bottomMargin = 0;
        listHolder.leadCard.setLayoutParams(cardLayoutParams);

        listHolder.leadCard.setRadius(0f);
        listHolder.leadCard.setCardElevation(0f);
        listHolder.leadCard.setMaxCardElevation(0f);

        // Zeroes only the horizontal padding of the card's first child and keeps its top and
        // bottom padding.
        View innerView = listHolder.leadCard.getChildAt(0);
        innerView.setPadding(0, innerView.getPaddingTop(), 0, innerView.getPaddingBottom());
    }

    @Override
    public int getItemCount() {
        int count = 0;
        // Applies the cap before the header: e.g. 5 leads with maxCount 3 gives 3 rows, or 4 items
        // with the header enabled.
        if (maxCount > 0) {
            count = leads.size() > maxCount ? maxCount : leads.size();
        } else {
            count = leads.size();
        }
        return headerEnabled ? 1 + count : count;
    }

    @Override
    public int getItemViewType(int position) {
        if (isPositionHeader(position))
            return TYPE_HEADER;
        return TYPE_ITEM;
    }

    private boolean isPositionHeader(int position) {
        return position == 0 && headerEnabled;
    }

    public void setHeaderEnabled(boolean header, DealPF dealPF) {
        headerEnabled = header;
        this.dealPF = dealPF;
        // A full refresh is needed because toggling the header changes both the item count and the
        // view type at position 0.
        notifyDataSetChanged();
    }

    /**
     * Same shift as in onBindViewHolder; for the header position 0 it gives -1, so it is used only
     * for lead rows.
     */
    public int getItemPosition(int position) {
        return headerEnabled ? position - 1 : position;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView dateText;
        TextView timeText;
        TextView nameText;
        TextView messageText;
        ImageButton leadsButton;
        ImageButton callButton;
        CardView leadCard;

        public ViewHolder(View view) {
            super(view);
            dateText = (TextView) view.findViewById(R.id.dateText);
            timeText = (TextView) view.findViewById(R.id.timeText);
            nameText = (TextView) view.findViewById(R.id.nameText);
            messageText = (TextView) view.findViewById(R.id.messageText);
            leadsButton = (ImageButton) view.findViewById(R.id.leadsButton);
            callButton = (ImageButton) view.findViewById(R.id.callButton);
            leadCard = (CardView) view.findViewById(R.id.leadCard);

            leadsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getPosition is the adapter position, which includes the header, so it is
                    // mapped to a list index before the lead is read.
                    showEmail(view.getContext(), leads.get(getItemPosition(getPosition())).getDealerEmail());
                }
            });

            callButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The call button is visible only when the phone list is non-empty, so
                    // showPhone receives at least one number.
                    showPhone(view.getContext(), leads.get(getItemPosition(getPosition())).getDealerPhones());
                }
            });

            FontHelper.changeTypeface(view.getContext(), dateText, FontHelper.FontName.ROBOTO_REGULAR);
            FontHelper.changeTypeface(view.getContext(), timeText, FontHelper.FontName.ROBOTO_REGULAR);
            FontHelper.changeTypeface(view.getContext(), nameText, FontHelper.FontName.ROBOTO_REGULAR);
            FontHelper.changeTypeface(view.getContext(), messageText, FontHelper.FontName.ROBOTO_REGULAR);
        }
    }

    private void showEmail(final Context context, String dealerEmail) {
        try {
            context.startActivity(IntentUtils.buildEmailIntent(dealerEmail));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, R.string.not_found_email_app, Toast.LENGTH_SHORT).show();
        }
    }

    private void showPhone(final Context context, List<String> phones) {
        // A single number dials directly; two or more open a picker.
        if (phones.size() == 1) {
            startPhoneIntent(context, phones.get(0));
        } else {
            showPhoneDialogPicker(context, phones);
        }
    }

    private void showPhoneDialogPicker(final Context context, final List<String> phones) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        String[] phonesArray = phones.toArray(new String[phones.size()]);
        // which is the index of the tapped entry, and phonesArray keeps the order of phones, so
        // phones.get(which) is the chosen number.
        builder.setItems(phonesArray, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startPhoneIntent(context, phones.get(which));
            }
        });
        // A null listener means cancel only dismisses the dialog.
        builder.setNegativeButton(context.getString(R.string.cancel), null);
        builder.setTitle(context.getString(R.string.which_one));
        builder.show();
    }

    private void startPhoneIntent(Context context, String phone) {
        try {
            context.startActivity(IntentUtils.buildCallIntent(phone));
        } catch (ActivityNotFoundException e) {
            // Devices without an app that handles the call intent get a toast instead.
            Toast.makeText(context, R.string.not_phone_device, Toast.LENGTH_SHORT).show();
        }
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {

        TextView dealText;
        ImageView dealImage;

        public HeaderViewHolder(View view) {
            super(view);
            dealText = (TextView) view.findViewById(R.id.dealText);
            dealImage = (ImageView) view.findViewById(R.id.dealImage);

            FontHelper.changeTypeface(view.getContext(), dealText, FontHelper.FontName.ROBOTO_REGULAR);
        }

        private void buildLayout() {
            String make = dealPF.getMakeDescription();
            String trim = dealPF.getTrimDescription();
            // Make and trim are joined with one space.
            dealText.setText(make + " " + trim);

            if (dealPF.getPhotosIds() != null && dealPF.getPhotosIds().size() > 0) {
                dealImage.setVisibility(View.VISIBLE);
                // Waiting for pre-draw ensures the view has been measured, so getWidth and
                // getHeight give real sizes for the override call.
                dealImage.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // Removed first so the load runs once per bind instead of on every frame.
                        dealImage.getViewTreeObserver().removeOnPreDrawListener(this);
                        // Loads the deal's first photo id as a PNG from the remote host, decodes
                        // it as ARGB_8888 and crops it to a circle sized exactly to the view.
                        Glide.with(itemView.getContext())
                                .load("https://img0.carsite.example/dbimg/imgadicionalanuncio/2/" + dealPF.getPhotosIds().get(0) + ".png")
                                .asBitmap()
                                .imageDecoder(new StreamBitmapDecoder(itemView.getContext(), DecodeFormat.PREFER_ARGB_8888))
                                .transform(new GlideCircleTransform(itemView.getContext()))
                                .override(dealImage.getWidth(), dealImage.getHeight())
                                .into(new BitmapImageViewTarget(dealImage));
                        // Returning true lets the current frame draw.
                        return true;
                    }
                });
            } else {
                // Hidden explicitly because a reused header holder may still show a previous
                // image.
                dealImage.setVisibility(View.GONE);
            }
        }
    }
}
