/*
 * Shared base for the chat screens. initViews finds the title bar, list, chat menu, text input,
 * voice and keyboard buttons and resizable layout, and adds a load-more header and an invisible
 * footer to the list; initListeners then gives each view a listener built with this activity.
 * toggleVoiceInput and showTextInput swap between voice and text input, registering or
 * unregistering the voice button's invite receiver. toggleChatMenu toggles the menu or, with
 * menuPending set, hides the keyboard and posts message 4001 to handler. On destroy, typed text
 * goes to MessagingSendThread as a draft.
 */
package com.huawei.xs.component.messaging.activity;

import android.content.SharedPreferences;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.message.ContentMessage;
import com.huawei.rcs.message.Conversation;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.DrawableResourceIds;
import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.base.AppBase;
import com.huawei.xs.component.base.activity.ACT_Base;
import com.huawei.xs.component.base.util.AudioRecordChecker;
import com.huawei.xs.component.base.util.PrefsHelper;
import com.huawei.xs.component.base.widget.XSPAlertDialog;
import com.huawei.xs.component.base.widget.XSPTitlebarView;
import com.huawei.xs.component.messaging.adapter.MessageListAdapter;
import com.huawei.xs.component.messaging.chat.ConversationHelper;
import com.huawei.xs.component.messaging.widget.XSPChatMenu;
import com.huawei.xs.component.messaging.widget.XSWMessagingInput;
import com.huawei.xs.component.messaging.widget.XSWMessagingVoiceButton;
import com.huawei.xs.widget.base.XSWResizableLayout;
import com.huawei.xs.widget.base.util.KeyboardUtil;
import com.huawei.xs.widget.base.util.ToastHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Base Activity for messaging
 */
public abstract class ACT_UCMessagingBase extends ACT_Base {

    /**
     * Log tag
     */
    protected String className = this.getClass().getSimpleName();

    protected XSPTitlebarView titleBar;
    /** Conversation's message records list */
    public ListView messageList;
    /** Adapter displays messages */
    public MessageListAdapter adapter;
    public List items = new ArrayList<>();

    protected ImageButton addChatMenuButton;
    public XSPChatMenu chatMenu;
    public XSWMessagingInput messagingInput;

    protected ImageButton btnVoiceChat;
    protected ImageButton btnTextChat;
    protected XSWMessagingVoiceButton voiceButton;

    public XSWResizableLayout resizableLayout;
    /** New message bottom bar layout */
    public View newMsgLayout;
    public TextView nameView;
    public TextView msgView;
    /** Pop-up menu of this screen, closed when a chat menu action starts. */
    public android.widget.PopupWindow popupMenu;

    /** Load-more header view of the message list */
    public View loadMoreView;

    /** Whether the keyboard must be hidden before the chat menu is shown */
    boolean menuPending = false;

    /**
     * Null until a subclass assigns it; onDestroy saves a draft or loads drafts only when it is
     * set.
     */
    public Conversation conversation;
    public long conversationId;
    /** Recipient contact number */
    public String recipient;
    /** Recipient e-mail address */
    public String email;
    /** Recipient contact name */
    protected String recipientName;
    public XSPAlertDialog dialog;
    /**
     * MessagingHandler is built with this activity; toggleChatMenu sends it message 4001.
     */
    public Handler handler = new MessagingHandler(this);

    /**
     * Hides menu and keyboard, then switches between voice and text input.
     */
    static void toggleVoiceInput(ACT_UCMessagingBase base) {
        base.hideMenuAndKeyboard();
        // Voice mode is recognised by the voice button being gone and the keyboard button visible;
        // from that state the call returns to text input, from any other state it enters voice
        // mode.
        if (base.btnVoiceChat.getVisibility() == View.GONE && base.btnTextChat.getVisibility() == View.VISIBLE) {
            base.showTextInput();
        } else {
            base.btnVoiceChat.setVisibility(View.GONE);
            base.btnTextChat.setVisibility(View.VISIBLE);
            base.messagingInput.setVisibility(View.GONE);
            base.voiceButton.setVisibility(View.VISIBLE);
            // The invite receiver is registered on entering voice mode and unregistered in
            // showTextInput, so it follows the visible mode.
            base.voiceButton.registerInviteReceiver();
        }
    }

