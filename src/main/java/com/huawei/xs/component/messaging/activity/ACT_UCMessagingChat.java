/*
 * One-to-one chat screen on top of the messaging base. initViews sets the chat layout before the
 * base lookups. initData picks recipient, conversationInfo and contact from the intent's
 * "papam_entrance" extra and finishes when no conversation results. Otherwise it sets the title,
 * binds the voice button and input, builds the chat menu, starts message loading and registers
 * four local broadcast receivers, which onDestroy unregisters. onResume and onPause set and clear
 * this thread as NotificationHelper's active conversation. The static starters build the intents
 * initData reads, and openSettings uses request code 911, whose RESULT_OK closes this screen.
 */
package com.huawei.xs.component.messaging.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.huawei.rcs.core.NumberUtils;
import com.huawei.rcs.eab.ContactSummary;
import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.message.BaseMessage;
import com.huawei.rcs.message.ConversationInfo;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.DrawableResourceIds;
import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.base.itf.contact.UcContact;
import com.huawei.xs.component.base.service.ContactCache;
import com.huawei.xs.component.base.service.ContactInfoUtil;
import com.huawei.xs.component.base.util.FaceManager;
import com.huawei.xs.component.messaging.chat.ConversationHelper;
import com.huawei.xs.component.messaging.chat.ConversationListManager;
import com.huawei.xs.component.messaging.chatmenu.MenuFuncAudioCall;
import com.huawei.xs.component.messaging.chatmenu.MenuFuncExpression;
import com.huawei.xs.component.messaging.chatmenu.MenuFuncFile;
import com.huawei.xs.component.messaging.chatmenu.MenuFuncPickPhoto;
import com.huawei.xs.component.messaging.chatmenu.MenuFuncPickVideo;
import com.huawei.xs.component.messaging.chatmenu.MenuFuncSendEmailListener;
import com.huawei.xs.component.messaging.chatmenu.MenuFuncSendLocation;
import com.huawei.xs.component.messaging.chatmenu.MenuFuncSendVcard;
import com.huawei.xs.component.messaging.chatmenu.MenuFuncVideoCall;
import com.huawei.xs.component.messaging.service.NotificationHelper;
import com.huawei.xs.component.messaging.widget.ChatMenuItem;
import com.huawei.xs.component.messaging.widget.XSWMessagingComposingText;
import com.huawei.xs.widget.base.frame.ActivityHandler;
import com.huawei.xs.widget.base.frame.ActivityRouter;
import com.huawei.xs.widget.base.util.PhoneUtil;
import com.huawei.xs.widget.base.util.PrefsCache;

import java.util.ArrayList;
import java.util.List;

/**
 * One-to-one chatting message record interface
 *
 */
public class ACT_UCMessagingChat extends ACT_UCMessagingBase {

    /**
     * Full class name, unlike the base's simple className.
     */
    protected static final String TAG = ACT_UCMessagingChat.class.getName();

    private String recipientTitle;
    XSWMessagingComposingText composingText;
    private ImageView noteNoneView;
    ImageView earModeView;
    private long sessionId;
    /**
     * Set at the start of initData, before any early finish, and used by openSettings.
     */
    private ActivityRouter frameManager;
    /**
     * Null when the entrance value matches none of the four branches; onResume and onDestroy check
     * it before marking read and unregistering.
     */
    ConversationInfo conversationInfo;
    /**
     * Filled from the contact cache or an intent extra; when null, the title comes from a
     * display-name lookup instead.
     */
    private UcContact contact;

    /**
     * The four receivers are registered at the end of initData and unregistered in onDestroy;
     * LocalBroadcastManager ignores unregistering a receiver that was never registered, as after
     * an early finish.
     */
    private BroadcastReceiver playModeReceiver = new SpeakerModeReceiver(this);

    private BroadcastReceiver incomingReceiver = new MessageReceiver(this);

    private BroadcastReceiver contactsReceiver = new ContactRefreshReceiver(this);

    private BroadcastReceiver customContactReceiver = new EabContactReceiver(this);

