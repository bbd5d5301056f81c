/*
 * Unpacker registered under grab.UporalLogin that calls UportalApi.grabLogin and returns 0 without
 * reading any value.
 */
package com.huawei.xs.component.login.status;

import com.huawei.remote.api.Unpacker;
import com.huawei.remote.api.ValueReader;
import com.huawei.rcs.uportal.UportalApi;

/**
 * 抢登指令
 * 
 */
public final class LogoutCommand implements Unpacker {

    @Override
    public final Object unpack(ValueReader reader) {
        UportalApi.grabLogin();
        return 0;
    }

}
