/*
 * Lets the signed-in user change their password through three masked fields: old, new and
 * confirmation. The constructor builds helper listener objects that each hold this activity, and
 * initListeners attaches them to the title bar, scroll view and fields. As text changes,
 * updateSubmitButton enables the submit button only when all three fields are non-empty.
 * checkNewPassword and checkConfirmPassword validate the new password and set the single tip line,
 * the strength bar and isWeakPassword. The wait dialog, the alert dialogs chosen by type, and
 * scrollToInput (which keeps the strength bar above the keyboard) support the submit flow that the
 * listeners drive.
 */
package com.huawei.xs.component.setting.activity;

import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.login.LoginCfg;
import com.huawei.xs.component.base.activity.ACT_Base;
import com.huawei.xs.component.base.service.TimeOutListener;
import com.huawei.xs.component.base.util.StringUtil;
import com.huawei.xs.component.base.widget.ResizeListener;
import com.huawei.xs.component.base.widget.XSPAlertDialog;
import com.huawei.xs.component.base.widget.XSPTitlebarView;
import com.huawei.xs.component.base.widget.XSWResizableScrollView;
import com.huawei.xs.component.base.widget.XSWWaitDialog;
import com.huawei.xs.component.setting.R;
import com.huawei.xs.widget.base.util.DensityUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 更新密码界面
 */
public class ACT_UCModifyPassword extends ACT_Base
{
    // 头部标题栏
    XSPTitlebarView titleBar;

    // 滑动内容框
    XSWResizableScrollView scrollView;

    /**
     * Holds the three strength indicators; checkNewPassword hides it for every non-empty candidate
     * and shows it again only after grading.
     */
    private LinearLayout strengthLayout;

    // 旧密码输入控件
    EditText oldPasswordInput;

    // 新密码输入控件
    EditText newPasswordInput;

    // 确认密码输入控件
    EditText confirmPasswordInput;

    // 旧密码提示信息
    private TextView oldPasswordTip;

    // 新密码提示信息
    private TextView newPasswordTip;

    /**
     * Weak, medium and strong indicators: the one matching the grade gets a red background and the
     * other two light grey.
     */
    private TextView weakIndicator;

    private TextView mediumIndicator;

    private TextView strongIndicator;

    /**
     * Reference view whose on-screen Y position scrollToInput caches in locationOnScreen and uses
     * as the base of every scroll distance.
     */
    View locationView;

    // 提示对话框
    XSPAlertDialog alertDialog;

    // 等待框
    XSWWaitDialog waitDialog;

    /**
     * Dialog kinds for showAlertDialog, which switches on the literal values 1 to 6, so these
     * numbers must stay in step with its cases.
     */
    private final int typeCancelAndOk = 1;

    private final int typeOkOnly = 2;

    private final int typeOkWithListener = 3;

    private final int typeOkSpecial = 4;

    private final int typeOkFallback = 5;

    private final int typeDefault = 6;

    /**
     * ClassName
     */
    final String className = this.getClass().getName();

    /**
     * 原密码
     */
    String oldPassword = null;

    /**
     * 新密码
     */
    String newPassword = null;

    /**
     * 确认密码
     */
    String confirmPassword = null;

    /**
     * 是否是弱密码
     */
    boolean isWeakPassword = false;

    /**
     * 是否需要移动ScrollView
     */
    boolean scrollPending = false;

    /**
     * 标记页面是否为第一次加载
     */
    boolean isInitialFocus = true;

    /**
     * scroll的偏移量
     */
    int scrollOffsetY = 0;

    /**
     * 修改密码的RemoteInvoker
     */
    com.huawei.remote.manager.RemoteInvoker passwordManager;

    /**
     * 设置服务
     */
    private com.huawei.xs.component.setting.account.StatusManager settingService;

    /**
     * ScrollView的测量高度
     */
    private int measuredHeight = 0;

    /**
     * Filled by getLocationOnScreen as {x, y}; a zero y means the position has not been read yet,
     * so scrollToInput reads it again while it stays zero.
     */
    private int[] locationOnScreen = new int[2];

    /**
     * Extra distance subtracted from every scroll amount computed in scrollToInput.
     */
    int scrollMargin;

