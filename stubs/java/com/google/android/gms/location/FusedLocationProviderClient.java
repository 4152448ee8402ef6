// Plain stand-in for play-services-location's FusedLocationProviderClient: updates come from the device's android.location.LocationManager.
package com.google.android.gms.location;

import android.app.Activity;
import android.os.Looper;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class FusedLocationProviderClient {
    private final Activity activity;
    private final Map<LocationCallback, android.location.LocationListener> listeners = new HashMap<>();

    FusedLocationProviderClient(Activity activity) {
        this.activity = activity;
    }

    public void requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        // Each provider fix reaches the callback alone, as a one-location result; the real client
        // fuses fixes and returns a Task.
        android.location.LocationListener device = location -> callback.onLocationResult(new LocationResult(Collections.singletonList(location)));
        listeners.put(callback, device);
        FusedLocationProviderApi.request(activity, request, device, looper);
    }

    public void removeLocationUpdates(LocationCallback callback) {
        android.location.LocationListener device = listeners.remove(callback);
        if (device != null) FusedLocationProviderApi.manager(activity).removeUpdates(device);
    }
}
