/*
 * Receives the result of the exit-group request that QuitOrDismissClickListener sends for a
 * non-admin member. Success closes the wait dialog and the detail page without setting an activity
 * result. Timeout and failure close the wait dialog and show a toast, and failure also removes the
 * group's msg_notice entry.
 */
package com.huawei.xs.component.group.activity;

import android.widget.Toast;

import com.huawei.remote.api.ResultInfo;
import com.huawei.remote.api.ResultListener;
import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.base.util.ToastHelper;
import com.huawei.xs.widget.base.util.PrefsCache;

final class ExitGroupCallback extends ResultListener
{
    final QuitOrDismissClickListener owner;
    
    ExitGroupCallback(QuitOrDismissClickListener listener)
    {
        owner = listener;
    }
    
    @Override
    public final void onTimeout(ResultInfo result)
    {
        owner.detail.dismissWaitDialog();
        LogHelper.logDebug(owner.detail.TAG, "Exit group Timeout");
        Toast.makeText(owner.detail.getApplicationContext(), ComponentResourceIds.str_network_timeout_003_008,
            Toast.LENGTH_SHORT).show();
    }
    
    @Override
    public final void onSuccess(final ResultInfo resultInfo)
    {
        // Success leaves the msg_notice entry in place and only closes the page.
        owner.detail.dismissWaitDialog();
        owner.detail.finishPage();
    }
    
    @Override
    public final void onProgress(ResultInfo result)
    {
        
    }
    
    @Override
    public final void onFailure(ResultInfo result)
    {
        owner.detail.dismissWaitDialog();

        // 去掉提示处理
        PrefsCache.getPrefs(owner.detail.activity, "msg_notice").remove(owner.detail.noticeKey);

        // Failure always shows the send-failed toast; unlike DismissGroupCallback, no result code
        // is checked.
        LogHelper.logDebug(owner.detail.TAG, "Send exit group request failed because of poor network!");
        ToastHelper.showCustomToast(owner.detail.activity,
            ComponentResourceIds.str_group_show_send_group_timeout_006_023, Toast.LENGTH_SHORT);
    }
}
