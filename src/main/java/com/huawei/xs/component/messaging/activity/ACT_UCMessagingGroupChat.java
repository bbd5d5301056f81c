/*
 * Runs the chat screen for one group conversation passed in the intent under "CONVERSATION". The
 * group is either a public group with a group URI or a temporary group without one. initData binds
 * the input widgets, loads messages, builds the title and the attachment menu for the group kind,
 * and registers local broadcast receivers that onDestroy unregisters. onResume re-reads the
 * conversation by group id and rebuilds the title and menu, finishing the screen if the
 * conversation is gone; onResume and onPause mark the conversation active and inactive with
 * NotificationHelper. The public group's detail screen is started with request code 911, and
 * onActivityResult handles its quit-group answer.
 */
package com.huawei.xs.component.messaging.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;

import com.huawei.rcs.eab.Contact;
import com.huawei.rcs.eab.EabApi;
import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.message.GroupConversation;
import com.huawei.rcs.pubgroup.EntryInfo;
import com.huawei.rcs.pubgroup.PubGroupApi;
import com.huawei.rcs.pubgroup.PublicGroup;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.DrawableResourceIds;
import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.base.app.SessionInfo;
import com.huawei.xs.component.base.util.ActivityNavigator;
import com.huawei.xs.component.base.service.ContactInfoUtil;
import com.huawei.xs.component.messaging.chat.ConversationHelper;
import com.huawei.xs.component.messaging.chat.ConversationListManager;
import com.huawei.xs.component.messaging.chatmenu.MenuFuncAudioMeeting;
import com.huawei.xs.component.messaging.chatmenu.MenuFuncExpression;
import com.huawei.xs.component.messaging.chatmenu.MenuFuncFile;
import com.huawei.xs.component.messaging.chatmenu.MenuFuncPickPhoto;
import com.huawei.xs.component.messaging.chatmenu.MenuFuncPickVideo;
import com.huawei.xs.component.messaging.chatmenu.MenuFuncSendEmailGroupListener;
import com.huawei.xs.component.messaging.chatmenu.MenuFuncSendLocation;
import com.huawei.xs.component.messaging.chatmenu.MenuFuncSendVcard;
import com.huawei.xs.component.messaging.chatmenu.MenuFuncVideoMeeting;
import com.huawei.xs.component.messaging.service.NotificationHelper;
import com.huawei.xs.component.messaging.util.GroupMessageUtil;
import com.huawei.xs.component.messaging.widget.ChatMenuItem;
import com.huawei.xs.widget.base.frame.ActivityRouter;
import com.huawei.xs.widget.base.util.PrefsCache;

import java.util.ArrayList;
import java.util.List;

public class ACT_UCMessagingGroupChat extends ACT_UCMessagingBase
{

    @Override
    protected final void initViews()
    {
        Log.d("ACT_UCMessagingGroupChat", "initViews()");
        // The layout must be in place before super.initViews runs, because findViewById on this
        // activity finds views only after setContentView.
        setContentView(LayoutResources.messaging_activity_001_chat);
        super.initViews();
    }

    @Override
    protected final void initListeners()
    {
        super.initListeners();
    }

