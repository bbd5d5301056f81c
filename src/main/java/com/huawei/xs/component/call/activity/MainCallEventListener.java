/*
 * Turns call log list events into actions on the main call fragment, choosing by intent action. An
 * item click calls the item's number: by click-to-dial from selectedNumber when selectedCallWay is
 * CTD, otherwise as a voice call. A button click opens the call log detail, a long click offers to
 * delete the entry, and a size change updates the count, the empty flag and the clear button.
 * Unknown actions do nothing.
 */
package com.huawei.xs.component.call.activity;

import android.content.Intent;

import com.huawei.rcs.uportal.UportalApi;
import com.huawei.xs.component.base.itf.call.CallLauncher;
import com.huawei.xs.component.call.widget.XSPCallLogList;
import com.huawei.xs.widget.base.frame.IntentListener;

/**
 * MainCallEventListener is a ListView event handler.
 */
final class MainCallEventListener implements IntentListener
{
    final FRA_UCMainCall mainCall;
    
    MainCallEventListener(FRA_UCMainCall mainCall) {
        this.mainCall = mainCall;
    }
    
    /**
     * Handles the intent which is used to communicate between the fragment and
     * the ListView.
     */
    @Override
    public final void onIntentReceived(Intent intent)
    {
        if ("EVENT_LIST_ITEM_CLICK".equals(intent.getAction()))
        {
            String peerNumber = intent.getStringExtra("peer_num");
            
            if (mainCall.selectedCallWay.equals("CTD"))
            {
                UportalApi.ctdCall(mainCall.selectedNumber, peerNumber);
            }
            else
            {
                CallLauncher.startVoiceCall(mainCall.getActivity(), peerNumber);
            }
        }
        else if ("EVENT_ITEM_BUTTON_CLICK".equals(intent.getAction()))
        {
            String peerNumber = intent.getStringExtra("peer_num");
            String peerName = intent.getStringExtra("uri");
            // The position defaults to -1 when the extra is absent.
            int position = intent.getIntExtra(XSPCallLogList.defaultTag, -1);
            
            CallLauncher.openCallLogDetail(mainCall.getActivity(), peerNumber, peerName, position);
            
        }
        else if ("EVENT_LIST_ITEM_LONG_CLICK".equals(intent.getAction()))
        {
            String peerNumber = intent.getStringExtra("peer_num");
            FRA_UCMainCall.showDeleteItemDialog(mainCall, peerNumber);
        }
        else if ("EVENT_LIST_SIZE_CHANGED".equals(intent.getAction()))
        {
            // Example: PARAM_SIZE 3 gives isCallLogEmpty false. A size of 0, a missing size or a
            // negative one gives true.
            mainCall.callLogCount = intent.getIntExtra("PARAM_SIZE", 0);
            mainCall.isCallLogEmpty = (mainCall.callLogCount <= 0);
            
            // Runs after the count and empty flag are updated, so the button sees the new values.
            mainCall.updateClearButton();
        }
    }
}
