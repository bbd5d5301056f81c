/*
 * Shows the detail page of one public group, chosen by the "GROUP_ID" intent extra. The page lists
 * the owner, members, description, announcement, join permission and message-notice switch, and
 * has buttons for chat, calls and quitting or dismissing. initViews binds the views and loads the
 * group, initData registers action handlers and local broadcast receivers, and initListeners wires
 * the clicks. refreshGroupDetail runs again on every onResume: it re-queries the group, switches
 * owner-only sections on or off, and restarts the member-loading task. Listener and receiver
 * objects are built with this activity so they can share its package-private state, such as
 * isAdmin, group and the dialogs.
 */
package com.huawei.xs.component.group.activity;

import com.huawei.xs.component.group.pubgroup2.PubGroupHelper;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.remote.manager.IntentResultDispatcher;
import com.huawei.remote.manager.RemoteInvoker;
import com.huawei.remote.manager.UnpackerRegistry;
import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.message.GroupConversation;
import com.huawei.rcs.pubgroup.PubGroupApi;
import com.huawei.rcs.pubgroup.PublicGroup;
import com.huawei.rcs.pubgroup.EntryInfo;
import com.huawei.xs.component.R;
import com.huawei.xs.component.base.activity.ACT_Base;
import com.huawei.xs.component.base.config.FeatureConfig;
import com.huawei.xs.component.base.itf.meeting.MeetingLauncher;
import com.huawei.xs.component.base.service.ContactInfoUtil;
import com.huawei.xs.component.base.util.ViewLoader;
import com.huawei.xs.component.base.widget.CheckedChangeListener;
import com.huawei.xs.component.base.widget.XSPAlertDialog;
import com.huawei.xs.component.base.widget.XSPSwitchItemView;
import com.huawei.xs.component.base.widget.XSPTitlebarView;
import com.huawei.xs.component.base.widget.XSWPortraitViewMiddle;
import com.huawei.xs.component.base.widget.XSWWaitDialog;
import com.huawei.xs.component.group.pubgroup.AddMemberResultParser;
import com.huawei.xs.component.group.pubgroup.CreateGroupResultParser;
import com.huawei.xs.component.group.pubgroup.DismissGroupAction;
import com.huawei.xs.component.group.pubgroup.GroupBroadcastRegistry;
import com.huawei.xs.component.group.pubgroup.GroupCreateAction;
import com.huawei.xs.component.group.pubgroup.ModifyPermitResultParser;
import com.huawei.xs.component.group.pubgroup.ResetGroupAction;
import com.huawei.xs.component.group.pubgroup.SearchGroupResultParser;
import com.huawei.xs.component.group.pubgroup.TransferOwnerAction;
import com.huawei.xs.component.group.widget.XSPGroupInfoItemView;
import com.huawei.xs.widget.base.frame.ActivityHandler;
import com.huawei.xs.widget.base.frame.ActivityRouter;
import com.huawei.xs.widget.base.util.PrefsCache;

import java.util.ArrayList;

/**
 * 群详情
 * 
 */
@SuppressLint("NewApi")
public class ACT_UCGroupDetail extends ACT_Base {
    final String TAG = ACT_UCGroupDetail.class.getSimpleName();
    
    TextView nameText;
    TextView infoText;
    
    /**
     * True only when PubGroupHelper.isCurrentUserOwner says the current user owns the group. Each
     * refreshGroupDetail that finds the group sets it again, and it decides which items are
     * editable.
     */
    boolean isAdmin;
    ArrayList members;
    /**
     * Latest group snapshot from PubGroupApi.queryGroupInfo. Each refresh replaces it, and it
     * becomes null when the lookup fails.
     */
    PublicGroup group;
    String tempText;
    XSPAlertDialog alertDialog;
    XSPAlertDialog selectDialog;
    XSWWaitDialog waitDialog;
    ActivityRouter frameManager;
    /**
     * Holds the one member-loading task. refreshGroupDetail cancels the previous task before it
     * starts a new one, and onDestroy cancels the last one.
     */
    private LoadMembersTask refreshTask;
    
