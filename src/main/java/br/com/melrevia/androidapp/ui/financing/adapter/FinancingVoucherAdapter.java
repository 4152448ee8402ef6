/*
 * Shows financing vouchers in a RecyclerView, with a header row at position 0 and voucher cards at
 * the other positions. Positions index the list directly. Each card shows a barcode built from the
 * voucher id, formatted installment, entry and vehicle prices, and the make's logo loaded with
 * Glide. It also shows the days left until expiration and the dealer details. Taps on a card's
 * info icon reach an optional OnFinancingVoucherListener with the voucher at that position. The
 * label under the Itaú text is swapped for a line-broken string once layout shows it takes two
 * lines.
 */
package br.com.melrevia.androidapp.ui.financing.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.app.database.FinancingVoucher;
import br.com.melrevia.androidapp.util.FormatHelper;
import br.com.melrevia.androidapp.util.LogUtil;
import br.com.melrevia.androidapp.util.WidgetUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.StreamBitmapDecoder;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class FinancingVoucherAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    private List<FinancingVoucher> financingVouchers;
    private Context context;
    private OnFinancingVoucherListener listener;

    public FinancingVoucherAdapter(Context context, List<FinancingVoucher> financingVouchers) {
        this.financingVouchers = financingVouchers;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_financing_voucher, parent, false);
            return new ViewHolder(view);
        } else if (viewType == TYPE_HEADER) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.header_financing_coupons, parent, false);
            return new HeaderViewHolder(view);
        }
        // Reached only for codes other than 0 or 1, which getItemViewType never returns.
        throw new RuntimeException("there is no type that matches the type " + viewType + " + make sure your using types correctly");
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header holders carry no data, so only voucher cards are bound.
        if (holder instanceof ViewHolder) {

            final ViewHolder viewHolder = (ViewHolder) holder;
            FinancingVoucher financingVoucher = financingVouchers.get(position);

            try {
                // Encodes the voucher id as CODE_39 at 375 by 50 pixels. On WriterException the
                // error is logged and the image view keeps whatever bitmap it already had.
                Bitmap barcodeBitmap = WidgetUtils.generateBarcodeImage(String.valueOf(financingVoucher.getVoucherId()), BarcodeFormat.CODE_39, 375, 50);
                viewHolder.barcodeImage.setImageBitmap(barcodeBitmap);
            } catch (WriterException e) {
                LogUtil.logError(context, e.getMessage());
            }

            checkBreakLineText(viewHolder.financingItauText);

            // Visibilities are set on every bind because holders are recycled between positions.
            // This layout always shows the complete-financing variant.
            viewHolder.incompleteFinancingLayout.setVisibility(View.GONE);
            viewHolder.preAnalysisCreditText.setVisibility(View.GONE);
            viewHolder.completeFinancingLayout.setVisibility(View.VISIBLE);
            viewHolder.carModelDataLayout.setVisibility(View.VISIBLE);
            viewHolder.carDataLayout.setVisibility(View.VISIBLE);
            // For example, 12 installments display as "12x".
            viewHolder.installmentsText.setText(String.valueOf(financingVoucher.getInstallments()) + "x");
            viewHolder.installmentsValueText.setText(FormatHelper.formatPrice(financingVoucher.getInstallmentValue(), true));
            viewHolder.entryValueText.setText(FormatHelper.formatPrice(financingVoucher.getEntryValue()));
            viewHolder.carNameTitleText.setText(financingVoucher.getMakeName() + " " + financingVoucher.getModelName());
            String carNameValue = FormatHelper.formatPrice(financingVoucher.getVehicleValue(), true);
            viewHolder.carNameText.setText(financingVoucher.getVersionName() + " " + carNameValue);
            downloadImage(viewHolder.carImage, financingVoucher);
            setCouponExpirationInDays(viewHolder.couponExpirationText, financingVoucher.getExpirationDateInMillis());
            viewHolder.dealerNameText.setText(financingVoucher.getDealerName());
            viewHolder.dealerAddressText.setText(financingVoucher.getDealerAddress());
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of an exception.
        return financingVouchers == null ? 0 : financingVouchers.size();
    }

    /**
     * Builds the logo path from the make id and its image version, so make 7 at version 3 ends in
     * "7_3.png". The image is decoded as an ARGB_8888 bitmap straight into the given image view.
     */
    private void downloadImage(ImageView imageView, FinancingVoucher financingVoucher) {
        Glide.with(context)
                .load("https://img0.vehicle-images.example/dbimg/imgmarca/1/" + financingVoucher.getMakeId() + "_" + financingVoucher.getMakeImageVersion() + ".png")
                .asBitmap()
                .imageDecoder(new StreamBitmapDecoder(context, DecodeFormat.PREFER_ARGB_8888))
                .into(new BitmapImageViewTarget(imageView));
    }

    public void setOnFinancingVoucherListener(OnFinancingVoucherListener listener) {
        this.listener = listener;
    }

    /**
     * Lets the host react when a voucher's info icon is tapped.
     */
    public interface OnFinancingVoucherListener {
        void onVoucherSelected(FinancingVoucher voucher);
    }

    /**
     * Delegates to List.get, so an out-of-range position throws.
     */
    public FinancingVoucher getItem(int position) {
        return financingVouchers.get(position);
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(View inflate) {
            super(inflate);
        }
    }

    /**
     * Non-static so that the click listener can reach the adapter's listener and getItem.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        TextView carNameTitleText, carNameText, dealerNameText, dealerAddressText, entryValueText,
                installmentsText, installmentsValueText, incompleteInstallmentsValueText, couponExpirationText,
                financingItauText, preAnalysisCreditText;
        ImageView carImage, barcodeImage, financingVoucherInfoImage;
        View carModelDataLayout, completeFinancingLayout, incompleteFinancingLayout, carDataLayout;

        public ViewHolder(View itemView) {
            super(itemView);

            carModelDataLayout = itemView.findViewById(R.id.carModelDataLayout);
            completeFinancingLayout = itemView.findViewById(R.id.completeFinancingLayout);
            incompleteFinancingLayout = itemView.findViewById(R.id.incompleteFinancingLayout);
            carDataLayout = itemView.findViewById(R.id.carDataLayout);
            financingItauText = itemView.findViewById(R.id.financingItauText);
            preAnalysisCreditText = itemView.findViewById(R.id.preAnalysisCreditText);
            dealerNameText = itemView.findViewById(R.id.dealerNameText);
            dealerAddressText = itemView.findViewById(R.id.dealerAddressText);
            carNameText = itemView.findViewById(R.id.carNameText);
            entryValueText = itemView.findViewById(R.id.entryValueText);
            carNameTitleText = itemView.findViewById(R.id.carNameTitleText);
            couponExpirationText = itemView.findViewById(R.id.couponExpirationText);
            installmentsText = itemView.findViewById(R.id.installmentsText);
            installmentsValueText = itemView.findViewById(R.id.installmentsValueText);
            incompleteInstallmentsValueText = itemView.findViewById(R.id.incompleteInstallmentsValueText);
            barcodeImage = itemView.findViewById(R.id.barcodeImage);
            carImage = itemView.findViewById(R.id.carImage);
            financingVoucherInfoImage = itemView.findViewById(R.id.financingVoucherInfoImage);
            // Registered once per holder. It reads getAdapterPosition at click time, so it follows
            // whichever voucher the recycled holder currently shows. With no listener set, the tap
            // is ignored.
            financingVoucherInfoImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onVoucherSelected(getItem(getAdapterPosition()));
                    }
                }
            });
        }
    }

    /**
     * Counts whole days from local midnight today to the expiration instant, with TimeUnit.toDays
     * truncating toward zero. An expiry 2.5 days after midnight shows 2. Anything within one day
     * either side of midnight truncates to 0 and shows the "expires now" string.
     */
    private void setCouponExpirationInDays(TextView couponExpirationText, long expirationDateInMillis) {
        String expirationText;

        Calendar voucherTime = Calendar.getInstance();
        voucherTime.setTimeInMillis(expirationDateInMillis);

        Calendar now = Calendar.getInstance();
        // Truncating to midnight makes the count depend on the calendar day rather than the
        // current hour.
        now.set(Calendar.HOUR_OF_DAY, 0);
        now.set(Calendar.MINUTE, 0);
        now.set(Calendar.SECOND, 0);
        now.set(Calendar.MILLISECOND, 0);

        long timeInMillis = voucherTime.getTimeInMillis() - now.getTimeInMillis();
        int remainingDays = (int) TimeUnit.MILLISECONDS.toDays(timeInMillis);

        if (remainingDays == 0) {
            expirationText = context.getString(R.string.financing_coupon_expiration_now);
        } else {
            // The count selects the plural form and is also the format argument, so 1 and 5 can
            // use different wording.
            expirationText = context.getResources().getQuantityString(R.plurals.expiration_days_count, remainingDays, remainingDays);
        }

        couponExpirationText.setText(expirationText);
    }

    /**
     * The line count is known only after layout, so a global-layout listener checks it. The
     * listener is added on each bind. It is used only from API 16, where
     * removeOnGlobalLayoutListener exists.
     */
    private void checkBreakLineText(final TextView financingItauText) {
        // Se o texto financiado por Itaú ocupar 2 linhas, usa o texto com quebra de linha
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            financingItauText.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            // Removes itself first so the check runs once per registration, not on
                            // every later layout pass.
                            financingItauText.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                            if (financingItauText.getLineCount() == 2) {
                                financingItauText.setText(R.string.financing_text_with_break_line);
                            }
                        }
                    });
        }
    }

    @Override
    public int getItemViewType(int position) {

        // Only position 0 is the header, and every other position is a voucher card.
        if (position == 0) {
            return TYPE_HEADER;
        } else {
            return TYPE_ITEM;
        }
    }
}
