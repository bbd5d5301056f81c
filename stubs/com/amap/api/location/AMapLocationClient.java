// Stand-in for the AMap map/location SDK (not shipped here): called members only.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Location client. The stand-in has no positioning: startLocation() answers only with the fixed
 * position that a test sets (testLocation), posted to the main thread; without one no fix arrives.
 */
public class AMapLocationClient {
    /** The position a test sets; null: no fix. */
    public static AMapLocation testLocation;

    private final List<AMapLocationListener> listeners = new ArrayList<AMapLocationListener>();
    private boolean started;

    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
    }

    /** Adds a listener; each one gets the fixes. */
    public void setLocationListener(AMapLocationListener l) {
        if (!listeners.contains(l)) {
            listeners.add(l);
        }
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
                if (started) {
                    for (AMapLocationListener l : new ArrayList<AMapLocationListener>(listeners)) {
                        l.onLocationChanged(fix);
                    }
                }
            }
        });
    }

    public void stopLocation() {
        started = false;
    }

    public void onDestroy() {
        started = false;
        listeners.clear();
    }
}
