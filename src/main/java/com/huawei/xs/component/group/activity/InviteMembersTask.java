/*
 * Sends one group.InviteResult request for each selected account of the given group, each with its
 * own InviteResultCallback. ContactSelectCallback starts it on the thread pool.
 */
package com.huawei.xs.component.group.activity;

import com.huawei.remote.model.ValueBuffer;
import com.huawei.rcs.pubgroup.PubGroupApi;
import com.huawei.rcs.pubgroup.PublicGroup;

import java.util.ArrayList;
import java.util.Iterator;

final class InviteMembersTask implements Runnable
{
    private ArrayList contacts;
    private String groupId;
    final ACT_UCGroupMemberList activity;

    public InviteMembersTask(ACT_UCGroupMemberList memberList, String groupId, ArrayList contacts)
    {
        activity = memberList;
        this.groupId = groupId;
        this.contacts = contacts;
    }

    @Override
    public final void run()
    {
        // A missing group id or an empty account list sends nothing.
        if(groupId == null || contacts == null || contacts.isEmpty())
            return;
        // If the group cannot be found, no request is sent and no callback runs.
        PublicGroup publicgroup = PubGroupApi.queryGroupInfo(groupId);
        if(publicgroup != null)
        {
            String account;
            ValueBuffer valuebuffer;
            // The invoke sits in the loop's update clause, so it runs after each body has filled
            // the buffer with the group, then the account, then the fixed text.
            for(Iterator iterator = contacts.iterator(); iterator.hasNext(); activity.messageManager.invoke("group.InviteResult", valuebuffer, new InviteResultCallback(this)))
            {
                account = (String)iterator.next();
                valuebuffer = new ValueBuffer();
                valuebuffer.addObject(publicgroup);
                valuebuffer.addString(account);
                valuebuffer.addString("0fxx1grr2");
            }

        }
    }
}
