/*
 * A login form view that reads the account and password, runs either the IMS login or the uportal
 * login through RemoteInvoker, and shows a waiting dialog guarded by a TimeOutHelper. Its
 * package-private fields are shared with the listener, task and receiver classes built from it,
 * which read and change its dialogs, handler and flags through that back-reference. The
 * constructor registers receivers and onFinishInflate fills and wires the fields, so
 * onFinishInflate must run before login() or the connect and disconnect handlers use them.
 * onDetachedFromWindow undoes the registrations, cancels timeouts and clears queued handler work.
 */
package com.huawei.xs.component.login.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.huawei.remote.api.ResultInfo;
import com.huawei.remote.manager.RemoteInvoker;
import com.huawei.remote.model.ValueBuffer;
import com.huawei.rcs.core.NetworkUtils;
import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.login.LoginCfg;
import com.huawei.rcs.login.UserInfo;
import com.huawei.rcs.uportal.UportalApi;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.base.service.TimeOutHelper;
import com.huawei.xs.component.base.service.TimeOutListener;
import com.huawei.xs.component.base.widget.WaittingDialog;
import com.huawei.xs.component.base.widget.XSPAlertDialog;
import com.huawei.xs.component.login.input.ClearButtonWatcher;
import com.huawei.xs.component.login.prefs.LoginPrefs;
import com.huawei.xs.component.login.status.LoginManager;
import com.huawei.xs.widget.base.frame.IntentListener;

public class WidgetLogin extends LinearLayout
{
    /**
     * Created in onFinishInflate and shared with the cancel, grab and dismiss helpers; it is null
     * until then.
     */
    protected WaittingDialog waitingDialog;
    
    /**
     * Created in onFinishInflate with serviceListener; the login paths start it and the connect
     * and disconnect handlers cancel it.
     */
    TimeOutHelper loginService;
    
    Context context;
    
    final String tag = getClass().getSimpleName();
    
    IntentListener eventListener;
    
    EditText accountEdit;
    
    private ImageButton accountClearButton;
    
    EditText passwordEdit;
    
    private ImageButton passwordClearButton;
    
    Button loginButton;
    
    /**
     * Read by onImsConnected and onImsDisconnected: when true, a connect result is rolled back
     * with logouts and a disconnect result only closes the dialog.
     */
    boolean uportalConnected = false;
    
    /**
     * Loaded from LoginPrefs in onFinishInflate; when true, login() shows no waiting dialog and
     * starts no timeout, and a disconnect calls UportalApi.logout().
     */
    boolean uportalLogin = false;
    
    SharedPreferences forgetPasswordPrefs;
    
    SharedPreferences lastUserPrefs;
    
    UserInfo userInfo;
    
    /**
     * Created on first use by showOtherTerminalDialog and reused; the cancel and grab listeners
     * and DismissLoginTask check it for null.
     */
    XSPAlertDialog alertDialog;
    
    /**
     * Bound to the looper of the thread that builds the view; onDetachedFromWindow drops every
     * callback and message on it.
     */
    Handler handler = new Handler();
    
    Runnable timeoutTask = new DismissLoginTask(this);
    
    String forgetPasswordUrl;
    
    public WidgetLogin(Context context)
    {
        this(context, null);
    }
    
    public WidgetLogin(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(LayoutResources.login_xsp_login, this, true);
        // Two private preference files: one holds the forget-password URL written by
        // onImsConnected, the other the last user name written by saveLastUserName and read in
        // onFinishInflate.
        forgetPasswordPrefs = context.getSharedPreferences("forgetpassword", Context.MODE_PRIVATE);
        lastUserPrefs = context.getSharedPreferences("getLastUserName", Context.MODE_PRIVATE);
        LoginManager.getInstance().registerAltDispatchers();
        LoginManager.getInstance().registerReceivers(context);
        IntentFilter imsFilter = new IntentFilter("com.huawei.rcs.login.STATUS_CHANGED");
        // statusReceiver already exists here because field initializers run before the constructor
        // body; onDetachedFromWindow unregisters it.
        LocalBroadcastManager.getInstance(context).registerReceiver(statusReceiver, imsFilter);
    }
    
