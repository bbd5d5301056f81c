/*
 * Lets the user edit the remark name of the contact whose URI arrives in the PARAM_CONTACT_URI
 * extra. onTextConfirmed looks the contact up through ContactApi and submits the new name. On a 0
 * result it shows a wait dialog, and the outcome arrives as the local broadcast
 * CONTACT_OPERATE_RESULT, handled by operateReceiver, which holds this activity. The receiver
 * stays registered from initData until onDestroy.
 */
package com.huawei.xs.component.contact.activity;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.contact.ContactNumber;
import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.base.activity.ACT_UCEditText;
import com.huawei.xs.component.base.widget.XSWWaitDialog;
import com.huawei.xs.widget.base.util.ToastHelper;

/**
 * 修改联系人备注界面
 */
public class ACT_UCModifyRemarkName extends ACT_UCEditText
{
    
    XSWWaitDialog waitDialog;
    
    /** 联系人的URI **/
    private String contactUri;
    
    /** 联系人备注名 */
    String remarkName;
    
    /**
     * 操作联系人结果广播
     */
    private BroadcastReceiver operateReceiver = new ModifyRemarkNameReceiver(this);
    
    @Override
    protected final void onTextConfirmed(String text)
    {
        remarkName = text;
        ContactNumber contact = ContactApi.getContactByNumber(contactUri);
        // If no contact matches the URI, the screen closes without saving.
        if (contact != null)
        {
            // The new name is passed to getNumberState together with the activity; 0 means the
            // request was accepted.
            int result = contact.getNumberState(activity, text);
            LogHelper.logDebug("ACT_UCModifyRemarkName", "contact--->modifyRemarkName==" + text);
            if (result == 0)
            {
                waitDialog.show();
            }
            else
            {
                // Failure is logged and shown as a toast, and the screen stays open so the user
                // can try again.
                LogHelper.logError("ACT_UCModifyRemarkName", "ModifyRemarkName failed.");
                ToastHelper.showToast(activity, ComponentResourceIds.str_contact_show_modify_remark_name_failed_006_007);
            }
        }
        else
        {
            finish();
        }
    }
    
    @Override
    protected final void initData()
    {
        // Read before the receiver is registered and before super.initData runs.
        contactUri = getIntent().getStringExtra("PARAM_CONTACT_URI");
        waitDialog = new XSWWaitDialog(activity);
        waitDialog.setMessage(ComponentResourceIds.str_base_show_wait);
        waitDialog.setTag("ACT_UCModifyRemarkName");
        LocalBroadcastManager.getInstance(activity)
            .registerReceiver(operateReceiver, new IntentFilter("com.huawei.rcs.contact.CONTACT_OPERATE_RESULT"));
        super.initData();
    }
    
    @Override
    protected void onDestroy()
    {
        // 结束调用本地广播
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(operateReceiver);
        super.onDestroy();
    }
    
}