    /**
     * Preference key "msg_notice_group_" plus the conversation thread id. Only
     * showGroupSettingDialog sets it, and it stays null until a conversation is found.
     */
    String conversationKey = null;
    /**
     * Same key format as conversationKey, but refreshGroupDetail sets it and uses it to read the
     * "msg_notice" preferences.
     */
    String noticeKey;
    /**
     * Picks which three options showGroupSettingDialog lists: message-notice levels when true,
     * join-permission levels when false.
     */
    boolean isMsgNoticeMode = false;
    boolean isLoaded = false;
    boolean needRefresh = true;
    boolean bulletinCollapsed = true;
    /**
     * Read from the "enter_from_chat" extra in initData. finishPage uses it to choose the result
     * it sends back.
     */
    boolean enterFromChat = false;  //是否是从聊天界面进入群组详情页面
    
    XSPTitlebarView titleBar;
    String groupId;   //群ID
    RemoteInvoker actionManager = RemoteInvoker
            .getInstance(activity);
    /**
     * Singleton whose registerGroupEvents call in initData is paired with unregisterGroupEvents in
     * onDestroy, both on the application context.
     */
    private GroupBroadcastRegistry groupManager = GroupBroadcastRegistry
            .getInstance();
    
    private XSWPortraitViewMiddle portraitView;
    private XSPGroupInfoItemView adminInfoItem; //管理员信息
    XSPGroupInfoItemView memberInfoItem;    //成员信息
    private XSPGroupInfoItemView addMemberItem; //添加成员
    XSPGroupInfoItemView summaryItem; //群描述
    XSPGroupInfoItemView announcementItem;    //群公告
    XSPSwitchItemView msgSettingItem;   //消息提醒
    private XSPGroupInfoItemView identifySettingItem; //身份验证
    private XSPGroupInfoItemView groupNameItem; //群名称
    
    private LinearLayout groupNameLayout;//设置群名称布局
    private LinearLayout identifyLayout;//设置群身份验证布局
    private LinearLayout addMemberLayout;//添加成员布局
    
    private TextView imButton;//消息按钮
    private TextView audioCallButton;//语音按钮
    private TextView videoCallButton;//视频按钮
    private Button bottomButton; //解散或退出群按钮
    
    /**
     * The only action of the list dialog built by showCopyDialog.
     */
    View.OnClickListener copyListener = new GroupDetailCopyClickListener(this);
    
    ActivityHandler addMemberHandler = new AddMemberActivityHandler(this);
    private View.OnClickListener summaryClickListener = new EditGroupSummaryClickListener(
            this);
    private View.OnClickListener announcementClickListener = new EditGroupAnnouncementClickListener(
            this);
    private View.OnClickListener memberClickListener = new GroupMemberListClickListener(
            this);
    private View.OnClickListener addMemberClickListener = new InviteMemberClickListener(
            this);
    private View.OnClickListener msgSettingClickListener = new GroupSwitchProxyClickListener(
            this);
    private CheckedChangeListener switchListener = new GroupMsgNoticeCheckedListener(this);
    
    private View.OnClickListener identifyClickListener = new GroupDetailReloadClickListener(
            this);
    private View.OnClickListener nameClickListener = new ModifyGroupNameClickListener(this);
    
    ActivityHandler groupInfoResultHandler = new GroupInfoResultHandler(this);
    ActivityHandler applyJoinCallback = new ApplyJoinCallback(this);
    /**
     * Registered in initData for six actions, from contact-info changes to group name, bulletin,
     * description, info and join responses.
     */
    BroadcastReceiver infoChangedReceiver = new GroupInfoChangedReceiver(this);  //群信息修改后的接收器
    
    private BroadcastReceiver dismissReceiver = new DismissGroupReceiver(this); //群解散接收器
    
    private BroadcastReceiver memberDeletedReceiver = new MemberDeletedReceiver(this); //群成员被移除后接收器
    