    @Override
    protected void onFinishInflate()
    {
        super.onFinishInflate();
        accountEdit = (EditText)findViewById(ResourceIds.login_edit_account);
        passwordEdit = (EditText)findViewById(ResourceIds.login_edit_password);
        accountClearButton = (ImageButton)findViewById(ResourceIds.login_edit_account_clear);
        passwordClearButton = (ImageButton)findViewById(ResourceIds.login_edit_password_clear);
        loginButton = (Button)findViewById(ResourceIds.login_btn_login);
        waitingDialog = new WaittingDialog(context);
        
        // A missing name yields an empty string, which the isEmpty check below skips.
        String userName = lastUserPrefs.getString("lastLoginUserName", "");
        String loginedAccount = LoginApi.getCurrentUserId();
        UserInfo info = LoginApi.getUserInfo(loginedAccount);
        LoginCfg cfg = LoginApi.getLoginCfg(loginedAccount);
        boolean isLoginOut = LoginPrefs.isLoginOut(context);
        if (!TextUtils.isEmpty(userName))
        {
            accountEdit.setText(userName);
        }
        // The saved password is filled in only when the current user has stored info, the logout
        // flag is false and that user's config has remPass set; if any of these fails, the
        // password stays empty.
        if ((info != null) && (!isLoginOut))
        {
            if ((cfg != null) && (cfg.remPass))
            {
                passwordEdit.setText(info.passWord);
            }
        }
        // Focus goes to the first empty field, account before password; with both filled, focus is
        // left alone.
        if (accountEdit.getEditableText().length() == 0)
        {
            accountEdit.requestFocus();
        }
        else if (passwordEdit.getEditableText().length() == 0)
        {
            passwordEdit.requestFocus();
        }
        uportalLogin = LoginPrefs.isUportalLogin(context);
        if (uportalLogin)
        {
            String address = LoginPrefs.getServerAddress(context);
            String port = LoginPrefs.getServerPort(context);
            // Fields 0 and 1 receive the address and port; onImsConnected later reads field 2 as
            // the forget-password URL.
            UportalApi.setAddressField(0, address);
            UportalApi.setAddressField(1, port);
        }
        // serviceListener is already set despite being declared below, because field initializers
        // run first.
        loginService = new TimeOutHelper(serviceListener);
        ClearButtonWatcher accountWatcher = new ClearButtonWatcher(accountEdit, accountClearButton);
        accountWatcher.attach();
        // Only the password watcher gets LoginButtonStyleListener; the account watcher reports
        // through UserNameChangeListener.
        accountWatcher.setListener(new UserNameChangeListener(this));
        ClearButtonWatcher passwordWatcher = new ClearButtonWatcher(passwordEdit, passwordClearButton);
        passwordWatcher.attach();
        passwordWatcher.setListener(new LoginButtonStyleListener(this));
        loginButton.setOnClickListener(loginClickListener);
        
        // Sets the initial button state from the prefilled text: the button is unclickable and
        // dimmed unless both fields hold text.
        if (TextUtils.isEmpty(accountEdit.getText()) || TextUtils.isEmpty(passwordEdit.getText()))
        {
            loginButton.setClickable(false);
            // View.setAlpha exists only from API 11, so older devices keep full opacity; the text
            // colour alpha of 204 equals 255 × 0.8, matching the 0.8 view alpha.
            if (Build.VERSION.SDK_INT >= 11)
            {
                loginButton.setAlpha((float)0.8);
                loginButton.setTextColor(loginButton.getTextColors().withAlpha(204));// 80%的透明度
            }
        }
        else
        {
            loginButton.setClickable(true);
            if (Build.VERSION.SDK_INT >= 11)
            {
                loginButton.setAlpha(1);
                loginButton.setTextColor(loginButton.getTextColors().withAlpha(255));// 100%的透明度
            }
        }
    }
    
    /**
     * These listeners and receivers take this widget and act on its package-private fields; as
     * field initializers, they exist before the constructor body runs.
     */
    private View.OnClickListener loginClickListener = new LoginClickListener(this);
    
    protected DialogInterface.OnCancelListener cancelListener = new LoginCancelListener(this);
    
    private TimeOutListener serviceListener = new LoginTimeoutListener(this);
    
    private BroadcastReceiver statusReceiver = new ImsStatusDismissReceiver(this);
    
    View.OnClickListener cancelLoginListener = new CancelLoginClickListener(this);
    
    View.OnClickListener grabLoginListener = new GrabLoginClickListener(this);
    