    /**
     * 构造函数
     */
    public ACT_UCModifyPassword()
    {
        // The listener fields have no initializers, so these assignments are their only values;
        // each helper gets this activity so it can call back into its package-private fields and
        // methods.
        passwordManager = com.huawei.remote.manager.RemoteInvoker.getInstance(activity);
        settingService = com.huawei.xs.component.setting.account.StatusManager.getInstance();
        oldPasswordWatcher = new OldPasswordWatcher(this);
        newPasswordWatcher = new NewPasswordWatcher(this);
        confirmPasswordWatcher = new ConfirmPasswordWatcher(this);
        waitDialogCallback = new ModifyPasswordNetworkListener(this);
        okClickListener = new ModifyPasswordCancelClickListener(this);
        confirmClickListener = new ModifyPasswordSubmitClickListener(this);
        secondaryClickListener = new LogoutClickListener(this);
        focusListener = new PasswordFocusChangeListener(this);
        resizeListener = new ModifyPasswordLayoutListener(this);
    }

    /**
     * 显示提示对话框
     * @param messageId
     *            提示内容
     * @param type
     *            对话框类型
     */
    void showAlertDialog(int messageId, int type)
    {
        // A new dialog object is built on every call, replacing the reference to the previous one.
        alertDialog = new XSPAlertDialog(this);
        String title = getString(R.string.str_setting_sub_entrance_modify_password_002_002);
        String cancelText = getString(R.string.str_base_action_cancel);
        String commitText = getString(R.string.str_setting_modify_password_commit_password_007_016);
        String okText = getString(R.string.str_base_action_ok);
        String message = getString(messageId);
        // Type 1 shows Cancel plus Commit; type 3 shows one OK wired to secondaryClickListener
        // (the logout helper); types 2, 4, 5 and 6 share one OK wired to okClickListener; any
        // other value builds the dialog but shows nothing.
        switch (type)
        {
            case 1:
                alertDialog.showTwoButtonDialog(title, message, cancelText, okClickListener, commitText,
                        confirmClickListener, false);
                break;
            case 2:
            case 4:
            case 5:
            case 6:
                alertDialog.showOneButtonDialog(title, message, okText, okClickListener, false);
                break;
            case 3:
                alertDialog.showOneButtonDialog(title, message, okText, secondaryClickListener, false);
                break;
            default:
                break;
        }
    }

    /**
     * 显示修改密码等待框
     */
    void showWaitDialog(int progress)
    {
        // The dialog is created once and reused, so the timeout listener is attached only on that
        // first creation.
        if (waitDialog == null)
        {
            waitDialog = new XSWWaitDialog(activity);
            waitDialog.setTimeOutListener(waitDialogCallback);
        }
        waitDialog.setMessage(R.string.str_setting_modify_password_new_password_modifying_007_031);
        // Every show starts again from progress 0 and re-arms the timeout, whatever a previous
        // attempt left behind.
        waitDialog.setProgress(0);
        waitDialog.setTimeout(30000, 0);
        waitDialog.show();
    }

    /**
     * 校验新密码与确认密码
     */
    boolean checkAllPasswords()
    {
        // The && stops at the first failure; when the new password passes, checkConfirmPassword
        // runs checkNewPassword again, and its tip replaces the one just set.
        return checkNewPassword(newPassword) && checkConfirmPassword(confirmPassword);
    }

    /**
     * 三个密码都已输入时才允许提交
     */
    void updateSubmitButton()
    {
        // Only checks that the fields are non-empty; content rules are enforced by
        // checkAllPasswords, so an enabled button does not mean the input is valid.
        if (!TextUtils.isEmpty(oldPassword) && !TextUtils.isEmpty(newPassword) && !TextUtils.isEmpty(confirmPassword))
        {
            titleBar.getRightButton().setEnabled(true);
        }
        else
        {
            titleBar.getRightButton().setEnabled(false);
        }
    }

    /**
     * 退出登录
     */
    void logout()
    {
        // The login config is replaced with remember-password, auto-login and verified all off
        // and the saved password of the current user is cleared.
        LoginCfg cfg = new LoginCfg();
        cfg.remPass = false;
        cfg.autoLogin = false;
        cfg.verified = false;
        com.huawei.rcs.login.LoginApi.saveLoginCfg(cfg);
        com.huawei.rcs.login.LoginApi.clearPassword(com.huawei.rcs.login.LoginApi.getCurrentUserId());
    }

