/*
 * Unpacker registered under login.UportalLogin. It builds a UspCfg holding the refresh token saved
 * in preferences, with an empty string if none is stored. It then reads an access token and a
 * sub-app id and passes them to UportalApi.login, returning 0.
 */
package com.huawei.xs.component.login.status;

import com.huawei.remote.api.Unpacker;
import com.huawei.remote.api.ValueReader;
import com.huawei.rcs.uportal.UportalApi;
import com.huawei.usp.UspCfg;
import com.huawei.usp.UspSys;
import com.huawei.xs.component.base.util.PrefsHelper;

/**
 * 
 * 刷新令牌命令
 * 
 */
public final class RefreshTokenCommand implements Unpacker {

    @Override
    public final Object unpack(ValueReader reader) {
        UspCfg uspCfg = new UspCfg(UspSys.getInitialInstanceId(), 33);
        uspCfg.setString(9, PrefsHelper.getString("refresh_token", ""));
        // The access token must be written before the sub-app id; swapping them swaps the login
        // arguments.
        String accessToken = reader.readString();
        String subAppId = reader.readString();
        UportalApi.login(accessToken, subAppId);
        return 0;
    }

}