    /**
     * 显示消息提醒或身份验证选择框
     */
    void showGroupSettingDialog() {
        // The conversation lookup only updates conversationKey when a conversation exists.
        // Otherwise the error is logged and the key keeps its earlier value, which may be null.
        GroupConversation conversation = GroupConversation
                .getConversationByUri(groupId);
        if (null == conversation) {
            LogHelper.logError(TAG,
                    "showGroupSettingDialog >-- mConversation = null groupId = "
                            + groupId);
        } else {
            conversationKey = "msg_notice_group_" + conversation.getThreadId();
        }
        // A new dialog is built on every call and replaces alertDialog. showTipsDialog and
        // showExitGroupDialog then reuse this instance because they only create one when the field
        // is null.
        alertDialog = new XSPAlertDialog(activity);
        Integer[] items = isMsgNoticeMode
                ? new Integer[]{R.string.str_group_msg_set_item_receive_and_notice_005_001,
                R.string.str_group_msg_set_item_only_diplay_msg_count_005_002,
                R.string.str_group_msg_set_item_do_not_notice_any_more_005_003}
                : new Integer[]{R.string.str_group_identity_verify_item_allow_anyone_join_004_001,
                R.string.str_group_identity_verify_item_need_identity_verify_join_004_001,
                R.string.str_group_identity_verify_item_do_not_allow_anyone_join_004_001};
        // The same three listener objects are passed in both modes, alongside the three string
        // items chosen above.
        View.OnClickListener[] listeners = {new ClearDescriptionClickListener(this),
                new PermitAnyoneClickListener(this), new PermitVerifyClickListener(this)};
        alertDialog.showListDialog(getString(R.string.str_base_title_select), items, listeners, null);
    }
    
    /**
     * 设置返回结果并关闭页面
     */
    void finishPage() {
        // Coming from chat, the caller receives RESULT_OK with extra "action" = "quit group chat".
        // Otherwise it receives result code 0, which equals Activity.RESULT_CANCELED.
        if (enterFromChat) {
            Intent intent = new Intent();
            intent.putExtra("action", "quit group chat");
            activity.setResult(RESULT_OK, intent);
        } else {
            activity.setResult(0);
        }
        finish();
    }
    
    /**
     * 拼接群成员名称，管理员排在最前
     */
    String buildMemberNames(PublicGroup pubGroup, ArrayList memberList) {
        // Builds one comma-separated line. Null entries and entries whose status is not 0 are
        // skipped. Each entry with isEnabled true has the admin bracket text and then its name
        // inserted at position 0, so it ends up in front as name followed by bracket. All other
        // kept entries are appended as ", name". Example: [B enabled, A] gives "B" + bracket + ",
        // A". With several enabled entries, the later one in the list comes first.
        StringBuffer buffer = new StringBuffer();
        boolean isOwner = PubGroupHelper.isCurrentUserOwner(pubGroup);
        int size = memberList.size();
        for (int i = 0; i < size; i++) {
            EntryInfo member = (EntryInfo) memberList.get(i);
            if (member != null && member.getStatus() == 0) {
                String name = ContactInfoUtil.getDisplayName(member.getLabel());
                if (member.isEnabled()) {
                    buffer.insert(0,
                            getResources()
                            .getString(R.string.str_group_detail_item_admin_bracket_003_003));
                    buffer.insert(0, name);
                } else if (isOwner) {
                    buffer.append(", ").append(name);
                } else if (member.getStatus() == 0) {
                    buffer.append(", ").append(name);
                }
            }
        }
        return buffer.toString();
    }
    
    /**
     * 显示提示确认框
     */
    void showTipsDialog(int action, String message) {
        // Reuses the shared dialog if one exists. The action code is handed to
        // CallTypeClickListener, which is the OK button's listener.
        if (alertDialog == null) {
            alertDialog = new XSPAlertDialog(activity);
        }
        String title = activity.getString(R.string.str_base_title_tips);
        String okText = activity.getString(R.string.str_base_action_ok);
        String cancelText = activity.getString(R.string.str_base_action_cancel);
        CallTypeClickListener okListener = new CallTypeClickListener(this, action);
        DetailDismissClickListener cancelListener = new DetailDismissClickListener(this);
        // The cancel text and listener come before the OK pair in this argument list.
        alertDialog.showTwoButtonDialog(title, message, cancelText, cancelListener, okText, okListener, false);
    }
    
