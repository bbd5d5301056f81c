/*
 * Reads one string, the group URI, from a ValueReader and passes it to PubGroupApi.dismissGroup,
 * returning null.
 */
package com.huawei.xs.component.group.pubgroup;

import com.huawei.remote.api.Unpacker;
import com.huawei.remote.api.ValueReader;
import com.huawei.rcs.pubgroup.PubGroupApi;

public final class DismissGroupAction implements Unpacker {

    @Override
    public  Object unpack(ValueReader reader) {
        final String gourpuri = reader.readString();
        PubGroupApi.dismissGroup(gourpuri);
        return null;
    }
}