    /**
     * 初始化View
     */
    @Override
    protected final void initViews()
    {
        // 设置显示布局界面
        setContentView(R.layout.setting_activity_003_modify_password);

        // 头部简介布局
        titleBar = (XSPTitlebarView) findViewById(R.id.modify_pwd_titleLayout);

        // 旧密码输入控件
        oldPasswordInput = (EditText) findViewById(R.id.input_old_password);

        // 新密码输入控件
        newPasswordInput = (EditText) findViewById(R.id.input_new_password);

        // 确认密码输入控件
        confirmPasswordInput = (EditText) findViewById(R.id.confirm_new_password);

        // Each field masks its characters through PasswordTransformationMethod and is kept on the
        // default typeface.
        oldPasswordInput.setTypeface(Typeface.DEFAULT);
        oldPasswordInput.setTransformationMethod(new PasswordTransformationMethod());

        newPasswordInput.setTypeface(Typeface.DEFAULT);
        newPasswordInput.setTransformationMethod(new PasswordTransformationMethod());

        confirmPasswordInput.setTypeface(Typeface.DEFAULT);
        confirmPasswordInput.setTransformationMethod(new PasswordTransformationMethod());

        // 旧密码提示信息
        oldPasswordTip = (TextView) findViewById(R.id.old_password_tip);

        // 新密码提示信息
        newPasswordTip = (TextView) findViewById(R.id.new_password_tip);

        // 密码强度栏
        strengthLayout = (LinearLayout) findViewById(R.id.pwd_strength);
        // 弱密码指示
        weakIndicator = (TextView) findViewById(R.id.pwd_weak);
        // 中等密码指示
        mediumIndicator = (TextView) findViewById(R.id.pwd_medium);
        // 强密码指示
        strongIndicator = (TextView) findViewById(R.id.pwd_strong);

        // 主内容布局--可滑动的
        scrollView = (XSWResizableScrollView) findViewById(R.id.pwdscrollLayout);

        // 记录位置的View
        locationView = findViewById(R.id.pwdlocationView);

    }

    /**
     * 初始化监听器
     */
    @Override
    protected final void initListeners()
    {
        // 关于界面的点击事件响应，cancel or ok
        titleBar.setOnTitleBarClickEvent(new ModifyPasswordDialogListener(this));

        // 设置ScrollView的布局发生变化监听事件
        scrollView.setOnResizeListener(resizeListener);

        // 添加旧密码监听
        oldPasswordInput.addTextChangedListener(oldPasswordWatcher);

        // 添加新密码监听
        newPasswordInput.addTextChangedListener(newPasswordWatcher);

        // 添加确认密码监听
        confirmPasswordInput.addTextChangedListener(confirmPasswordWatcher);

        // 设置三个输入框的焦点监听事件
        oldPasswordInput.setOnFocusChangeListener(focusListener);
        // One listener instance serves all three fields, so it has to tell them apart by the View
        // it receives.
        newPasswordInput.setOnFocusChangeListener(focusListener);
        confirmPasswordInput.setOnFocusChangeListener(focusListener);

    }

    /**
     * 初始化设置数据
     */
    @Override
    protected final void initData()
    {
        //设置显示标题
        titleBar.setTitle(getString(R.string.str_setting_sub_entrance_modify_password_002_002));

        // Starts disabled; updateSubmitButton enables it once all three fields hold text.
        titleBar.getRightButton().setEnabled(false);

        // 为密码Provision的结果，注册解析器
        com.huawei.remote.manager.UnpackerRegistry.getInstance().register("setting.ModifyPassword",
                new com.huawei.xs.component.setting.account.ModifyPasswordHandler());
        // Both registries use the same key "setting.ModifyPassword", one for unpacking the remote
        // result and one for dispatching it to ProvisionResultParser.
        com.huawei.remote.manager.IntentResultDispatcher.getInstance().register("setting.ModifyPassword",
                new com.huawei.xs.component.setting.account.ProvisionResultParser());

        // 注册设置服务
        settingService.register(getApplication());

    }

    /**
     * onDestroy()方法
     */
    @Override
    protected void onDestroy()
    {
        // 反注册设置服务
        settingService.unregister(getApplication());
        // Passing 0 sets progress and dismisses a showing wait dialog before the window goes away;
        // nothing happens if the dialog was never created.
        updateWaitDialog(0);
        super.onDestroy();
    }

    /**
     * 点击完成按钮
     */
    View.OnClickListener confirmClickListener;

    boolean passwordValid = true;

    /**
     * 确认密码输入控件修改监听
     */
    TextWatcher confirmPasswordWatcher;