    /**
     * Registered with the router in openSettings before the settings screen starts.
     */
    ActivityHandler frameListener = new FinishActivityListener(this);

    @Override
    protected void onDestroy() {
        LogHelper.logDebug(TAG, "onDestroy");
        // super.onDestroy runs first, so the base draft handling still sees the conversation and
        // input before the receivers go.
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(incomingReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(contactsReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(playModeReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(customContactReceiver);
        // Ends what startComposing began in initData.
        composingText.stopComposing();
        // Pairs with registerReceivers in initData, which is skipped without a conversation.
        if (conversationInfo != null) {
            ConversationListManager.unregisterReceivers();
        }

    }

    @Override
    protected void onResume() {

        // The conversation is marked read before super.onResume, on each resume.
        if (conversationInfo != null) {
            conversationInfo.markAsRead();
        }
        super.onResume();
        // The base field is reset from conversationInfo on every resume, and the thread id below is
        // read from it. A conversation is required whenever the helper exists.
        conversation = conversationInfo;
        boolean isNone = NotificationHelper.getInstance(activity) == null;
        LogHelper.logDebug(TAG, "onResume --- NotifyService is null ? " + isNone);
        if (!isNone) {
            // Paired with clearActiveConversation in onPause, both using the same thread id.
            NotificationHelper.getInstance(activity).setActiveConversation(conversation.getThreadId());
        }
        // Re-read on every resume, so a notice state changed while this screen was away shows on
        // return.
        updateNoteNoneIcon();
    }

    @Override
    public void onPause() {
        super.onPause();
        boolean isNone = NotificationHelper.getInstance(activity) == null;
        LogHelper.logDebug(TAG, "onStop --- NotifyService is null ? " + isNone);
        if (!isNone) {
            // Clears the thread set in onResume, read from the base conversation field that
            // onResume assigned.
            NotificationHelper.getInstance(activity).clearActiveConversation(conversation.getThreadId());
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Start Chat activity
     * @param context Application context
     * @param conversationInfo Conversation information
     */
    public static void startChat(Context context, ConversationInfo conversationInfo) {

        // Implicit intent by action; the "enter_from_conversation" entrance makes initData read
        // the conversation from "papam_conversation".
        Intent intent = new Intent("com.huawei.xs.component.messaging.activity.ACTION_MESSAGING_CHAT");
        intent.putExtra("papam_entrance", "enter_from_conversation");
        intent.putExtra("papam_conversation", conversationInfo);
        context.startActivity(intent);
    }

    /**
     * Launcher chat when forward
     * @param context Application context
     * @param number Recipient contact number
     * @param fwdContent Forward message
     */
    public static void startChatForward(Context context, final String number, BaseMessage fwdContent) {

        LogHelper.logDebug("ITF_Messaging", "launchByForward --- number: " + number);

        // Nothing is started when the number is empty or the message is null.
        if (!TextUtils.isEmpty(number) && fwdContent != null) {
            Intent intent = new Intent("com.huawei.xs.component.messaging.activity.ACTION_MESSAGING_CHAT");
            // With FLAG_ACTIVITY_NO_HISTORY the chat is not kept in the back stack once the user
            // leaves it.
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            intent.putExtra("papam_entrance", "enter_from_forward");
            intent.putExtra("papam_number", number);
            intent.putExtra("papam_content", fwdContent);
            context.startActivity(intent);
        }
    }

    /**
     * Create single chat UI Intent, External Apps can use this return value to
     * startActivity, instead of starting activity directly
     * @param context
     *            The application's environment.
     * @param conversationInfo
     *            Conversation info to be used.
     */
    public static Intent createChatIntent(Context context, ConversationInfo conversationInfo) {
        // Same extras as startChat but with an explicit component, so the intent does not depend
        // on action resolution.
        Intent i = new Intent(context, ACT_UCMessagingChat.class);
        i.putExtra("papam_entrance", "enter_from_conversation");
        i.putExtra("papam_conversation", conversationInfo);
        return i;
    }

    /**
     * Turn a null string into an empty one
     * @param string String to check
     * @return The string, or an empty string when it is null or empty
     */
    private static String nullToEmpty(String string) {

        // TextUtils.isEmpty already covers null, so "" and null both give ""; "Ann" is returned as
        // is.
        return string == null || TextUtils.isEmpty(string) ? "" : string;
    }

    @Override
    protected final void initViews() {
        // setContentView has to run before super.initViews, whose findViewById calls search this
        // layout.
        setContentView(LayoutResources.messaging_activity_001_chat);
        super.initViews();
        composingText = (XSWMessagingComposingText) findViewById(ResourceIds.composingText);
        noteNoneView = (ImageView) findViewById(ResourceIds.noteNone);
        earModeView = (ImageView) findViewById(ResourceIds.iv_ear_mode);

        // Same preference as updateSpeakerIcon in the base: a missing key counts as speaker mode,
        // keeping the ear icon INVISIBLE, which still holds its layout space.
        SharedPreferences sharePreference = activity.getSharedPreferences("PLAY_MODE_PREF", android.content.Context.MODE_PRIVATE);
        boolean isSpeakerMode = sharePreference.getBoolean("isSpeakerMode", true);
        if (!isSpeakerMode) {
            earModeView.setVisibility(View.VISIBLE);
        } else {
            earModeView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected final void initListeners() {
        // Only the base listeners are attached; nothing chat-specific is added.
        super.initListeners();
    }

    @Override
    protected final void initData() {
        // The base creates the dialog first.
        super.initData();
        frameManager = ActivityRouter.getInstance();

        // Placeholder title and single-chat right icon; the title is replaced by the recipient
        // name below and then cleared to "" after loading starts.
        titleBar.setTitle("Chat");
        titleBar.setRightIcon(DrawableResourceIds.messaging_selector_002_single_chat);

        // Get information from intent
        Intent intent = getIntent();
        // Every launching intent must carry "papam_entrance", because equals is called on it
        // directly. Its four values decide how recipient, conversationInfo and contact are filled.
        if (intent.getStringExtra("papam_entrance").equals(
                "enter_from_number")) {

            // Message Button of Contact detail action
            recipient = intent.getStringExtra("papam_number");
            // The conversation is obtained from the user part of the number only; contact stays
            // null on this path.
            conversationInfo = ConversationInfo.obtain(ContactInfoUtil.extractUserPart(recipient));

        } else if (intent.getStringExtra("papam_entrance").equals(
                "enter_from_conversation")) {

            // Item click of Conversations
            conversationInfo = (ConversationInfo) intent
                    .getSerializableExtra("papam_conversation");
            // The conversation comes ready-made, and its number is turned into the recipient URI
            // below.
            recipient = conversationInfo.getNumber();


            // Numbers without "tel:" get "+86" in front unless they already contain it, e.g.
            // "12345" becomes "+8612345" while "+8612345" stays; an empty number skips this.
            if (!TextUtils.isEmpty(recipient) && !recipient.contains("tel:")) {
                recipient = recipient.contains("+86") ? recipient : "+86" + recipient;
            }

            recipient = NumberUtils.toUri(recipient);

            // Cache lookup by the URI form; a miss leaves contact null.
            ContactSummary contactSummary = ContactCache.getInstance().findContact(recipient);
            if (contactSummary != null) {
                contact = new UcContact(contactSummary);
            }

        } else if (intent.getStringExtra("papam_entrance").equals(
                "enter_from_forward")) {

            // Forward message
            recipient = intent.getStringExtra("papam_number");
            // Unlike the contact detail branch, the whole number is passed to
            // ConversationInfo.obtain, without extracting the user part.
            conversationInfo = ConversationInfo.obtain(recipient);

        } else if (intent.getStringExtra("papam_entrance").equals(
                "enter_from_custom_contact")) {

            // Added to Custom Contact
            recipient = intent.getStringExtra("papam_number");
            // The contact comes with the intent, so the cache is not consulted on this path.
            contact = (UcContact) intent.getSerializableExtra("com.huawei.xs.component.base.itf.messaging.PARAM_UCCONTACT");
            conversationInfo = ConversationInfo.obtain(recipient);
        }

        // An unknown entrance value leaves conversationInfo null. finish() does not return from
        // initData, so the method returns right after it.
        if (conversationInfo == null) {
            finish();
            return;
        } else {
            Log.i(TAG, "initDatasFromIntent --- recipientStr: " + recipient);

            // A secretary number gets a fixed name string, no right title button, and later no
            // call items in the menu.
            if (PhoneUtil.isSecretaryNumber(recipient)) {
                recipientName = getString(ComponentResourceIds.str_messaging_secretary);
                titleBar.setRightInvisible();
            } else if (contact == null) {

                // Without a contact the name falls back from the display name or URI to the raw
                // recipient and finally to "", so it is never null.
                recipientName = ContactInfoUtil.getDisplayNameOrUri(recipient);

                if (TextUtils.isEmpty(recipientName)) {
                    recipientName = recipient;
                }
                recipientName = nullToEmpty(recipientName);

            } else {
                // Contact name first, else the recipient, else "".
                recipientName = contact.name;
                if (TextUtils.isEmpty(recipientName)) {
                    recipientName = nullToEmpty(recipient);
                }
            }

            // recipientTitle keeps the formatted name for the email menu item.
            recipientTitle = FaceManager.getInstance(activity).formatFaces(recipientName, 1).toString();
            titleBar.setTitle(FaceManager.getInstance(activity).formatFaces(recipientName, 1).toString());

            // The base conversation field and conversationId both come from conversationInfo; for
            // example thread 42 gives conversationId 42, thread 0 gives -1.
            conversation = conversationInfo;
            // The message layer reports 0 for a thread not stored yet; the receivers here take -1
            // as "not known yet".
            conversationId = conversationInfo.getThreadId() > 0 ? conversationInfo.getThreadId() : -1;
            voiceButton.bind(conversationInfo, ConversationListManager.hearModeCallback,
                    findViewById(ResourceIds.layout));

            messagingInput.bindConversation(conversationInfo);
            // email holds ContactInfoUtil.getContactTitle for the recipient and is the only entry
            // of the email item's address array.
            email = ContactInfoUtil.getContactTitle(recipient);

            // Menu order is expression, image, video, location, vcard, file, audio call, video
            // call, email: nine items, or seven for a secretary number, which loses both call
            // items.
            List<ChatMenuItem> menuItems = new ArrayList<ChatMenuItem>();
            menuItems.add(new ChatMenuItem(DrawableResourceIds.im_004_more_send_expression,
                    ComponentResourceIds.str_messaging_type_expression_002_009,
                    new MenuFuncExpression(this)));
            menuItems.add(new ChatMenuItem(DrawableResourceIds.im_004_more_send_image,
                    ComponentResourceIds.str_messaging_type_image_002_003,
                    new MenuFuncPickPhoto(this)));
            menuItems.add(new ChatMenuItem(DrawableResourceIds.im_004_more_send_video,
                    ComponentResourceIds.str_messaging_type_video_002_005,
                    new MenuFuncPickVideo(this)));
            menuItems.add(new ChatMenuItem(DrawableResourceIds.im_004_more_send_location,
                    ComponentResourceIds.str_messaging_type_location_002_002,
                    new MenuFuncSendLocation(this)));
            menuItems.add(new ChatMenuItem(DrawableResourceIds.im_004_more_send_vcard,
                    ComponentResourceIds.str_messaging_type_vcard_002_006,
                    new MenuFuncSendVcard(this)));
            menuItems.add(new ChatMenuItem(DrawableResourceIds.im_004_more_send_file,
                    ComponentResourceIds.str_messaging_type_file_002_001,
                    new MenuFuncFile(this)));

            if (!PhoneUtil.isSecretaryNumber(recipient)) {
                menuItems.add(new ChatMenuItem(DrawableResourceIds.im_004_more_initiate_call,
                        ComponentResourceIds.str_messaging_action_initiateCall_006_010,
                        new MenuFuncAudioCall(this)));
                menuItems.add(new ChatMenuItem(DrawableResourceIds.im_004_more_initiate_video,
                        ComponentResourceIds.str_messaging_action_initiateVideo_006_011,
                        new MenuFuncVideoCall(this)));
            }

            String[] emails = { email };
            menuItems.add(new ChatMenuItem(DrawableResourceIds.im_004_more_send_email,
                    ComponentResourceIds.str_messaging_action_sendemail_006_021,
                    new MenuFuncSendEmailListener(this, emails, recipientTitle)));

            // The pages are set up with the text field of messagingInput along with the items.
            chatMenu.setupPages(this, messagingInput.getMessageInput(), menuItems);

        }
        // Reached only with a conversation, because the null branch returns; composing starts with
        // the user part of the display name.
        composingText.startComposing(conversationInfo,
                ContactInfoUtil.extractUserPart(recipientName));

        // Paired with unregisterReceivers in onDestroy, which runs only when conversationInfo is
        // set, as it is here.
        ConversationListManager.registerReceivers(activity);
        ConversationListManager.loadMessages(sessionId);
        // The runnable is posted to this thread's looper, so it runs after initData and the rest
        // of the current startup step return.
        new Handler().post(new DelayedRefreshRunnable(this));
        ConversationHelper.postDraftUpdate(activity);
        titleBar.setTitle("");
        // conversation was set above, so the icon is evaluated here as well as on each resume.
        updateNoteNoneIcon();

        // Register receiver for receiving broadcast messages
        LocalBroadcastManager.getInstance(this).
                registerReceiver(incomingReceiver, new IntentFilter("com.huawei.rcs.message.EVENT_MESSAGE_INCOMING"));

        IntentFilter cntfilter = new IntentFilter();
        // Three actions share one receiver for contact changes.
        cntfilter.addAction("refreash_uc_contacts");
        cntfilter.addAction("refreash_native_contacts");
        cntfilter.addAction("EVENT_EAB_CONTACT_INFO_CHANGED");
        LocalBroadcastManager.getInstance(this).registerReceiver(contactsReceiver, cntfilter);

        // Get play mode action
        LocalBroadcastManager.getInstance(this).registerReceiver(playModeReceiver,
                new IntentFilter("refreash_play_mode"));

        LocalBroadcastManager.getInstance(this).registerReceiver(customContactReceiver,
                new IntentFilter("EVENT_EAB_ADD_CUSTOM_CONTACT_RESULT"));
    }

    /** Show the note-none icon when the stored notice state of this conversation is 2 */
    private void updateNoteNoneIcon() {
        if (conversation != null) {
            // The field's id, set from conversationInfo in initData. For example, single chat 42
            // reads the key "msg_notice_single_42". A missing key reads as 0, which hides the
            // icon.
            long conversationId = this.conversationId;
            String key = null;
            // Group and single conversations use different key prefixes; a conversation with an
            // unknown thread id reads "msg_notice_single_-1" or "msg_notice_group_-1".
            if (!conversation.isGroupConversation()) {
                key = "msg_notice_single_" + conversationId;
            } else {
                key = "msg_notice_group_" + conversationId;
            }

            int state = PrefsCache.getPrefs(activity, "msg_notice").getInt(key, 0);

            if (2 == state) {
                noteNoneView.setVisibility(View.VISIBLE);
            } else {
                noteNoneView.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 911 with RESULT_OK finishes the chat; other results are left to the base.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
            case 911:
                finish();
                break;
            }
        }
    }

    @Override
    protected final void openSettings() {

        // The finish listener is registered with the router before the settings screen is started.
        frameManager.register(ACT_UCMessagingChatSetting.class, frameListener);

        // Request code 911 is the one onActivityResult checks to close this chat.
        ACT_UCMessagingChatSetting.start(this, "ENTER_CHAT_FROM_CHAT_MANAGEMENT",
                911, conversationInfo);
    }
}