    /**
     * 复制文本到剪贴板
     */
    void copyToClipboard(String text) {
        ((ClipboardManager) activity.getSystemService("clipboard")).setText(text);
    }
    
    /**
     * 显示解散群或退出群确认框
     */
    void showExitGroupDialog(boolean isDismiss) {
        // Starts with the dismiss title and message and switches to the quit texts when isDismiss
        // is false. The same flag goes to the OK listener so it knows which operation to run.
        if (alertDialog == null) {
            alertDialog = new XSPAlertDialog(activity);
        }
        QuitOrDismissClickListener okListener = new QuitOrDismissClickListener(this, isDismiss);
        DismissPopupClickListener cancelListener = new DismissPopupClickListener(this);
        String title = getString(R.string.str_group_action_dimiss_group_002_006);
        String message = getString(R.string.str_group_show_are_you_sure_to_dimiss_group_006_003);
        if (!isDismiss) {
            title = getString(R.string.str_group_action_quit_group_002_007);
            message = getString(R.string.str_group_show_are_you_sure_to_quit_group_006_004);
        }
        alertDialog.showTwoButtonDialog(title, message, getString(R.string.str_base_action_cancel), cancelListener,
                getString(R.string.str_base_action_ok), okListener, false);
    }
    
    /**
     * 显示复制选择框
     */
    void showCopyDialog() {
        // Created once and set to auto-dismiss, so choosing the single "copy" item also closes the
        // dialog. Later calls reuse it.
        if (selectDialog == null) {
            selectDialog = new XSPAlertDialog(activity);
            selectDialog.setAutoDismiss(true);
        }
        selectDialog.showListDialog(getString(R.string.str_base_title_select),
                new Integer[]{R.string.str_base_action_copy},
                new View.OnClickListener[]{copyListener}, null);
    }
    
    /**
     * 发起语音会议
     */
    void startVoiceMeeting() {
        // Re-reads the group from PubGroupApi instead of using the cached field, so the attendee
        // list reflects the stored members. A failed lookup only logs, and no meeting starts.
        LogHelper.logInfo(TAG, "Group to Voice Meeting");
        PublicGroup pubGroup = PubGroupApi.queryGroupInfo(groupId);
        if (pubGroup == null) {
            LogHelper.logError(TAG, "Query pubGroup from database failed!");
        } else {
            ArrayList memberList = getMemberList(pubGroup);
            // Fallback subject: a fixed prefix joined to the group id. It is used only when
            // FeatureConfig does not ask for the group name.
            String defaultSubject = "0fxx1grr2" + pubGroup.getGroupId();
            String subject = FeatureConfig.getInstance().isUseGroupNameForMeeting() ? pubGroup.getGroupName() : defaultSubject;
            // Meeting type 0 here, versus 2 in startGroupMeeting. Attendees come from
            // getMemberList converted by PubGroupHelper.toAttendeeList.
            MeetingLauncher.startMeeting(activity, 0, subject, PubGroupHelper.toAttendeeList(memberList));
        }
    }
    
    /**
     * 以群名称发起会议
     */
    void startGroupMeeting() {
        // Same flow as startVoiceMeeting, but the subject is always the group name and the meeting
        // type passed is 2.
        LogHelper.logInfo(TAG, "Group to Voice Meeting");
        PublicGroup pubGroup = PubGroupApi.queryGroupInfo(groupId);
        if (pubGroup == null) {
            LogHelper.logError(TAG, "Query pubGroup from database failed!");
        } else {
            ArrayList memberList = getMemberList(pubGroup);
            String subject = pubGroup.getGroupName();
            MeetingLauncher.startMeeting(activity, 2, subject, PubGroupHelper.toAttendeeList(memberList));
        }
    }
    
