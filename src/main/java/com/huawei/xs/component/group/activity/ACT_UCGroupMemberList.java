/*
 * Shows the members of one public group, loads them off the UI thread and keeps the list current
 * through local broadcasts. initData reads groupId and isAdmin from the launching intent and binds
 * the adapter to the shared members list. It then registers an unpacker and a result parser under
 * each of three "group." keys, subscribes receivers for member, invite, group-info, dismissal and
 * contact events, and starts the first load. It uses listView, so initViews must have run first.
 * Tapping a member opens either the user's own profile or a contact detail screen. onDestroy
 * undoes the router registrations and receivers and closes open dialogs.
 */
package com.huawei.xs.component.group.activity;

import com.huawei.xs.component.group.pubgroup2.PubGroupHelper;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import com.huawei.remote.manager.IntentResultDispatcher;
import com.huawei.remote.manager.RemoteInvoker;
import com.huawei.remote.manager.UnpackerRegistry;
import com.huawei.rcs.core.NumberUtils;
import com.huawei.rcs.eab.Contact;
import com.huawei.rcs.eab.EabApi;
import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.pubgroup.EntryInfo;
import com.huawei.rcs.pubgroup.PublicGroup;
import com.huawei.rcs.uportal.UportalApi;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.DrawableResourceIds;
import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.base.activity.ACT_Base;
import com.huawei.xs.component.base.util.ActivityNavigator;
import com.huawei.xs.component.base.util.ThreadPoolUtil;
import com.huawei.xs.component.base.util.ToastHelper;
import com.huawei.xs.component.base.itf.contact.ContactLauncher;
import com.huawei.xs.component.base.itf.group.GroupCallback;
import com.huawei.xs.component.base.itf.profile.ProfileLauncher;
import com.huawei.xs.component.base.widget.ActionPopupMenu;
import com.huawei.xs.component.base.widget.XSPAlertDialog;
import com.huawei.xs.component.base.widget.XSPTitlebarView;
import com.huawei.xs.component.base.widget.XSWWaitDialog;
import com.huawei.xs.component.group.adapter.MemberListAdapter;
import com.huawei.xs.component.group.pubgroup.DeleteMemberAction;
import com.huawei.xs.component.group.pubgroup.DeleteMemberResultParser;
import com.huawei.xs.component.group.pubgroup.ExitGroupAction;
import com.huawei.xs.component.group.pubgroup.GroupBroadcastRegistry;
import com.huawei.xs.component.group.pubgroup.InviteMembersAction;
import com.huawei.xs.component.group.pubgroup.InviteResultParser;
import com.huawei.xs.component.group.pubgroup.ResultCodeParser;
import com.huawei.xs.component.group.pubgroup2.GroupMember;
import com.huawei.xs.widget.base.frame.ActivityHandler;
import com.huawei.xs.widget.base.frame.ActivityRouter;

import java.util.ArrayList;

public class ACT_UCGroupMemberList extends ACT_Base {
    final String TAG = ACT_UCGroupMemberList.class.getSimpleName();

    final private int optionOne = 1;
    final private int optionTwo = 2;
    final private int optionThree = 3;



    Activity context = this;
    String groupId;
    MemberListAdapter memberAdapter;
    /**
     * Backing list handed to the adapter in initData; refreshTitle counts its active entries for
     * the title, so this instance must stay the one the adapter holds.
     */
    ArrayList members = new ArrayList();
    XSWWaitDialog waitDialog;
    private XSPTitlebarView titleBar;
    XSPTitlebarView secondTitleBar;
    XSPAlertDialog alertDialog;
    ActionPopupMenu loadingDialog;
    boolean isAdmin;
    EntryInfo selectedMember;
    PublicGroup groupInfo;
    Activity activity2;

    boolean initialized = true;
    private ListView listView;
    int clickPosition;
    RemoteInvoker messageManager = RemoteInvoker.getInstance(context);

    private GroupBroadcastRegistry groupManager = GroupBroadcastRegistry.getInstance();

    Contact selectedContact;
    ActivityRouter pageFrame;


    private String contactName;

    ActivityHandler contactSelectHandler = new ContactSelectCallback(this);
    ActivityHandler contactDetailHandler = new OwnerPickCallback(this);
    GroupCallback memberActionCallback = new MemberActionListener(this);
    private View.OnClickListener menuClickListener = new TransferOwnerClickListener(this);
    private View.OnClickListener confirmClickListener = new DeleteMemberConfirmListener(this);

