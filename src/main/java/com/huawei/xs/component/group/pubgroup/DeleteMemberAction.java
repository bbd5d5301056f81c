/*
 * Reads a PublicGroup and then a member URI from a ValueReader and asks the group to delete that
 * member, returning null.
 */
package com.huawei.xs.component.group.pubgroup;

import com.huawei.remote.api.Unpacker;
import com.huawei.remote.api.ValueReader;
import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.pubgroup.PublicGroup;

public final class DeleteMemberAction implements Unpacker {

    @Override
    public Object unpack(ValueReader reader) {
    	LogHelper.logDebug("deleted member", "deleted member action!!");
        // An object of another type fails the cast, and a null one makes deleteMember throw
        // NullPointerException.
        PublicGroup pubgroup = (PublicGroup)reader.readObject();
        final String uri = reader.readString();
        pubgroup.deleteMember(uri);
        return null;
    }
}
