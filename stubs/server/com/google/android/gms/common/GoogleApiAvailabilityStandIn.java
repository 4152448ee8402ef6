// Stand-in (test scope) for the device's Google Play services, which Robolectric lacks: GoogleApiAvailability accepts only
// a com.google.android.gms package signed with Google's own keys, which no test can sign. A test that runs on a device
// with Play services names this in @Config(shadows) and installs that package (ShadowPackageManager); without it the
// answer is SERVICE_MISSING, as on a device without Play services.
package com.google.android.gms.common;

import android.content.Context;
import android.content.pm.PackageManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(GoogleApiAvailability.class)
public class GoogleApiAvailabilityStandIn {
    @Implementation
    protected int isGooglePlayServicesAvailable(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
            return ConnectionResult.SUCCESS;
        } catch (PackageManager.NameNotFoundException e) {
            return ConnectionResult.SERVICE_MISSING;
        }
    }
}
