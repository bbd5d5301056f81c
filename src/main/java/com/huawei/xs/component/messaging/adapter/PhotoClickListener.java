/*
 * Turns a tap on a contact photo into an intent for the adapter's event listener. The click type
 * it carries is either fixed at construction or resolved from the adapter's peer checks on the
 * first delivered click, then reused.
 */
package com.huawei.xs.component.messaging.adapter;

import android.content.Intent;
import android.view.View;

import com.huawei.rcs.message.Conversation;

final class PhotoClickListener implements View.OnClickListener
{
    /**
     * Fixes the click type at 4 so onClick never resolves it; no conversation is kept, so the
     * intent has no PARAM_CONVERSATION.
     */
    public PhotoClickListener(ConversationAdapter adapter, int type, String peerNumber)
    {
        this.adapter = adapter;
        this.clickType = Integer.valueOf(4);
        this.peerNumber = peerNumber;
    }

    /**
     * Leaves the click type null for the first click to resolve, and keeps the conversation to
     * attach.
     */
    public PhotoClickListener(ConversationAdapter adapter, Integer type, String peerNumber, Conversation conversation)
    {
        this.adapter = adapter;
        this.clickType = null;
        this.peerNumber = peerNumber;
        this.conversation = conversation;
    }

    @Override
    public final void onClick(View view) {
        // Resolution is skipped too while no listener is set.
        if (this.adapter.eventListener == null) {
            return;
        }

        // The click type is resolved on first click when it was not given up front
        if (this.clickType == null) {
            boolean knownPeer;

            if (this.adapter.isKnownPeer(this.peerNumber)) {
                knownPeer = true;
            } else {
                knownPeer = false;
            }

            // Known and registered gives 4, known but unregistered gives 2, unknown gives 3;
            // because the result is cached, later status changes are ignored.
            if (knownPeer) {
                if (this.adapter.isPeerRegistered(this.peerNumber)) {
                    this.clickType = Integer.valueOf(4);
                } else {
                    this.clickType = Integer.valueOf(2);
                }
            } else {
                this.clickType = Integer.valueOf(3);
            }
        }

        Intent intent = new Intent("EVENT_CONTACT_PHOTO_CLICK");
        intent.putExtra("EVENT_PHOTO_CLICK_TYPE", this.clickType);
        intent.putExtra("PARAM_PEERNUM", this.peerNumber);
        if (this.conversation != null) {
            intent.putExtra("PARAM_CONVERSATION", this.conversation);
        }

        this.adapter.eventListener.onIntentReceived(intent);
    }

    private Conversation conversation;
    private Integer clickType;
    private String peerNumber;

    final ConversationAdapter adapter;
}