    @Override
    protected void onDestroy() {

        // Runs before super.onDestroy, so the input and the conversation are still in place.
        // Expects messagingInput to be set. conversation is null only on a screen that initData
        // finished early, and such a screen keeps no draft.
        String data = messagingInput.getMessageInput().getText().toString();
        if (conversation != null && !TextUtils.isEmpty(data)) {
            LogHelper.logDebug(className, "exitTaskByThread() mConversationId = " + conversation.getThreadId());
            if (data != null && !"".equals(data)) {
                ToastHelper.showToast(this,
                        ComponentResourceIds.str_messaging_text_show_has_saved_by_draft_012_001);
            }
            // The text goes to a MessagingSendThread started with this activity, after a toast
            // saying it was kept as a draft.
            new MessagingSendThread(this, data).start();
        } else if (conversation != null) {
            // With empty input but a conversation, ConversationHelper.startDraftLoad is called
            // with the activity instead.
            ConversationHelper.startDraftLoad(activity);
        }

        if (adapter != null) {
            adapter = null;
        }
        super.onDestroy();
    }

    protected void onPause() {
        super.onPause();

        // Returns early without an adapter or its view filler, so ContentMessage.stopPlaying runs
        // only once the list adapter is set up.
        if (adapter == null || adapter.getViewFiller() == null) {
            return;
        }

        ContentMessage.stopPlaying();
    };

    @Override
    protected void onResume() {
        getApplicationContext();
        // Recording support is checked again on every resume and stored under "Audio_Permission".
        PrefsHelper.putBoolean("Audio_Permission", AudioRecordChecker.isRecordingSupported());

        AppBase.getInstance().pushEnabled = false;
        super.onResume();
    }

