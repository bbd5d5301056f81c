// Stand-in for the AMap map/location SDK (not shipped here): called members only.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Location client. The stand-in has no positioning: startLocation() answers only with the fixed
 * position that a test sets (testLocation), posted to the main thread; without one no fix arrives.
 */
public class AMapLocationClient {
    /** The position a test sets; null: no fix. */
    public static AMapLocation testLocation;

    private AMapLocationListener listener;
    private boolean started;

    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void setLocationListener(AMapLocationListener l) {
        listener = l;
    }

    public void startLocation() {
        started = true;
        final AMapLocation fix = testLocation;
        if (fix == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (started && listener != null) {
                    listener.onLocationChanged(fix);
                }
            }
        });
    }

    public void stopLocation() {
        started = false;
    }

    public void onDestroy() {
        started = false;
        listener = null;
    }
}