    /**
     * 关闭等待框
     */
    void dismissWaitDialog() {
        // Does nothing when no wait dialog was ever created or it is already hidden.
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
    }
    
    @Override
    protected final void initViews() {
        
         // The layout must be set before any findViewById below, or every lookup returns null.
         setContentView(R.layout.group_activity_002_group_detail_of_member);
    
        adminInfoItem = (XSPGroupInfoItemView) findViewById(R.id.groupAdminInfo);
        adminInfoItem.setShowFaceEnable(false);
        memberInfoItem = (XSPGroupInfoItemView) findViewById(R.id.groupMemberInfo);
        memberInfoItem.setShowFaceEnable(false);
        addMemberItem = (XSPGroupInfoItemView) findViewById(R.id.addMemberInfo);
        addMemberItem.setShowFaceEnable(false);
        summaryItem = (XSPGroupInfoItemView) findViewById(R.id.group_summary_info);
        // Description and announcement items may wrap to two lines instead of one.
        summaryItem.getContentTextView().setSingleLine(false);
        summaryItem.getContentTextView().setMaxLines(2);
        summaryItem.setShowFaceEnable(false);
        announcementItem = (XSPGroupInfoItemView) findViewById(R.id.group_announcement_info);
        announcementItem.getContentTextView().setSingleLine(false);
        announcementItem.getContentTextView().setMaxLines(2);
        announcementItem.setShowFaceEnable(false);
        msgSettingItem = (XSPSwitchItemView) findViewById(R.id.group_msg_setting);
        msgSettingItem.setShowFaceEnable(false);
        identifySettingItem = (XSPGroupInfoItemView) findViewById(R.id.group_identify_setting);
        identifySettingItem.setShowFaceEnable(false);
        groupNameItem = (XSPGroupInfoItemView) findViewById(R.id.group_set_name);
        groupNameItem.setShowFaceEnable(false);
        
        groupNameLayout = (LinearLayout) findViewById(R.id.set_group_name_LL);
        identifyLayout = (LinearLayout) findViewById(R.id.group_identify_set_LL);
        addMemberLayout = (LinearLayout) findViewById(R.id.add_member_LL);
        
        portraitView = (XSWPortraitViewMiddle) findViewById(R.id.middle_portrait);
        portraitView.setImageResource(R.drawable.group_002_group_detail_avatar);
        nameText = (TextView) findViewById(R.id.txt_name);
        infoText = (TextView) findViewById(R.id.txt_info);
        memberInfoItem.setOnClickListener(memberClickListener);
        addMemberItem.setOnClickListener(addMemberClickListener);
        // The row and its right icon share one listener, so tapping either invites members.
        addMemberItem.getRightImgBtn().setOnClickListener(addMemberClickListener); //添加点击图标监听器
        msgSettingItem.setOnClickListener(msgSettingClickListener);
        msgSettingItem.getSwitchWindow().setXSPSwitchStateChangedListenr(
                switchListener);
        identifySettingItem.setOnClickListener(identifyClickListener);
        
        imButton = (TextView) findViewById(R.id.buttonIM2);
        audioCallButton = (TextView) findViewById(R.id.buttonAudioCall2);
        videoCallButton = (TextView) findViewById(R.id.buttonVideoCall2);
        bottomButton = (Button) findViewById(R.id.bottomBtn);
        
        titleBar = (XSPTitlebarView) findViewById(R.id.titleLayout);
        // With no group id, or no stored group for it, the method returns before
        // refreshGroupDetail. Names, texts and isAdmin then keep their defaults.
        groupId = getIntent().getStringExtra("GROUP_ID");
        if (groupId == null) {
            LogHelper.logError(TAG, "Get groupId from intent failed!");
            return;
        }
        
        group = PubGroupApi.queryGroupInfo(groupId);
        if (group == null) {
            LogHelper.logError(TAG, "Query pubGroup from database failed!");
            return;
        }
        
        // This first refresh sets isAdmin, which initListeners reads to decide whether edit
        // listeners are attached.
        refreshGroupDetail();
    }
    
