/*
 * Unpacks a password-change request by reading two strings, in order, and passing them to
 * UportalApi.modifyPassword after UportalApi.prepare; it always returns null.
 */
package com.huawei.xs.component.setting.account;

import com.huawei.remote.api.Unpacker;
import com.huawei.remote.api.ValueReader;
import com.huawei.rcs.uportal.UportalApi;

public final class ModifyPasswordHandler implements Unpacker {
    @Override
    public final Object unpack(ValueReader reader) {
        UportalApi.prepare();
        UportalApi.modifyPassword(reader.readString(), reader.readString());
        return null;
    }
}
