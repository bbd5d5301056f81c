/*
 * Lets the user edit their own signature text. onTextConfirmed stores the text and asks MyProfile
 * to apply it. When that request returns 0, a wait dialog is shown, and the outcome arrives later
 * as the local broadcast UPDATE_MYINFO_RESULT, received by updateReceiver, which holds this
 * activity. The receiver is registered in initData and unregistered in onDestroy.
 */
package com.huawei.xs.component.contact.activity;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.contact.MyProfile;
import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.base.activity.ACT_UCEditText;
import com.huawei.xs.component.base.widget.XSWWaitDialog;

/**
 * 修改我的信息页面
 */
public class ACT_UCModifyMyInfo extends ACT_UCEditText
{
    /** 等待框 */
    XSWWaitDialog waitDialog;
    
    /** 修改的个人签名 */
    String signature;
    
    /**
     * 更新个人信息结果广播
     */
    BroadcastReceiver updateReceiver = new ModifyMyInfoReceiver(this);
    
    @Override
    protected final void onTextConfirmed(String text)
    {
        signature = text;
        LogHelper.logDebug("ACT_UCModifyMyInfo", "signature = " + signature);

        // Without profile data the text is dropped and only a debug log is written.
        if (ContactApi.getMyInfo() == null)
        {
            LogHelper.logDebug("ACT_UCModifyMyInfo", "MyInfo is null");
            return;
        }
        else
        {
            ContactApi.getMyInfo();
            // Any non-zero result is only logged; the user gets no message and no wait dialog.
            if (MyProfile.setContactValue(this, 0L, signature) == 0)
            {
                LogHelper.logDebug("ACT_UCModifyMyInfo", "show waitDialog");
                waitDialog.show();
            }
            else
            {
                LogHelper.logDebug("ACT_UCModifyMyInfo", "ModifySignature failed.");
            }
        }        
       
    }
    
    @Override
    protected final void initData()
    {
        waitDialog = new XSWWaitDialog(this);
        waitDialog.setMessage(ComponentResourceIds.str_base_show_wait);
        waitDialog.setCancelable(true);
        waitDialog.setTag("ACT_UCModifyMyInfo");
        // Paired with the unregister in onDestroy, so the receiver stops getting results once the
        // screen is destroyed.
        LocalBroadcastManager.getInstance(activity)
            .registerReceiver(updateReceiver, new IntentFilter("com.huawei.rcs.contact.UPDATE_MYINFO_RESULT"));
        super.initData();
    }
    
    @Override
    protected void onDestroy()
    {
        // 结束调用本地广播
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(updateReceiver);
        super.onDestroy();
    }
    
}
