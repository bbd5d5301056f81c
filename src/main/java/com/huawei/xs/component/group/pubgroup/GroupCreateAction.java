/*
 * Reads a PublicGroup, a disposition string and an inviters string, in that order, from a
 * ValueReader and passes the two strings to the group's addMember, returning null.
 */
package com.huawei.xs.component.group.pubgroup;

import com.huawei.remote.api.Unpacker;
import com.huawei.remote.api.ValueReader;
import com.huawei.rcs.pubgroup.PublicGroup;

public final class GroupCreateAction implements Unpacker {

    @Override
    public Object unpack(ValueReader reader) {
        PublicGroup pubGroup = (PublicGroup)reader.readObject();
        final String disposition = reader.readString();
        final String uriOfInviters = reader.readString();
        pubGroup.addMember("", disposition, uriOfInviters);
        return null;
    }
}
