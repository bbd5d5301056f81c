// Stand-in for the AMap map/location SDK (not shipped here): called members only.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
