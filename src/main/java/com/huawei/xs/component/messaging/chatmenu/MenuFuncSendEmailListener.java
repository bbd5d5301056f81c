/*
 * Handles the send email menu item in a one-to-one chat. A non-empty first address hides the chat
 * menu and hands the address array to PermissionHelper. Otherwise a toast is shown that names the
 * contact's address.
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

public final class MenuFuncSendEmailListener implements OnClickListener {
    private String[] emailAddresses;
    private Context context;
    private String address;

    public MenuFuncSendEmailListener(Context context, String[] emailAddresses, String address) {
        this.context = context;
        this.emailAddresses = emailAddresses;
        this.address = address;
    }
    
    @Override
    public final void onClick(View clickView) {
        // Only the first entry is checked; later entries are never inspected.
        if(emailAddresses != null && emailAddresses.length > 0 && !TextUtils.isEmpty(emailAddresses[0])) {
            ((ACT_UCMessagingBase)this.context).hideChatMenu();
            PermissionHelper.prepare();
            PermissionHelper.request(this.context, this.emailAddresses);
        } else {
            String format = this.context.getString(R.string.str_messaging_send_email_single_chat_no, address);
            // show the bare number without the sip: prefix and the IMS domain
            if (address != null && address.startsWith("sip:") && address.contains("@ims.carrier.example")) {
                // Example: for "sip:12345@" followed by the domain, the first colon is at index 3,
                // so the substring from 4 up to the domain keeps "12345".
                int lastIndex = address.indexOf(":");
                int endIndex = address.indexOf("@ims.carrier.example");
                // The field itself is overwritten. A later click therefore formats the stripped
                // number, which no longer starts with sip: and is not stripped again.
                address = address.substring(lastIndex + 1, endIndex);
                format = this.context.getString(R.string.str_messaging_send_email_single_chat_no, address);
            }
            ToastHelper.showToast(this.context, format);
        }
    }    
}
