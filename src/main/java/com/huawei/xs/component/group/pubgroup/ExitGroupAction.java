/*
 * Reads a PublicGroup and then a URI from a ValueReader and calls transferOwner on the group with
 * that URI, returning null.
 */
package com.huawei.xs.component.group.pubgroup;

import com.huawei.remote.api.Unpacker;
import com.huawei.remote.api.ValueReader;
import com.huawei.rcs.pubgroup.PublicGroup;

public final class ExitGroupAction implements Unpacker {

    @Override
    public  Object unpack(ValueReader reader) {
        PublicGroup pubgroup = (PublicGroup)reader.readObject();
        final String uri = reader.readString();
        pubgroup.transferOwner(uri);
        return null;
    }
}
