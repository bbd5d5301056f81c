/*
 * Main messaging fragment: it shows the conversation list under a title bar, adds a set-portrait
 * header when the user's profile or photo is missing, and wires the list, menu and title bar to
 * helper listener objects created with the fragment. setListeners registers local broadcast
 * receivers for contact, EAB, login, portal, profile and group events and obtains the
 * ActivityRouter; onDestroy unregisters them, drops the contact-picker route, restarts the list
 * loader and relaunches the main activity when it is no longer running. The package-level methods
 * are entry points that open chats, contact details, group info or a group-creation picker.
 */
package com.huawei.xs.component.messaging.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.contact.MyProfile;
import com.huawei.rcs.core.NumberUtils;
import com.huawei.rcs.eab.Contact;
import com.huawei.rcs.eab.ContactSummary;
import com.huawei.rcs.eab.EabApi;
import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.message.GroupConversation;
import com.huawei.rcs.message.Conversation;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.DrawableResourceIds;
import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.StringResources;
import com.huawei.xs.component.base.itf.contact.ContactLauncher;
import com.huawei.xs.component.base.itf.contact.UcContact;
import com.huawei.xs.component.base.itf.messaging.ChatLauncher;
import com.huawei.xs.component.base.itf.contact.ContactServiceDelegate;
import com.huawei.xs.component.base.itf.messaging.RecentClickPrefs;
import com.huawei.xs.component.base.service.ContactCache;
import com.huawei.xs.component.base.util.ActivityNavigator;
import com.huawei.xs.component.base.util.NotificationHelper;
import com.huawei.xs.component.base.widget.ActionPopupMenu;
import com.huawei.xs.component.base.widget.XSPAlertDialog;
import com.huawei.xs.component.base.widget.XSPTitlebarView;
import com.huawei.xs.component.messaging.util.GroupMessageUtil;
import com.huawei.xs.component.messaging.widget.XSPChatList;
import com.huawei.xs.widget.base.frame.ActivityHandler;
import com.huawei.xs.widget.base.frame.ActivityRouter;
import com.huawei.xs.widget.base.frame.IntentListener;
import com.huawei.xs.widget.base.frame.XSFragment;
import com.huawei.xs.widget.base.util.PrefsCache;

import java.util.Iterator;
import java.util.List;

