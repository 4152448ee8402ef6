/*
 * Fills list rows with a dealership's name, address, city and phone, its distance from the app's
 * current location, and a logo loaded through Glide. getView reuses row views through a ViewHolder
 * kept in the view's tag and sets typefaces only when a row is first inflated. On every call it
 * rebinds the text, recomputes the distance and starts an image load. The distance depends on
 * shared state in AppSingleton: when no current location is known, the distance line is hidden.
 */
package br.com.melrevia.androidapp.ui.catalog.adapter;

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
import br.com.melrevia.androidapp.app.location.helper.LocationHelper;
import br.com.melrevia.androidapp.model.Dealership;
import br.com.melrevia.androidapp.util.FontHelper;
import br.com.melrevia.androidapp.util.FormatHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.StreamBitmapDecoder;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public class DealershipAdapter extends BaseAdapter {

    /**
     * getCount returns 0 for a null list, so a list view never asks getItem or getItemId for a
     * position in that case.
     */
    private List<Dealership> dealerships;
    private LayoutInflater inflater;
    private Context context;

    public DealershipAdapter(Context context, List<Dealership> dealerships) {
        this.dealerships = dealerships;
        this.context = context;
        inflater = LayoutInflater.from(context);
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
        // The row id is the dealership id, so the list view can tell rows apart by dealership
        // instead of by position.
        return dealerships.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        Dealership dealership = dealerships.get(position);
        // With no recycled view, this inflates the row, caches its children in a holder stored as
        // the tag and sets typefaces once. The recycled branch only reads the holder back.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_dealership, parent, false);
            holder.dealershipImage = (ImageView) convertView.findViewById(R.id.dealershipImage);
            holder.dealershipNameText = (TextView) convertView.findViewById(R.id.dealershipNameText);
            holder.dealershipAddressText = (TextView) convertView.findViewById(R.id.dealershipAddressText);
            holder.dealershipCityText = (TextView) convertView.findViewById(R.id.dealershipCityText);
            holder.dealershipLocationText = (TextView) convertView.findViewById(R.id.dealershipLocationText);
            holder.phoneText = (TextView) convertView.findViewById(R.id.phoneText);
            convertView.setTag(holder);

            changeTypefaceTextView(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.dealershipNameText.setText(dealership.getName());
        holder.dealershipAddressText.setText(dealership.getAddress());
        holder.dealershipCityText.setText(dealership.getCity());
        holder.phoneText.setText(dealership.getPhone());
        // Recomputed on every call, because the shared location can change between binds and a
        // recycled row may still carry an older distance or visibility.
        calculateDistance(holder, dealership);

        // The path joins the dealership id and its image version, so a new image version produces
        // a different URL.
        final String imagePath = "https://img1.autocatalog.example/dbimg/imganunciante/5/" +
                dealership.getId() +"_"+ dealership.getImageVersion();

        // Decodes as an ARGB_8888 bitmap into the row's image view. The placeholder is shown until
        // the load delivers a bitmap.
        Glide.with(context).load(imagePath).asBitmap().imageDecoder(new StreamBitmapDecoder(context, DecodeFormat.PREFER_ARGB_8888))
                .placeholder(R.drawable.no_picture)
                .into(new BitmapImageViewTarget(holder.dealershipImage));
        return convertView;
    }

    /**
     * Measures from the shared current location to the dealership's coordinates and writes the
     * result into the holder's distance row.
     */
    private void calculateDistance(ViewHolder holder, Dealership dealership){
        AppSingleton singleton = AppSingleton.getInstance(context);

        LatLng current = singleton.getCurrentLocation();
        // With no known location, the row is hidden. Otherwise a recycled row would show another
        // dealership's distance.
        if (current != null) {

            Location locationB = new Location("");
            locationB.setLatitude(current.latitude);
            locationB.setLongitude(current.longitude);

            Location locationA = new Location("");
            locationA.setLatitude(dealership.getLatitude());
            locationA.setLongitude(dealership.getLongitude());

            // The cast to int drops the fraction, so 1234.8 becomes 1234 before it is formatted as
            // mileage.
            double distance = LocationHelper.distanceBetween(locationA, locationB);
            String fixeddistance = FormatHelper.formatMileage((int) distance);
            fixeddistance = configDistance(fixeddistance);
            holder.dealershipLocationText.setText(context.getString(R.string.distance_to_dealer_km, fixeddistance));
            holder.dealershipLocationText.setVisibility(View.VISIBLE);
        } else {
            holder.dealershipLocationText.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps all but the last two characters of the formatted mileage. The input must have at least
     * two characters, or substring throws.
     */
    private String configDistance(String distance) {
        return distance.substring(0, distance.length() - 2);
    }

    /**
     * Runs only when a row is inflated. The distance text is not changed here and keeps the
     * typeface from its layout.
     */
    private void changeTypefaceTextView(ViewHolder holder) {
        FontHelper.changeTypeface(context, holder.dealershipNameText, FontHelper.FontName.ROBOTO_MEDIUM);
        FontHelper.changeTypeface(context, holder.dealershipAddressText, FontHelper.FontName.ROBOTO_REGULAR);
        FontHelper.changeTypeface(context, holder.dealershipCityText, FontHelper.FontName.ROBOTO_REGULAR);
        FontHelper.changeTypeface(context, holder.phoneText, FontHelper.FontName.ROBOTO_REGULAR);
    }

    static class ViewHolder {
        ImageView dealershipImage;
        TextView dealershipNameText;
        TextView dealershipAddressText;
        TextView dealershipCityText;
        TextView dealershipLocationText;
        TextView phoneText;
    }

}
