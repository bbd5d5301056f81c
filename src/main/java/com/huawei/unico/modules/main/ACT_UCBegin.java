/*
 * Picks the first screen after launch and then closes itself. A repeat launcher start into a task
 * that is already running is dropped at once. Otherwise the conference id and password are read
 * from an optional link URI into SessionInfo, and the `isOut` flag is set. Welcome pages are shown
 * on first access or after a version increase. If not, the activity goes to ACT_UCMain (when an
 * auto-login account exists or the user is logged in) or to ACT_UCLogin, and then finishes. When
 * the welcome pages return RESULT_OK, onActivityResult makes the same main-or-login choice.
 */
package com.huawei.unico.modules.main;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.huawei.remote.manager.RequestTracker;
import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.login.LoginCfg;
import com.huawei.unico.R;
import com.huawei.xs.component.base.app.SessionInfo;
import com.huawei.xs.component.login.activity.ACT_UCLogin;
import com.huawei.xs.component.meeting.util.MeetingHelper;
import com.huawei.xs.component.setting.activity.ACT_UCWelcomePages;
import com.huawei.xs.widget.base.util.PrefsCache;

/**
 * Entry activity of application.
 * 
 */
public class ACT_UCBegin extends Activity {
    private final String tag = ACT_UCBegin.class.getSimpleName();
    
