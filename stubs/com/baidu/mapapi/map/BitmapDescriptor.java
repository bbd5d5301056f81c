// Stand-in for the Baidu map/location SDK (not shipped here): called members only.
package com.baidu.mapapi.map;

public class BitmapDescriptor {
    final int resourceId;
    boolean recycled;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    public void recycle() {
        recycled = true;
    }
}
