/*
 * Receives a contact-search result broadcast for ACT_UCSelectGroup and decides whether to go on
 * adding the activity's customContact. If a returned contact has a non-blank URI equal, ignoring
 * case, to that contact's private account, it closes the wait dialog, shows a toast saying the
 * contact exists and stops. Otherwise, including when the list is missing or empty, it sends
 * message 1, which SelectGroupHandler turns into addCustomContact for the checked group row.
 */
package com.huawei.xs.component.contact.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.widget.Toast;

import com.huawei.rcs.eab.Contact;
import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.ComponentResourceIds;

import java.util.ArrayList;
import java.util.Iterator;

final class EabContactReceiver extends BroadcastReceiver
{

    final ACT_UCSelectGroup selectGroupActivity;

    EabContactReceiver(ACT_UCSelectGroup act)
    {
        selectGroupActivity = act;
    }

    public final void onReceive(Context context, Intent intent)
    {
        // Missing extras default to -1, so a broadcast with no cookie still passes the 101 test
        // below.
        long cookie = intent.getLongExtra("PARAM_EAB_COOKIE", -1);
        int resultCode = intent.getIntExtra("PARAM_EAB_RESULT_CODE", -1);
        LogHelper.logDebug(ACT_UCSelectGroup.TAG, (new StringBuilder("cookie ==> ")).append(cookie).append(" resultCode ==> ").append(resultCode).toString());
        // A result whose cookie is 101, or one that arrives when customContact is null, is dropped
        // and sends no message.
        if (101 != cookie && selectGroupActivity.customContact != null)
        {
            ArrayList list = (ArrayList)intent.getSerializableExtra("PARAM_EAB_CONTACT_LIST");
            if (null == list || list.isEmpty())
            {
                LogHelper.logError(ACT_UCSelectGroup.TAG, "SearchReceiver null == eabContactList || eabContactList.isEmpty()");
            } else
            {
                // stop if the contact already exists on the server
                Iterator iterator = list.iterator();
                do
                {
                    if (!iterator.hasNext())
                    {
                        break;
                    }
                    Contact contact = (Contact)iterator.next();
                    if (!contact.getUri().trim().isEmpty() && contact.getUri().equalsIgnoreCase(selectGroupActivity.customContact.getPrivateAccount()))
                    {
                        selectGroupActivity.dismissWaitDialog();
                        Toast.makeText(selectGroupActivity.getApplicationContext(), ComponentResourceIds.str_contact_enterprise_existed, 0).show();
                        return;
                    }
                } while (true);
            }
            // Reached only when no contact matched; for example, a list that holds only other URIs
            // ends up here and continues the add.
            Message message = new Message();
            message.what = 1;
            selectGroupActivity.handler.sendMessage(message);
        }
    }
}