    /**
     * True only when both the conference id and the password were found in the launch URI.
     */
    private boolean fromEmailConf = false;
    private String conferenceId;
    private String password;
    /**
     * True when MeetingHelper unwrapped a URI from the launch data. It travels as the "isout"
     * extra to login and main, where ACT_UCMain finishes on Back instead of moving the task to the
     * background.
     */
    private boolean isOut = false;
    

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A MAIN/LAUNCHER start while this is not the task root means the app's task already has
        // activities. Finishing here brings that task forward instead of running the start-up flow
        // again.
        if (!isTaskRoot()) {
            final Intent intent = getIntent();
            final String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action != null
                    && action.equals(Intent.ACTION_MAIN)) {
                finish();
                return;
            }
        }
        
        RequestTracker.getInstance().startTimer();
        setContentView(R.layout.main_activity_001_begin);

        // A non-null URI may still lack either query parameter, which leaves the field null and
        // fails the check below.
        Uri uri = MeetingHelper.unwrapUri(getIntent().getData());
        if (uri != null) {
         conferenceId = uri.getQueryParameter("conferenceID");
         password = uri.getQueryParameter("password");     
         isOut = true;
        }else{
         LogHelper.logError(tag, "meeting--->judgeFromEmail..uri is null");
         isOut = false;
        }
      
        // Both values must be non-empty. Otherwise both SessionInfo fields are reset to "", so a
        // conference from an earlier launch is not picked up by ACT_UCMain, which acts whenever
        // the stored address is non-empty.
        if(!TextUtils.isEmpty(conferenceId) && !TextUtils.isEmpty(password)){
         SessionInfo.getInstance().setServerAddress(conferenceId);
         SessionInfo.getInstance().setServerPort(password);
         fromEmailConf = true;
         LogHelper.logError(tag, "meeting--->from email to conf..");
        }else{
         SessionInfo.getInstance().setServerAddress("");
         SessionInfo.getInstance().setServerPort("");
         fromEmailConf = false;
         LogHelper.logError(tag, "meeting--->id & psw is null");
        }    

        // The default of true makes a preference file without the key count as first access. The
        // flag is cleared right away, so only this launch sees it.
        boolean isFirstAccess = PrefsCache.getPrefs(this, "com.huawei.rcs.common.APP_UC").getBoolean("is_first_access_unico", true);
        // Called before the branch, so the installed version code is stored even on first access.
        // For example, with stored 0 and installed 5 this returns true and stores 5, and the next
        // launch compares 5 > 5 and gets false.
        boolean isUpdate = isAppUpgraded();
        if (isFirstAccess) {
            PrefsCache.getPrefs(this, "com.huawei.rcs.common.APP_UC").putBoolean("is_first_access_unico",
                    false);
        }
        if (isFirstAccess || isUpdate) {
            Intent intent = new Intent();
            intent.setClass(this, ACT_UCWelcomePages.class);
            // Request code 1 is matched in onActivityResult. The activity stays open so it can
            // receive that result.
            startActivityForResult(intent, 1);
        } else {
            if (isFollowingLogin()) {
                Intent intent = getIntent();
                if (intent != null) {
                    String action = intent.getStringExtra("EVENT_INTENT_ACTION");
                    // go to call
                    if ("EVENT_INTENT_TO_CALL".equals(action)) {
                    // The launch intent is reused with its extras and only retargeted. ACT_UCMain
                    // reads the same EVENT_INTENT_ACTION again in routeEventIntent and opens the
                    // call or chat screen.
                    intent.setClass(this, ACT_UCMain.class);
                        intent.putExtra("call_session", intent.getSerializableExtra("call_session"));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                    // go to messaging single chat
                    else if ("EVENT_INTENT_TO_SINGLECHAT".equals(action)) {
                        intent.setClass(this, ACT_UCMain.class);
                        startActivity(intent);
                    }
                    // go to messaging group chat
                    else if ("EVENT_INTENT_TO_GROUPCHAT".equals(action)) {
                        intent.setClass(this, ACT_UCMain.class);
                        startActivity(intent);
                    }
                    // go to messaging notify
                    else if ("EVENT_INTENT_TO_NOTIFY".equals(action)) {
                        intent.setClass(this, ACT_UCMain.class);
                        startActivity(intent);
                    }
                    // go to ACT_UCMain
                    else {
                        // A missing or unknown action starts main with a fresh intent, so the
                        // launch extras are not carried over.
                        startMainActivity();
                    }
                }
                LogHelper.logDebug("ACT_UCBegin", "isFollowingLogin() = true");
            } else {
                if(LoginApi.isLoggedIn()){
                    startMainActivity();
                    LogHelper.logDebug("ACT_UCBegin", "LoginApi.isImsConnected() = " + LoginApi.isLoggedIn());
                }
                else{
                    startLoginActivity();
                    LogHelper.logDebug("ACT_UCBegin", "start loginActivity ");
                }
                

            }

            // Reached on every path except the welcome pages, so this activity never stays in the
            // back stack after forwarding.
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK from the welcome pages forwards and finishes. Any other result leaves
        // this activity open.
        if (1 == requestCode) {
            switch (resultCode) {
            // Click login button, it will enter the login interface.
            case Activity.RESULT_OK:
                if (isFollowingLogin()) {
                    startMainActivity();
                } else {
                    if(LoginApi.isLoggedIn()){
                        startMainActivity();
                    }
                    else{
                        startLoginActivity();
                    }
                }
                finish();
                break;

            default:
                break;
            }
        }

    }

    /**
     * True only when the current user id is non-empty, the stored "is_login_in" flag is true, and
     * that user's LoginCfg exists and is verified, keeps the password and has auto-login on. Any
     * missing piece gives false.
     */
    private boolean isFollowingLogin() {
        boolean result = false;
        final String currentUserId = LoginApi.getCurrentUserId();
        if (currentUserId != null && !TextUtils.isEmpty(currentUserId) && PrefsCache.getPrefs(this, "com.huawei.rcs.common.APP_UC").getBoolean("is_login_in", false)) {
            LoginCfg cfg = LoginApi.getLoginCfg(currentUserId);
            result = cfg != null && cfg.verified && cfg.remPass && cfg.autoLogin;
        }
        
        return result;
    }
    
    private void startLoginActivity() { 
        Intent intent = new Intent();
        intent.setClass(this, ACT_UCLogin.class);
        intent.putExtra("isout", isOut);
        startActivity(intent);
    }
    
    private void startMainActivity() {
        Intent intent = new Intent();
        intent.putExtra("from", "ACT_UCBegin");
        intent.putExtra("isout", isOut);
        intent.setClass(this, ACT_UCMain.class);
        startActivity(intent);
    }

    /**
     * Returns true only when the installed versionCode is strictly greater than the stored
     * "app_version", and then stores the new value. A lookup failure returns false without storing
     * anything, and so does an equal or lower version.
     */
    private boolean isAppUpgraded() {
        PackageInfo info = null;
        try {
            info = getPackageManager().getPackageInfo("com.huawei.unico", 0);
        } catch (PackageManager.NameNotFoundException e) {
            LogHelper.logDebug(tag, e.getMessage());
        }
        if (info == null) {
            LogHelper.logDebug(tag, "The info is NULL!");
            return false;
        }

        int localVerCode = info.versionCode;
        int cacheVerCode = PrefsCache.getPrefs(this, "com.huawei.rcs.common.APP_UC").getInt("app_version", 0);
        if (localVerCode > cacheVerCode) {
            PrefsCache.getPrefs(this, "com.huawei.rcs.common.APP_UC").putInt("app_version", localVerCode);
            return true;
        } else {
            return false;
        }
    }
}
