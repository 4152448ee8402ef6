/*
 * Feeds a list view with one row per GeopointDealer: name, address, city, phone and an image that
 * Glide loads from a URL built from the dealer id and image version. Rows are recycled through a
 * ViewHolder kept in the view tag, so inflating, view lookup and font setup run once per row view.
 * When the adapter is built with calculateDistance, each bind measures from AppSingleton's current
 * location to the dealer and writes a distance label. The label is hidden when no location is
 * known.
 */
package br.com.melrevia.androidapp.ui.feirao.adapter;

import android.content.Context;
import android.location.Location;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.app.AppSingleton;
import br.com.melrevia.androidapp.app.geofence.database.GeopointDealer;
import br.com.melrevia.androidapp.app.location.helper.LocationHelper;
import br.com.melrevia.androidapp.util.FontHelper;
import br.com.melrevia.androidapp.util.FormatHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.StreamBitmapDecoder;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public class DealerFeiraoAdapter extends BaseAdapter {

    /**
     * May be null, in which case getCount reports zero rows.
     */
    private List<GeopointDealer> dealerships;
    private Context context;
    /**
     * Set once in the constructor; when false, the adapter never touches the location text.
     */
    private boolean calculateDistance;

    /**
     * A string length, not a distance: configDistance compares the formatted text's length with it
     * to choose the km string.
     */
    private static final int MAX_LENGTH_KM = 5;

    public DealerFeiraoAdapter(Context context, List<GeopointDealer> dealerships, boolean calculateDistance) {
        this.dealerships = dealerships;
        this.context = context;
        this.calculateDistance = calculateDistance;
    }

    @Override
    public int getCount() {
        return dealerships == null ? 0 : dealerships.size();
    }

    @Override
    public Object getItem(int position) {
        return dealerships.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The dealer id doubles as the row id.
        return dealerships.get(position).getDealerId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        ViewHolder holder;
        final GeopointDealer dealer = dealerships.get(position);

        // A null convertView means no recycled row is available, so one is inflated and its child
        // views are cached in a new holder. Otherwise the holder cached in the tag is reused.
        if (row == null) {
            holder = new ViewHolder();

            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            row = inflater.inflate(R.layout.item_dealership, parent, false);

            holder.dealershipImage = (ImageView) row.findViewById(R.id.dealershipImage);
            holder.dealershipNameText = (TextView) row.findViewById(R.id.dealershipNameText);
            holder.dealershipAddressText = (TextView) row.findViewById(R.id.dealershipAddressText);
            holder.dealershipCityText = (TextView) row.findViewById(R.id.dealershipCityText);
            holder.dealershipLocationText = (TextView) row.findViewById(R.id.dealershipLocationText);
            holder.phoneText = (TextView) row.findViewById(R.id.phoneText);

            row.setTag(holder);

            // Typefaces are set only when a row is inflated, since a recycled row keeps them.
            changeTypefaceTextView(holder);
        } else {
            holder = (ViewHolder) row.getTag();
        }

        holder.dealershipNameText.setText(dealer.getName());
        holder.dealershipAddressText.setText(dealer.getAddress());
        holder.dealershipCityText.setText(dealer.getCityName());
        holder.phoneText.setText(dealer.getPhone());

        if (calculateDistance) {
            calculateDistance(holder, dealer);
        }

        // The URL is a fixed prefix, the dealer id, an underscore and the image version, so a new
        // image version yields a new URL and a new cache key. The placeholder shows until the
        // bitmap is loaded.
        Glide.with(context).load("https://img1.autofair.example/dbimg/imganunciante/5/" + dealer.getDealerId() + "_"
                + dealer.getImageVersion())
                .asBitmap()
                .imageDecoder(new StreamBitmapDecoder(context, DecodeFormat.PREFER_ARGB_8888))
                .placeholder(R.drawable.no_picture)
                .into(new BitmapImageViewTarget(holder.dealershipImage));

        return row;
    }

    private void calculateDistance(ViewHolder holder, GeopointDealer dealer) {
        if (calculateDistance) {
            AppSingleton appSingleton = AppSingleton.getInstance(context);
            // With no current location the label is hidden rather than left with text from an
            // earlier bind.
            LatLng latLng = appSingleton.getCurrentLocation();

            if (latLng != null) {
                Location from = new Location("");
                from.setLatitude(latLng.latitude);
                from.setLongitude(latLng.longitude);

                Location to = new Location("");
                to.setLatitude(dealer.getLatitude());
                to.setLongitude(dealer.getLongitude());

                // The float result is truncated to an int before formatting, so 1234.9 becomes
                // 1234.
                float distanceRaw = LocationHelper.distanceBetween(to, from);
                String distance = FormatHelper.formatMileage((int) distanceRaw);

                configDistance(holder, distance);
            } else {
                holder.dealershipLocationText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Picks a string resource by the length of the formatted text. Text of five or more characters
     * loses its last two characters and uses the km string, so "12345" becomes "123". Shorter text
     * such as "850" is used whole with the other string.
     */
    private void configDistance(ViewHolder holder, String distance) {
        holder.dealershipLocationText.setVisibility(View.VISIBLE);

        if (distance.length() >= MAX_LENGTH_KM) {
            distance = distance.substring(0, distance.length() - 2);

            holder.dealershipLocationText.setText(context.getString(R.string.distance_to_dealer_km, distance));
        } else {
            holder.dealershipLocationText.setText(context.getString(R.string.distance_to_dealer_mt, distance));
        }
    }

    private void changeTypefaceTextView(ViewHolder holder) {
        FontHelper.changeTypeface(context, holder.dealershipNameText, FontHelper.FontName.ROBOTO_MEDIUM);
        FontHelper.changeTypeface(context, holder.dealershipAddressText, FontHelper.FontName.ROBOTO_REGULAR);
        FontHelper.changeTypeface(context, holder.dealershipCityText, FontHelper.FontName.ROBOTO_REGULAR);
        FontHelper.changeTypeface(context, holder.phoneText, FontHelper.FontName.ROBOTO_REGULAR);
    }

    /**
     * Caches a row's child views so a rebind needs no findViewById calls.
     */
    private static class ViewHolder {
        ImageView dealershipImage;
        TextView dealershipNameText;
        TextView dealershipAddressText;
        TextView dealershipCityText;
        TextView dealershipLocationText;
        TextView phoneText;
    }

}