    @Override
    protected final void initData()
    {
        super.initData();

        titleBar.setTitleEllipsize(TextUtils.TruncateAt.MIDDLE);
        titleBar.setRightIcon(DrawableResourceIds.messaging_selector_003_group_chat);

        // initialize the parameters from intent
        groupConversation = (GroupConversation)getIntent().getSerializableExtra("CONVERSATION");
        // Defaults to 0L when the extra is absent; the value is handed to loadMessages below.
        searchMessageId = getIntent().getLongExtra("PARAM_SEARCH_MSG_ID", 0L);

        // conversation is assigned before the null check, so a missing extra leaves it null, and
        // onDestroy then skips unregisterGroupChatReceivers.
        conversation = groupConversation;

        // Without a conversation the screen finishes here, before any receiver below is
        // registered.
        if(groupConversation == null)
        {
            finish();
            return;
        }
        voiceButton.bind(groupConversation, ConversationListManager.hearModeCallback, findViewById(ResourceIds.layout));

        messagingInput.bindConversation(groupConversation);

        // The thread id later marks this conversation active in NotificationHelper; groupId is the
        // key onResume uses to re-read the conversation.
        conversationId = groupConversation.getThreadId();
        groupId = groupConversation.getGroupName();
        groupConversation.flush();
        // An empty URI selects the temporary-group menu and title form below.
        groupUri = GroupMessageUtil.getPubGroupConversationUri(groupConversation);
        LogHelper.logDebug("ACT_UCMessagingGroupChat", "ACT_UCMessagingGroupChatGroup:" + groupId + " subject:" + subject);

        // hasGroupUri is only assigned below, so this call reads whatever value it held before,
        // which is false on a fresh instance, and uses the member-count title form.
        updateTitle();

        // load messages and register broadcast receiver
        hasGroupUri = !TextUtils.isEmpty(groupUri);
        if(hasGroupUri)
        {
            // the group exists with the group URI
            setupGroupMenu();
        }
        else
        {
            setupTempGroupMenu();
        }

        // Paired with unregisterGroupChatReceivers(true) in onDestroy.
        ConversationListManager.registerGroupChatReceivers(activity, true);
        ConversationListManager.loadMessages(searchMessageId);

        ConversationHelper.postDraftUpdate(activity);
        router = ActivityRouter.getInstance();
        
        // Each receiver registered from here on is unregistered in onDestroy.
        LocalBroadcastManager.getInstance(activity).registerReceiver(memberChangedReceiver, new IntentFilter("com.huawei.rcs.message.EVENT_GROUP_MEMBER_CHANGE"));

        LocalBroadcastManager.getInstance(activity).registerReceiver(deletedReceiver, new IntentFilter("TEMP_CHAT_CONVERSATION_ACTION"));

        LocalBroadcastManager.getInstance(activity).registerReceiver(finishReceiver, new IntentFilter("com.huawei.unico.FrameConstants.SIGNLE_TEXT_RECEVER"));
        
        LocalBroadcastManager.getInstance(activity).registerReceiver(messageReceiver, new IntentFilter("com.huawei.rcs.message.EVENT_MESSAGE_INCOMING"));
        
        // One receiver handles both member deletion and group dismissal.
        IntentFilter groupFilter = new IntentFilter("EVENT_PUBGROUP_MEMBER_DELETED");
        groupFilter.addAction("EVENT_PUBGROUP_GROUP_DISMISSED");
        
        LocalBroadcastManager.getInstance(activity).registerReceiver(memberRemovedReceiver, groupFilter);
        
        LocalBroadcastManager.getInstance(this).registerReceiver(refreshReceiver, new IntentFilter("refreash_play_mode"));
    }

    @Override
    protected void onResume()
    {
        // refresh the conversation data from local storage
        if(groupConversation != null)
        {
            groupConversation.flush();
        }
        super.onResume();

        if(groupConversation != null)
        {
            // Re-reading by groupId picks up changes made while paused. A null result means the
            // conversation no longer exists and the screen finishes. The lookup runs only when a
            // conversation was held, so a conversation that was already null stays null and also
            // finishes.
            groupConversation = GroupConversation.getConversationByGroupId(groupId);
        }

        if(groupConversation == null)
        {
            LogHelper.logError("ACT_UCMessagingGroupChat", "onResume --- mGroupConversation is null. may be deleted.");
            finish();
        }
        else
        {
            boolean isNull = NotificationHelper.getInstance(activity) == null;
            LogHelper.logDebug("ACT_UCMessagingGroupChat", "onResume --- NotifyService is null ? " + isNull);

            if(!isNull)
            {
                // Marks this thread as the one on screen; onPause clears it again with the same
                // conversationId.
                NotificationHelper.getInstance(activity).setActiveConversation(conversationId);
            }

            // The URI is recomputed from the re-read conversation so the title and the menu choice
            // match it.
            groupUri = GroupMessageUtil.getPubGroupConversationUri(groupConversation);
            hasGroupUri = !TextUtils.isEmpty(groupUri);

            updateTitle();
            if(!TextUtils.isEmpty(groupUri))
            {
                setupGroupMenu();
            }
            else
            {
                setupTempGroupMenu();
            }
        }
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        LogHelper.logDebug("ACT_UCMessagingGroupChat", "onStop --- mConversationId: " + conversationId);
        // getInstance is treated as possibly null, so the clear call is guarded.
        boolean isNull = NotificationHelper.getInstance(activity) == null;
        LogHelper.logDebug("ACT_UCMessagingGroupChat", "onStop --- NotifyService is null ? " + isNull);

        if(!isNull)
        {
            NotificationHelper.getInstance(activity).clearActiveConversation(conversationId);
        }
    }

