/*
 * Unpacker registered under login.IMSLogin. It reads a UserInfo and then a LoginCfg, starts
 * LoginApi.login with them, and returns 0.
 */
package com.huawei.xs.component.login.status;

import com.huawei.remote.api.Unpacker;
import com.huawei.remote.api.ValueReader;
import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.login.LoginCfg;
import com.huawei.rcs.login.UserInfo;

/**
 * 登陆命令
 * 
 */
public final class LoginCommand implements Unpacker {

    @Override
    public final Object unpack(ValueReader reader) {
        // The two objects must be written in this order, user info first, or the casts fail.
        UserInfo userInfo = (UserInfo) reader.readObject();
        LoginCfg loginCfg = (LoginCfg) reader.readObject();
        LoginApi.login(userInfo, loginCfg);
        return 0;
    }

}
