/*
 * Runs the settings screen for one chat conversation, either a group chat or a one-to-one chat.
 * start() opens it for a result and passes an entrance string and a serialized conversation.
 * initData then reads them, builds memberList, binds it to the avatar grid, restores the
 * do-not-disturb switch from the "msg_notice" preferences and registers the local broadcast
 * receivers that onDestroy unregisters. The helper listener and receiver classes are each given
 * this activity and call back into its package-private methods. Results from the contact picker
 * (2), the name editor (911) and contact details (12) return through onActivityResult.
 */
package com.huawei.xs.component.messaging.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.eab.Contact;
import com.huawei.rcs.eab.EabApi;
import com.huawei.xs.component.base.itf.contact.UcContact;
import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.uportal.UportalApi;
import com.huawei.rcs.core.NumberUtils;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.base.activity.ACT_Base;
import com.huawei.xs.component.base.activity.ACT_UCEditText;
import com.huawei.xs.component.base.itf.contact.ContactLauncher;
import com.huawei.xs.component.base.itf.profile.ProfileLauncher;
import com.huawei.xs.component.base.service.ContactCache;
import com.huawei.xs.component.base.service.ContactInfoUtil;
import com.huawei.xs.component.base.util.ActivityNavigator;
import com.huawei.xs.component.base.util.NetworkUtil;
import com.huawei.xs.component.base.widget.XSPAlertDialog;
import com.huawei.xs.component.base.widget.XSPSwitchItemView;
import com.huawei.xs.component.base.widget.XSPTitlebarView;
import com.huawei.xs.component.base.widget.XSWWaitDialog;
import com.huawei.xs.component.messaging.util.GroupMessageUtil;
import com.huawei.xs.component.messaging.util.MessageUtil;
import com.huawei.xs.component.messaging.widget.GridAdapter;
import com.huawei.xs.component.messaging.widget.XSWGridViewNoScroll;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the state shared by the settings page and the listener and receiver objects created with
 * it, which reach into its package-private fields and methods.
 */
public class ACT_UCMessagingChatSetting extends ACT_Base
{
    /**
     * Log tag used by the LogHelper calls below.
     */
    static final String TAG = ACT_UCMessagingChatSetting.class.getSimpleName();
    /**
     * Made visible in onResume and hidden again by openMessageSearch before the search screen
     * opens.
     */
    protected View rootLayout; // 界面加载完毕后界面才可见，避免外观的跳动。
    XSPTitlebarView titleBar;
    protected TextView groupNameText; // 群组名称
    protected Button quitGroupButton;
    protected RelativeLayout messageSearchLayout; // 搜索消息
    protected RelativeLayout setGroupNameLayout; // 修改群昵称
    protected XSPSwitchItemView groupMsgSetting; // 消息免打扰
    /**
     * Taken from the group topic in initDataFromConversation or from the name editor's result. It
     * stays null for a one-to-one chat, so the title falls back to the default group label.
     */
    private String groupName;
    /**
     * Obtained in initData. addMember registers contactSelectCallback with it for the multi-select
     * contact screen, and onDestroy unregisters it only if it was ever set.
     */
    com.huawei.xs.widget.base.frame.ActivityRouter frameRouter;
    XSPAlertDialog alertDialog;
    XSWGridViewNoScroll avatarGrid;
    /**
     * The conversation passed in the intent; groupConversation is the same object cast, set only
     * when it is a group conversation.
     */
    com.huawei.rcs.message.Conversation conversation;
    com.huawei.rcs.message.GroupConversation groupConversation;
    /**
     * Raw list of account strings shown in the avatar grid. In a one-to-one chat it holds only the
     * peer; in a group it holds self plus every participant, with the chairman moved to the front.
     */
    List memberList = new ArrayList();
    /**
     * True only for the ENTER_CHAT_FROM_CHAT_MANAGEMENT entrance. It picks the single or group
     * prefix of the do-not-disturb preference key and blocks delete mode.
     */
    boolean isSingleChat = false;
    int[] gridLocation = new int[2];
    private String entrance;
    /**
     * Result of getPubGroupConversationUri. When it is null, initData hides the rename arrow and
     * removes the rename click handler.
     */
    String ownerName;
    private DisplayMetrics displayMetrics;
    /**
     * Created lazily by showDeletingDialog, so the methods that update or dismiss it check for
     * null first.
     */
    XSWWaitDialog waitDialog;
    /**
     * Receives the contact picker's outcome through frameRouter while registered by addMember.
     */
    com.huawei.xs.widget.base.frame.ActivityHandler contactSelectCallback = new InviteMembersResultHandler(this);

