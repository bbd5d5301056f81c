/*
 * Reads a PublicGroup from a ValueReader and calls exit on it, returning null.
 */
package com.huawei.xs.component.group.pubgroup;

import com.huawei.remote.api.Unpacker;
import com.huawei.remote.api.ValueReader;
import com.huawei.rcs.pubgroup.PublicGroup;

public final class ResetGroupAction implements Unpacker {

    @Override
    public Object unpack(ValueReader reader) {
        // An object of another type fails the cast.
        PublicGroup pubGroup = (PublicGroup)reader.readObject();
        pubGroup.exit();
        return null;
    }

}
