/*
 * Sorts dealers nearest-first from a point fixed at construction. Each dealer is measured with
 * Location.distanceBetween, which gives metres over the earth's surface. Distances are worked out
 * again on every comparison and are not cached.
 */
package br.com.melrevia.androidapp.util;

import android.location.Location;

import br.com.melrevia.androidapp.app.geofence.database.GeopointDealer;

import java.util.Comparator;

/**
 * Orders dealers by their distance from a point, nearest first.
 */
public class GeoDistanceComparator implements Comparator<GeopointDealer> {

    private final double latitude;
    private final double longitude;

    public GeoDistanceComparator(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public int compare(GeopointDealer first, GeopointDealer second) {
        return Float.compare(distanceTo(first), distanceTo(second));
    }

    private float distanceTo(GeopointDealer dealer) {
        // distanceBetween writes the distance in metres to results[0]; a one-element array asks
        // for no bearings.
        float[] results = new float[1];
        Location.distanceBetween(latitude, longitude, dealer.getLatitude(), dealer.getLongitude(), results);
        return results[0];
    }
}
