package com.huawei.xs.component.contact.activity;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

final class AddFriendCompletedThread extends Thread
{

    final ACT_UCSelectGroup selectGroupActivity;

    AddFriendCompletedThread(ACT_UCSelectGroup act)
    {
        selectGroupActivity = act;
    }

    public final void run()
    {
        // LocalBroadcastManager delivers this action only to receivers inside the app's own
        // process.
        Intent intent = new Intent(".component.contact.ADD_FRIEND_COMPLETED");
        LocalBroadcastManager.getInstance(selectGroupActivity.activity).sendBroadcast(intent);
        // Posts what 0 one second later; in SelectGroupHandler, any value other than 1 takes the
        // default branch, which ends the screen.
        selectGroupActivity.handler.sendEmptyMessageDelayed(0, 1000L);
    }
}
