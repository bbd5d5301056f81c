/*
 * Singleton that wires the public-group feature into the app lifecycle. Each receiver is created
 * once as a field of the single instance and is handed that instance. onAppCreate initializes
 * PubGroupApi and then registers 13 receivers on the app's LocalBroadcastManager, one action each.
 * onAppTerminate unregisters the same 13 objects and stops PubGroupHelper's handler thread.
 * Because LocalBroadcastManager is used, only broadcasts sent through LocalBroadcastManager in the
 * same process reach these receivers.
 */
package com.huawei.xs.component.group;

import com.huawei.xs.component.group.pubgroup2.PubGroupHelper;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.pubgroup.PubGroupApi;
import com.huawei.xs.widget.base.frame.AppLifecycleListener;

public final class GroupAppLifecycle implements AppLifecycleListener
{
    /**
     * Log tag shared with the receivers, which write to the same "APP_Group" tag.
     */
    private final String TAG = "APP_Group";

    /**
     * The first four receivers are package-private fields, and the rest are private; all are final
     * in effect because the same objects must be passed to unregisterReceiver.
     */
    BroadcastReceiver joinIncomingReceiver = new JoinIncomingReceiver(this);

    BroadcastReceiver inviteIncomingReceiver = new InviteIncomingReceiver(this);

    BroadcastReceiver joinResultReceiver = new JoinResultReceiver(this);

    BroadcastReceiver inviteResultReceiver = new InviteResultReceiver(this);

    private BroadcastReceiver ownerTransferReceiver = new OwnerTransferReceiver(this);

    private BroadcastReceiver memberEnterReceiver = new MemberEnterReceiver(this);

    private BroadcastReceiver memberLeaveReceiver = new MemberLeaveReceiver(this);

    private BroadcastReceiver memberDeletedReceiver = new MemberDeletedReceiver(this);

    private BroadcastReceiver dismissedReceiver = new DismissGroupReceiver(this);

    // 解散群结果事件
    private BroadcastReceiver dismissGroupRspReceiver = new DismissGroupRspReceiver(this);

    // 接受加入群邀请,群回复的结果
    private BroadcastReceiver acceptInvitationRspReceiver = new AcceptInvitationRspReceiver(this);

    // uportal状态改变
    private BroadcastReceiver uportalStatusReceiver = new UportalStatusReceiver(this);
    
    // IMS状态改变
    private BroadcastReceiver imsStatusReceiver = new ImsStatusReceiver(this);
    
    /**
     * Kept from onAppCreate; onAppTerminate uses its own argument instead.
     */
    private Application application;
    
    /**
     * Private so that getInstance is the only way to obtain the object and its receivers.
     */
    private GroupAppLifecycle()
    {
    }
    
    /**
     * GroupHolder's static field is created when the holder class is first initialized, so the
     * instance is built lazily, and the JVM's class initialization makes this thread-safe.
     */
    public static GroupAppLifecycle getInstance()
    {
        return GroupHolder.instance;
    }

