/*
 * Reads a PublicGroup and then an int permit value from a ValueReader and calls modifyPermit on
 * the group with it, returning null.
 */
package com.huawei.xs.component.group.pubgroup;

import com.huawei.remote.api.Unpacker;
import com.huawei.remote.api.ValueReader;
import com.huawei.rcs.pubgroup.PublicGroup;

public final class TransferOwnerAction implements Unpacker {

    @Override
    public Object unpack(ValueReader reader) {
        PublicGroup pubgroup = (PublicGroup)reader.readObject();
        final int groupPermit = reader.readInt();
        pubgroup.modifyPermit(groupPermit);
        return null;
    }
}
