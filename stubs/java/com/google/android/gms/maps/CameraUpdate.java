// Plain maps stand-in (play-services-maps needs a device with Google Play services, which Robolectric is not): the map
// draws nothing; it keeps its markers and camera, and calls its listeners on the main thread.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

/** Where the camera goes: a target, and a zoom (NaN keeps the current one). */
public final class CameraUpdate {
    final LatLng target;
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