    /**
     * Each receiver is built with this activity, registered in initData and unregistered in
     * onDestroy.
     */
    BroadcastReceiver memberStateReceiver = new MemberStateChangedReceiver(this);
    BroadcastReceiver inviteReceiver = new InviteMemberReceiver(this);
    BroadcastReceiver groupInfoReceiver = new MemberListGroupInfoReceiver(this);
    private BroadcastReceiver memberDeletedReceiver = new MemberListMemberDeletedReceiver(this);
    private BroadcastReceiver groupDismissedReceiver = new MemberListDismissGroupReceiver(this);
    private BroadcastReceiver contactsReceiver = new MyInfoChangeReceiver(this);
    Handler handler = new MemberListHandler(this);

    /**
     * The click position is stored from PARAM_CLICK_POSITION before the action check, so it is
     * overwritten for any intent, defaulting to -1 when the extra is absent; only EVENT_HEAD_CLICK
     * opens the detail screen.
     */
    static void onHeadClickEvent(ACT_UCGroupMemberList list, Intent intent) {
        String action = intent.getAction();
        list.clickPosition = intent.getIntExtra("PARAM_CLICK_POSITION", -1);
        if ("EVENT_HEAD_CLICK".equals(action)) {
            list.showMemberDetail(list.clickPosition);
        }
    }

    static void showSendingDialog(ACT_UCGroupMemberList list, int requestType) {
        // The wait dialog is created once and reused on every later call.
        if (list.waitDialog == null) {
            list.waitDialog = new XSWWaitDialog(list.context);
        }
        list.waitDialog.setMessage(ComponentResourceIds.str_group_action_sending_002_011);
        list.waitDialog.show();
    }

    // True if the current user is among the given members and is checked
    static boolean containsCheckedSelf(ACT_UCGroupMemberList list, ArrayList memberItems) {
        // Matching is exact string equality against the URI form of the login number, so a label
        // stored in another form does not match; an empty list gives false, and an element that is
        // not a GroupMember fails the cast.
        String selfUri = NumberUtils.toUri(LoginApi.getCurrentNumber());
        for (GroupMember item : (ArrayList<GroupMember>) memberItems) {
            if (item.getLabel().equals(selfUri) && item.isEnabled()) {
                return true;
            }
        }
        return false;
    }

    static void onRequestFinished(ACT_UCGroupMemberList list, int result) {
        list.dismissWaitDialog();
    }

    /**
     * Requires selectedMember to be set. With status 0 the list offers set-admin and delete,
     * otherwise only delete; the items and listeners arrays are built in the same order, so the
     * set-admin text is paired with the transfer-owner listener and the delete text with the
     * delete listener.
     */
    static void showMemberOptions(ACT_UCGroupMemberList list) {
        if (list.alertDialog == null) {
            list.alertDialog = new XSPAlertDialog(list.context);
        }
        Integer[] items;
        if (list.selectedMember.getStatus() == 0) {
            items = new Integer[]{ComponentResourceIds.str_group_action_set_admin_002_008,
                    ComponentResourceIds.str_group_action_delete_member_002_009};
        } else {
            items = new Integer[]{ComponentResourceIds.str_group_action_delete_member_002_009};
        }
        MemberOptionDeleteListener deleteListener = new MemberOptionDeleteListener(list);
        MemberOptionTransferOwnerListener setAdminListener = new MemberOptionTransferOwnerListener(list);
        if (list.selectedMember.getStatus() == 0) {
            View.OnClickListener[] listeners = {setAdminListener, deleteListener};
            list.alertDialog.showListDialog(list.getString(ComponentResourceIds.str_base_title_select), items,
                    listeners, null);
        } else {
            View.OnClickListener[] listeners = {deleteListener};
            list.alertDialog.showListDialog(list.getString(ComponentResourceIds.str_base_title_select), items,
                    listeners, null);
        }
    }

    /**
     * Asks before deleting: the negative button runs the dismiss listener and the positive button
     * runs the delete listener.
     */
    static void showDeleteMemberConfirm(ACT_UCGroupMemberList list) {
        if (list.alertDialog == null) {
            list.alertDialog = new XSPAlertDialog(list.context);
        }
        DeleteMemberClickListener yesListener = new DeleteMemberClickListener(list);
        MemberListDismissListener noListener = new MemberListDismissListener(list);
        String message = list.getString(ComponentResourceIds.str_group_action_delete_member_008_001);
        list.alertDialog.showTwoButtonDialog(list.getString(ComponentResourceIds.str_group_action_delete_member_002_009),
                message, list.getString(android.R.string.no), noListener, list.getString(android.R.string.yes),
                yesListener, false);
    }