    // ====================== EVENT RECEIVER =====================
    private BroadcastReceiver contactsReceiver = new EabInfoChangedReceiver(this);
    private AdapterView.OnItemClickListener gridItemClickListener = new SettingItemClickListener(this);

    private com.huawei.xs.component.base.widget.CheckedChangeListener switchListener = new MessageNoticeToggleListener(this);

    com.huawei.xs.component.base.service.TimeOutListener waitCallback = new PoorNetworkListener(this);
    DialogInterface.OnCancelListener waitCancelListener = new DialogCancelListener(this);

    // ================= Broadcast Register =====================
    private BroadcastReceiver memberAddReceiver = new MemberAddedReceiver(this);
    private BroadcastReceiver memberRemoveReceiver = new MemberRemovedReceiver(this);
    private BroadcastReceiver memberChangeReceiver = new MemberChangedReceiver(this);
    private BroadcastReceiver tempChatReceiver = new SettingGroupDeletedReceiver(this);
    private BroadcastReceiver singleTextReceiver = new FinishSettingReceiver(this);
    private BroadcastReceiver customContactReceiver = new ContactUpdateReceiver(this);

    /**
     * Launches the settings page for a result. initData only recognises the three entrance strings
     * it compares against, and the conversation must be Serializable to travel as an extra.
     */
    public static void start(Activity activity, String entrance, int requestCode, com.huawei.rcs.message.Conversation conversation)
    {
        Intent intent = new Intent(activity, ACT_UCMessagingChatSetting.class);
        intent.putExtra("ENTRANCE", entrance);
        intent.putExtra("CONVERSATION", conversation);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * requestWindowFeature has to come before setContentView, because Android rejects window
     * features once content is set. Views are looked up here, so later hooks can rely on the
     * fields being assigned.
     */
    @Override
    protected final void initViews()
    {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutResources.messaging_activity_002_chat_settting);
        displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        rootLayout = findViewById(ResourceIds.im_group_layout_root);
        titleBar = (XSPTitlebarView) findViewById(ResourceIds.titleLayout);
        groupNameText = (TextView) findViewById(ResourceIds.groupName);
        quitGroupButton = (Button) findViewById(ResourceIds.quitGroupChat);
        messageSearchLayout = (RelativeLayout) findViewById(ResourceIds.messageSearch);
        setGroupNameLayout = (RelativeLayout) findViewById(ResourceIds.setGroupName);
        groupMsgSetting = (XSPSwitchItemView) findViewById(ResourceIds.group_msg_setting);
        avatarGrid = (XSWGridViewNoScroll) findViewById(ResourceIds.im_group_chat_Avatar);
        // A colour of 0 is fully transparent, so touched grid cells show no selector highlight.
        avatarGrid.setSelector(new ColorDrawable(0));
        avatarGrid.setOnTouchListener(new DeleteModeTouchListener(this));
    }

