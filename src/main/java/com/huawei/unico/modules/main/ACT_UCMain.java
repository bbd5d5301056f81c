/*
 * Main screen, holding the tab fragment and a left drawer menu. initViews sets the layout, widens
 * the drawer, reads the "isout" flag and forwards any event intent. initListeners adds
 * drawerListener to ServiceManager. initData places the fragments, registers local broadcast
 * receivers, may show a meeting wait dialog, and checks for updates after login; onDestroy undoes
 * each registration. A pending conference is signalled by a non-empty SessionInfo server address;
 * once login or IMS registration is done, it triggers the EMAIL_AUTO_CONF broadcast. onNewIntent
 * acts on operation tags (restart, logout to login, full exit) or routes events. waitDialog is
 * shared by group-chat creation, setWaitState and updateWaitDialog.
 */
package com.huawei.unico.modules.main;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.huawei.debug.DebugFloatWindow;
import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.contact.MyProfile;
import com.huawei.rcs.core.NumberUtils;
import com.huawei.rcs.eab.Contact;
import com.huawei.rcs.eab.EabApi;
import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.meeting.MeetingManageApi;
import com.huawei.rcs.upgrade.UpgradeApi;
import com.huawei.rcs.uportal.UportalApi;
import com.huawei.unico.R;
import com.huawei.xs.component.base.AppBase;
import com.huawei.xs.component.base.activity.ACT_Base;
import com.huawei.xs.component.base.activity.FRA_UCMainCustomTabFrame;
import com.huawei.xs.component.base.activity.FRA_UCMainLeftMenu;
import com.huawei.xs.component.base.app.SessionInfo;
import com.huawei.xs.component.base.util.ActivityNavigator;
import com.huawei.xs.component.base.util.NotificationHelper;
import com.huawei.xs.component.base.util.ThreadPoolUtil;
import com.huawei.xs.component.base.itf.messaging.ChatLauncher;
import com.huawei.xs.component.base.service.ServiceManager;
import com.huawei.xs.component.base.widget.XSWWaitDialog;
import com.huawei.xs.component.call.activity.ACT_CallAudioCall;
import com.huawei.xs.component.login.util.LoginLauncher;
import com.huawei.xs.component.login.prefs.LoginPrefs;
import com.huawei.xs.component.meeting.biz.MeetingSessionState;
import com.huawei.xs.component.messaging.activity.ACT_UCMessagingChat;
import com.huawei.xs.component.messaging.activity.ACT_UCMessagingGroupChat;
import com.huawei.xs.component.messaging.activity.ACT_UCNotificationShowPage;
import com.huawei.xs.component.setting.activity.UpdateVesionReceiver;
import com.huawei.xs.widget.base.util.DensityUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * 
 * ACT_UCMain.java is the main page of application.
 * 
 */
public class ACT_UCMain extends ACT_Base {

    final String className = getClass().getName();

    /**
     * Package-visible so DrawerListener can open and close the drawer. Both stay null until
     * initViews runs, which is why the listener checks drawerLayout for null.
     */
    DrawerLayout drawerLayout;
    FrameLayout leftMenuFrame;
    /**
     * Built once, then reused if initData runs again, so the same tab fragment instance is put
     * back into content_frame.
     */
    FRA_UCMainCustomTabFrame tabFrame;
    protected boolean paused = false;
    /**
     * Copied from the "isout" extra. It decides whether Back finishes the activity or only moves
     * the task to the background.
     */
    private boolean fromOutside = false;
    Handler handler = new Handler();
    /**
     * Receivers are created with the activity and registered in initData. Each one must be
     * unregistered in onDestroy.
     */
    private BroadcastReceiver loginStatusReceiver = new ImsStatusReceiver(this);
    /**
     * Stays null if construction fails in initData, which is why onDestroy checks it before
     * unregistering.
     */
    private UpdateVesionReceiver updateVersionReceiver;
    private BroadcastReceiver deleteContactReceiver = new ContactDeleteReceiver(this);
    private BroadcastReceiver contactOperateReceiver = new BuddyOperateReceiver(this);
    private final DrawerListener drawerListener = new DrawerListener(this);
    /**
     * Created lazily for group-chat creation. It is set back to null once dismissed, so the next
     * creation builds a new dialog.
     */
    private XSWWaitDialog waitDialog;