    @Override
    protected final void initViews() {
        setContentView(LayoutResources.group_activity_004_member_list);
        titleBar = (XSPTitlebarView) this.findViewById(ResourceIds.titleLayout);
        listView = (ListView) this.findViewById(ResourceIds.memberList);
        // The admin flag is read here as well, so the add icon appears before initData runs.
        if (this.getIntent().getBooleanExtra("isAdmin", false)) {
            titleBar.setRightIcon(DrawableResourceIds.contact_selector_003_add_contact);
        }
    }

    /**
     * Non-admins get the right button made INVISIBLE, which keeps its layout space. If
     * countActiveMemberInfos returns 3 for a list of 5, the title is the member-list string
     * followed by " (3)".
     */
    final void refreshTitle() {
        if (isAdmin) {
            titleBar.setRightIcon(DrawableResourceIds.contact_selector_003_add_contact);
        } else {
            titleBar.getRightButton().setVisibility(View.INVISIBLE);
        }
        // members is assigned at declaration, so the null branch giving 0 only matters if the
        // field is cleared elsewhere.
        int count = members != null ? PubGroupHelper.countActiveMemberInfos(members) : 0;
        String title = getResources().getString(ComponentResourceIds.str_group_page_title_member_list_001_005) + " ("
                + count + ")";
        titleBar.setTitle(title);
    }

    @Override
    protected final void initListeners() {
        titleBar.setOnTitleBarClickEvent(new MemberListActionCallback(this));
        listView.setOnItemLongClickListener(new MemberLongClickListener(this));
        listView.setOnItemClickListener(new MemberClickListener(this));
    }


    final void dismissWaitDialog() {
        // Dismisses only a dialog that exists and is showing, so it is harmless to call
        // repeatedly.
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the router callbacks for the two contact screens; pageFrame is set in initData,
        // so this relies on initData having run.
        pageFrame.unregister(ActivityNavigator
                .loadActivityClass("com.huawei.xs.component.contact.activity.ACT_UCSelectMultiUCContacts"));
        pageFrame.unregister(ActivityNavigator
                .loadActivityClass("com.huawei.xs.component.contact.activity.ACT_UCContactDetail"));
        groupManager.unregisterMemberEvents(this.getApplication());
        LocalBroadcastManager.getInstance(context).unregisterReceiver(memberStateReceiver);
        LocalBroadcastManager.getInstance(context).unregisterReceiver(inviteReceiver);
        LocalBroadcastManager.getInstance(context).unregisterReceiver(groupInfoReceiver);
        LocalBroadcastManager.getInstance(context).unregisterReceiver(memberDeletedReceiver);
        LocalBroadcastManager.getInstance(context).unregisterReceiver(groupDismissedReceiver);
        LocalBroadcastManager.getInstance(context).unregisterReceiver(contactsReceiver);

        // Dialogs are dismissed and dropped before super.onDestroy so none outlives the activity
        // window.
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismissDialog();
            alertDialog = null;
        }
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        dismissWaitDialog();

