/*
 * Toast helpers. Network and SD card checks prompt through the widget package's ToastHelper, and
 * the show methods reuse static Toast objects so that a new message goes through the same object.
 * showToast, showShortToast and showTopToast share one Toast. showPersistentToast keeps its own
 * custom-view Toast, and showCustomToast builds a fresh one on each call.
 */
package com.huawei.xs.component.base.util;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.huawei.rcs.core.NetworkUtils;
import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.login.LoginApi;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;

public class ToastHelper {

	private static final String TAG = ToastHelper.class.getSimpleName();

	private static Toast toast = null;
	private static Toast customToast = null;

	public static boolean checkNetwork(Activity activity) {

        // A logged-in session passes without any network check.
        if (LoginApi.isLoggedIn()) {
            return true;

        } else {

            // When logged out, an available network shows the cannot-reach-server prompt and
            // anything else shows the poor-network prompt; either way the check fails.
            int promptId = NetworkUtils.isNetworkAvailable2(activity) ? 
            		ComponentResourceIds.str_base_unable_connect_server : 
            			ComponentResourceIds.str_base_show_poor_network;

            com.huawei.xs.widget.base.util.ToastHelper.showToast(activity, promptId);
            return false;
        }
    }
	
    public static boolean checkSdCard(Context context) {
        String sdcardState = Environment.getExternalStorageState();

        // Any state but mounted, such as a shared or removed card, shows the no-card prompt.
        if (!sdcardState.equals("mounted")) {
        	com.huawei.xs.widget.base.util.ToastHelper.showToast(context, ComponentResourceIds.str_base_show_no_sd_card);
            LogHelper.logDebug(TAG, "checkSDCard() have not sd card");
            return false;
        }

        return true;
    }

	public static void showToast(Context context, int resId) {
		// The first call fixes the Toast's Context; later calls only change its text and duration.
		if (toast == null) {
			toast = Toast.makeText(context, resId, Toast.LENGTH_LONG);
		} else {
			toast.setText(resId);
			toast.setDuration(Toast.LENGTH_LONG);
		}
		toast.show();
	}

	public static void showShortToast(Context context, int strId) {
		String text = context.getString(strId);
		if (toast == null) {
			toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
		} else {
			toast.setText(text);
			toast.setDuration(Toast.LENGTH_SHORT);
		}
		toast.show();
	}

	/**
	 * Shows a short Toast; a reused Toast is moved to the top.
	 * 
	 * @param context
	 *            Context
	 * @param resId
	 *            Resource id of the message to be displayed.
	 * @param gravity
	 *            Not used.
	 */
	public static void showTopToast(Context context, int resId, int gravity) {
		if (toast == null) {
			toast = Toast.makeText(context, resId, Toast.LENGTH_SHORT);
		} else {
			toast.setText(resId);
			// Gravity set here stays on the shared Toast, so later showToast and showShortToast
			// calls also appear at the top, 100 pixels down. A newly created Toast keeps its
			// default position.
			toast.setGravity(Gravity.TOP, 0, 100);
			toast.setDuration(Toast.LENGTH_SHORT);
		}
		toast.show();
	}

	public static void showCustomToast(Context context, int resId, int gravity) {
		View view = LayoutInflater.from(context).inflate(LayoutResources.main_toast_three, null);
		TextView tv = (TextView) view.findViewById(ResourceIds.tv_msg);
		tv.setText(resId);

		// This local Toast is built on each call and never stored, so it shares nothing with the
		// static ones.
		Toast toast = Toast.makeText(context, resId, Toast.LENGTH_SHORT);
		toast.setView(view);
		if (Build.VERSION.SDK_INT <= 23) {
			toast.setGravity(255, 0, 0);
		} else {
			toast.setGravity(Gravity.CENTER, 0, 0);
		}

		toast.show();
	}

	public static void showPersistentToast(Context context, int strId, int toastImg) {

		String text = context.getString(strId);
		// The custom view and gravity are set once, on first use; later calls only swap the text
		// in tv_msg.
		if (customToast == null) {
			customToast = Toast.makeText(context, text, Toast.LENGTH_SHORT);

			if (Build.VERSION.SDK_INT <= 23) {
				customToast.setGravity(255, 0, 0);
			} else {
				customToast.setGravity(Gravity.CENTER, 0, 0);
			}

			View toastView = LayoutInflater.from(context).inflate(LayoutResources.main_toast_three, null);

			customToast.setView(toastView);
		}

		View toastView = customToast.getView();
		TextView textView = (TextView) toastView.findViewById(ResourceIds.tv_msg);
		textView.setText(text);
		customToast.setDuration(Toast.LENGTH_SHORT);

		customToast.show();
	}
}