    @Override
    protected void onStop()
    {
        super.onStop();
    }

    @Override
    protected void onDestroy()
    {
        // unregister the broadcast receiver
        LogHelper.logDebug("ACT_UCMessagingGroupChat", "onDestroy --- mGroupConversation == null ? " + (groupConversation == null));
        super.onDestroy();
        // Undoes registerGroupChatReceivers(activity, true) from initData, which is skipped
        // without a conversation.
        if(conversation != null)
        {
            ConversationListManager.unregisterGroupChatReceivers(true);
        }
        
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(memberChangedReceiver);
        
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(deletedReceiver);
        
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(finishReceiver);
        
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(memberRemovedReceiver);
        
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(messageReceiver);
        
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(refreshReceiver);
    }

    // //////////////////////////////////////////////////////////
    // Static Method
    // //////////////////////////////////////////////////////////

    public static void start(Context context, GroupConversation conversation)
    {
        // Opens the chat with no message to search for; 0L is also the value initData uses when
        // the extra is absent.
        start(context, conversation, 0L);
    }

    /**
     * Start the group chat activity with a group conversation.
     * 
     * @param context
     *            to start the activity
     * @param conversation
     *            Conversation object.
     */
    public static void start(Context context, GroupConversation conversation, long searchMsgId)
    {
        // The extra keys must match the ones initData reads.
        Intent intent = new Intent(context, ACT_UCMessagingGroupChat.class);
        intent.putExtra("CONVERSATION", conversation);
        intent.putExtra("PARAM_SEARCH_MSG_ID", searchMsgId);
        context.startActivity(intent);
    }

    /**
     * Builds the same intent as start with search id 0, for callers that start the activity
     * themselves.
     */
    public static Intent createIntent(Context context, GroupConversation conversation)
    {
        Intent intent = new Intent(context, ACT_UCMessagingGroupChat.class);
        intent.putExtra("CONVERSATION", conversation);
        intent.putExtra("PARAM_SEARCH_MSG_ID", 0);
        return intent;
    }

