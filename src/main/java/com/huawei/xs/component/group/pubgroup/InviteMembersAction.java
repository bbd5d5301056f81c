/*
 * Reads a PublicGroup, then a disposition string and an inviters string, from a ValueReader and
 * calls addMember on the group with them, returning null.
 */
package com.huawei.xs.component.group.pubgroup;

import com.huawei.remote.api.Unpacker;
import com.huawei.remote.api.ValueReader;
import com.huawei.rcs.pubgroup.PublicGroup;

public final class InviteMembersAction implements Unpacker {

    @Override
    public  Object unpack(ValueReader reader) {
        // A null object here makes addMember throw NullPointerException.
        PublicGroup pubgroup = (PublicGroup)reader.readObject();
        final String disposition = reader.readString();
        final String uriOfInviters = reader.readString();
        pubgroup.addMember("", disposition, uriOfInviters);
        return null;
    }
}
