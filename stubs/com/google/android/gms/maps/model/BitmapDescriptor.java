// Stand-in for Google Maps (not shipped here): the icon of a marker, by its drawable resource.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {

    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