    @Override
    protected final void initViews() {
        setContentView(R.layout.main_activity_002_main);

        // Check login status.
        if (LoginPrefs.isLoginOut(this)) {
            finish();
        }

        // enable to show menuKey
        try {
            // The window flag is read by reflection. Any failure, such as the field not being
            // present, is only logged, and the window keeps its current flags.
            Field field = WindowManager.LayoutParams.class.getField("FLAG_NEEDS_MENU_KEY");
            getWindow().addFlags(field.getInt(null));
        } catch (Exception ex) {
            LogHelper.logDebug(className, ex.getMessage());
        }

        drawerLayout = (DrawerLayout) findViewById(R.id.navigation_drawer_layout);
        leftMenuFrame = (FrameLayout) findViewById(R.id.left_menu_frame);

        if (leftMenuFrame != null) {
            DrawerLayout.LayoutParams params = (DrawerLayout.LayoutParams) leftMenuFrame.getLayoutParams();
            // The menu panel takes 80% of the screen width. For example, a 1080-pixel-wide screen
            // gives an 864-pixel drawer.
            params.width = (int) (DensityUtil.getScreenWidth(activity) * 0.8);
            leftMenuFrame.setLayoutParams(params);
        }

        drawerLayout.setDrawerShadow(R.drawable.main_001_drawer_shadow, Gravity.START);

        Intent myIntent = getIntent();
        // Defaults to false, so a plain start moves the task to the background on Back.
        fromOutside = myIntent.getBooleanExtra("isout", false);

        routeEventIntent(myIntent);
    }

    /**
     * Forwards the given intent object, retargeted in place and with all its extras, to the call,
     * single chat, group chat or notification screen chosen by EVENT_INTENT_ACTION. A null intent
     * or an unknown or missing action starts nothing. Only the call path adds NEW_TASK.
     */
    private void routeEventIntent(Intent intent) {
        if (intent != null) {
            String action = intent.getStringExtra("EVENT_INTENT_ACTION");
            if ("EVENT_INTENT_TO_CALL".equals(action)) {
                intent.setClass(this, ACT_CallAudioCall.class);
                intent.putExtra("call_session", intent.getSerializableExtra("call_session"));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } else if ("EVENT_INTENT_TO_SINGLECHAT".equals(action)) {
                intent.setClass(this, ACT_UCMessagingChat.class);
                startActivity(intent);
            } else if ("EVENT_INTENT_TO_GROUPCHAT".equals(action)) {
                intent.setClass(this, ACT_UCMessagingGroupChat.class);
                startActivity(intent);
            } else if ("EVENT_INTENT_TO_NOTIFY".equals(action)) {
                intent.setClass(this, ACT_UCNotificationShowPage.class);
                startActivity(intent);
            }
        }
    }

    @Override
    protected final void initListeners() {
        // Register listener to drawer layout.
        ServiceManager.getInstance().addListener(drawerListener);
    }

