/*
 * Reads search arguments from a ValueReader and forwards them to PubGroupApi.searchGroup,
 * returning null.
 */
package com.huawei.xs.component.group.pubgroup;

import com.huawei.remote.api.Unpacker;
import com.huawei.remote.api.ValueReader;
import com.huawei.rcs.pubgroup.PubGroupApi;

public final class SearchGroupAction implements Unpacker {

    @Override
    public Object unpack(ValueReader reader) {
        // The read order must match the writer: three ints (startindex, num, friendOrNot), the
        // query string, then a long timestamp.
        final int startindex = reader.readInt();
        final int num = reader.readInt();
        final int friendOrNot = reader.readInt();
        final String query = reader.readString();
        final long timestamp = reader.readLong();
        PubGroupApi.searchGroup(startindex, num, friendOrNot, query, timestamp);
        return null;
    }

}
