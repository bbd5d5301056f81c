package com.huawei.sci;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the native stack's notification filter: receivers register for a notification
 * name, and ntyFilter hands a notification (a field buffer whose field 1 holds the name) to every
 * receiver registered for that name.
 */
public class CsfNty
{
    private static final List<Object[]> RECEIVERS = new ArrayList<Object[]>();

    public static int registerReceiver(INotifyReceiver receiver, String event)
    {
        synchronized (RECEIVERS)
        {
            RECEIVERS.add(new Object[] {event, receiver});
        }
        return 0;
    }

    /** Delivers the notification buffer to the receivers of its name, then frees it. */
    public static int ntyFilter(long xbuf)
    {
        String event = SciXBuffer.XBufGetFiledStrX(xbuf, 1, 0, null);
        List<INotifyReceiver> targets = new ArrayList<INotifyReceiver>();
        synchronized (RECEIVERS)
        {
            for (Object[] entry : RECEIVERS)
            {
                if (entry[0] != null && entry[0].equals(event))
                {
                    targets.add((INotifyReceiver) entry[1]);
                }
            }
        }
        for (INotifyReceiver receiver : targets)
        {
            receiver.onReceive((int) xbuf);
        }
        SciXBuffer.XBufDelete(xbuf);
        return targets.isEmpty() ? 1 : 0;
    }
}
