/*
 * Turns proximity readings into near or far reports for its ProximitySensor, setting its near flag
 * and calling its callback with 0 for near and 1 for far.
 */
package com.huawei.xs.widget.base.service;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

final class ProximityEventListener implements SensorEventListener {

    final ProximitySensor	proximity;

    ProximityEventListener(ProximitySensor proximity) {
        this.proximity = proximity;
    }
    
    @Override
    public final void onAccuracyChanged(Sensor sensor, int acc) {
        // Do nothing.
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        // A distance below 5 and below the maximum range is viewed as near to the phone.
        if (event.sensor.getType() != Sensor.TYPE_PROXIMITY) {
            return;
        }
        // After resume() on an enabled sensor, the first event is dropped and the flag is cleared.
        if (proximity.skipNextEvent) {
        	proximity.skipNextEvent = false;
            return;
        }
        float distance = event.values[0];
        // E.g. 3.0 with maxRange 8.0 is near; 5.0, or 3.0 with maxRange 3.0, is far.
        if ((distance >= 0.0) && (distance < 5.0) && (distance < proximity.maxRange)) {
        	proximity.near = true;
        	proximity.callback.onProximityChanged(0);
        } else {
        	proximity.near = false;
        	proximity.callback.onProximityChanged(1);
        }
    }
}