    @Override
    protected final void initListeners() {
        // Edit listeners for description, announcement and name are attached only if isAdmin is
        // true at this point. Non-owners get the expand listeners from updateClickListeners
        // instead.
        titleBar.setOnTitleBarClickEvent(new GroupDetailTitleBarListener(this));
        if (isAdmin) {
            summaryItem.setOnClickListener(summaryClickListener);
            announcementItem.setOnClickListener(announcementClickListener);
            groupNameItem.setOnClickListener(nameClickListener);
        }
        updateClickListeners();
        bottomButton.setOnClickListener(new GroupActionClickListener(this));
        imButton.setOnClickListener(new GroupChatClickListener(this));
        audioCallButton.setOnClickListener(new VoiceCallClickListener(this));
        
        // The video button gets a listener only when video calls or video conferences are enabled
        // in FeatureConfig. Otherwise this code leaves it without a click action.
        if(FeatureConfig.getInstance().isVideoCallEnabled() || FeatureConfig.getInstance().isVideoConferenceEnabled())
        {
        	videoCallButton.setOnClickListener(new VideoCallClickListener(this));
        }
        
        // Long presses on the name line and on the id line go to two separate handler objects.
        nameText.setOnLongClickListener(new DetailLongClickListener(this));
        infoText.setOnLongClickListener(new DetailLongClickHandler(this));
    }
    
    /**
     * 获取群成员列表
     * @param pubGroup  群组对象
     */
    private static ArrayList getMemberList(PublicGroup pubGroup) {
        // Casts the result of PubGroupHelper.getActiveMembers to ArrayList, which the meeting
        // helpers then consume.
        return (ArrayList) PubGroupHelper.getActiveMembers(pubGroup);
    }
    
    @Override
    protected final void initData() {
        enterFromChat = getIntent().getBooleanExtra("enter_from_chat", false);
        frameManager = ActivityRouter.getInstance();
        
        titleBar.setTitle(this.getResources().getString(R.string.str_group_page_title_group_detail_001_008));//群详情标题
        addMemberItem.setContentTxt(getString(R.string.str_group_action_invite_new_members_002_004));
        identifySettingItem.setNoteTxt(getString(R.string.str_group_page_title_identity_verify_001_004)); //身份验证
        // The member count from countMembersById is appended in parentheses. For five members this
        // shows the label followed by " (5)".
        memberInfoItem.setNoteTxt(getString(R.string.str_group_detail_item_group_member_003_004) + " (" + PubGroupHelper.countMembersById(groupId) + ")"); //群成员
        
        //注册Unpacker
        UnpackerRegistry.getInstance().register("group.ModifyPermit",
                new TransferOwnerAction());
        // The same four action names ("group.ModifyPermit", "group.ExitGroup", "group.AddMember",
        // "group.DismissGroup") each get one unpacker here and one result parser below.
        UnpackerRegistry.getInstance().register("group.ExitGroup",
                new ResetGroupAction());
        UnpackerRegistry.getInstance().register("group.AddMember",
                new GroupCreateAction());
        UnpackerRegistry.getInstance().register("group.DismissGroup",
                new DismissGroupAction());
        
        //注册结果Parser
        IntentResultDispatcher.getInstance().register("group.ModifyPermit",
                new SearchGroupResultParser());
        IntentResultDispatcher.getInstance().register(
                "group.ExitGroup",
                new AddMemberResultParser());
        IntentResultDispatcher.getInstance().register(
                "group.AddMember",
                new ModifyPermitResultParser());
        IntentResultDispatcher.getInstance().register(
                "group.DismissGroup",
                new CreateGroupResultParser());
        
        groupManager.registerGroupEvents(getApplication());
        
        // All three receivers use LocalBroadcastManager, so they only receive broadcasts sent
        // inside this app process. onDestroy unregisters each one.
        LocalBroadcastManager.getInstance(activity).registerReceiver(memberDeletedReceiver,
                new IntentFilter("EVENT_PUBGROUP_MEMBER_DELETED"));
        
        IntentFilter intentFilter = new IntentFilter("EVENT_EAB_CONTACT_INFO_CHANGED");
        intentFilter.addAction("EVENT_PUBGROUP_MODIFY_GROUP_NAME_RSP");
        intentFilter.addAction("EVENT_PUBGROUP_MODIFY_GROUP_BULLETIN_RSP");
        intentFilter.addAction("EVENT_PUBGROUP_MODIFY_GROUP_DESCRIPTION_RSP");
        intentFilter.addAction("EVENT_PUBGROUP_GROUP_INFO_CHANGED");
        intentFilter.addAction("EVENT_PUBGROUP_JOIN_GROUP_RSP");
        LocalBroadcastManager.getInstance(activity).registerReceiver(infoChangedReceiver,
                intentFilter);
        
        LocalBroadcastManager.getInstance(activity).registerReceiver(dismissReceiver,
                new IntentFilter("EVENT_PUBGROUP_GROUP_DISMISSED"));
    }
    
