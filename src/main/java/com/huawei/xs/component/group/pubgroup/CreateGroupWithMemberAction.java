/*
 * Reads create-group arguments from a ValueReader in a fixed order and starts group creation
 * through PubGroupApi.createGroup, returning null.
 */
package com.huawei.xs.component.group.pubgroup;

import com.huawei.remote.api.Unpacker;
import com.huawei.remote.api.ValueReader;
import com.huawei.rcs.pubgroup.PubGroupApi;

import java.util.List;

public final class CreateGroupWithMemberAction implements Unpacker {

    @Override
    public  Object unpack(ValueReader reader) {
        // The reads must follow the writer's order: three strings (groupName, uriOfInviters,
        // disposition), an int typeOfGroup, then a List object.
        final String groupName = reader.readString();
        final String uriOfInviters = reader.readString();
        final String disposition = reader.readString();
        final int typeOfGroup = reader.readInt();
        // The object from readObject is cast to a raw List, so any other type throws
        // ClassCastException here.
        PubGroupApi.createGroup(groupName, uriOfInviters, disposition, typeOfGroup, (List) reader.readObject());
        return null;
    }
}
