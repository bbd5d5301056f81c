/*
 * Text-edit screen that sends a change to a group's name or other info and waits for the reply.
 * onTextConfirmed builds an intent carrying the launching intent's action and the typed text,
 * shows a wait dialog with a timeout, and dispatches it through the router. The receiver,
 * registered for four response actions, ends the wait through finishWaiting, which calls
 * updateWaitProgress. onDestroy stops the timeout and unregisters the receiver.
 */
package com.huawei.xs.component.group.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;

import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.base.activity.ACT_UCEditText;
import com.huawei.xs.component.base.util.ToastHelper;
import com.huawei.xs.component.base.service.TimeOutListener;
import com.huawei.xs.component.base.widget.XSWWaitDialog;
import com.huawei.xs.widget.base.frame.ActivityRouter;

public class ACT_UCModifyGroupInfo extends ACT_UCEditText {
    final String TAG2 = ACT_UCModifyGroupInfo.class.getSimpleName();
    Context context = this;
    BroadcastReceiver modifyReceiver = new ModifyGroupInfoReceiver(this);
    TimeOutListener progressListener = new ModifyGroupPoorNetworkCallback(this);
    private DialogInterface.OnCancelListener cancelListener = new ModifyGroupCancelListener(this);
    XSWWaitDialog waitDialog;
    private ActivityRouter pageFrame;
    private String action;

    static void finishWaiting(ACT_UCModifyGroupInfo info, int result) {
        info.updateWaitProgress(result);
    }

    @Override
    protected final void initViews() {
        // Face input is set up before the base class builds its views.
        disableFaceInput(false);
        super.initViews();
    }

    @Override
    protected final void initData() {
        super.initData();

        action = this.getIntent().getAction();
        editText.requestFocus();
        expressionButton.setVisibility(View.INVISIBLE);
        pageFrame = ActivityRouter.getInstance();
        IntentFilter filter = new IntentFilter();
        filter.addAction("EVENT_PUBGROUP_MODIFY_GROUP_NAME_RSP");
        filter.addAction("EVENT_PUBGROUP_MODIFY_GROUP_BULLETIN_RSP");
        filter.addAction("EVENT_PUBGROUP_MODIFY_GROUP_DESCRIPTION_RSP");
        filter.addAction("EVENT_PUBGROUP_MODIFY_GROUP_INFO_RSP");
        LocalBroadcastManager.getInstance(context).registerReceiver(modifyReceiver, filter);
    }


    @Override
    protected void onDestroy() {
        updateWaitProgress(-1);
        LocalBroadcastManager.getInstance(context).unregisterReceiver(modifyReceiver);
        super.onDestroy();
    }

    @Override
    protected final void onTextConfirmed(String text) {
        Intent intent = new Intent();
        if (null != action) {
            intent.setAction(action);
            // Only "modifyGroupName" rejects empty text; other actions may send an empty string,
            // and a null action still dispatches an intent with no action set.
            if (this.action.equals("modifyGroupName") && TextUtils.isEmpty(sourceText)) {
                ToastHelper.showShortToast(context,
                        ComponentResourceIds.str_group_show_group_name_is_null_please_input_again_006_002);
                return;
            }
        }
        // The dialog and its timeout and cancel listeners are set up once; later confirmations
        // reuse it, reset its result code to 0 and restart the timeout.
        if (waitDialog == null) {
            waitDialog = new XSWWaitDialog(context);
            waitDialog.setTimeOutListener(progressListener);
            waitDialog.setOnCancelListener(cancelListener);

        }
        waitDialog.setMessage(ComponentResourceIds.str_group_action_sending_002_011);
        waitDialog.setResultCode(0);
        waitDialog.startTimeOut(48000, 0);
        waitDialog.show();
        intent.putExtra("text", sourceText.toString());
        pageFrame.dispatch(ACT_UCModifyGroupInfo.class, this, intent);
    }

    /**
     * Returns early when no dialog was ever shown. A progress of -1, as sent from onDestroy, stops
     * the timeout without recording a result; any other value is stored as the result code. Either
     * way a showing dialog is dismissed.
     */
    void updateWaitProgress(int progress) {
        if (waitDialog == null) {
            return;
        }
        if (progress == -1) {
            waitDialog.stopTimeOut();
        } else {
            waitDialog.setResultCode(progress);
        }
        if (waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
    }
}