    @Override
    protected void onDetachedFromWindow()
    {
        // Undoes what the constructor registered and stops pending work, so no timeout or queued
        // handler task runs after the view leaves the window, and the waiting dialog is closed.
        super.onDetachedFromWindow();
        LoginManager.getInstance().unregisterReceivers(context);
        LocalBroadcastManager.getInstance(context).unregisterReceiver(statusReceiver);
        loginService.cancelAllTimeOut();
        handler.removeCallbacksAndMessages(null);
        waitingDialog.dismiss();
    }
    
    public void setEventNty(IntentListener evtnty)
    {
        this.eventListener = evtnty;
    }
    
    public final EditText getPasswordEdit()
    {
        return passwordEdit;
    }
    
    /**
     * Stops with a toast if the network is down or either field is empty; otherwise it sends the
     * IMS login remotely, and only the non-uportal path shows the waiting dialog and starts the
     * timeout.
     */
    protected final void login()
    {
        LogHelper.logDebug(tag, "XSPLogin ims is ready to login.");
        userInfo = getUserInfo();
        if (!checkNetwork())
        {
            return;
        }
        if (!checkUserInfo(userInfo))
        {
            return;
        }
        
        // Every manual login is sent with auto-login and password remembering turned on and marked
        // as unverified.
        LoginCfg loginCfg = new LoginCfg();
        loginCfg.autoLogin = true;
        loginCfg.remPass = true;
        loginCfg.verified = false;
        
        // A non-empty account from UportalApi replaces the typed user name; the typed password is
        // kept.
        if (!TextUtils.isEmpty(UportalApi.getUserAccount()))
        {
            userInfo.userName = UportalApi.getUserAccount();
        }
        ValueBuffer pars = new ValueBuffer();
        pars.addObject(userInfo);
        pars.addObject(loginCfg);
        RemoteInvoker.getInstance(context);
        // The result goes to ImsLoginCallback, which receives this widget.
        RemoteInvoker.invoke("login.IMSLogin", pars, new ImsLoginCallback(this), 30);
        
        LogHelper.logDebug(tag, "XSPLogin onClick_login(), login started");
        if (!uportalLogin)
        {
            waitingDialog.setOnCancelListener(cancelListener);
            waitingDialog.setMessage(ComponentResourceIds.login_msg_loging);
            waitingDialog.show();
            // Clearing old timeouts first leaves only one pending timeout when login is tapped
            // repeatedly; 100000 is passed with 0 as the second argument.
            loginService.cancelAllTimeOut();
            loginService.startTimeOut(100000, 0);
        }
    }
    
    public final UserInfo getUserInfo()
    {
        // Both fields are trimmed, so input made only of spaces counts as empty in checkUserInfo;
        // userId is always left blank.
        UserInfo info = new UserInfo();
        info.userId = "";
        info.userName = accountEdit.getText().toString().trim();
        info.passWord = passwordEdit.getText().toString().trim();
        return info;
    }
    
    /**
     * Returns false after a toast when NetworkUtils reports no available network.
     */
    final boolean checkNetwork()
    {
        if (NetworkUtils.isNetworkAvailable2(context))
        {
            return true;
        }
        LogHelper.logDebug(tag, "network is unAvailable.");
        showToast(context.getString(ComponentResourceIds.login_network_unavailable));
        return false;
    }
    
    /**
     * Returns false with a toast for null info or for an empty user name or password; callers stop
     * on false.
     */
    private boolean checkUserInfo(UserInfo info)
    {
        if (info == null)
        {
            showToast(context.getString(ComponentResourceIds.login_userinfo_null));
            LogHelper.logDebug(tag, "userInfo is null.");
            return false;
        }
        if (TextUtils.isEmpty(info.userName) || TextUtils.isEmpty(info.passWord))
        {
            LogHelper.logDebug(tag, "userInfo is empty.");
            showToast(context.getString(ComponentResourceIds.login_username_or_password_null));
            return false;
        }
        return true;
    }
    
