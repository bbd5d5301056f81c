/*
 * Lets the user view and edit the uportal server address and port. initData loads both from
 * UportalApi address fields 0 and 1 into the info items, and saveServerSetting writes any changed,
 * non-empty value back to LoginPrefs and UportalApi under the same index. The back key relaunches
 * the login screen and finishes, and finish always hides the keyboard first.
 */
package com.huawei.xs.component.login.activity;

import android.text.TextUtils;
import android.view.KeyEvent;

import com.huawei.rcs.uportal.UportalApi;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.base.activity.ACT_Base;
import com.huawei.xs.component.base.widget.XSPInfoItemView;
import com.huawei.xs.component.base.widget.XSPTitlebarView;
import com.huawei.xs.component.login.prefs.LoginPrefs;
import com.huawei.xs.component.login.util.LoginLauncher;
import com.huawei.xs.widget.base.util.KeyboardUtil;

public class ACT_UCLoginSetting extends ACT_Base
{
    private XSPTitlebarView titleBar;

    /**
     * Holds the last value loaded or saved; saveServerSetting compares the edited text against it.
     */
    String serverAddress;

    XSPInfoItemView addressItem;

    String serverPort;

    XSPInfoItemView portItem;

    /**
     * 保存修改后的服务器地址和端口
     */
    static void saveServerSetting(ACT_UCLoginSetting setting)
    {
        String address = setting.addressItem.getContentView().getText().toString();
        String port = setting.portItem.getContentView().getText().toString();
        // Empty input and unchanged text are both ignored, so clearing a field keeps the old
        // value. For example, port 8443 left as 8443 writes nothing, while editing it to 443
        // updates this field, LoginPrefs and UportalApi field 1.
        if (!TextUtils.isEmpty(address) && !setting.serverAddress.equals(address))
        {
            setting.serverAddress = address;
            LoginPrefs.setServerAddress(setting, setting.serverAddress);
            UportalApi.setAddressField(0, setting.serverAddress);
        }
        if (!TextUtils.isEmpty(port) && !setting.serverPort.equals(port))
        {
            setting.serverPort = port;
            LoginPrefs.setServerPort(setting, setting.serverPort);
            UportalApi.setAddressField(1, setting.serverPort);
        }
    }

    @Override
    protected final void initViews()
    {
        this.setContentView(LayoutResources.login_activity_login_setting);
        titleBar = findViewById(ResourceIds.titleLayout);
        addressItem = (XSPInfoItemView)findViewById(ResourceIds.server_address);
        portItem = (XSPInfoItemView)findViewById(ResourceIds.server_port);
    }

    @Override
    protected final void initListeners()
    {
        titleBar.setOnTitleBarClickEvent(new LoginSettingCallback(this));
        addressItem.setOnClickListener(new UsernameFocusListener(this));
        portItem.setOnClickListener(new PasswordFocusListener(this));
    }

    @Override
    protected final void initData()
    {
        titleBar.setTitle(this.getString(ComponentResourceIds.str_login_page_title_login_setting_001_002));

        serverAddress = UportalApi.getAddressField(0);
        serverPort = UportalApi.getAddressField(1);

        addressItem.setContentTxt(serverAddress);
        portItem.setContentTxt(serverPort);
    }

    @Override
    public void finish()
    {
        // Every finish path, including the back key, hides the keyboard before the activity
        // closes.
        KeyboardUtil.hideKeyboard(activity);
        super.finish();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event)
    {
        boolean result = false;

        // Any other key returns false without calling super, so this method leaves it unhandled.
        if (KeyEvent.KEYCODE_BACK == keyCode)
        {
            // Starts the login screen with default flags before finishing this one.
            LoginLauncher.launchLogin(ACT_UCLoginSetting.this);
            this.finish();
            result = true;
        }

        return result;
    }

}
