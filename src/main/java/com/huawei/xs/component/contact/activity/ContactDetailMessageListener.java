/*
 * Handles the message button on the contact detail screen. Each click first sends a local
 * broadcast, then either just closes the screen when it was opened from a chat, or opens a chat
 * for the contact's dial number and closes the screen. Contacts with contactType 1 get a chat
 * intent built here with the contact attached; other contacts go through ChatLauncher.openChat.
 */
package com.huawei.xs.component.contact.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;

import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.base.itf.contact.UcContact;
import com.huawei.xs.component.base.itf.messaging.ChatLauncher;
import com.huawei.xs.component.base.util.ActivityNavigator;

final class ContactDetailMessageListener implements OnClickListener
{
    /**
     * 联系人详情界面
     */
    final ACT_UCContactDetail detailActivity;

    ContactDetailMessageListener (ACT_UCContactDetail ctx)
    {
        this.detailActivity = ctx;
    }

    @Override
    public final void onClick(View v)
    {
        Intent intent = new Intent();
        // The broadcast is sent before any branch, so in-process receivers get it even when the
        // screen only closes.
        intent.setAction("com.huawei.unico.FrameConstants.SIGNLE_TEXT_RECEVER");
        LocalBroadcastManager broadCast = LocalBroadcastManager.getInstance(this.detailActivity);
        broadCast.sendBroadcast(intent);
        // The extra defaults to false, so a screen started without it takes the chat-opening path.
        if (this.detailActivity.getIntent().getBooleanExtra(".component.contact.activity.EXTRA_PARAM_IS_FROM_CHAT", false))
        {
            // 来自单聊，需要返回单聊
            this.detailActivity.finish();
        }
        else
        {
            String phoneNumber = ACT_UCContactDetail.getDialNumber(this.detailActivity);
            // 对于自定义联系人单独处理
            if (this.detailActivity.contact.contactType == 1)
            {
                Context ctx = this.detailActivity;

                UcContact contact = this.detailActivity.contact;
                {
                    String action = "com.huawei.xs.component.messaging.activity.ACTION_MESSAGING_CHAT";

                    // When no activity handles the chat action nothing is started, but the screen
                    // still finishes below.
                    if (ActivityNavigator.hasActionHandler(ctx, action))
                    {
                        String number = phoneNumber;

                        // An empty dial number is only logged; the screen still closes without a
                        // chat.
                        if (TextUtils.isEmpty(number))
                        {
                            LogHelper.logError("ITF_Messaging", "launch(), number is null!");
                        }
                        else
                        {
                            // inflate into intent
                            Intent chatIntent = new Intent(action);
                            chatIntent.putExtra("papam_entrance", "enter_from_custom_contact");
                            chatIntent.putExtra("papam_number", number);
                            chatIntent.putExtra("com.huawei.xs.component.base.itf.messaging.PARAM_UCCONTACT", contact);

                            ctx.startActivity(chatIntent);
                        }
                    }
                }
                // Finishing here runs whether or not a chat was started.
                this.detailActivity.finish();
            }
            else
            {
                // 进入聊天窗口
                ChatLauncher.openChat(this.detailActivity, phoneNumber);
                this.detailActivity.finish();
            }

        }
    }

}