    /**
     * Handles the IMS disconnect result and reports the status code to the event listener.
     */
    void onImsDisconnected(ResultInfo result)
    {
        // The status code is taken from result.getSize(), and the int cast below keeps only its
        // low 32 bits.
        long reason = result.getSize();
        loginService.cancelAllTimeOut();
        // When uportalConnected is true, only the dialog closes and no event reaches the listener.
        if (uportalConnected)
        {
            waitingDialog.dismiss();
            LogHelper.logDebug(tag, "XSPLogin Uportal is connected and ims is disconnected do cancel login");
        }
        else
        {
            // The non-uportal path re-enables both fields and closes the dialog; the uportal path
            // logs out of the uportal and does not close the dialog here.
            if (!uportalLogin)
            {
                LogHelper.logDebug(tag, "XSPLogin ims is disConnectedand reason: " + reason);
                accountEdit.setEnabled(true);
                passwordEdit.setEnabled(true);
                waitingDialog.dismiss();
            }
            else
            {
                LogHelper.logDebug(tag, "ims disconnect UportalApi.logout()");
                UportalApi.logout();
            }
            // No event is sent if setEventNty was never called.
            if (eventListener != null)
            {
                Intent intent = new Intent("com.huawei.xs.component.login.widget.EVENT_LOGIN_STATUS_CHANGED");
                // The listener reads this code as an int.
                intent.putExtra("com.huawei.xs.component.login.widget.PARAM_STATUS_CODE", (int) reason);
                eventListener.onIntentReceived(intent);
            }
        }
    }
    
    /**
     * Starts the uportal login with the entered account and password.
     */
    void loginUportal()
    {
        userInfo = getUserInfo();
        // Runs the same checks as login(); on failure, the toast has already been shown and
        // nothing is sent.
        if (checkNetwork() && checkUserInfo(userInfo))
        {
            ValueBuffer pars = new ValueBuffer();
            pars.addString(userInfo.userName);
            pars.addString(userInfo.passWord);
            RemoteInvoker.getInstance(context);
            // The result arrives in UportalStatusCallback; 30 is the remote call timeout.
            RemoteInvoker.invoke("login.UportalLogin", pars, new UportalStatusCallback(this), 30);
            LogHelper.logDebug(tag, "XSPUpoatalLogin onClick_login(), login started");
            waitingDialog.setOnCancelListener(cancelListener);
            waitingDialog.setMessage(ComponentResourceIds.login_msg_loging);
            waitingDialog.show();
            loginService.startTimeOut(100000, 0);
        }
    }
    
    /**
     * Asks whether to take over the login that is active on another terminal.
     */
    void showOtherTerminalDialog()
    {
        // Created once and reused, so after the first call the cancel and grab listeners, which
        // check alertDialog for null, find it set.
        if (alertDialog == null)
        {
            alertDialog = new XSPAlertDialog(context);
        }
        String noText = getResources().getString(ComponentResourceIds.str_base_action_no);
        String yesText = getResources().getString(ComponentResourceIds.str_base_action_yes);
        String message = getResources().getString(ComponentResourceIds.str_login_otherterminal_login_state);
        // The "no" button runs CancelLoginClickListener and the "yes" button runs
        // GrabLoginClickListener; the title is empty.
        alertDialog.showTwoButtonDialog("", message, noText, cancelLoginListener, yesText, grabLoginListener, false);
    }
    
    void saveLastUserName()
    {
        // commit writes synchronously, so the name is stored before the method returns;
        // onFinishInflate reads it back under the same key.
        SharedPreferences.Editor editor = lastUserPrefs.edit();
        editor.putString("lastLoginUserName", accountEdit.getText().toString().trim());
        editor.commit();
    }
    
    /**
     * Called once the IMS server is connected; stores the forget-password URL and
     * either rolls back a canceled login or continues shortly after.
     */
    void onImsConnected()
    {
        LogHelper.logDebug(tag, "XSPLogin ims server is alredy connected.");
        loginService.cancelAllTimeOut();
        // Field 2 of the uportal address holds the forget-password URL, which is saved in the
        // forgetpassword preferences.
        forgetPasswordUrl = UportalApi.getAddressField(2);
        SharedPreferences.Editor editor = forgetPasswordPrefs.edit();
        editor.putString("forgetPassWordUrl", forgetPasswordUrl);
        editor.commit();
        // When uportalConnected is true, the new connection is discarded: IMS logs out, the
        // uportal also logs out when uportalLogin is set, and the dialog closes.
        if (uportalConnected)
        {
            LoginApi.logout();
            if (uportalLogin)
            {
                UportalApi.logout();
            }
            waitingDialog.dismiss();
            LogHelper.logDebug(tag, "XSPLogin had canceled login");
        }
        else
        {
            // ConnectToServerTask runs 10 ms later on the handler field, which detach clears.
            handler.postDelayed(new ConnectToServerTask(this), 10L);
        }
    }
    
    private void showToast(String message)
    {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