    /**
     * 旧密码输入控件修改监听
     */
    TextWatcher oldPasswordWatcher;

    /**
     * 新密码输入控件修改监听
     */
    TextWatcher newPasswordWatcher;

    /**
     * 检查新密码框密码的正确性
     *@param password
     *            -新密码框字符串
     *@return true-密码正确、false-密码错误
     */
    boolean checkNewPassword(String password)
    {
        // Checks run in a fixed order and the first failing rule sets the tip: empty, space,
        // character outside the allowed set, contains the username, contains the old password,
        // shorter than 8, then the strength regex. Only the last branch returns true.
        boolean result = false;
        // Empty input gets the grey rules text, returns false and leaves the strength bar as it
        // was.
        if (TextUtils.isEmpty(password))
        {
            // 密码如果不存在，设置默认文字
            newPasswordTip.setText(R.string.str_setting_modify_password_new_password_rules_content_007_007);
            newPasswordTip.setTextColor(getResources().getColor(R.color.grey));
        }
        else if (password.indexOf(" ") != -1)
        {
            // Any space is rejected here, before the regex checks that also admit whitespace are
            // reached.
            newPasswordTip.setText(R.string.str_setting_modify_password_new_password_not_space_007_030);
            newPasswordTip.setTextColor(getResources().getColor(R.color.red));
        }
        else
        {
            // Whole-string match: at least 8 characters, each an ASCII letter, digit, underscore,
            // one of the listed symbols or whitespace.
            Matcher matcher = Pattern.compile("^[\\w\\`\\~\\!\\@\\#\\%\\&\\-\\_\\=\\;\\:'\"\\,\\<\\>\\$\\^\\*\\(\\)\\+\\[\\]\\{\\}\\|\\\\.\\/\\?\\s*]{8,}$").matcher(password);

            // Negated form of the same set; find() succeeds on the first character outside it, for
            // example "abcdéfgh" fails on 'é', since \w here covers only ASCII letters, digits and
            // underscore.
            Pattern patternSpecil = Pattern.compile("[^\\w\\`\\~\\!\\@\\#\\%\\&\\-\\_\\=\\;\\:'\"\\,\\<\\>\\$\\^\\*\\(\\)\\+\\[\\]\\{\\}\\|\\\\.\\/\\?\\s*]+");
            Matcher matcherSpecial = patternSpecil.matcher(password);
            // User part of the last user ID and its reverse are both forbidden as substrings; for
            // user part "alice", "xalice12" and "xecila12" are rejected. The check is skipped when
            // the last user ID is empty.
            String username = com.huawei.xs.component.base.service.ContactInfoUtil.extractUserPart(com.huawei.rcs.login.LoginApi.getLastUserId());

            String reversedUsername = StringUtil.reverse(username);

            // Hidden up front so a rejected candidate never leaves the previous grade's bar
            // showing.
            strengthLayout.setVisibility(View.INVISIBLE);

            if (matcherSpecial.find())
            {
                newPasswordTip.setText(R.string.str_setting_modify_password_new_password_is_invalid_007_010);
                // The old-password rule that follows also checks the reversed old password and is
                // skipped while the old-password field is empty.
                newPasswordTip.setTextColor(getResources().getColor(R.color.red));

            }
            else if (!TextUtils.isEmpty(com.huawei.rcs.login.LoginApi.getLastUserId())
                    && (password.contains(username) || password.contains(reversedUsername)))
            {
                // 新密码与账号或倒序相同
                newPasswordTip.setText(R.string.str_setting_modify_password_equal_account_or_reverse_account_007_022);
                newPasswordTip.setTextColor(getResources().getColor(R.color.red));

            }
            else if (!TextUtils.isEmpty(oldPassword)
                    && (password.contains(oldPassword) || password.contains(StringUtil.reverse(oldPassword))))
            {
                // 新密码与原密码或倒序密码相同
                newPasswordTip.setText(R.string.str_setting_modify_password_equal_old_pwd_or_reverse_old_pwd_007_021);
                newPasswordTip.setTextColor(getResources().getColor(R.color.red));

            }
            else if (!TextUtils.isEmpty(password) && password.length() < 8)
            {
                // 小于限定的位数
                newPasswordTip.setText(R.string.str_setting_modify_password_less_than_least_digits_007_017);
                // A candidate of 1 to 7 characters gets the specific length tip here, before the
                // {8,} regex is tried.
                newPasswordTip.setTextColor(getResources().getColor(R.color.red));
            }
            else if (matcher.matches())
            { // 密码匹配强度正则
                // Grade counts character classes present, one point each for lowercase, uppercase,
                // digit and symbol, so it ranges 0 to 4. Example: "abc12345" has lowercase and
                // digits, grade 2, medium; "Abc123!x" has all four, grade 4, strong.
                Pattern patternLittle = Pattern.compile("[a-z]+");
                Pattern patternBig = Pattern.compile("[A-Z]+");
                Pattern patternNum = Pattern.compile("[0-9]+");
                // Underscore is in this symbol set and in no other class here, so "abcdefg_"
                // grades 2: lowercase plus symbol.
                Pattern patternSpecial = Pattern.compile("[\\`\\~\\!\\@\\#\\%\\&\\-\\_\\=\\;\\:'\"\\,\\<\\>\\$\\^\\*\\(\\)\\+\\[\\]\\{\\}\\|\\\\.\\/\\?\\s*]+");
                int grade = 0;
                Matcher matcherLittle = patternLittle.matcher(password);
                // 小写
                if (matcherLittle.find())
                {
                    grade++;
                }
                Matcher matcherBig = patternBig.matcher(password);
                // 大写
                if (matcherBig.find())
                {
                    grade++;
                }
                Matcher matcherNum = patternNum.matcher(password);
                // 数字
                if (matcherNum.find())
                {
                    grade++;
                }
                Matcher matcherSymbol = patternSpecial.matcher(password);
                // 特殊字符
                if (matcherSymbol.find())
                {
                    grade++;
                }
                if (grade > 0)
                {
                    strengthLayout.setVisibility(View.VISIBLE);
                    // 显示可能被键盘遮挡的部分
                    scrollToInput();

                    if (grade == 1)
                    {// 显示弱密码
                        // Grade 1 is the only place isWeakPassword becomes true; grades 2 and up
                        // clear it, and rejected candidates leave it at its last value.
                        weakIndicator.setBackgroundColor(getResources().getColor(R.color.red));
                        mediumIndicator.setBackgroundColor(getResources().getColor(R.color.lgrey));
                        strongIndicator.setBackgroundColor(getResources().getColor(R.color.lgrey));
                        // 密码弱
                        isWeakPassword = true;
                    }
                    else if (grade == 2)
                    {// 显示中等强度的密码
                        mediumIndicator.setBackgroundColor(getResources().getColor(R.color.red));
                        weakIndicator.setBackgroundColor(getResources().getColor(R.color.lgrey));
                        strongIndicator.setBackgroundColor(getResources().getColor(R.color.lgrey));
                        // 中等强度的密码
                        isWeakPassword = false;
                    }
                    else if (grade > 2)
                    { // 显示强密码
                        strongIndicator.setBackgroundColor(getResources().getColor(R.color.red));
                        weakIndicator.setBackgroundColor(getResources().getColor(R.color.lgrey));
                        mediumIndicator.setBackgroundColor(getResources().getColor(R.color.lgrey));
                        // 密码强
                        isWeakPassword = false;
                    }
                }
                // 如果新密码满足正则要求
                newPasswordTip.setText(R.string.str_setting_modify_password_new_password_rules_content_007_007);
                newPasswordTip.setTextColor(getResources().getColor(R.color.grey));

                result = true;
            }
            else
            {
                newPasswordTip.setText(R.string.str_setting_modify_password_new_password_rules_content_007_007);
                newPasswordTip.setTextColor(getResources().getColor(R.color.grey));

            }
        }

        return result;
    }

