/*
 * Turns contact broadcasts into work for the shared UCContactChangeListener, ContactManager or a
 * remote call. A phone-info change becomes a debounced what=1 message carrying the ContactNumber.
 * A group-list change goes to ContactManager.refreshContactList. A successful operate result of
 * type 21 starts a remote delete, and its DeleteContactCallback removes the contact locally. Other
 * successful results schedule a debounced what=2 message. The pendingCount and retryCount counters
 * live on the listener and are only incremented here.
 */
package com.huawei.xs.component.contact.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Message;

import com.huawei.remote.model.ValueBuffer;
import com.huawei.remote.manager.RemoteInvoker;
import com.huawei.rcs.contact.ContactNumber;
import com.huawei.rcs.contact.ContactProfile;
import com.huawei.rcs.core.NumberUtils;
import com.huawei.rcs.eab.Contact;
import com.huawei.rcs.eab.EabApi;
import com.huawei.rcs.log.LogHelper;

import java.util.List;

final class ContactBroadcastReceiver extends BroadcastReceiver
{

    final UCContactChangeListener contactListener;
    
    /** 
     *  private 
     *  <p>Description: 构造方法</p> 
     */
    private ContactBroadcastReceiver(UCContactChangeListener contactlistener)
    {
        super();
        contactListener = contactlistener;
    }

    /**
     * The marker byte is ignored; the call only delegates to the private constructor.
     */
    ContactBroadcastReceiver(UCContactChangeListener contactlistener, byte marker)
    {
        this(contactlistener);
    }

    /** 
     * On receive.
     *
     * @param context the context
     * @param intent the intent
     */
    @Override
    public final void onReceive(Context context, Intent intent)
    {
        String action = intent.getAction();
        LogHelper.logInfo("UCContactChangeListener", (new StringBuilder("Receive contact change broadcast action == ")).append(action).toString());
        if ("com.huawei.rcs.contact.PHONEINFO_CHANGED".equals(action))
        {
            ContactNumber value = (ContactNumber)intent.getSerializableExtra("phone");
            int type;
            // A broadcast with no phone extra, or a number without attributes, is ignored; only
            // states 1 and 2 go on.
            if (value != null)
            {
                ContactProfile profile = value.getAttributes();
                if (profile != null)
                    if (1 == (type = profile.getState()) || 2 == type)
                    {
                        // Only the newest phone change survives a burst: any queued what=1 message
                        // is removed before a new one is posted, so an older ContactNumber still
                        // waiting is lost.
                        if (contactListener.handler.hasMessages(1))
                            contactListener.handler.removeMessages(1);
                        // While pendingCount is at most 10 the message waits 1500 ms; e.g. counts
                        // 0 to 10 (the first eleven events) are delayed and the twelfth onward are
                        // sent at once, so a long burst cannot delay delivery forever.
                        if (contactListener.pendingCount <= 10)
                        {
                            Message message = contactListener.handler.obtainMessage();
                            message.what = 1;
                            message.obj = value;
                            contactListener.handler.sendMessageDelayed(message, 1500L);
                        } else
                        {
                            Message message = contactListener.handler.obtainMessage();
                            message.what = 1;
                            message.obj = value;
                            message.sendToTarget();
                        }
                        contactListener.pendingCount++;
                    }
            }
        } else
        if ("EVENT_EAB_GROUP_LIST_CHANGED".equals(action))
        {
            List list = (List)intent.getSerializableExtra("PARAM_EAB_GROUP_CHANGE_LIST");
            if (list != null && list.size() > 0)
                ContactManager.getInstance().refreshContactList(list);
        } else
        {
            // Missing extras read as 0, so a broadcast without a result code passes the resultCode
            // == 0 checks below.
            int resultCode = intent.getIntExtra("PARAM_EAB_RESULT_CODE", 0);
            long operateType = intent.getLongExtra("CONTACT_OPERATE_TYPE", 0L);
            if (resultCode == 0 && "com.huawei.rcs.contact.CONTACT_OPERATE_RESULT".equals(action) && operateType == 21L)
            {
                String deleteUri = NumberUtils.toUri(intent.getStringExtra("PARAM_BUDDY_URI"));
                LogHelper.logInfo("UCContactChangeListener", (new StringBuilder("deleteContactUri = ")).append(deleteUri).toString());
                Contact contact = EabApi.getContact(deleteUri);
                if (contact == null)
                {
                    LogHelper.logError("UCContactChangeListener", "deleteContact = null");
                } else
                {
                    ValueBuffer params = new ValueBuffer();
                    // The contact's first group goes first, then its URI; getGroups() must be
                    // non-empty or get(0) throws.
                    params.addObject(contact.getGroups().get(0));
                    params.addString(deleteUri);
                    RemoteInvoker invoker = RemoteInvoker.getInstance(contactListener.context);
                    DeleteContactCallback callback = new DeleteContactCallback(this);
                    invoker.invoke("contact.DeleteCantact", params, callback);
                }
            } else
            if (resultCode == 0 && !"EVENT_EAB_CONTACT_INFO_CHANGED".equals(action))
            {
                if (contactListener.handler.hasMessages(2))
                    contactListener.handler.removeMessages(2);
                if (contactListener.retryCount <= 3)
                {
                    contactListener.handler.sendEmptyMessageDelayed(2, 2000L);
                } else
                {
                    contactListener.handler.sendEmptyMessage(2);
                }
                contactListener.retryCount++;
            } else
            if (5 == resultCode && "EVENT_EAB_CONTACT_INFO_CHANGED".equals(action))
            {
                String contactUri = intent.getStringExtra("PARAM_EAB_CONTACT_URI");
                UCContactChangeListener.cacheContactUri(contactListener, contactUri);
                return;
            }
        }
    }
}
