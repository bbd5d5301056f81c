/*
 * Covers the screen with a fullscreen, non-cancelable black dialog while the proximity sensor
 * reports something near, and removes it when the reading moves away. show creates the dialog and
 * registers for proximity events. hide dismisses and drops the dialog and unregisters, so show
 * must run before hide. Events that arrive while no dialog exists are ignored.
 */
package com.huawei.xs.widget.call.service;

import android.app.Dialog;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.huawei.rcs.log.LogHelper;

public class XSDistanceSensor implements SensorEventListener {
	private final String TAG = "XSDistanceSensor";

	/**
	 * Set only once per instance: the first proximity event after construction is skipped, not the
	 * first after each show.
	 */
	private boolean ignoreFirstEvent = true;
	private SensorManager sensorManager;
    private Context context;
	private Dialog dialog;
	
	public XSDistanceSensor(Context context) {
		this.context = context;
	}
	
	public final void show() {
		dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		dialog.setCancelable(false);				
		sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		sensorManager.registerListener(this,
				sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY),
				SensorManager.SENSOR_DELAY_NORMAL);
    }
    
    public final void hide() {
    	if (dialog != null) {
            if (dialog.isShowing()) {
            	dialog.dismiss();
            }
            dialog = null;
		}

		sensorManager.unregisterListener(this);
    }

	@Override
	public void onSensorChanged(SensorEvent event) {
		if (event.sensor.getType() == Sensor.TYPE_PROXIMITY) {
			if (ignoreFirstEvent) {
				ignoreFirstEvent = false;
				return;
			}

			if (dialog == null || context == null) {
				return;
			}

			float distance = event.values[0];

			LogHelper.logDebug(TAG, "distance = " + distance);

			// Readings below 1 count as near. For example, 0.0 shows the dialog and 5.0 dismisses
			// it, while repeated readings on the same side change nothing.
			if (distance < 1) {
				if (!dialog.isShowing()) {
					dialog.show();
					LogHelper.logDebug(TAG, "mDialog.show()");
				}

			} else if (dialog.isShowing()) {
				dialog.dismiss();
			}
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {

	}
}