    /**
     * Every listener is built around this activity. This hook has to run before initData, because
     * initData may later clear the rename click handler set here when the group has no owner URI.
     */
    @Override
    protected final void initListeners()
    {
        titleBar.setOnTitleBarClickEvent(new SettingActionListener(this));
        avatarGrid.setOnItemClickListener(gridItemClickListener);
        setGroupNameLayout.setOnClickListener(new ShowSettingsClickListener(this));
        messageSearchLayout.setOnClickListener(new ExitGroupClickListener(this));
        groupMsgSetting.getSwitchWindow().setXSPSwitchStateChangedListenr(switchListener);
        groupMsgSetting.setOnClickListener(new ChangeBackgroundClickListener(this));
        quitGroupButton.setOnClickListener(new ToggleDeleteModeClickListener(this));
    }

    /**
     * Shows the root layout again after openMessageSearch hid it.
     */
    @Override
    protected void onResume()
    {
        super.onResume();
        rootLayout.setVisibility(View.VISIBLE);
    }

    /**
     * When initData finished early, nothing was registered and frameRouter is still null. The null
     * check covers that case, and unregistering an unknown receiver with LocalBroadcastManager has
     * no effect.
     */
    @Override
    protected void onDestroy()
    {
        // Passing -1 resets the wait dialog and dismisses it if it is still showing, so no dialog
        // outlives the window.
        updateWaitDialog(-1);
        if (frameRouter != null)
        {
            frameRouter.unregister(ActivityNavigator.loadActivityClass("com.huawei.xs.component.contact.activity.ACT_UCSelectMultiUCContacts"));
        }
        LocalBroadcastManager.getInstance(this).unregisterReceiver(contactsReceiver);
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(memberChangeReceiver);
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(memberAddReceiver);
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(memberRemoveReceiver);
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(tempChatReceiver);
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(singleTextReceiver);
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(customContactReceiver);

        super.onDestroy();
    }

    /**
     * Picks the group or the one-to-one path from the entrance, fills the title, restores the
     * do-not-disturb switch and registers the receivers. The preference key is the prefix plus the
     * thread id: group thread 42 gives "msg_notice_group_42". A stored 0 (the default when the key
     * is absent) or 1 turns the switch on, 2 turns it off, and any other value leaves it
     * untouched.
     */
    @Override
    protected final void initData()
    {
        titleBar.setTitle(getString(ComponentResourceIds.str_messaging_page_title_chat_setting_001_004));
        entrance = getIntent().getStringExtra("ENTRANCE");
        // Both group entrances read the same extra and build the member list from the group
        // conversation.
        if ("ENTER_CHAT_FROM_GROUP_CHAT_MANAGEMENT".equals(entrance) || "ENTER_FROM_MAIN_MESSAGING_GROUP_CHAT_ITEM".equals(entrance))
        {
            conversation = (com.huawei.rcs.message.Conversation) getIntent().getSerializableExtra("CONVERSATION");
            initDataFromConversation();
            // Without a conversation initDataFromConversation has already called finish().
            if (conversation == null)
            {
                return;
            }
            isSingleChat = false;
        }
        else if ("ENTER_CHAT_FROM_CHAT_MANAGEMENT".equals(entrance))
        {
            conversation = (com.huawei.rcs.message.Conversation) getIntent().getSerializableExtra("CONVERSATION");
            com.huawei.rcs.message.ConversationInfo info = (com.huawei.rcs.message.ConversationInfo) conversation;
            // A missing extra casts to null and lands here. finish() only schedules closing, so
            // initData returns right after it.
            if (info == null)
            {
                Toast.makeText(getApplicationContext(), "invalid group", Toast.LENGTH_SHORT).show();
                finish();
                return;
            }
            else
            {
                // A one-to-one chat lists only the peer. If the peer is already a cached contact,
                // the grid's add cell is disabled.
                memberList.add(info.getPeerAccount());
                if (ContactCache.getInstance().findContact(info.getPeerAccount()) != null)
                {
                    avatarGrid.setEnableAdd(false);
                }
                avatarGrid.bindMembers(memberList);
            }
            // Quit, message search and rename apply only to groups, so they are hidden for a
            // one-to-one chat.
            quitGroupButton.setVisibility(View.GONE);
            messageSearchLayout.setVisibility(View.GONE);
            setGroupNameLayout.setVisibility(View.GONE);
            isSingleChat = true;
        }

        groupNameText.setText(TextUtils.isEmpty(groupName) ? getString(ComponentResourceIds.str_messaging_conversation_type_group_005_001)
                : groupName);

        // ownerName is recomputed here for the one-to-one path too; a plain conversation fails the
        // instanceof test and skips this block.
        if (conversation instanceof com.huawei.rcs.message.GroupConversation)
        {
            groupConversation = (com.huawei.rcs.message.GroupConversation) conversation;
            ownerName = GroupMessageUtil.getPubGroupConversationUri(groupConversation);
            if (ownerName == null)
            {
                findViewById(ResourceIds.imageView1).setVisibility(View.INVISIBLE);
                setGroupNameLayout.setOnClickListener(null);
            }
        }

        long conversationId = conversation.getThreadId();
        String conversationKey = isSingleChat ? ("msg_notice_single_" + conversationId)
                : ("msg_notice_group_" + conversationId);
        int value = com.huawei.xs.widget.base.util.PrefsCache.getPrefs(activity,
                "msg_notice").getInt(conversationKey, 0);

        switch (value)
        {
            case 0:
            case 1:
                groupMsgSetting.getSwitchWindow().setSwitchState(true);
                break;
            case 2:
                groupMsgSetting.getSwitchWindow().setSwitchState(false);
                break;

            default:
                break;
        }

        frameRouter = com.huawei.xs.widget.base.frame.ActivityRouter.getInstance();
        alertDialog = new XSPAlertDialog(activity);

        // Further grid work is deferred to LayoutReadyListener until the grid has been laid out.
        avatarGrid.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutReadyListener(this));