    /**
     * PubGroupApi is initialized before any receiver is registered, so a receiver that calls
     * PubGroupApi, such as JoinResultReceiver or UportalStatusReceiver, never runs before
     * initialization.
     */
    @Override
    public final void onAppCreate(Application app)
    {
        LogHelper.logDebug(TAG, "APP_Group onCreate");
        this.application = app;
        // 初始化pubgroup
        PubGroupApi.initialize(application);

        // Each registration pairs one receiver with one action string; the matching unregister
        // call in onAppTerminate must use the same receiver object.
        LocalBroadcastManager.getInstance(app).registerReceiver(joinIncomingReceiver,
                new IntentFilter("EVENT_PUBGROUP_JOIN_INCOMING"));

        LocalBroadcastManager.getInstance(app).registerReceiver(inviteIncomingReceiver,
                new IntentFilter("EVENT_PUBGROUP_INVITE_INCOMING"));

        LocalBroadcastManager.getInstance(app).registerReceiver(joinResultReceiver,
                new IntentFilter("EVENT_PUBGROUP_JOIN_RESULT"));

        LocalBroadcastManager.getInstance(app).registerReceiver(inviteResultReceiver,
                new IntentFilter("EVENT_PUBGROUP_INVITE_RESULT"));

        LocalBroadcastManager.getInstance(app).registerReceiver(ownerTransferReceiver,
                new IntentFilter("EVENT_PUBGROUP_OWNER_TRANSFERED"));

        LocalBroadcastManager.getInstance(app).registerReceiver(memberEnterReceiver,
                new IntentFilter("EVENT_PUBGROUP_MEMBER_ENTER"));

        LocalBroadcastManager.getInstance(app).registerReceiver(memberLeaveReceiver,
                new IntentFilter("EVENT_PUBGROUP_MEMBER_LEAVE"));

        LocalBroadcastManager.getInstance(app).registerReceiver(memberDeletedReceiver,
                new IntentFilter("EVENT_PUBGROUP_MEMBER_DELETED"));

        LocalBroadcastManager.getInstance(app).registerReceiver(dismissedReceiver,
                new IntentFilter("EVENT_PUBGROUP_GROUP_DISMISSED"));

        LocalBroadcastManager.getInstance(app).registerReceiver(dismissGroupRspReceiver,
                new IntentFilter("EVENT_PUBGROUP_DISMISS_GROUP_RSP"));

        LocalBroadcastManager.getInstance(app).registerReceiver(acceptInvitationRspReceiver,
                new IntentFilter("EVENT_PUBGROUP_ACCEPT_INVITATION_RSP"));

        // Server-portal and login status changes are also watched here; they trigger group
        // configuration and the group-list refresh.
        LocalBroadcastManager.getInstance(app).registerReceiver(uportalStatusReceiver,
                new IntentFilter("com.huawei.rcs.uportal.STATUS_CHANGED"));
        
        LocalBroadcastManager.getInstance(app).registerReceiver(imsStatusReceiver,
                new IntentFilter("com.huawei.rcs.login.STATUS_CHANGED"));
        
    }

    /**
     * Unregisters every receiver registered in onAppCreate; a receiver added there must also be
     * removed here.
     */
    @Override
    public final void onAppTerminate(Application app)
    {
        LocalBroadcastManager.getInstance(app).unregisterReceiver(joinIncomingReceiver);
        LocalBroadcastManager.getInstance(app).unregisterReceiver(inviteIncomingReceiver);
        LocalBroadcastManager.getInstance(app).unregisterReceiver(joinResultReceiver);
        LocalBroadcastManager.getInstance(app).unregisterReceiver(inviteResultReceiver);
        LocalBroadcastManager.getInstance(app).unregisterReceiver(ownerTransferReceiver);
        LocalBroadcastManager.getInstance(app).unregisterReceiver(memberEnterReceiver);
        LocalBroadcastManager.getInstance(app).unregisterReceiver(memberLeaveReceiver);
        LocalBroadcastManager.getInstance(app).unregisterReceiver(memberDeletedReceiver);
        LocalBroadcastManager.getInstance(app).unregisterReceiver(dismissedReceiver);
        LocalBroadcastManager.getInstance(app).unregisterReceiver(dismissGroupRspReceiver);
        LocalBroadcastManager.getInstance(app).unregisterReceiver(acceptInvitationRspReceiver);
        LocalBroadcastManager.getInstance(app).unregisterReceiver(uportalStatusReceiver);
        LocalBroadcastManager.getInstance(app).unregisterReceiver(imsStatusReceiver);
        // Stops the worker thread of PubGroupHelper.requestGroupList.
        PubGroupHelper.quitHandlerThread();
    }

	/**
	 * 单例持有者
	 */
	private static class GroupHolder
	{
		/**
		 * Created on first access to GroupHolder, that is, on the first getInstance call.
		 */
		private static final GroupAppLifecycle instance = new GroupAppLifecycle();
	}
}