    /**
     * 检查确认密码的正确性
     *@param confirmation
     *            -校验字符串
     *@return true-密码正确, false-密码错误
     */
    final boolean checkConfirmPassword(String confirmation)
    {
        // Returns true only when the new password is non-empty, passes checkNewPassword and equals
        // confirmation exactly. Tips set here override the one left by checkNewPassword.
        boolean result = false;

        // With no new password, nothing is checked or shown and the tip keeps its current text.
        if (TextUtils.isEmpty(newPassword))
        {
            return result;
        }
        else if (!checkNewPassword(newPassword))
        {
            // Validation of the new password failed, and the tip it set is left in place.
            return result;
        }
        else if (!TextUtils.isEmpty(newPassword) && newPassword.equals(confirmation))
        {
            // An exact match (case-sensitive equals) is the only path that returns true.
            newPasswordTip.setText(R.string.str_setting_modify_password_new_password_rules_content_007_007);
            newPasswordTip.setTextColor(getResources().getColor(R.color.grey));

            result = true;
        }
        else if (!TextUtils.isEmpty(confirmation) && confirmation.indexOf(" ") != -1)
        {
            // A valid new password with a confirmation containing a space gets the space tip
            // rather than the mismatch tip.
            newPasswordTip.setText(R.string.str_setting_modify_password_new_password_not_space_007_030);
            newPasswordTip.setTextColor(getResources().getColor(R.color.red));
        }
        else if (!TextUtils.isEmpty(newPassword) && !newPassword.equals(confirmation))
        {
            // Example: new "Abcdef12" and confirmation "Abcdef1" give the red mismatch tip; an
            // empty or null confirmation also lands here, since equals returns false for both.
            newPasswordTip.setText(R.string.str_setting_modify_password_new_password_twice_input_not_same_007_012);
            newPasswordTip.setTextColor(getResources().getColor(R.color.red));
        }
        else
        {
            newPasswordTip.setText(R.string.str_setting_modify_password_new_password_rules_content_007_007);
            newPasswordTip.setTextColor(getResources().getColor(R.color.grey));
        }

        return result;
    }

