package com.huawei.xs.component.call.qos;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.base.widget.XSPAlertDialog;

/**
 * Alert dialogs shown during a call. Each one is kept in a static field so
 * that its button listeners can reach it.
 */
public final class CallDialogs {

    /**
     * Shared by the non-wifi and switch dialogs. Showing either replaces the other, and listeners
     * act on whichever was shown last.
     */
    static XSPAlertDialog pendingDialog;

    static XSPAlertDialog connectionErrorDialog;

    /**
     * Read by the video agree and refuse listeners when they are clicked.
     */
    static XSPAlertDialog videoRequestDialog;

    /**
     * when the connection between client and server is abnormal, the call can
     * not go on.
     */
    public static void showConnectionError(Activity activity) {
        // Replaces any earlier stored error dialog. The listener dismisses whatever is stored at
        // click time.
        connectionErrorDialog = new XSPAlertDialog(activity);
        LogHelper.logDebug("excetion", "show connection error!");
        String message = activity.getString(ComponentResourceIds.str_base_tips);
        String content = activity.getString(ComponentResourceIds.str_base_unable_connect_server);
        String ok = activity.getString(ComponentResourceIds.str_base_action_confirm);

        connectionErrorDialog.showOneButtonDialog(message, content, ok, new ConnectionErrorListener(activity), false);
    }

    /**
     * Show a dialog to remind the user about the currently non-wifi
     * environment. Both buttons finish the activity after running their
     * callback.
     * 
     * @param activity
     *            current activity, used to show dialog.
     */
    public static void showNonWifiDialog(Activity activity, DialogCallback confirm, DialogCallback cancel) {
        // Both listeners finish the activity after their callback, but neither dismisses
        // pendingDialog. The callbacks receive it to do so.
        pendingDialog = new XSPAlertDialog(activity);
        String message = activity.getString(ComponentResourceIds.str_base_tips);
        String content = activity.getString(ComponentResourceIds.str_base_non_wifi_environment_Statement);
        String cancellStr = activity.getString(ComponentResourceIds.str_base_action_cancel);
        String okStr = activity.getString(ComponentResourceIds.str_base_action_confirm);
        View.OnClickListener rightBtnListener = new NonWifiConfirmListener(confirm, activity);
        View.OnClickListener leftBtnListener = new NonWifiCancelListener(cancel, activity);

        pendingDialog.showTwoButtonDialog(message, content, cancellStr, rightBtnListener, okStr, leftBtnListener, false);
    }

    /**
     * show the dialog asking to switch the call.
     */
    public static void showSwitchCallingDialog(Activity activity, DialogCallback confirm) {
        // Cancel only dismisses. Confirm passes the dialog to the callback and leaves it open
        // unless the callback closes it.
        pendingDialog = new XSPAlertDialog(activity);
        String content = activity.getString(ComponentResourceIds.str_call_status_request_switch_calling_004_016);
        String cancelShow = activity.getString(ComponentResourceIds.str_base_action_cancel);
        String jumpShow = activity.getString(ComponentResourceIds.str_base_action_confirm);
        View.OnClickListener rightBtnListener = new SwitchCancelListener();
        View.OnClickListener leftBtnListener = new SwitchConfirmListener(confirm);

        pendingDialog.showTwoButtonDialog(null, content, cancelShow, rightBtnListener, jumpShow, leftBtnListener, false);
    }

    /**
     * Takes any Context. Neither button dismisses the dialog, so both callbacks receive it and are
     * responsible for closing it.
     */
    public static void showVideoRequestDialog(Context context, DialogCallback cancel, DialogCallback confirm) {
        videoRequestDialog = new XSPAlertDialog(context);
        String content = context.getString(ComponentResourceIds.str_call_status_video_request_incoming_004_005);
        String refuseShow = context.getString(ComponentResourceIds.str_base_action_refuse);
        String signShow = context.getString(ComponentResourceIds.str_base_action_agree);
        View.OnClickListener rightBtnListener = new VideoRefuseListener(cancel);
        View.OnClickListener leftBtnListener = new VideoAgreeListener(confirm);
        videoRequestDialog.showTwoButtonDialog(null, content, refuseShow, rightBtnListener, signShow, leftBtnListener, false);
    }
}