        super.onDestroy();
    }

    @Override
    protected final void initData() {
        // showMemberDetail and onDestroy both dereference pageFrame, so it is fetched first.
        pageFrame = ActivityRouter.getInstance();
        groupId = this.getIntent().getStringExtra("groupId");
        isAdmin = this.getIntent().getBooleanExtra("isAdmin", false);

        // The adapter wraps the same members instance, so changes to that list appear once the
        // adapter is notified.
        memberAdapter = new MemberListAdapter(context, members);
        listView.setAdapter(memberAdapter);
        memberAdapter.setListener(new IntentResultListener(this));
        refreshTitle();
        // Each key gets both an unpacker and a result parser: DeleteMember, TransferOwner (backed
        // by ExitGroupAction and ResultCodeParser) and InviteResult.
        UnpackerRegistry.getInstance().register("group.DeleteMember",
                new DeleteMemberAction());
        UnpackerRegistry.getInstance().register("group.TransferOwner",
                new ExitGroupAction());
        UnpackerRegistry.getInstance().register("group.InviteResult",
                new InviteMembersAction());
        IntentResultDispatcher.getInstance().register("group.DeleteMember",
                new DeleteMemberResultParser());
        IntentResultDispatcher.getInstance().register("group.TransferOwner",
                new ResultCodeParser());
        IntentResultDispatcher.getInstance().register("group.InviteResult",
                new InviteResultParser());
        groupManager.registerMemberEvents(this.getApplication());
        LocalBroadcastManager.getInstance(this).registerReceiver(memberStateReceiver,
                new IntentFilter("EVENT_PUBGROUP_MEMBER_STATE_CHANGED"));
        LocalBroadcastManager.getInstance(this).registerReceiver(inviteReceiver,
                new IntentFilter("EVENT_PUBGROUP_INVITE_MEMBER_RSP"));
        LocalBroadcastManager.getInstance(context).registerReceiver(groupInfoReceiver,
                new IntentFilter("EVENT_PUBGROUP_GROUP_INFO_CHANGED"));
        LocalBroadcastManager.getInstance(context).registerReceiver(memberDeletedReceiver,
                new IntentFilter("EVENT_PUBGROUP_MEMBER_DELETED"));
        LocalBroadcastManager.getInstance(context).registerReceiver(groupDismissedReceiver,
                new IntentFilter("EVENT_PUBGROUP_GROUP_DISMISSED"));
        // One receiver handles four actions; the first action string is matched exactly as
        // spelled.
        IntentFilter intentFilter = new IntentFilter("refreash_uc_contacts");
        intentFilter.addAction("EVENT_EAB_ADD_CONTACT_RESULT");
        intentFilter.addAction("EVENT_EAB_DELETE_CONTACT_RESULT");
        intentFilter.addAction("EVENT_EAB_CONTACT_INFO_CHANGED");
        LocalBroadcastManager.getInstance(context).registerReceiver(contactsReceiver,
                intentFilter);
        // Loading starts only after every receiver is registered.
        refreshMemberList();
    }

    final void refreshMemberList() {
        LogHelper.logDebug(TAG, "refreshMemberList..groupId = " + groupId);
        // The task gets the activity, a context and the groupId, and runs on the shared thread
        // pool instead of the UI thread.
        ThreadPoolUtil.getInstance().execute(new MemberListLoadTask(this, context, groupId));
    }

    final void showMemberDetail(int position) {

        // Looks up the adapter entry at the tapped position; a null entry, such as for a stale
        // position, is logged and ignored.
        EntryInfo entry = (EntryInfo) memberAdapter.getItem(position);
        if (entry == null) {
            LogHelper.logDebug(TAG, "get MemberInfo from groupMemberListAdapter is null");
            return;
        }

        selectedContact = EabApi.getContact(entry.getLabel());
        // A missing contact or one with an empty account shows a persistent error toast and opens
        // nothing.
        if (selectedContact == null || TextUtils.isEmpty(selectedContact.getAccount())) {
            LogHelper.logError(TAG, "The contact is null!");
            ToastHelper.showPersistentToast(context,
                    ComponentResourceIds.str_contact_page_title_uc_contact_detail_error_001_014, 0);
            return;
        }

        contactName = selectedContact.getAccount();
        if (contactName == null) {
            return;
        }

        contactName = NumberUtils.toUri(contactName);
        // Removal is offered only when the viewer is admin and the member's status is 0.
        boolean canRemove = isAdmin & entry.getStatus() == 0;
        String currentUri = NumberUtils.toUri(UportalApi.getUserAccount());

        // The self check compares the current user URI with the label, as given or as a URI.
        if (currentUri.equals(entry.getLabel()) || currentUri.equals(NumberUtils.toUri(entry.getLabel()))) {
            ProfileLauncher.openProfile(context, currentUri);
        } else {
            // Admins open the detail screen with the remove flag and the groupId; other users open
            // it tagged as coming from a group.
            if (isAdmin) {
                ContactLauncher.openContactDetail(context, selectedContact, canRemove, 1, this.groupId);
            } else {
                ContactLauncher.openContactDetailFromWhere(context, selectedContact,
                        ".component.contact.activity.PARAM_FROM_TAG_GROUP", 1);
            }

        }

        // The detail-screen callback is registered after either branch, including the own-profile
        // case, and is cleared in onDestroy.
        pageFrame.register(ActivityNavigator
                .loadActivityClass("com.huawei.xs.component.contact.activity.ACT_UCContactDetail"), contactDetailHandler);
    }
}