        IntentFilter contactsUpdateFilter = new IntentFilter();
        contactsUpdateFilter.addAction("refreash_uc_contacts");
        contactsUpdateFilter.addAction("refreash_native_contacts");
        contactsUpdateFilter.addAction("EVENT_EAB_CONTACT_INFO_CHANGED");
        // This receiver is registered with this context and unregistered with the same one in
        // onDestroy; the others use activity in both places.
        LocalBroadcastManager.getInstance(this).registerReceiver(contactsReceiver, contactsUpdateFilter);

        // 成员加入结果广播
        LocalBroadcastManager.getInstance(activity).registerReceiver(memberChangeReceiver, new IntentFilter("com.huawei.rcs.message.EVENT_GROUP_MEMBER_CHANGE"));
        LocalBroadcastManager.getInstance(activity).registerReceiver(memberAddReceiver, new IntentFilter("com.huawei.rcs.message.EVENT_GROUP_MEMBER_ADD_RESULT"));
        // 成员删除结果广播
        LocalBroadcastManager.getInstance(activity).registerReceiver(memberRemoveReceiver, new IntentFilter("com.huawei.rcs.message.EVENT_GROUP_MEMBER_REMOVE_RESULT"));
        LocalBroadcastManager.getInstance(activity).registerReceiver(tempChatReceiver, new IntentFilter("TEMP_CHAT_CONVERSATION_ACTION"));