    final void updateTitle()
    {
        // The title starts from the topic, or from a default string when the topic is empty. For a
        // public group, the name from GroupMessageUtil.getGroupName replaces it when that name is
        // non-null. For a temporary group the member count is appended; for example, topic Team
        // with 5 members gives Team(5). subject keeps the final title.
        if(groupConversation != null)
        {
            // The group's name is its topic; getTitle gives the group's draft.
            subject = groupConversation.getTopic();
            if(TextUtils.isEmpty(subject))
            {
                subject = getString(ComponentResourceIds.str_messaging_conversation_type_group_005_001);
            }

            memberCount = groupConversation.getMemberCount();
            if(hasGroupUri)
            {
                String title = subject;
                if(title == null)
                {
                    title = "";
                }
                if(!TextUtils.isEmpty(groupUri))
                {
                    String groupName = GroupMessageUtil.getGroupName(groupUri);
                    if(groupName != null)
                    {
                        title = groupName;
                    }
                }
                subject = title;
            }
            else
            {
                subject = subject + "(" + memberCount + ")";
            }

            titleBar.setTitle(subject);

            // set the title bar's right icon
            if(groupConversation != null)
            {
                // The preference key combines the conversation kind with the thread id. For
                // example, thread 42 in a group gives msg_notice_group_42, the same key that
                // exitGroupChat removes.
                long tid = groupConversation.getThreadId();
                
                String notifyKey = null;
                if(!groupConversation.isGroupConversation())
                {
                    notifyKey = "msg_notice_single_" + tid;
                }
                else
                {
                    notifyKey = "msg_notice_group_" + tid;
                }
                
                int value = PrefsCache.getPrefs(activity, "msg_notice").getInt(notifyKey, 0);
                // Only the stored value 2 shows the bell; any other value, including the 0 default
                // for a missing key, passes -1 instead.
                if (2 == value)
                {
                    titleBar.setTitleRightDrawable(DrawableResourceIds.icon_bell);
                }
                else
                {
                    titleBar.setTitleRightDrawable(-1);
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == Activity.RESULT_OK)
        {
            switch (requestCode)
            {
                // 911 is the request code openSettings uses for the group detail screen. A quit
                // answer carries the conversation back, which leaves the group with
                // exitGroup(false) and is removed from contacts if present. The chat finishes even
                // when no conversation came back.
                case 911:
                    String action = data.getStringExtra("action");
                    if(action != null && action.equals("quit group chat"))
                    {
                        GroupConversation currConverstaion = (GroupConversation)data.getSerializableExtra("CONVERSATION");
                        if (null != currConverstaion)
                        {
                            currConverstaion.exitGroup(false);
                            
                            if (currConverstaion.isInContact())
                            {
                                currConverstaion.deleteFromContact();
                            }
                        }
                        
                        finish();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected final void openSettings()
    {
        getIntent().getBooleanExtra("IS_FIXED_GROUP", false);
        // A public group opens the group detail screen, but only when some activity handles that
        // action; otherwise nothing happens. A temporary group opens the chat settings with
        // request code 1000, which onActivityResult here does not handle.
        if(!TextUtils.isEmpty(groupUri))
        {
            if(ActivityNavigator.hasActionHandler(activity, "com.huawei.xs.component.group.activity.ACTION_GROUP_DETAIL"))
            {
                Intent intent = new Intent("com.huawei.xs.component.group.activity.ACTION_GROUP_DETAIL");
                intent.putExtra("GROUP_ID", groupUri);
                intent.putExtra("enter_from_chat", true);
                activity.startActivityForResult(intent, 911);
            }
        }
        else
        {
            ACT_UCMessagingChatSetting.start(this, "ENTER_CHAT_FROM_GROUP_CHAT_MANAGEMENT", 1000, groupConversation);
        }
    }

    public final void exitGroupChat(GroupConversation conversation)
    {
        // Hides the conversation from the list and drops its notification setting under the same
        // key updateTitle reads; the screen finishes even for a null conversation.
        if(conversation != null)
        {
            String notifyKey = "msg_notice_group_" + conversation.getThreadId();
            conversation.hideFromConversationList();
            PrefsCache.getPrefs(activity, "msg_notice").remove(notifyKey);
        }
        finish();
    }

    // setup expression/file/audio and video menu
    private void setupGroupMenu()
    {
        MenuFuncAudioMeeting audioMenu = null;
        MenuFuncVideoMeeting videoMenu = null;

        // The meeting handlers are built only for a non-null URI; both callers reach this method
        // only with a non-empty URI, so both handlers are set there.
        if(groupUri != null)
        {
            // if group has had its uri, then can initiate conference
            audioMenu = new MenuFuncAudioMeeting(this, ConversationType.TYPE_GROUP);
            videoMenu = new MenuFuncVideoMeeting(this, ConversationType.TYPE_GROUP);
        }

        LogHelper.logDebug("ACT_UCMessagingGroupChat", "The input groupUri is " + groupUri);
        List<ChatMenuItem> menuItems = new ArrayList<ChatMenuItem>();

        // Nine items in fixed order: expression, photo, video, location, vcard, file, call, video
        // meeting, then send email.
        menuItems.add(new ChatMenuItem(DrawableResourceIds.im_004_more_send_expression, ComponentResourceIds.str_messaging_type_expression_002_009,
                new MenuFuncExpression(this)));
        menuItems.add(new ChatMenuItem(DrawableResourceIds.im_004_more_send_image, ComponentResourceIds.str_messaging_type_image_002_003,
                new MenuFuncPickPhoto(this)));
        menuItems.add(new ChatMenuItem(DrawableResourceIds.im_004_more_send_video, ComponentResourceIds.str_messaging_type_video_002_005,
                new MenuFuncPickVideo(this)));
        menuItems.add(new ChatMenuItem(DrawableResourceIds.im_004_more_send_location, ComponentResourceIds.str_messaging_type_location_002_002,
                new MenuFuncSendLocation(this)));
        menuItems.add(new ChatMenuItem(DrawableResourceIds.im_004_more_send_vcard, ComponentResourceIds.str_messaging_type_vcard_002_006,
                new MenuFuncSendVcard(this)));
        menuItems.add(new ChatMenuItem(DrawableResourceIds.im_004_more_send_file, ComponentResourceIds.str_messaging_type_file_002_001,
                new MenuFuncFile(this)));
        menuItems.add(new ChatMenuItem(DrawableResourceIds.im_004_more_initiate_call, ComponentResourceIds.str_messaging_action_initiateCallMeeting_006_012,
                audioMenu));

        // With neither notify nor sync enabled, the video entry gets a different icon and no
        // handler.
        if(SessionInfo.getInstance().isNotifyEnabled() || SessionInfo.getInstance().isSyncEnabled())
        {
            menuItems.add(new ChatMenuItem(DrawableResourceIds.im_004_more_initiate_video, ComponentResourceIds.str_messaging_action_initiateVideoMeeting_006_013,
                videoMenu));
        }
        else
        {
            menuItems.add(new ChatMenuItem(DrawableResourceIds.main_002_video_press, ComponentResourceIds.str_messaging_action_initiateVideoMeeting_006_013, null));
        }

        // add send email menu item
        emailAddresses = getDisplayNames(getMemberNames());
        menuItems.add(new ChatMenuItem(DrawableResourceIds.im_004_more_send_email, ComponentResourceIds.str_messaging_action_group_sendemail_006_022,
		new MenuFuncSendEmailGroupListener(this, emailAddresses, hasGroupUri)));

        chatMenu.setupPages(this, messagingInput.getMessageInput(), menuItems);

        if(SessionInfo.getInstance().isNotifyEnabled() || SessionInfo.getInstance().isSyncEnabled())
        {
            // do nothing
        }
        else
        {
            // When neither flag is set, disables the whole range from 0 to the last index, which
            // is 0 to 8 for these nine items.
            chatMenu.setChatMenuItemEnable(0, menuItems.size() - 1, false);
        }
    }

    private void setupTempGroupMenu()
    {
        // Same nine items as setupGroupMenu, but the meeting handlers are typed TYPE_TEMP_GROUP
        // and are always built, because no URI is required.
        List<ChatMenuItem> menuItems = new ArrayList<ChatMenuItem>();

        menuItems.add(new ChatMenuItem(DrawableResourceIds.im_004_more_send_expression, ComponentResourceIds.str_messaging_type_expression_002_009,
                new MenuFuncExpression(this)));
        menuItems.add(new ChatMenuItem(DrawableResourceIds.im_004_more_send_image, ComponentResourceIds.str_messaging_type_image_002_003,
                new MenuFuncPickPhoto(this)));
        menuItems.add(new ChatMenuItem(DrawableResourceIds.im_004_more_send_video, ComponentResourceIds.str_messaging_type_video_002_005,
                new MenuFuncPickVideo(this)));
        menuItems.add(new ChatMenuItem(DrawableResourceIds.im_004_more_send_location, ComponentResourceIds.str_messaging_type_location_002_002,
                new MenuFuncSendLocation(this)));
        menuItems.add(new ChatMenuItem(DrawableResourceIds.im_004_more_send_vcard, ComponentResourceIds.str_messaging_type_vcard_002_006,
                new MenuFuncSendVcard(this)));
        menuItems.add(new ChatMenuItem(DrawableResourceIds.im_004_more_send_file, ComponentResourceIds.str_messaging_type_file_002_001,
                new MenuFuncFile(this)));
        menuItems.add(new ChatMenuItem(DrawableResourceIds.im_004_more_initiate_call, ComponentResourceIds.str_messaging_action_initiateCallMeeting_006_012,
                new MenuFuncAudioMeeting(this, ConversationType.TYPE_TEMP_GROUP)));

        if(SessionInfo.getInstance().isNotifyEnabled() || SessionInfo.getInstance().isSyncEnabled())
        {
            menuItems.add(new ChatMenuItem(DrawableResourceIds.im_004_more_initiate_video, ComponentResourceIds.str_messaging_action_initiateVideoMeeting_006_013,
                new MenuFuncVideoMeeting(this, ConversationType.TYPE_TEMP_GROUP)));
        }
        else
        {
            menuItems.add(new ChatMenuItem(DrawableResourceIds.main_002_video_press, ComponentResourceIds.str_messaging_action_initiateVideoMeeting_006_013, null));
        }

        // add send email menu item
        emailAddresses = getDisplayNames(groupConversation.getMessages());
        menuItems.add(new ChatMenuItem(DrawableResourceIds.im_004_more_send_email, ComponentResourceIds.str_messaging_action_group_sendemail_006_022,
		new MenuFuncSendEmailGroupListener(this, emailAddresses, hasGroupUri)));

        chatMenu.setupPages(this, messagingInput.getMessageInput(), menuItems);

        if(SessionInfo.getInstance().isNotifyEnabled() || SessionInfo.getInstance().isSyncEnabled())
        {
            // do nothing
        }
        else
        {
            chatMenu.setChatMenuItemEnable(0, menuItems.size() - 1, false);
        }

    }

    private List<String> getMemberNames()
    {
        // Queries the public group for groupUri, keeps the result in publicGroup, and returns each
        // member's label in member order. Both callers reach this only with a non-empty groupUri.
        List<String> ret = new ArrayList<String>();
        this.publicGroup = PubGroupApi.queryGroupInfo(groupUri);
        for(EntryInfo entry : (List<EntryInfo>) this.publicGroup.getMembers())
        {
            ret.add(entry.getLabel());
        }
        return ret;
    }

    private String[] getDisplayNames(List<String> displayNames)
    {
        // Returns an array aligned with the input, where each entry other than the user's own URI
        // becomes its contact title. For example, with myUri me, the input a, me, b gives
        // title(a), null, title(b). If no own URI is known, every slot stays null.
        int iLen = displayNames.size();
        String[] ids = new String[iLen];
        Contact info = EabApi.getMyInfo();
        if(info != null)
        {
            // myUri lives in a field, so a null getMyInfo on a later call leaves the earlier value
            // in use.
            myUri = info.getUri();
        }

        // own entry and entries without a known own uri stay null
        for(int index = 0; index < iLen; index++)
        {
            String id = displayNames.get(index);
            if(!(TextUtils.isEmpty(myUri) || myUri.equals(id)))
            {
                ids[index] = ContactInfoUtil.getContactTitle(id);
            }
        }
        return ids;
    }
    
    /**
     * Current title text, rewritten by updateTitle; initData logs it before updateTitle runs, when
     * it is still null on a fresh instance.
     */
    private String subject;

    
    private int memberCount = 0;

    private long searchMessageId;

    private String groupUri;
    /**
     * Decides the title form and is also passed to the email menu handler.
     */
    boolean hasGroupUri;

    private String myUri;
    
    /**
     * Set by whichever menu setup ran last; it can contain null slots.
     */
    private String[] emailAddresses = null;

    ActivityRouter router;
    String groupId;

    /**
     * group conversation
     */
    GroupConversation groupConversation;

    /**
     * Filled by getMemberNames from PubGroupApi.
     */
    PublicGroup publicGroup;

    /**
     * Each receiver is built with this activity; all six are registered in initData and
     * unregistered in onDestroy.
     */
    private BroadcastReceiver refreshReceiver = new GroupChatRefreshReceiver(this);
    
    private BroadcastReceiver deletedReceiver = new GroupChatDeletedReceiver(this);
    
    private BroadcastReceiver memberChangedReceiver = new GroupChatMemberChangedReceiver(this);
    
    private BroadcastReceiver finishReceiver = new GroupChatFinishReceiver(this);
    
    private BroadcastReceiver memberRemovedReceiver = new GroupChatMemberRemovedReceiver(this);
    
    private BroadcastReceiver messageReceiver = new GroupChatMessageReceiver(this);
}