public class FRA_UCMainMessaging
  extends XSFragment
{
  final String tag = FRA_UCMainMessaging.class.getSimpleName();
  XSPChatList chatList;
  TextView loginText;
  ProgressBar loginProgress;
  XSPTitlebarView titleBar;
  XSPAlertDialog alertDialog;
  ActionPopupMenu dropDownMenu;
  protected long lastClickTime = 0L;
  protected final long delayMillis = 500L;
  View portraitView;
  /**
   * Assigned at the end of setListeners and null until then.
   */
  ActivityRouter launcher;
  private int chatListMode;
  
  public FRA_UCMainMessaging() {}
  
  // Own number opens the chat entry, any other number the contact detail
  void startSystemNotifyActivity(Intent intent)
  {
    // The sender number comes from the PARAM_PEERNUM extra; without it the call does nothing.
    String peerNumber = intent.getStringExtra("PARAM_PEERNUM");
    if (peerNumber != null)
    {
      // Equality is on the URI form, so a number counts as the user's own only when
      // NumberUtils.toUri yields exactly "sip:" followed by LoginApi.getUserName().
      if (NumberUtils.toUri(peerNumber).equals("sip:" + LoginApi.getUserName()))
      {
        ChatLauncher.openChat(getActivity(), peerNumber);
      }
      else
      {
        ContactSummary contact = ContactCache.getInstance().findContact(peerNumber);
        // A number not in the contact cache still gets a detail page, with the number used for
        // both UcContact arguments.
        UcContact contactInfo = contact != null ? new UcContact(contact) : new UcContact(peerNumber, peerNumber);
        ContactLauncher.startContactDetail(getActivity(), contactInfo, null);
      }
    }
  }
  
  void checkConversation(Conversation message, String number)
  {
    // A null or empty number does nothing.
    if (!TextUtils.isEmpty(number))
    {
      ChatLauncher.openChat(getActivity(), number);
    }
  }
  
  void showDropDownMenu()
  {
    // The menu is built once on first use and reused afterwards; the three arrays are parallel, so
    // entry 0 pairs the new-conversation text, the add icon and newConversationListener, and entry
    // 1 the ignore-all text, its icon and ignoreAllListener.
    if (this.dropDownMenu == null) {
      this.dropDownMenu = new ActionPopupMenu(getActivity(),
          new int[] { ComponentResourceIds.str_messaging_action_new_conversation_006_006, ComponentResourceIds.str_messaging_action_ignore_all_unread_messages_006_008 },
          new int[] { DrawableResourceIds.messaging_002_elastic_frame_add, DrawableResourceIds.messaging_002_elastic_frame_ignore },
          new View.OnClickListener[] { this.newConversationListener, this.ignoreAllListener });
    }
    // Each call shows the menu anchored below the title bar.
    this.dropDownMenu.showAsDropDown(this.titleBar);
  }
  
  // Group chats without a group id open the chat settings, others the group detail
  void startChatGroupInfo(Intent intent)
  {
    // A missing extra yields null and the method does nothing.
    GroupConversation conversation = (GroupConversation)intent.getSerializableExtra("PARAM_CONVERSATION");
    if (conversation != null)
    {
      String groupId = GroupMessageUtil.getPubGroupConversationUri(conversation);
      if (groupId == null)
      {
        // The settings screen gets the main-messaging entry tag, the value 2 and the conversation
        // itself.
        ACT_UCMessagingChatSetting.start(getActivity(), "ENTER_FROM_MAIN_MESSAGING_GROUP_CHAT_ITEM", 2, conversation);
      }
      else
      {
        Activity activity = getActivity();
        // The detail intent is sent only when some activity handles the group detail action;
        // otherwise nothing opens.
        if (ActivityNavigator.hasActionHandler(activity, "com.huawei.xs.component.group.activity.ACTION_GROUP_DETAIL"))
        {
          Intent detailIntent = new Intent();
          detailIntent.setAction("com.huawei.xs.component.group.activity.ACTION_GROUP_DETAIL");
          detailIntent.putExtra("GROUP_ID", groupId);
          // The flag is false on this path, which starts from the main list.
          detailIntent.putExtra("enter_from_chat", false);
          activity.startActivity(detailIntent);
        }
      }
    }
  }
  
  void startChatSingleInfo(Conversation message, String number)
  {
    // A null or empty number does nothing.
    if (!TextUtils.isEmpty(number))
    {
      ContactLauncher.openNativeContactDetail(getActivity(), number);
    }
  }
  
  void startGroupChat()
  {
    // The result handler is registered for the multi-contact picker before the picker starts, so
    // its result reaches resultListener; launcher must already be set by setListeners or this line
    // throws a NullPointerException.
    this.launcher.register(ActivityNavigator.loadActivityClass("com.huawei.xs.component.contact.activity.ACT_UCSelectMultiUCContacts"), this.resultListener);
    ContactLauncher.selectForCreateGroup(getActivity(), 1);
  }
  
  @Override
  protected final int getLayoutId()
  {
    return LayoutResources.main_fragment_001_messaging;
  }
  
  @Override
  protected final void initViews(View contentView, android.os.Bundle savedInstanceState)
  {
    // setListeners, onResume and onDestroy use chatList and titleBar found here.
    chatList = ((XSPChatList)contentView.findViewById(ResourceIds.xSPChatList1));
    titleBar = ((XSPTitlebarView)contentView.findViewById(ResourceIds.titleLayout));
    loginProgress = ((ProgressBar)contentView.findViewById(ResourceIds.loginProgressbar));
    loginText = ((TextView)contentView.findViewById(ResourceIds.loginText));
  }
  
  @Override
  protected final void loadData()
  {
    // Title bar clicks go to a MessagingActionListener bound to this fragment.
    titleBar.setOnTitleBarClickEvent(new MessagingActionListener(this));
  }
  
  @Override
  protected final void setListeners()
  {
    View[] headerViews = null;
    // The portrait header is added when the profile is missing or has no photo; otherwise
    // headerViews stays null and that null is passed to addHeaderViews.
    if ((ContactApi.getMyInfo() == null) || (MyProfile.getContactPhoto(getActivity()) == null))
    {
      chatListMode = 2;
      // Inflated with a null parent, so no layout parameters from a root are applied at inflation.
      portraitView = LayoutInflater.from(getActivity()).inflate(LayoutResources.messaging_view_001_set_portrait, null);
      portraitView.setOnClickListener(new MyInfoClickListener(this));
      headerViews = new View[] { portraitView };
    }
    chatListMode = 1;
    chatList.addHeaderViews(headerViews);
    chatList.setEventNty(chatListEventListener);
    if (chatList != null)
    {
      // The loader is stopped and the recent-click flag cleared, the same pair onResume runs when
      // that flag is set.
      chatList.stopLoader();
      RecentClickPrefs.setRecentClickEnabled(context, false);
    }
    // All three actions go to contactsRefreshReceiver.
    IntentFilter filter = new IntentFilter();
    filter.addAction("refreash_uc_contacts");
    filter.addAction("refreash_native_contacts");
    filter.addAction("EVENT_EAB_CONTACT_INFO_CHANGED");
    LocalBroadcastManager.getInstance(getActivity()).registerReceiver(contactsRefreshReceiver, filter);
    // A new filter is built for eabUpdateReceiver; EVENT_EAB_DELETE_CONTACT_RESULT is also
    // registered to eabDeleteReceiver below, so that broadcast reaches both receivers.
    filter = new IntentFilter();
    filter.addAction("EVENT_EAB_UPDATE_CUSTOM_CONTACT_RESULT");
    filter.addAction("EVENT_EAB_DELETE_CONTACT_RESULT");
    filter.addAction("EVENT_EAB_MOD_GROUP_NAME_RESULT");
    LocalBroadcastManager.getInstance(getActivity()).registerReceiver(eabUpdateReceiver, filter);
    LocalBroadcastManager.getInstance(getActivity()).registerReceiver(uportalStatusReceiver, new IntentFilter("com.huawei.rcs.uportal.STATUS_CHANGED"));
    LocalBroadcastManager.getInstance(getActivity()).registerReceiver(loginStatusReceiver, new IntentFilter("com.huawei.rcs.login.STATUS_CHANGED"));
    // myInfoReceiver is registered under two filters; the single unregisterReceiver call in
    // onDestroy removes both, since LocalBroadcastManager drops every filter of a receiver in one
    // call.
    LocalBroadcastManager.getInstance(getActivity()).registerReceiver(myInfoReceiver, new IntentFilter("com.huawei.rcs.capability.MYINFO_CHANGED"));
    LocalBroadcastManager.getInstance(getActivity()).registerReceiver(myInfoReceiver, new IntentFilter("com.huawei.rcs.contact.UPDATE_MYINFO_RESULT"));
    LocalBroadcastManager.getInstance(getActivity()).registerReceiver(groupDismissedReceiver, new IntentFilter("EVENT_PUBGROUP_GROUP_DISMISSED"));
    LocalBroadcastManager.getInstance(getActivity()).registerReceiver(memberDeletedReceiver, new IntentFilter("EVENT_PUBGROUP_MEMBER_DELETED"));
    LocalBroadcastManager.getInstance(getActivity()).registerReceiver(groupCreateReceiver, new IntentFilter("com.huawei.rcs.message.EVENT_GROUP_CREATE"));
    LocalBroadcastManager.getInstance(getActivity()).registerReceiver(groupMemberChangeReceiver, new IntentFilter("com.huawei.rcs.message.EVENT_GROUP_MEMBER_CHANGE"));
    LocalBroadcastManager.getInstance(getActivity()).registerReceiver(eabDeleteReceiver, new IntentFilter("EVENT_EAB_DELETE_CONTACT_RESULT"));
    // startGroupChat uses launcher, and onDestroy checks it for null before use.
    launcher = ActivityRouter.getInstance();
  }
  
  @Override
  public void onCreate(android.os.Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
  }
  
  @Override
  public void onResume()
  {
    titleBar.setVisibility(View.VISIBLE);
    // Notifications are cancelled through NotificationHelper on each resume.
    NotificationHelper.getInstance(context).cancelNotification();
    // When the is_on_click_recent preference is true, the list loader is stopped and the flag
    // reset to false through RecentClickPrefs.
    if (PrefsCache.getPrefs(context, "com.huawei.rcs.common.APP_UC").getBoolean("is_on_click_recent", false))
    {
      chatList.stopLoader();
      RecentClickPrefs.setRecentClickEnabled(context, false);
    }
    super.onResume();
  }
  
  @Override
  public void onStop()
  {
    // The recent-click flag is turned back on only when no UC activity is on top, so moving
    // between UC screens leaves it off.
    if (!ActivityNavigator.isUcActivityOnTop(context)) {
      RecentClickPrefs.setRecentClickEnabled(context, true);
    }
    super.onStop();
  }
  
  @Override
  public void onPause()
  {
    super.onPause();
  }
  
  @Override
  @SuppressLint({"NewApi"})
  public void onDestroy()
  {
    ContactServiceDelegate.getInstance().reload();
    // Each of the ten receivers registered in setListeners is unregistered here, one call per
    // receiver.
    LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(uportalStatusReceiver);
    LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(loginStatusReceiver);
    LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(myInfoReceiver);
    LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(contactsRefreshReceiver);
    LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(groupDismissedReceiver);
    LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(memberDeletedReceiver);
    LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(groupCreateReceiver);
    LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(groupMemberChangeReceiver);
    LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(eabDeleteReceiver);
    LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(eabUpdateReceiver);
    // Undoes the picker registration made in startGroupChat.
    if (launcher != null) {
      launcher.unregister(ActivityNavigator.loadActivityClass("com.huawei.xs.component.contact.activity.ACT_UCSelectMultiUCContacts"));
    }
    if (chatList != null) {
      // Restarts the loader that setListeners or onResume stopped.
      chatList.startLoader();
    }
    // When ACT_UCMain is not running, the main action is started in a new task with CLEAR_TOP set;
    // this happens before super.onDestroy.
    if (!ActivityNavigator.isActivityRunning(getActivity(), "com.huawei.unico.modules.main.ACT_UCMain"))
    {
      LogHelper.logDebug(tag, "onReceive(), start new class = com.huawei.unico.modules.main.ACT_UCMain");
      Intent mainIntent = new Intent("com.huawei.unico.modules.main.ACTION_MAIN");
      mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      startActivity(mainIntent);
    }
    super.onDestroy();
  }
  
  /**
   * The listeners are created with the instance, so they exist before setListeners and showDropDownMenu
   * use them.
   */
  private IntentListener chatListEventListener = new ConversationIntentHandler(this);
  ActivityHandler resultListener = new ContactPickResultHandler(this);
  View.OnClickListener newConversationListener = new ConfirmDismissClickListener(this);
  View.OnClickListener ignoreAllListener = new DelayedDismissClickListener(this);
  private View.OnClickListener addContactListener = new MainMessagingSyncClickListener(this);
  private View.OnClickListener selectContactListener = new MainMessagingClickListener(this);
  private BroadcastReceiver groupCreateReceiver = new GroupChatCreatedReceiver(this);
  private BroadcastReceiver groupMemberChangeReceiver = new GroupMemberChangedReceiver(this);
  private BroadcastReceiver myInfoReceiver = new ContactChangedReceiver(this);
  private BroadcastReceiver eabUpdateReceiver = new RefreshReceiver(this);
  private BroadcastReceiver groupDismissedReceiver = new GroupDismissedReceiver(this);
  private BroadcastReceiver memberDeletedReceiver = new GroupMemberDeletedReceiver(this);
  private BroadcastReceiver contactsRefreshReceiver = new RefreshUiReceiver(this);
  private BroadcastReceiver eabDeleteReceiver = new ContactInfoChangedReceiver(this);
  private BroadcastReceiver uportalStatusReceiver = new UportalStatusReceiver(this);
  private BroadcastReceiver loginStatusReceiver = new ImsStatusReceiver(this);
  /**
   * Public, unlike most listeners here, and built with this fragment like they are.
   */
  public Handler uiHandler = new UiRefreshHandler(this);
  
  // Checks the local contact cache first, then the EAB contact list
  public static boolean isContactExists(Contact contact)
  {
    // The cache lookup uses the private account when it is set and the mobile phone number only
    // when it is null; either hit returns true at once.
    if (((contact.getPrivateAccount() != null) && (ContactCache.getInstance().findContact(contact.getPrivateAccount()) != null)) || ((contact.getPrivateAccount() == null) && (ContactCache.getInstance().findContact(contact.getMobilePhone()) != null))) {
      return true;
    }
    // Otherwise the EAB list is scanned: an entry matches when its type is not 1 and its display
    // name equals the private account, e.g. a private account "user1" matches a type 0 entry named
    // "user1" but not a type 1 one.
    List contacts = EabApi.getContactList();
    if (!contacts.isEmpty())
    {
      Iterator iterator = contacts.iterator();
      while (iterator.hasNext())
      {
        ContactSummary summary = (ContactSummary)iterator.next();
        // With a null private account no entry can match, so such a contact that is also missing
        // from the cache returns false.
        if ((summary.getContactType() != 1) && ((contact.getPrivateAccount() != null) && (summary.getDisplayName().equals(contact.getPrivateAccount())))) {
          return true;
        }
      }
    }
    return false;
  }
}