    @Override
    protected final void initData() {
        if (tabFrame == null) {
            tabFrame = new FRA_UCMainCustomTabFrame();
            Bundle tabArgs = new Bundle();
            tabArgs.putSerializable("tab_para", AppBase.getInstance().tabFrame);
            tabFrame.setArguments(tabArgs);
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        // commitAllowingStateLoss avoids the exception a plain commit throws once the activity's
        // state has been saved.
        fragmentManager.beginTransaction().replace(R.id.content_frame, tabFrame).commitAllowingStateLoss();
        fragmentManager.beginTransaction().replace(R.id.left_menu_frame, new FRA_UCMainLeftMenu()).commitAllowingStateLoss();
        
        // Show the meeting wait dialog when started from the begin page with a conference and not yet logged in.
        MeetingSessionState meetingSessionState = MeetingSessionState.getInstance();
        String from = getIntent().getStringExtra("from");
        // The wait dialog appears only when a conference address is pending and this start came
        // from ACT_UCBegin's startMainActivity (the "from" extra) while still logged out.
        // onImsRegistered dismisses it later.
        if (!TextUtils.isEmpty(SessionInfo.getInstance().getServerAddress()) && from != null && from.equals("ACT_UCBegin")) {
            if (!LoginApi.isLoggedIn()) {
                meetingSessionState.showWaitDialog(getString(R.string.str_meeting_status_wait_007_003), ACT_UCMain.this);
            }
        }

        // Register login status receiver.
        LogHelper.logDebug(className, "regist broadcast ...");
        // These three receivers are local-only, so only broadcasts sent through
        // LocalBroadcastManager in this process reach them.
        LocalBroadcastManager.getInstance(this).registerReceiver(loginStatusReceiver, new IntentFilter("com.huawei.rcs.login.STATUS_CHANGED"));
        // Register the buddy operate receiver.
        LocalBroadcastManager.getInstance(this).registerReceiver(contactOperateReceiver,
                new IntentFilter("com.huawei.rcs.contact.CONTACT_OPERATE_RESULT"));
        // Register the contact delete receiver.
        LocalBroadcastManager.getInstance(this).registerReceiver(deleteContactReceiver, new IntentFilter("EVENT_EAB_DELETE_CONTACT_RESULT"));

        LogHelper.logInfo(className, "UserName --- LoginApi: " + LoginApi.getCurrentUserId());
        // Looks up the user's own contact from the uPortal account URI. When it is found, its name
        // is written into MyProfile under key 1.
        Contact mContact = EabApi.getContact(NumberUtils.toUri(UportalApi.getUserAccount()));
        if (mContact != null) {
            LogHelper.logInfo(className, "UserName --- mContact: " + mContact.getName());
            ContactApi.getMyInfo();
            MyProfile.setContactValue(activity, 1L, 
                        mContact.getName());
        }
        
        // Registration failure is only logged, so the screen still opens without version
        // notifications.
        try {
            updateVersionReceiver = new UpdateVesionReceiver(this);
            LocalBroadcastManager.getInstance(this).registerReceiver(updateVersionReceiver,
                                                new IntentFilter("com.huawei.rcs.upgrade.NEW_VERSION"));
        } catch (Exception e) {
            LogHelper.logError(className, "updateVesionReceiver unregisterReceiver error" + e.getMessage());
        }

        // The update check runs only when this start came from the login screen, not from
        // ACT_UCBegin.
        if (from != null && from.equals("ACT_UCLogin")) {
            checkUpdate();
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {

    }

    final void checkUpdate() {
        LogHelper.logError(className, "checkUpdate...main...");
        UpgradeApi.checkNewVersion();
    }

    @Override
    protected void onPause() {
        paused = true;
        // The debug float window is hidden only when no activity of this app will be on top, that
        // is, when the user leaves the app.
        if (!ActivityNavigator.isUcActivityOnTop(this)) {
            DebugFloatWindow.setFloatVisible(false);
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        paused = false;

        // Cleared on every resume while the main screen is visible.
        AppBase.getInstance().pushEnabled = false;

        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Ends and dismisses any group-creation wait dialog still open before the activity goes
        // away.
        updateWaitDialog(-1);
        ServiceManager.getInstance().removeListener(drawerListener);
        
        LogHelper.logDebug(className, "unregist broadcast ...");
        LocalBroadcastManager.getInstance(this).unregisterReceiver(loginStatusReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(contactOperateReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(deleteContactReceiver);
        try {
            if (updateVersionReceiver != null) {
                LocalBroadcastManager.getInstance(this).unregisterReceiver(updateVersionReceiver);
            }
        } catch (Exception e) {
            LogHelper.logError(className, "updateVesionReceiver unregisterReceiver error" + e.getMessage());
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and the first menu press return true (consumed). Every other key, including
        // repeated menu presses, goes to the superclass.
        boolean bRet = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (fromOutside) {
                finish();
            } else {
                // Keeps this activity alive in the background instead of destroying it.
                moveTaskToBack(true);
            }
        } else if (keyCode != KeyEvent.KEYCODE_MENU || event.getRepeatCount() != 0) {
            // The first press of the menu key is consumed here.
            bRet = super.onKeyDown(keyCode, event);
        }

        return bRet;
    }

    final void sendAutoConfBroadcast() {
        Intent intent = new Intent("EMAIL_AUTO_CONF");
        // Only receivers that hold the named permission get this broadcast.
        sendBroadcast(intent, "com.huawei.unico.permission.PLUGIN_CHANGE");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent mIntent) {
        super.onActivityResult(requestCode, resultCode, mIntent);

        // Request 1 carries a list of selected accounts. Exactly one account opens a one-to-one
        // chat. Otherwise the wait dialog is shown and GroupChatStarter runs on the thread pool;
        // its outcome is expected to end the dialog through setWaitState or updateWaitDialog.
        if (resultCode == RESULT_OK && null != mIntent) {
            switch (requestCode) {
            case 1:
                String tag = ".component.contact.activity.EXTRA_PARAM_SELECTED_ACCOUNTS";
                ArrayList<String> accounts = mIntent.getStringArrayListExtra(tag);
                if (accounts.size() == 1) {
                    ChatLauncher.openChat(this, "" + accounts.get(0));
                } else {
                    if (waitDialog == null) {
                        waitDialog = new XSWWaitDialog(activity);
                    }
                    waitDialog.setMessage(R.string.str_group_action_creating_group_002_024);
                    waitDialog.show();
                    ThreadPoolUtil.getInstance().execute(new GroupChatStarter(this, mIntent));
                }
                break;
            default:
                break;
            }
        }
    }

    @Override 
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        if (intent == null) {
            return;
        }
        
        // getIntent() here is still the first intent the activity was started with, because
        // setIntent is not called. If the user is not yet logged in, the conference is started
        // later by onImsRegistered.
        if (!TextUtils.isEmpty(SessionInfo.getInstance().getServerAddress())) {
            String from = getIntent().getStringExtra("from");
            if (from != null && from.equals("ACT_UCBegin")) {
                if (LoginApi.isLoggedIn()) {
                    sendAutoConfBroadcast();
                }
            }
        }
        
        String operationTag = intent.getStringExtra("com.huawei.xs.component.setting.biz.EXTRAS_OPERATION_TAG");
        // Restarts main with the new intent and tells the tab frame to refresh tab names. The old
        // instance finishes after the new start is issued.
        if (TextUtils.equals("CLEAR_UC_TASK", operationTag)) {
            intent.setClass(this, ACT_UCMain.class);
            Intent refreshTabIntent = new Intent("com.huawei.unico.modules.main.REFRESH_TAB_BY_LANGUAGE_CHANGE");
            refreshTabIntent.putExtra("com.huawei.unico.modules.main.EXTRAS_REFRESH_TAB_NAME", true);

            startActivity(intent);
            LocalBroadcastManager.getInstance(activity).sendBroadcast(refreshTabIntent);
            finish();
        } else if (TextUtils.equals("START_BEGIN_ACTIVITY_AND_CLEAR_TASK", operationTag)) {
            LogHelper.logDebug(className, "remote login and go to begin");
            
            // Finishes first, then opens the login flow after logout.
            finish();
            
            LoginLauncher.launchLoginAfterLogout(this);
           
        } else if (TextUtils.equals("START_CLEAR_TASK", operationTag)) {

            // Full exit: meeting, login and, when used, uPortal sessions are logged out. Then the
            // keep-alive service is stopped, logs and notifications are cleared, and the process
            // ends with System.exit.
            MeetingManageApi.logout();
            LoginApi.logout();
            if (LoginPrefs.isUportalLogin(this)) {
                UportalApi.logout();
            }
            
            getApplicationContext().stopService(new Intent("com.huawei.unico.SERVICE_KEEP_ALIVE"));
            LogHelper.clearLogs();
            NotificationHelper.getInstance(activity).cancelNotification();
            finish();
            System.exit(0);
        } else if (TextUtils.equals("ACTION_LOGOUT_TO_LOGIN_CLEAR_TASK", operationTag)) {
            finish();
            LoginLauncher.launchLoginAfterLogout(this);
        } else {
            // Any other or missing tag is treated as an event intent, the same way as at start-up.
            routeEventIntent(intent);
        }
    }

    /**
     * IMS registered: a conference that came by e-mail link can now be joined.
     */
    final void onImsRegistered() {
        // The wait dialog shown by initData is dismissed on every registration. The
        // auto-conference broadcast is sent only while a conference address is still stored.
        MeetingSessionState.getInstance().dismissWaitDialog();
        if (!TextUtils.isEmpty(SessionInfo.getInstance().getServerAddress())) {
            sendAutoConfBroadcast();
        }
    }

    /**
     * Sets the wait dialog's state and ends the waiting.
     */
    final void setWaitState(int state) {
        if (waitDialog != null) {
            waitDialog.setState(state);
        }
        // After the state is recorded, the dialog is always ended with the no-message path.
        updateWaitDialog(-1);
    }

    /**
     * Stop waiting.
     * @param resId string resource id.
     */
    public final void updateWaitDialog(int resId) {
        if (waitDialog != null) {
            // -1 is the sentinel for "no message"; any other value is used as a string resource
            // id. The dialog is dismissed and dropped only if showing; a hidden one is kept and
            // reused.
            if (resId == -1) {
                waitDialog.finishWaiting();
            } else {
                waitDialog.finishWithMessage(resId);
            }
            if (waitDialog.isShowing()) {
                waitDialog.dismiss();
                waitDialog = null;
            }
        }
    }
    
}