    /**
     * 更新等待框
     *@param percent
     *            -显示百分比
     */
    void updateWaitDialog(int percent)
    {
        // Safe to call before the dialog exists; it does nothing then.
        if (waitDialog != null)
        {
            // -1 resets the dialog instead of setting a percentage; in both cases a showing dialog
            // is then dismissed.
            if (percent == -1)
            {
                // 重置等待框
                waitDialog.reset();
            }
            else
            {
                // 设置百分比
                waitDialog.setProgress(percent);
            }

            if (waitDialog.isShowing())
            {
                waitDialog.dismiss();
            }
        }
    }

    /**
     * 等待框回调函数
     */
    TimeOutListener waitDialogCallback;

    /**
     * 点击取消按钮
     */
    View.OnClickListener okClickListener;

    /**
     * 点击退出登录
     */
    View.OnClickListener secondaryClickListener;

    // 设置焦点监听事件
    private View.OnFocusChangeListener focusListener;

    /**
     * 设置ScrollView的布局发生变化监听事件
     */
    private ResizeListener resizeListener;

    final void scrollToInput()
    {
        // Scrolls only when the view exists, the page is past its initial focus and a scroll is
        // pending; otherwise it may just record the measured height.
        if (scrollView != null)
        {
            // 获取控件在当前屏幕的位置，距顶部的位置
            if (locationOnScreen[1] == 0)
            {
                // The reference position is read once and cached in locationOnScreen.
                locationView.getLocationOnScreen(locationOnScreen);
                LogHelper.logDebug(className, "scrollLocaiton[1] = " + locationOnScreen[1]);
            }

            // While isInitialFocus is true, no scroll happens and no height is recorded.
            if (!isInitialFocus)
            {
                // Distance = reference Y - scrollOffsetY - scrollMargin, less a further 30dp when
                // the old-password tip is hidden. Example: Y 600, offset 200, margin 0 gives 400;
                // on a 2x density screen with the tip hidden it gives 400 - 60 = 340.
                if (scrollPending)
                {
                    LogHelper.logDebug(className, "execute scroll action.");

                    if (oldPasswordTip.isShown())
                    {
                        // 旧密码栏显示
                        this.scrollBy(0, locationOnScreen[1] - scrollOffsetY - scrollMargin);
                    }
                    else
                    {
                       // 修改高度时用于滑动
                       this.scrollBy(0, locationOnScreen[1] - scrollOffsetY - scrollMargin - DensityUtil.dpToPx(this, 30f));
                    }
                }
                else
                {
                    // The measured height is taken only once, while it is still 0.
                    if (measuredHeight == 0)
                    {
                        // 恢复修改密码前的界面时计算滑动距离
                        LogHelper.logDebug(className, "not execute scroll action.");
                        measuredHeight = scrollView.getMeasuredHeight();
                    }
                }
            }
        }
    }

    /**
     * 滑动一定距离
     */
    private void scrollBy(int x, int y)
    {
        if (scrollView != null)
        {
            // The scroll is posted to the Looper of the calling thread, so it runs after the
            // current layout or event work finishes.
            new Handler().post(new ScrollToPositionRunnable(this, 0,  y));
        }
    }

}
