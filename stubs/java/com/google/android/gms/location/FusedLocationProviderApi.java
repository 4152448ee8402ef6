// Plain stand-in for play-services-location's FusedLocationApi: the client's context reaches the device's android.location.LocationManager.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.Map;

public final class FusedLocationProviderApi {
    private final Map<LocationListener, android.location.LocationListener> listeners = new HashMap<>();

    FusedLocationProviderApi() {
    }

    static android.location.LocationManager manager(Context context) {
        return (android.location.LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** The newest last known fix of the enabled providers, or null. */
    static Location lastLocation(Context context) {
        Location last = null;
        android.location.LocationManager lm = manager(context);
        for (String provider : lm.getProviders(true)) {
            Location l = lm.getLastKnownLocation(provider);
            if (l != null && (last == null || l.getTime() > last.getTime())) last = l;
        }
        return last;
    }

    /** Registers the listener on each enabled provider but the passive one. */
    static void request(Context context, LocationRequest request, android.location.LocationListener listener, Looper looper) {
        android.location.LocationManager lm = manager(context);
        for (String provider : lm.getProviders(true)) {
            if (android.location.LocationManager.PASSIVE_PROVIDER.equals(provider)) continue;
            lm.requestLocationUpdates(provider, request.getInterval(), request.getSmallestDisplacement(), listener,
                    looper != null ? looper : Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
        }
    }

    public Location getLastLocation(GoogleApiClient client) {
        return lastLocation(client.getContext());
    }

    public void requestLocationUpdates(GoogleApiClient client, LocationRequest request, LocationListener listener) {
        android.location.LocationListener device = listener::onLocationChanged;
        synchronized (listeners) {
            listeners.put(listener, device);
        }
        // A null looper falls back to the main looper when the calling thread has none, where the
        // real API delivers on the calling thread, which must be a looper thread.
        request(client.getContext(), request, device, null);
    }

    public void removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
        android.location.LocationListener device;
        synchronized (listeners) {
            device = listeners.remove(listener);
        }
        if (device != null) manager(client.getContext()).removeUpdates(device);
    }
}
