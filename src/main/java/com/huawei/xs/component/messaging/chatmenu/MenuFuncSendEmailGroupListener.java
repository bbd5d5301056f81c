/*
 * Handles the send email menu item in a group chat. If at least one address is non-empty, it hides
 * the chat menu and passes the whole address array to PermissionHelper. Otherwise it shows a toast
 * whose text depends on whether the chat is a fixed group.
 */
package com.huawei.xs.component.messaging.chatmenu;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;

import com.huawei.xs.component.R;
import com.huawei.xs.component.base.util.PermissionHelper;
import com.huawei.xs.component.messaging.activity.ACT_UCMessagingBase;
import com.huawei.xs.widget.base.util.ToastHelper;

public final class MenuFuncSendEmailGroupListener implements OnClickListener {
    private String[] emailAddresses;
    private Context context;
    //whether the conversation is fix group conversation
    boolean fixGroupChat;
    
    public MenuFuncSendEmailGroupListener(Context context, String[] emailAddresses, boolean fixGroupChat) {
        this.context = context;
        this.emailAddresses = emailAddresses;
        this.fixGroupChat = fixGroupChat;
    }
    
    @Override
    public final void onClick(View clickView) {
        // True means no usable address was found. For example, {"", null, "x"} stops at index 2
        // with false, while {"", null} runs past the end and ends true.
        boolean nullExceptionFlag = false;
        if (emailAddresses == null || emailAddresses.length == 0) {
            nullExceptionFlag = true;
        } else {
            int i = 0;
            while (true) {
                if (i >= emailAddresses.length) {
                    nullExceptionFlag = true;
                    break;
                }
    
                if (!TextUtils.isEmpty(emailAddresses[i])) {
                    nullExceptionFlag = false;
                    break;
                }
                ++i;
            }
        } 
        
        // A null or zero-length array skips the loop and lands in the toast branch.
        if (!nullExceptionFlag) {
            ((ACT_UCMessagingBase)this.context).hideChatMenu();
            PermissionHelper.prepare();
            // The array is passed unfiltered, so any empty entries go along with the usable ones.
            PermissionHelper.request(this.context, this.emailAddresses);
        } else {
            if (this.fixGroupChat) {
                ToastHelper.showToast(this.context, R.string.str_messaging_send_email_fix_group_chat_no);
            } else {
                ToastHelper.showToast(this.context, R.string.str_messaging_send_email_group_chat_no);
            }
        }
    }
}
