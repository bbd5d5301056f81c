/*
 * Receives the result of the dismiss-group request sent by QuitOrDismissClickListener and reports
 * it through the owning ACT_UCGroupDetail. Timeout, success and failure each close the wait dialog
 * that the listener opened. On success the group's stored notice is also cleared and the detail
 * page closes with a result. On timeout or failure a toast is shown or the code is only logged.
 */
package com.huawei.xs.component.group.activity;

import com.huawei.xs.component.group.pubgroup2.PubGroupHelper;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.huawei.remote.api.ResultInfo;
import com.huawei.remote.api.ResultListener;
import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.base.util.ToastHelper;
import com.huawei.xs.widget.base.util.PrefsCache;

final class DismissGroupCallback extends ResultListener
{
    final QuitOrDismissClickListener owner;
    
    DismissGroupCallback(QuitOrDismissClickListener listener)
    {
        owner = listener;
    }
    
    @Override
    public final void onTimeout(ResultInfo result)
    {
        LogHelper.logDebug(owner.detail.TAG, "Dismiss group Timeout");
        owner.detail.dismissWaitDialog();
        Toast.makeText(owner.detail.getApplicationContext(), ComponentResourceIds.str_network_timeout_003_008,
            Toast.LENGTH_SHORT).show();
    }
    
    @Override
    public final void onSuccess(final ResultInfo resultInfo)
    {
        owner.detail.dismissWaitDialog();
        // Removes this group's entry, keyed by the detail's noticeKey, from the msg_notice
        // preferences.
        PrefsCache.getPrefs(owner.detail.activity, "msg_notice").remove(owner.detail.noticeKey);
        Intent intent = new Intent();
        intent.putExtra("action", "quit group chat");
        // The result is set before finishPage so that the calling screen receives RESULT_OK with
        // the action extra "quit group chat".
        owner.detail.activity.setResult(Activity.RESULT_OK, intent);
        owner.detail.finishPage();
    }
    
    @Override
    public final void onProgress(ResultInfo result)
    {
        
    }
    
    @Override
    public final void onFailure(ResultInfo result)
    {
        LogHelper.logDebug(owner.detail.TAG, "Send dimiss group request failed!");
        owner.detail.dismissWaitDialog();
        // The failure code is carried in the result's timestamp and narrowed to int.
        int code = (int)result.getTimestamp();
        // Codes accepted by isValidGroupType are only logged, with no toast. Code 0 is also
        // silent, and any other code shows the send-failed toast.
        if (PubGroupHelper.isValidGroupType(code))
        {
            LogHelper.logError(owner.detail.TAG, "Send dimiss group request failed because of poor network!");
            return;
        }
        switch (code)
        {
            case 0:
                break;
            default:
                LogHelper.logDebug(owner.detail.TAG, "Send dimiss group request failed!");
                ToastHelper.showCustomToast(owner.detail.activity,
                    ComponentResourceIds.str_group_show_send_group_timeout_006_023, Toast.LENGTH_SHORT);
        }
    }
}
