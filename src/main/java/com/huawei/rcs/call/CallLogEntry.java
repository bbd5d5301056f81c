package com.huawei.rcs.call;

import com.huawei.rcs.address.Address2;
import com.huawei.rcs.core.NumberUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Folds the call log rows of one number (and, in the rich log, of one call direction) into one
 * line of the call log list. The newest row gives the type and time; each row is counted under
 * its call type (1-3 audio in/out/missed, 4-6 video in/out/missed). A rich type recorded for a
 * row in the rich address book replaces the row's type.
 */
public final class CallLogEntry implements Serializable
{
    private Address2 peer;
    private long timestamp;
    private int status;
    private int[] typeCounts = new int[7];
    private transient HashMap richTypes;
    /**
     * The types of the rows folded into this entry.
     */
    List types = new ArrayList();

    CallLogEntry(String recordId, String name, String number, String sipUri, String time, Integer type,
            String isNew, String duration, HashMap richTypes)
    {
        this.peer = new Address2(name == null ? "" : name, number, sipUri);
        this.timestamp = parseLong(time);
        this.richTypes = richTypes;
        this.status = richType(recordId, type.intValue());
        count(this.status);
    }

    private static long parseLong(String value)
    {
        try
        {
            return value == null ? 0L : Long.parseLong(value);
        }
        catch (NumberFormatException e)
        {
            return 0L;
        }
    }

    private int richType(String rowId, int type)
    {
        Object rich = richTypes == null ? null : richTypes.get(rowId);
        return rich == null ? type : ((Integer) rich).intValue();
    }

    private void count(int type)
    {
        types.add(Integer.valueOf(type));
        if (type > 0 && type < typeCounts.length)
        {
            typeCounts[type]++;
        }
    }

    /**
     * True when the number is this entry's number in the normalized form NumberUtils gives.
     */
    final boolean matchesNumber(String number)
    {
        String own = peer.getNumber();
        if (own == null || number == null)
        {
            return own == number;
        }
        return NumberUtils.getUri(own).equals(NumberUtils.getUri(number));
    }

    /**
     * Folds an older row of the same number into this entry.
     */
    final void updateRecord(String rowId, String time, int type, String isNew, String rowDuration)
    {
        count(richType(rowId, type));
    }

    /**
     * The finished list line. Its counters: direction audio in, result audio out, mediaType audio
     * missed, reason video in, count video out, duration video missed; status is the (rich) type
     * of the newest row.
     */
    final ContactCallLog toDetail()
    {
        return new ContactCallLog(new CallRecord(peer, peer.getName(), timestamp, peer.getUri(),
                Integer.valueOf(status), typeCounts[1], status, typeCounts[3], typeCounts[6], typeCounts[2],
                typeCounts[4], typeCounts[5]));
    }

    public final Address2 getAccount()
    {
        return peer;
    }
}
