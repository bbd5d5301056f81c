/*
 * Application object. It forces the locale from a stored language choice, both before base set-up
 * and after every configuration change. It also keeps an unread-message receiver registered for
 * the life of the process. initialize registers the module lifecycle listeners with the base
 * application. It then adds the chat, contacts, groups and meeting tabs to AppBase's shared
 * tabFrame, and CallComponent registers a dial tab. ACT_UCMain passes that tabFrame to its tab
 * fragment, so the tabs must be added before the main screen is built.
 */
package com.huawei.unico.modules.main;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.support.v4.content.LocalBroadcastManager;
import android.util.DisplayMetrics;

import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.DrawableResourceIds;
import com.huawei.xs.component.base.AppBase;
import com.huawei.xs.component.base.activity.VIEW_MainTabItem;
import com.huawei.xs.component.base.util.PrefsHelper;
import com.huawei.xs.component.call.CallComponent;
import com.huawei.xs.component.contact.ContactComponent;
import com.huawei.xs.component.contact.activity.FRA_UCMainContacts;
import com.huawei.xs.component.group.GroupAppLifecycle;
import com.huawei.xs.component.group.activity.FRA_UCMainGroup;
import com.huawei.xs.component.login.LoginModule;
import com.huawei.xs.component.login.UcLoginManager;
import com.huawei.xs.component.meeting.MeetingModule;
import com.huawei.xs.component.meeting.activity.FRA_UCMeeting;
import com.huawei.xs.component.messaging.MessagingApp;
import com.huawei.xs.component.messaging.activity.FRA_UCMainMessaging;
import com.huawei.xs.component.setting.GroupApp;
import com.huawei.xs.component.setting.SettingApp;
import com.huawei.xs.component.setting.UpLogApp;
import com.huawei.xs.widget.base.frame.XSApplication;

import java.util.Locale;

/**
 * Application.
 * 
 */
public class APP_UC extends XSApplication {

    /**
     * Unread message change receiver.
     */
    private BroadcastReceiver unreadMessageReceiver = new UnreadMessageReceiver(this);
    
    static String samsungBrand = "SAMSUNG";
    static String honorBrand = "HONOR";
    static String huaweiBrand = "HUAWEI";
    static String novaBrand = "NOVA";
    static String vivoBrand = "VIVO";

    @Override
    public void onCreate() {
        // The language is applied before super.onCreate, so the locale is already set when the
        // base class runs its own set-up.
        applyLanguage();
        super.onCreate();
        // Registered on the application context so it lives as long as the process. onTerminate
        // unregisters it.
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(unreadMessageReceiver,
                new IntentFilter("com.huawei.xs.widget.messaging.service.ConversationInfoLoader.EVENT_UNREAD_MESSAGE_AMOUNT_CHANGED"));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LogHelper.logDebug("AppUc", "onConfigurationChanged");
        // Reapplied after every configuration change so the stored language stays in effect over
        // the system one.
        applyLanguage();
    }

    private void applyLanguage() {
        PrefsHelper.init(getApplicationContext(), "DEFAULT_APP_LANGUAGE_PREF");
        
        // With no stored choice, the current system language is the default. For example, a stored
        // "zh" selects SIMPLIFIED_CHINESE, while a system language of "fr" with nothing stored
        // matches neither branch and leaves the locale unchanged.
        String defaultLang = PrefsHelper.getString("DEFAULT_APP_LANGUAGE", getResources().getConfiguration().locale.getLanguage());
        Configuration config = getApplicationContext().getResources().getConfiguration();
        
        if ("zh".equals(defaultLang)) {
            config.locale = Locale.SIMPLIFIED_CHINESE;
            Locale.setDefault(Locale.SIMPLIFIED_CHINESE);
        } else if ("en".equals(defaultLang)) {
            config.locale = Locale.ENGLISH;
            Locale.setDefault(Locale.ENGLISH);
        }
        
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // Pushes the edited configuration into the shared resources, so later string lookups use
        // the chosen locale.
        getResources().updateConfiguration(config, displayMetrics);
    }

    @Override
    public void onTerminate() {
        LogHelper.logDebug("AppUc", "onTerminate");
        super.onTerminate();
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(unreadMessageReceiver);
    }

    @Override
    public final void initialize() {
        // App
        addLifecycleListener(AppBase.getInstance());
        
        // register app modules
        addLifecycleListener(LoginModule.getInstance());
        // Each module is added as a lifecycle listener of the base application, in the order
        // written here.
        addLifecycleListener(UcLoginManager.getInstance());
        addLifecycleListener(UpLogApp.getInstance());
        addLifecycleListener(GroupApp.getInstance());
        addLifecycleListener(MessagingApp.getInstance());
        addLifecycleListener(ContactComponent.getInstance());
        addLifecycleListener(GroupAppLifecycle.getInstance());
        addLifecycleListener(CallComponent.getInstance());
        addLifecycleListener(MeetingModule.getInstance());
        addLifecycleListener(SettingApp.getInstance());

        LogHelper.logDebug("APP_UC", "registerAppModules done");

        // Add fragment tabs
        // Unico App
        MessagingApp.getInstance();
        // The tab id is passed both as the tab key and to the tab item view. The tab item view
        // gets its selector drawable and title string from the shared resource id classes.
        AppBase.getInstance().tabFrame.addTab("CHAT_TAB_ID", 
                        VIEW_MainTabItem.create(this, "CHAT_TAB_ID", 
                            DrawableResourceIds.main_selector_001_tab_uc_conversation, 
                            ComponentResourceIds.str_messaging_page_title_uc_conversation_001_001),
                FRA_UCMainMessaging.class);
        
        ContactComponent.getInstance();
        AppBase.getInstance().tabFrame.addTab("CONTACT_TAB_ID",
                VIEW_MainTabItem.create(this, "CONTACT_TAB_ID", 
                            DrawableResourceIds.main_selector_002_tab_contacts, 
                            ComponentResourceIds.str_contact_page_title_contacts_001_001),
                FRA_UCMainContacts.class);
        
        GroupAppLifecycle.getInstance();
        AppBase.getInstance().tabFrame.addTab("GROUP_TAB_ID", 
                VIEW_MainTabItem.create(this, "GROUP_TAB_ID", 
                             DrawableResourceIds.main_selector_003_tab_groups, 
                            ComponentResourceIds.str_group_page_title_main_001_001),
                FRA_UCMainGroup.class);
        
        MeetingModule.getInstance();
        AppBase.getInstance().tabFrame.addTab("MEETING_TAB_ID", 
                VIEW_MainTabItem.create(this, "MEETING_TAB_ID", 
                    DrawableResourceIds.main_selector_004_tab_my_meetings, 
                    ComponentResourceIds.str_meeting_page_title_meeting_001_001),
                FRA_UCMeeting.class);
        
        // Call tab support 
        CallComponent.getInstance();
        // The dial tab is added by CallComponent itself rather than through addTab here.
        CallComponent.registerDialTab(this);

        LogHelper.logDebug("APP_UC", "addFragmentTabs done");
    }

}
