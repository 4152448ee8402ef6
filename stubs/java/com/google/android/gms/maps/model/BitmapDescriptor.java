// Plain maps stand-in (play-services-maps needs a device with Google Play services, which Robolectric is not): the map
// draws nothing; it keeps its markers and camera, and calls its listeners on the main thread.
package com.google.android.gms.maps.model;

/** A marker's picture: the bitmap it was made from (copied, as callers recycle theirs), or a drawable resource. */
public final class BitmapDescriptor {
    final Object source;

    BitmapDescriptor(Object source) {
        this.source = source;
    }
}