        LocalBroadcastManager.getInstance(activity).registerReceiver(singleTextReceiver, new IntentFilter("com.huawei.unico.FrameConstants.SIGNLE_TEXT_RECEVER"));
        LocalBroadcastManager.getInstance(activity).registerReceiver(customContactReceiver,
                new IntentFilter("EVENT_EAB_ADD_CUSTOM_CONTACT_RESULT"));
    }

    // When you have got a GroupConversation
    final void initDataFromConversation()
    {
        if (groupConversation == null)
        {
            groupConversation = (com.huawei.rcs.message.GroupConversation) conversation;
        }

        if (groupConversation == null)
        {
            Toast.makeText(getApplicationContext(), "invalid group", Toast.LENGTH_SHORT).show();
            finish();
        }
        else
        {
            ownerName = GroupMessageUtil.getPubGroupConversationUri(groupConversation);
            String chairman = NumberUtils.toUri(groupConversation.getUserAccountOwner());
            String selfUri = NumberUtils.toUri(UportalApi.getUserAccount());

            groupName = groupConversation.getTopic();

            LogHelper.logError(TAG, "chairman initDataFromConversation> , chairman = " + chairman + " , UportalApi.getUserName() = "
                    + UportalApi.getUserAccount());
            // A missing owner becomes an empty string. selfUri.contains("") is then true, so
            // delete is enabled for any group whose owner is unknown.
            if (chairman == null || TextUtils.isEmpty(chairman))
            {
                chairman = "";
            }

            if (selfUri != null)
            {
                // Uses contains rather than equals, so a self URI "sip:1001" counts as chairman
                // when the owner is "1001".
                if (selfUri.contains(chairman) && !isSingleChat)
                    avatarGrid.setEnableDelete(true);
                else
                    avatarGrid.setEnableDelete(false);

                memberList.clear();

                // Each element of this list is treated as an account string and converted with
                // NumberUtils.toUri.
                List participants = groupConversation.getMessages();

                // 会话成员一定要包含自己
                if (!memberList.contains(selfUri))
                    memberList.add(selfUri);

                if (!participants.isEmpty())
                {
                    String eachChat = "";
                    for (Object o : participants)
                    {
                        eachChat = (String) o;

                        eachChat = NumberUtils.toUri(eachChat);
                        if (!memberList.contains(eachChat))
                        {
                            // The chairman is inserted at index 0, ahead of self. With self S and
                            // participants [A, C] where C is chairman, the list becomes [C, S, A].
                            // Duplicates are skipped by the contains check.
                            if (chairman.contains(eachChat))
                                memberList.add(0, eachChat);
                            else
                                memberList.add(eachChat);
                        }
                    }
                }

                // With one member or none there is nobody to remove, so delete and delete mode are
                // both switched off.
                if (memberList.isEmpty() || memberList.size() == 1)
                {
                    avatarGrid.setEnableDelete(false);
                    avatarGrid.setDeleteModel(false);
                }

                avatarGrid.bindMembers(memberList);
            }
        }
    }

    /**
     * Does nothing when the network check fails. The callback is registered before the picker
     * starts, so the picker's result can reach contactSelectCallback. Request code 2 matches the
     * first branch of onActivityResult.
     */
    public final void addMember(View view)
    {
        if (NetworkUtil.checkNetwork(activity))
        {
            frameRouter.register(ActivityNavigator.loadActivityClass("com.huawei.xs.component.contact.activity.ACT_UCSelectMultiUCContacts"), contactSelectCallback);

            ArrayList<String> accounts = new ArrayList<String>();
            for (Object member : memberList)
            {
                // Each member becomes a URI and then loses its "sip:" prefix. Empty results are
                // dropped, so the picker receives plain accounts to preselect or exclude.
                String account = NumberUtils.toUri((String) member);
                if (!TextUtils.isEmpty(account))
                {
                    account = account.replace("sip:", "");
                }
                if (!TextUtils.isEmpty(account))
                {
                    accounts.add(account);
                }
            }
            ContactLauncher.selectAccountsForGroup(this, accounts, 2);
        }
    }

    public final void editGroupName()
    {
        String title = "群组名";
        // Request code 911 routes the edited text back to the rename branch of onActivityResult.
        ACT_UCEditText.start(this, title, groupName, 16, 911);
    }

    public final void openMessageSearch()
    {
        // Hidden until onResume shows it again on return. Request code 1000 has no branch in
        // onActivityResult.
        rootLayout.setVisibility(View.GONE);
        Intent intent = new Intent(this, ACT_UCSearchChat.class);
        intent.putExtra("aciton", "MessageSearch");
        intent.putExtra("Conversation", conversation);
        startActivityForResult(intent, 1000);
        overridePendingTransition(-1, -1);
    }

    /**
     * When offline it only logs. Otherwise it forwards the click to the switch, whose state-change
     * listener does the actual toggle.
     */
    public final void clickGroupMsgSetting()
    {
        if (!NetworkUtil.checkNetwork(activity))
        {
            LogHelper.logDebug(TAG, "The net work is unavailable!");
        }
        else
        {
            // 设置消息免打扰 clickGroupMsgSetting
            groupMsgSetting.getSwitchWindow().performClick();
        }
    }

    /**
     * Any value other than -1 becomes the dialog's state; in both cases a showing dialog is
     * dismissed.
     */
    private void updateWaitDialog(int per)
    {
        if (waitDialog != null)
        {
            if (per == -1)
                waitDialog.resetState();
            else
                waitDialog.setState(per);
            if (waitDialog.isShowing())
            {
                waitDialog.dismiss();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, final int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Contact picker result; a missing intent or account list ends handling.
        if (requestCode == 2)
        {
            if (data == null)
            {
                return;
            }
            ArrayList<String> accounts = data.getStringArrayListExtra(".component.contact.activity.EXTRA_PARAM_SELECTED_ACCOUNTS");
            if (accounts == null)
            {
                return;
            }
            // In a one-to-one chat, picking contacts starts a new group. The peer
            // (memberList.get(0)) is put first, so peer A plus picks [B, C] gives recipients [A,
            // B, C]. On success the group chat opens and this page finishes with RESULT_OK.
            if ("ENTER_CHAT_FROM_CHAT_MANAGEMENT".equals(entrance))
            {
                accounts.add(0, (String) memberList.get(0));
                String groupTopic = data.getStringExtra(".component.contact.activity.EXTRA_PARAM_GROUP_TOPIC");
                String[] arrRecipient = MessageUtil.prepareGroupRecipients(ACT_UCMessagingChatSetting.this,
                        accounts.toArray(new String[accounts.size()]), groupTopic);
                if (arrRecipient != null)
                {
                    Intent intent = new Intent();
                    frameRouter.dispatch(ACT_UCMessagingChatSetting.class, this, intent);
                    ACT_UCMessagingGroupChat.start(this, com.huawei.rcs.message.GroupConversation.getConversationByGroupId(arrRecipient[0]));
                    setResult(Activity.RESULT_OK);
                    finish();
                }
            }
            else
            {
                // 获取新增联系人列表
                List<com.huawei.rcs.address.Address2> addressesList = new ArrayList<com.huawei.rcs.address.Address2>();
                for (int i = 0, itemCount = accounts.size(); i < itemCount; i++)
                {
                    String account = accounts.get(i);
                    if (account == null)
                    {
                        continue;
                    }
                    if (memberList.contains(account))
                    {
                        continue;
                    }
                    memberList.add(account);
                    UcContact contactDetail;
                    if (TextUtils.isEmpty(account))
                    {
                        LogHelper.logError(TAG, "queryUCContactByAccount : account is null");
                        contactDetail = null;
                    }
                    else
                    {
                        Contact contactInfo = EabApi.getContact(account);
                        if (contactInfo != null && !TextUtils.isEmpty(contactInfo.getUri()))
                        {
                            contactDetail = new UcContact(contactInfo);
                        }
                        else
                        {
                            contactDetail = null;
                        }
                    }
                    String name = contactDetail != null ? contactDetail.name : "";
                    addressesList.add(new com.huawei.rcs.address.Address2(name, account));
                }

                // The grid is refreshed even when nothing new was added, but the add request is
                // sent only for new addresses.
                avatarGrid.refreshAdapter();
                // 发送拉人命令
                if (addressesList.size() > 0)
                {
                    com.huawei.rcs.message.GroupConversation groupCxn = (com.huawei.rcs.message.GroupConversation) conversation;
                    groupCxn.addMembers(addressesList);
                }
            }

        }

        // 修改群昵称
        if (requestCode == 911)
        {
            if (data == null)
            {
                return;
            }
            String value = data.getStringExtra("text");
            groupName = TextUtils.isEmpty(value) ? getString(ComponentResourceIds.str_messaging_conversation_type_group_005_001) : value;
            com.huawei.xs.component.base.util.FaceManager faceManager = com.huawei.xs.component.base.util.FaceManager.getInstance(this);
            CharSequence msg = faceManager.parseFaces(groupName, false);
            groupNameText.setText(msg);
            ((com.huawei.rcs.message.GroupConversation) conversation).updateTopic(groupName);

        }

        // Request code 12 comes from the contact-detail screens opened by openMemberDetail; a
        // contact may have changed, so the grid is redrawn.
        if (avatarGrid != null && 12 == requestCode)
        {
            avatarGrid.refreshAdapter();
        }
    }

    /**
     * Clears the stored do-not-disturb key and leaves the group only when isGroupChat is set and a
     * conversation is given. The key is built the same way as in initData, so it removes the
     * stored value. Either way it finishes with RESULT_OK and action "quit group chat".
     */
    public final void quitGroupChat(boolean isGroupChat, com.huawei.rcs.message.GroupConversation groupConversation)
    {
        // 退出群聊，清理免打扰设置数据
        if (groupConversation != null && isGroupChat)
        {
            long conversationId = groupConversation.getThreadId();
            String conversationKey = isSingleChat ? ("msg_notice_single_" + conversationId)
                    : ("msg_notice_group_" + conversationId);
            com.huawei.xs.widget.base.util.PrefsCache.getPrefs(activity, "msg_notice").remove(
                    conversationKey);
            groupConversation.exitGroup(true);
        }

        Intent intent = new Intent();
        intent.putExtra("action", "quit group chat");
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * The cancel button comes first and the confirm button second; each button's behaviour lives
     * in its listener class.
     */
    void showQuitGroupDialog()
    {
        String title = getString(ComponentResourceIds.str_base_title_tips);
        String message = getString(ComponentResourceIds.str_messaging_text_show_exit_multi_party_012_004);
        String okText = getString(ComponentResourceIds.str_base_action_ok);
        String cancelText = getString(ComponentResourceIds.str_base_action_cancel);
        ShowGroupMembersClickListener confirmListener = new ShowGroupMembersClickListener(this);
        HideSearchPanelClickListener cancelListener = new HideSearchPanelClickListener(this);
        alertDialog.showTwoButtonDialog(title, message, cancelText, cancelListener, okText, confirmListener, false);
    }

    /**
     * resultCode is ignored. State 0 is set and the wait dialog is dismissed if showing.
     */
    void dismissWaitDialog(int resultCode)
    {
        updateWaitDialog(0);
    }

    /**
     * A null number is only logged. Otherwise the confirm dialog is shown, and
     * DeleteMemberClickListener carries the number. alertDialog is created here if initData has
     * not created it yet.
     */
    void confirmDeleteMember(String number)
    {
        if (number == null)
        {
            LogHelper.logError(TAG, "deleteMember error, number is null! , number = " + number);
        }
        else
        {
            if (alertDialog == null)
            {
                alertDialog = new XSPAlertDialog(activity);
            }
            DeleteMemberClickListener confirmListener = new DeleteMemberClickListener(this, number);
            HideInputPanelClickListener cancelListener = new HideInputPanelClickListener(this);
            TextUtils.isEmpty(ContactInfoUtil.getDisplayName(number));
            String message = getString(ComponentResourceIds.str_group_action_delete_member_008_001);
            alertDialog.showTwoButtonDialog(getString(ComponentResourceIds.str_group_action_delete_member_002_009), message,
                    getString(android.R.string.no), cancelListener, getString(android.R.string.yes), confirmListener, false);
        }
    }

    /**
     * Checks every cell except the last two, which are not member avatars. A hit returns true at
     * once. After a miss, the result is true only when the last cell checked had no rect. With
     * count 5, cells 0 to 2 are checked; if cell 2 has no rect and nothing is hit, it returns
     * true. If count is 2 or less, it returns false. With no grid or adapter, it returns true.
     */
    boolean isTouchOnMember(float x, float y)
    {
        boolean touched = true;
        if (avatarGrid != null && avatarGrid.adapter != null)
        {
            GridAdapter adapter = avatarGrid.adapter;
            int count = adapter.getCount();
            LogHelper.logError("onTouchEvent", "gridviewavatar.onTouchEvent x = " + x + " , y =  " + y);
            boolean missingRect = false;
            // the last two cells are not member avatars
            for (int i = 0; i < count - 2; i++)
            {
                Rect rect = adapter.getItemRect(i);
                if (rect != null)
                {
                    if (rect.contains((int) x, (int) y))
                    {
                        return true;
                    }
                    missingRect = false;
                }
                else
                {
                    missingRect = true;
                }
            }
            touched = missingRect;
        }
        return touched;
    }

    /**
     * The dialog and its timeout and cancel listeners are created once and then reused. Each call
     * resets the state to 0 and restarts the timeout before showing.
     */
    void showDeletingDialog(int code)
    {
        if (waitDialog == null)
        {
            waitDialog = new XSWWaitDialog(activity);
            waitDialog.setTimeOutListener(waitCallback);
            waitDialog.setOnCancelListener(waitCancelListener);
        }
        waitDialog.setMessage(ComponentResourceIds.str_group_action_delete_member_002_028);
        waitDialog.setState(0);
        waitDialog.startTimeout(30000, 0);
        waitDialog.show();
    }

    /**
     * Branch order matters. A number containing the user's own account opens the profile. A SIP
     * URI opens a cached contact, then an address-book contact, then a bare detail page. A non-SIP
     * number tries the address book, then a converted SIP URI, then the native contact. Only the
     * request-code-12 launches lead to a grid refresh.
     */
    void openMemberDetail(String number)
    {
        if (!TextUtils.isEmpty(number))
        {
            if (number.contains(UportalApi.getUserAccount()))
            {
                ProfileLauncher.openProfile(this, number);
            }
            else if (ContactInfoUtil.isSipUri(number))
            {
                com.huawei.rcs.eab.ContactSummary contact = ContactCache.getInstance().findContact(number);
                if (contact != null)
                {
                    ContactLauncher.openContactDetailForResult(this, new UcContact(contact), null, 12);
                }
                else if (EabApi.getContact(NumberUtils.toUri(number)) != null)
                {
                    ContactLauncher.openContactDetailForResult(this, new UcContact(null, number), null, 12);
                }
                else
                {
                    ContactLauncher.startContactDetail(this, new UcContact(number, NumberUtils.toUri(number)), null);
                }
            }
            else if (EabApi.getContact(NumberUtils.toUri(number)) != null)
            {
                ContactLauncher.openContactDetailForResult(this, new UcContact(null, number), null, 12);
            }
            else if (ContactInfoUtil.isSipUri(NumberUtils.toUri(number)))
            {
                ContactLauncher.startContactDetail(this, new UcContact(number, NumberUtils.toUri(number)), null);
            }
            else
            {
                ContactLauncher.openNativeContactDetail(this, number);
            }
        }
    }

    /**
     * groupConversation is set only for group conversations, so this applies to groups. Like the
     * check in initDataFromConversation, it matches by substring.
     */
    boolean isChairman()
    {
        String chairman = groupConversation.getUserAccountOwner();
        String selfUri = NumberUtils.toUri(UportalApi.getUserAccount());
        return selfUri != null ? selfUri.contains(chairman) : false;
    }
}
