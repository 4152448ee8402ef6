// Plain stand-in for play-services-location's SettingsApi: the settings are met when the device has a GPS or network provider on.
package com.google.android.gms.location;

import android.location.LocationManager;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;

public final class SettingsApi {

    SettingsApi() {
    }

    public PendingResult<LocationSettingsResult> checkLocationSettings(GoogleApiClient client, LocationSettingsRequest request) {
        LocationManager lm = FusedLocationProviderApi.manager(client.getContext());
        boolean on = lm.isProviderEnabled(LocationManager.GPS_PROVIDER) || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        // Unlike the real check, this one ignores the request, and a RESOLUTION_REQUIRED status
        // carries no resolution to start.
        return PendingResults.immediatePendingResult(new LocationSettingsResult(
                new Status(on ? LocationSettingsStatusCodes.SUCCESS : LocationSettingsStatusCodes.RESOLUTION_REQUIRED)), client);
    }
}
