package com.huawei.xs.widget.base.service;

import android.content.Context;
import android.view.Display;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.WindowManager;

/**
 * XSOrientationSensor inherits from OrientationEventListener, it's enhanced using
 * display rotation change information, which is encapsulated to OrientationCallback
 * class, which implies that whenever it receives an angle relative to natural orientation,
 * it provides the display rotation status of current.
 * 
 */
public class XSOrientationSensor extends OrientationEventListener {

	/**
	 * This stays null until setListener() is called. Readings that arrive before then are dropped
	 * but still move lastOrientation.
	 */
	private OrientationCallback listener;
    /**
     * Starting at 0 means readings within 45 degrees of upright are ignored until the device turns
     * further.
     */
    private int lastOrientation = 0;
	
	public XSOrientationSensor(Context context) {
		super(context);
	}

	/**
	 * This returns a Surface.ROTATION_* constant from 0 to 3, not degrees.
	 */
	public static int getDisplayRotation(Context context) {
		Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

		return display.getRotation();
	}

		
	public final void setListener(OrientationCallback listener) {
		this.listener = listener;
	}
	
	
	@Override
	public void onOrientationChanged(int orientation) {
		//orientation — The orientation of the device in degrees in the plane of the screen. 
		//This parameter will either be ORIENTATION_UNKNOWN if the orientation in the plane of the screen is unknown or the rate of change may 
		//exceed the maximum rate changes supported by the implementation, or an integer value in the range [0..359] if the orientation is known. 
		//Increasing values of orientation represent counter-clockwise rotations in the plane of the screen, 
		//with 0 representing the natural (upright) orientation of the device.
		if (orientation == ORIENTATION_UNKNOWN) {
			return;
		}
		// Changes under 45 degrees are ignored. The second test handles wrap-around: last 10 and
		// now 350 gives 350 - 10 - 360 = -20, so the reading is ignored.
		if (Math.abs(orientation - lastOrientation) < 45 || Math.abs(orientation - lastOrientation - 360) < 45 || Math.abs(orientation - lastOrientation + 360) < 45) {// last time
			return;
		}
		
		lastOrientation = orientation;
		
		if (this.listener != null) {
			// Readings from 45 to 315 count as turned. Counter-clockwise device angles map to
			// opposite display rotations, so 90 becomes ROTATION_270. The same rotation can be
			// reported again.
			if (orientation >= 45 && 360 - orientation >= 45) {
				if (Math.abs(orientation - 90) <= 45) {
					this.listener.onRotationChanged(Surface.ROTATION_270);
				} else if (Math.abs(orientation - 180) <= 45) {
					this.listener.onRotationChanged(Surface.ROTATION_180);
				} else if (Math.abs(orientation - 270) <= 45) {
					this.listener.onRotationChanged(Surface.ROTATION_90);
				}
			} else {// default rotation
				this.listener.onRotationChanged(Surface.ROTATION_0);
			}
	    }
	}
}
