/*
 * Wraps the default proximity sensor in three states: not supported, supported but not listening,
 * and enabled with the listener registered. resume() and pause() move between supported and
 * enabled, and release() drops to not supported. A ProximityEventListener reads maxRange,
 * skipNextEvent and callback to report near or far.
 */
package com.huawei.xs.widget.base.service;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public final class ProximitySensor {

	private static final int SENSOR_STATE_NOT_SUPPORT = 0;

	private static final int SENSOR_STATE_SUPPORT = 1;

	private static final int SENSOR_STATE_ENABLE = 2;

	private int state = SENSOR_STATE_NOT_SUPPORT;

	private SensorManager sensorManager;

	private Sensor proximitySensor;

	SensorEventListener eventListener = new ProximityEventListener(this);

	ProximityCallback callback;
	
	float	maxRange;
	
	boolean	skipNextEvent;
	
	/** Enabled **/
	private boolean enabled;
	
	/** Is it near to phone **/
	boolean near;

	public ProximitySensor(Context context, boolean enabled, ProximityCallback callback) {
		this.callback = callback;
		this.enabled = enabled;
		this.near = false;
		this.sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		this.proximitySensor = this.sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
        // With no proximity sensor, the state stays not supported, so resume(), pause() and
        // release() do nothing.
        if ( proximitySensor != null) {
            this.maxRange = proximitySensor.getMaximumRange();
            state = SENSOR_STATE_SUPPORT;
        }
	}

	public final void pause() {
		// unregisterListener
		if (state == SENSOR_STATE_ENABLE && this.proximitySensor != null) {
			this.sensorManager.unregisterListener(eventListener);

			state = SENSOR_STATE_SUPPORT;
		}
	}

	public final void resume() {

		// registerListener
		if (state == SENSOR_STATE_SUPPORT && this.proximitySensor != null) {
			this.sensorManager.registerListener(eventListener, this.proximitySensor, SensorManager.SENSOR_DELAY_UI);

			state = SENSOR_STATE_ENABLE;

             // The enabled flag only decides whether the first reading after registering is
             // ignored.
             if (this.enabled) {
				// Ignore the next sensor event
				this.skipNextEvent = true;
			}
		}
	}

	public final void release() {
		if (this.proximitySensor != null) {
			this.sensorManager.unregisterListener(eventListener);
			// Nulling the sensor makes later resume() calls fail their check, so the listener
			// cannot be registered again.
			this.proximitySensor = null;
			state = SENSOR_STATE_NOT_SUPPORT;
		}
	}

}