    @Override
    protected void onResume()
    {
        // Reloads the group every time the page returns to the front, so changes made on edit
        // pages appear. It then re-applies the non-owner listeners.
        super.onResume();
        refreshGroupDetail();
        updateClickListeners();
    }
    
    @Override
    protected void onDestroy()
    {
        // Requests cancellation of any running member load before the views go away.
        cancelTask(refreshTask);
        // Removes the registration of the contact-selection activity class from ActivityRouter,
        // loading the class by name through ViewLoader.
        frameManager.unregister(ViewLoader.loadActivityClass("com.huawei.xs.component.contact.activity.ACT_UCSelectMultiUCContacts"));
        groupManager.unregisterGroupEvents(getApplication());
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(infoChangedReceiver);
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(memberDeletedReceiver);
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(dismissReceiver);
        
        // Called last, after every receiver and event registration made in initData has been
        // released.
        super.onDestroy();
    }
    
    /**
     * 刷新群信息
     */
    final void refreshGroupDetail() {
        // On lookup failure the method returns at once, leaving the previous UI and isAdmin
        // untouched.
        group = PubGroupApi.queryGroupInfo(groupId);
        if (group == null) {
            LogHelper.logError(TAG, "Query pubGroup from database failed!");
            return;
        }
        // Owners see the invite, name and join-permission sections, and the bottom button reads
        // "dismiss group". Non-owners have these sections hidden, lose the edit arrows, and see
        // "quit group".
        if (PubGroupHelper.isCurrentUserOwner(group)) { //当前用户是否为群主
            isAdmin = true;
            addMemberLayout.setVisibility(View.VISIBLE);
            groupNameLayout.setVisibility(View.VISIBLE);
            identifyLayout.setVisibility(View.VISIBLE);
            bottomButton.setText(this.getResources().getString(R.string.str_group_action_dimiss_group_002_006)); //解散群
            
        } else{
            isAdmin = false;
            addMemberLayout.setVisibility(View.GONE);
            groupNameLayout.setVisibility(View.GONE);
            identifyLayout.setVisibility(View.GONE);
            announcementItem.setRightImgBtnInvisible();
            summaryItem.setRightImgBtnInvisible();
            groupNameItem.setRightImgBtnInvisible();
            bottomButton.setText(this.getResources().getString(R.string.str_group_action_quit_group_002_007)); //退出群
        }

        // If the owner URI or group name is null, everything below is skipped: texts, member
        // loading, permission text and the notice switch.
        if (group.getOwnerUri() == null || group.getGroupName() == null) { //检查群ID和群名称是否为空
                return;
        }
        // Fills the group-id format string with group.getOwnerUri().
        infoText.setText(getString(R.string.str_group_detail_item_group_id_003_011,
                group.getOwnerUri())); //群ID
        nameText.setText(group.getGroupName());
        
        // The bulletin feeds the description item. Null, empty or exactly one space shows the
        // placeholder; any other text, including two spaces, is shown as is.
        if (group.getBulletin() == null || group.getBulletin().length() == 0) { //群描述为空
            summaryItem.setContentTxt(getString(R.string.str_group_show_have_no_group_summary_006_019)); //暂无群描述
        } else{
            if (group.getBulletin().equals(" ")) //空格也认为是暂无群描述
            {
                summaryItem.setContentTxt(getString(R.string.str_group_show_have_no_group_summary_006_019));
            } else{
                summaryItem.setContentTxt(group.getBulletin());//群描述
            }
        }
        
        // The description feeds the announcement item, with the same placeholder rule as the
        // bulletin: null, empty or a single space.
        if (group.getDescription() == null || group.getDescription().length() == 0) { //暂无群公告
            announcementItem.setContentTxt(getString(R.string.str_group_show_have_no_group_announcement_006_005));
        } else{
            if (group.getDescription().equals(" ")) //群公告为空格时也认为是没有群公告
            {
                announcementItem.setContentTxt(getString(R.string.str_group_show_have_no_group_announcement_006_005));
            } else{
                announcementItem.setContentTxt(group.getDescription());//群公告
            }
        }
        
        // AsyncTask instances run only once, so each refresh cancels the old task and executes a
        // new one with the current group.
        cancelTask(refreshTask);
        refreshTask = new LoadMembersTask(this);
        refreshTask.execute(group);
        
        groupNameItem.setContentTxt(group.getGroupName());//群名
        
        // Permit type 0 means verification is needed, 1 means anyone may join, and 2 means nobody
        // may join. Any other value leaves the previous text.
        switch (group.getPermitType()) { //身份验证
            case 0: //需要身份验证
                identifySettingItem
                        .setContentTxt(getString(R.string.str_group_identity_verify_item_need_identity_verify_join_004_001));
                break;
            case 1: //所有人可加入
                identifySettingItem
                        .setContentTxt(getString(R.string.str_group_identity_verify_item_allow_anyone_join_004_001));
                break;
            case 2: //不允许加入
                identifySettingItem
                        .setContentTxt(getString(R.string.str_group_identity_verify_item_do_not_allow_anyone_join_004_001));
                break;
        }
        
        // The owner's display name is resolved from getAvatarUrl through ContactInfoUtil. A null
        // result clears the item to an empty string.
        String userName = ContactInfoUtil.getDisplayName(group.getAvatarUrl()); //群主名
        if (userName == null) {
            adminInfoItem.setContentTxt(""); //群主名为空
        } else{
            adminInfoItem.setContentTxt(userName); //群主名
        }
        
        GroupConversation conversation = GroupConversation
                .getConversationByUri(groupId);
        if (null == conversation) {
            LogHelper.logError(TAG,
                    "refreshGroupDetail >-- mConversation = null groupId = "
                            + groupId);
        } else{
            noticeKey = "msg_notice_group_" + conversation.getThreadId();
            // Stored levels 0 and 1 turn the switch on and 2 turns it off. A missing key reads as
            // 0, so the switch shows on by default, and other values leave it unchanged.
            switch (PrefsCache.getPrefs(activity, "msg_notice").getInt(noticeKey, 0)) { //消息提醒设置
                case 0: //开启消息提醒
                case 1:
                    msgSettingItem.getSwitchWindow().setSwitchState(true);
                    break;
                case 2: //不开启消息提醒
                    msgSettingItem.getSwitchWindow().setSwitchState(false);
                    break;
            }
        }
    }
    
    /**
     * Only for non-owners: new expand listeners are built on each call and replace whatever was on
     * the description and announcement items.
     */
    private void updateClickListeners() {
        if (!isAdmin) //非群主给群描述、群公告绑定点击事件
        {
            summaryItem.setOnClickListener(new ExpandDescriptionClickListener(this));
            announcementItem.setOnClickListener(new ExpandBulletinClickListener(this));
        }
    }
    
    /**
     * 取消异步任务
     */
    private static void cancelTask(AsyncTask task) {
        // A null task is ignored. cancel(true) also asks to interrupt a running task, and any
        // exception it throws is printed and swallowed.
        if(task != null){
        	try{
        		task.cancel(true);
        	}catch(Exception e){
            	e.printStackTrace();	
            }
        }
    }
    
}
