// Plain maps stand-in (play-services-maps needs a device with Google Play services, which Robolectric is not): the map
// draws nothing; it keeps its markers and camera, and calls its listeners on the main thread.
package com.google.android.gms.maps.model;

public final class CameraPosition {
    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
