package com.huawei.xs.component.base.util;

import android.app.Activity;

import com.huawei.rcs.core.NetworkUtils;

/**
 * Network checks for the component pages: checkNetwork and showCustomToast come from ToastHelper.
 */
public class NetworkUtil extends ToastHelper {

	/**
	 * True when the device has a connected network, whatever the login state.
	 */
	public static boolean isNetworkAvailable(Activity activity) {
		return NetworkUtils.isNetworkAvailable2(activity);
	}
}
