/*
 * Keeps one process-wide set of receivers for group response broadcasts and registers them with
 * LocalBroadcastManager in four sets: create, group, member and search events. Each register
 * method has an unregister partner that removes exactly the receivers it added. The receivers are
 * created once with the registry and reused, so repeated register calls hand the same instances to
 * the manager. Incoming broadcasts flow from these receivers to IntentResultDispatcher under a key
 * per receiver.
 */
package com.huawei.xs.component.group.pubgroup;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

public final class GroupBroadcastRegistry {

    /**
     * Returns the single instance held by GroupBroadcastRegistryHolder, created the first time
     * this is called.
     */
    public static GroupBroadcastRegistry getInstance() {
        return GroupBroadcastRegistryHolder.instance;
    }

    /**
     * Receivers are built once per registry and given this, so each unregister call removes the
     * very objects its register call added.
     */
    BroadcastReceiver createGroupReceiver = new CreateGroupReceiver(this);
    BroadcastReceiver modifyPermitReceiver = new ModifyPermitReceiver(this);
    private BroadcastReceiver exitGroupReceiver = new ExitGroupReceiver(this);
    BroadcastReceiver inviteMemberReceiver = new AddMemberReceiver(this);
    BroadcastReceiver dismissGroupReceiver = new DismissGroupReceiver(this);
    private BroadcastReceiver deleteMemberReceiver = new DeleteMemberReceiver(this);
    private BroadcastReceiver transferOwnerReceiver = new TransferOwnerReceiver(this);
    private BroadcastReceiver inviteResultReceiver = new InviteResultReceiver(this);
    private BroadcastReceiver searchGroupReceiver = new SearchGroupReceiver(this);

    /**
     * One receiver covers two actions, so plain and with-member create-group responses both reach
     * CreateGroupReceiver.
     */
    public void registerCreateGroupEvents(Application app) {
        IntentFilter filter = new IntentFilter();
        filter.addAction("EVENT_PUBGROUP_CREATE_GROUP_RSP");
        filter.addAction("EVENT_PUBGROUP_CREATE_GROUP_WITH_MEMBER_RSP");
        LocalBroadcastManager.getInstance(app).registerReceiver(createGroupReceiver,
                filter);
    }

    public void unregisterCreateGroupEvents(Application app) {
        LocalBroadcastManager.getInstance(app).unregisterReceiver(createGroupReceiver);
    }

    /**
     * Registers four receivers, each with a single-action filter for permit change, exit, invite
     * member and dismiss; unregisterGroupEvents removes the same four.
     */
    public void registerGroupEvents(Application app) {
        LocalBroadcastManager.getInstance(app).registerReceiver(modifyPermitReceiver,
                new IntentFilter("EVENT_PUBGROUP_MODIFY_GROUP_PERMIT_RSP"));

        LocalBroadcastManager.getInstance(app).registerReceiver(exitGroupReceiver,
                new IntentFilter("EVENT_PUBGROUP_EXIT_GROUP_RSP"));

        LocalBroadcastManager.getInstance(app).registerReceiver(inviteMemberReceiver,
                new IntentFilter("EVENT_PUBGROUP_INVITE_MEMBER_RSP"));

        LocalBroadcastManager.getInstance(app).registerReceiver(dismissGroupReceiver,
                new IntentFilter("EVENT_PUBGROUP_DISMISS_GROUP_RSP"));
    }

    public void unregisterGroupEvents(Application app) {
        LocalBroadcastManager.getInstance(app).unregisterReceiver(modifyPermitReceiver);
        LocalBroadcastManager.getInstance(app).unregisterReceiver(exitGroupReceiver);
        LocalBroadcastManager.getInstance(app).unregisterReceiver(inviteMemberReceiver);
        LocalBroadcastManager.getInstance(app).unregisterReceiver(dismissGroupReceiver);
    }

    /**
     * Registers the delete-member, transfer-owner and invite-result receivers, which
     * unregisterMemberEvents removes as a set.
     */
    public void registerMemberEvents(Application app) {
        LocalBroadcastManager.getInstance(app).registerReceiver(deleteMemberReceiver,
                new IntentFilter("EVENT_PUBGROUP_DELETE_MEMBER_RSP"));

        LocalBroadcastManager.getInstance(app).registerReceiver(transferOwnerReceiver,
                new IntentFilter("EVENT_PUBGROUP_TRANSFER_OWNER_RSP"));

        LocalBroadcastManager.getInstance(app).registerReceiver(inviteResultReceiver,
                new IntentFilter("EVENT_PUBGROUP_INVITE_RESULT"));
    }

    public void unregisterMemberEvents(Application app) {
        LocalBroadcastManager.getInstance(app).unregisterReceiver(deleteMemberReceiver);
        LocalBroadcastManager.getInstance(app).unregisterReceiver(transferOwnerReceiver);
        LocalBroadcastManager.getInstance(app).unregisterReceiver(inviteResultReceiver);
    }

    /**
     * Unlike the other register methods, this one takes any Context rather than an Application.
     */
    public void registerSearchEvent(Context ctx) {
        LocalBroadcastManager.getInstance(ctx).registerReceiver(searchGroupReceiver,
                new IntentFilter("EVENT_PUBGROUP_SEARCH_GROUP_RSP"));
    }

    public void unregisterSearchEvent(Context ctx) {
        LocalBroadcastManager.getInstance(ctx).unregisterReceiver(searchGroupReceiver);
    }
}
