/*
 * Applies a deferred contact list update on message 0, and only while isDelayedRemovePending is
 * set. It clears the flag, gives contactResults to the adapter, and shows the list or the empty
 * hint. Other messages are ignored.
 */
package com.huawei.xs.component.call.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

/**
 * MainCallHandler refreshes the contact list when a delayed update is pending.
 */
@SuppressLint("HandlerLeak")
final class MainCallHandler extends Handler
{
    final FRA_UCMainCall mainCall;
    
    MainCallHandler(FRA_UCMainCall mainCall) {
        this.mainCall = mainCall;
    }
    
    @Override
    public final void handleMessage(Message msg)
    {
        super.handleMessage(msg);
        switch (msg.what)
        {
        case 0:
            if (mainCall.isDelayedRemovePending)
            {
                // Cleared first, so repeated messages for one pending update apply it only once.
                mainCall.isDelayedRemovePending = false;
                
                // Update the adapter data.
                mainCall.contactAdapter.setContacts(mainCall.contactResults);
                
                // Non-empty results report a data change and show the list. An empty list
                // invalidates the adapter and shows the empty hint.
                if (mainCall.contactResults.size() != 0)
                {
                    mainCall.contactAdapter.notifyDataSetChanged();
                    mainCall.showCallLogList();
                }
                else
                {
                    mainCall.contactAdapter.notifyDataSetInvalidated();
                    mainCall.showEmptyHint();
                }
            }
            break;
        default:
            break;
        }
    }
}
