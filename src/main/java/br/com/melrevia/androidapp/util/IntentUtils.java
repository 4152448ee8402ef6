package br.com.melrevia.androidapp.util;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.maps.model.LatLng;

/**
 * Intents that hand a phone number, e-mail, place or page over to other apps.
 */
public class IntentUtils {

    private static final String DEALER_PAGE_URL = "https://www.carsite.example/revenda/";

    public static Intent buildCallIntent(String phone) {
        return new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + (phone == null ? "" : phone.replaceAll("[^\\d+]", ""))));
    }

    public static Intent buildEmailIntent(String email) {
        return new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email));
    }

    /**
     * A map app showing the point, labelled with the address.
     */
    public static Intent buildMapIntent(LatLng latLng, String address) {
        String point = latLng.latitude + "," + latLng.longitude;
        return new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + point + "?q=" + point + "(" + Uri.encode(address == null ? "" : address) + ")"));
    }

    /**
     * The dealer's page in the browser.
     */
    public static Intent buildActionViewIntent(Long dealerId) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(DEALER_PAGE_URL + dealerId));
    }

    /**
     * Copies the data and extras of one intent into another.
     */
    public static void setExtras(Intent from, Intent to) {
        if (from == null || to == null) {
            return;
        }
        if (from.getData() != null) {
            to.setData(from.getData());
        }
        if (from.getExtras() != null) {
            to.putExtras(from.getExtras());
        }
    }
}