    /**
     * Hide chat menu when pressed return key
     * @param keyCode Key code
     * @param event Key event
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        boolean result = false;
        // Back first closes a visible chat menu and reports the key as handled, so the screen
        // stays open; any other key, or Back with the menu hidden, goes to the default handling.
        // Expects initViews to have found chatMenu.
        if (keyCode == KeyEvent.KEYCODE_BACK && chatMenu.getVisibility() == View.VISIBLE) {
            hideChatMenu();
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    @Override
    protected void initViews() {
        // All lookups search the layout that a subclass set before calling this method.
        titleBar = (XSPTitlebarView) findViewById(ResourceIds.titleLayout);
        chatMenu = (XSPChatMenu) findViewById(ResourceIds.chatMenu);
        messagingInput = (XSWMessagingInput) findViewById(ResourceIds.messagingInput);
        messageList = (ListView) findViewById(ResourceIds.messagingListView);
        addChatMenuButton = (ImageButton) findViewById(ResourceIds.addChatMenu);
        btnVoiceChat = (ImageButton) findViewById(ResourceIds.addVoiceButton);
        btnTextChat = (ImageButton) findViewById(ResourceIds.addKeyboardButton);
        voiceButton = (XSWMessagingVoiceButton) findViewById(ResourceIds.voiceButton);
        resizableLayout = (XSWResizableLayout) findViewById(ResourceIds.llList);
        newMsgLayout = findViewById(ResourceIds.ll_new_msg);
        nameView = (TextView) findViewById(ResourceIds.tvw_name);
        msgView = (TextView) findViewById(ResourceIds.tvw_msg);

        // Header and footer count as list positions in ListView, so item positions start after the
        // one header.
        loadMoreView = getLayoutInflater().inflate(LayoutResources.messaging_listview_002_load_more, null);
        messageList.addHeaderView(loadMoreView);

        View laFoot = LayoutInflater.from(activity).inflate(LayoutResources.messaging_item_002_007_000_foot, null);
        // INVISIBLE rather than GONE keeps the footer's height, leaving empty space after the last
        // message.
        laFoot.setVisibility(View.INVISIBLE);
        messageList.addFooterView(laFoot);
    }

    @Override
    protected void initData() {
        // The dialog exists only once initData has run; ACT_UCMessagingChat calls this before its
        // own setup.
        dialog = new XSPAlertDialog(this);
    }

    @Override
    protected void initListeners() {

        // Listeners are attached after initViews has found the views, and each listener object is
        // built with this activity.
        titleBar.setOnTitleBarClickEvent(new MessagingTitleBarListener(this));

        messageList.setOnTouchListener(new MessagingTouchListener(this));

        newMsgLayout.setOnClickListener(new MessagingScrollToEndClickListener(this));

        messagingInput.getMessageInput().setOnClickListener(new MessagingInputClickListener(this));
        messagingInput.getMessageInput().setOnFocusChangeListener(new MessagingFocusChangeListener(this));
        addChatMenuButton.setOnClickListener(new MessagingSendClickListener(this));
        btnVoiceChat.setOnClickListener(new MessagingMenuClickListener(this));
        btnTextChat.setOnClickListener(new MessagingMoreClickListener(this));

        // Keyboard show and hide changes reported by resizableLayout go to
        // MessagingScrollListener.
        resizableLayout.setOnKeyboardStateChangedListener(new MessagingScrollListener(this));
    }

    /**
     * Toggle Chat menu and switch back to text input
     */
    public final void toggleChatMenu() {
        // The menu is not toggled in this branch: the keyboard is hidden and message 4001 reaches
        // handler 300 ms later. In all other cases the menu is toggled at once.
        if (menuPending && chatMenu.getVisibility() != View.VISIBLE) {
            KeyboardUtil.hideKeyboard(this);

            // Ready to show menu
            handler.sendEmptyMessageDelayed(4001, 300L);
        } else {
            // Show or hide menu
            chatMenu.toggleMenu();
        }
        // Runs in both branches, so any menu toggle leaves voice mode and shows the text input
        // again.
        showTextInput();
    }

    /** Hide chat menu */
    public final void hideChatMenu() {
        chatMenu.setVisibility(View.GONE);
    }

    /**
     * Hide menu and keyboard
     */
    void hideMenuAndKeyboard() {
        // The menu is hidden before the keyboard; toggleVoiceInput calls this before every mode
        // switch.
        hideChatMenu();
        KeyboardUtil.hideKeyboard(activity);
    }

    /** Show text input */
    private void showTextInput() {
        // Reverses the voice-mode branch of toggleVoiceInput view by view and unregisters the
        // invite receiver it registered.
        btnVoiceChat.setVisibility(View.VISIBLE);
        voiceButton.setVisibility(View.GONE);
        voiceButton.unregisterInviteReceiver();
        btnTextChat.setVisibility(View.GONE);
        messagingInput.setVisibility(View.VISIBLE);
    }

    /**
     * Update the title bar icons for the play mode; the ear icon shows when
     * speaker mode is off.
     */
    protected final void updateSpeakerIcon() {

        // Speaker mode type
        SharedPreferences sharePreference = activity.getSharedPreferences("PLAY_MODE_PREF", android.content.Context.MODE_PRIVATE);
        // A missing key reads as true, so the ear icon is shown only after speaker mode has been
        // stored as false.
        boolean isSpeakerMode = sharePreference.getBoolean("isSpeakerMode", true);

        if (!isSpeakerMode) {
            titleBar.setRightBtnTvDrawable(DrawableResourceIds.icon_ear,
                    DrawableResourceIds.messaging_selector_003_group_chat);
        } else {
            // Speaker mode passes -1 where the ear icon goes; the second drawable is the same in
            // both branches.
            titleBar.setRightBtnTvDrawable(-1,
                    DrawableResourceIds.messaging_selector_003_group_chat);
        }

    }

    /** Open Chat management */
    protected abstract void openSettings();
}
