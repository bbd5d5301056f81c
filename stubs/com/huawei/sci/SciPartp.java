package com.huawei.sci;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the native stack's participant lists: a list is a handle (long) to an ordered list
 * of (display name, URI) entries, as requests carry them and the stack's callbacks hand them back.
 */
public class SciPartp
{
    private static final Map<Long, Partps> LISTS = new HashMap<Long, Partps>();

    private static long sNextId = 0x100000;

    static final class Partps
    {
        final List<String[]> entries = new ArrayList<String[]>();
    }

    public static long lstCreate()
    {
        return lstCreateWithType(0);
    }

    public static synchronized long lstCreateWithType(int type)
    {
        long id = sNextId++;
        LISTS.put(Long.valueOf(id), new Partps());
        return id;
    }

    public static synchronized int lstDelete(long lstId)
    {
        return (LISTS.remove(Long.valueOf(lstId)) != null) ? 0 : 1;
    }

    public static synchronized int lstAddPartp(long lstId, String dispName, String uri)
    {
        Partps list = LISTS.get(Long.valueOf(lstId));
        if (list == null)
        {
            return 1;
        }
        list.entries.add(new String[] {dispName, uri});
        return 0;
    }

    public static synchronized int lstGetSize(long lstId)
    {
        Partps list = LISTS.get(Long.valueOf(lstId));
        return (list == null) ? 0 : list.entries.size();
    }

    /** Fills out[0] with the entry's display name and out[1] with its URI. */
    public static synchronized int lstGetPartp(long lstId, int index, String[] out)
    {
        Partps list = LISTS.get(Long.valueOf(lstId));
        if (list == null || index < 0 || index >= list.entries.size() || out == null)
        {
            return 1;
        }
        String[] entry = list.entries.get(index);
        for (int i = 0; i < out.length && i < entry.length; i++)
        {
            out[i] = entry[i];
        }
        return 0;
    }

    /** Whether a group invitation carries the participant list itself: the stand-in server
     *  learns the members from the request either way. */
    public static synchronized int setWithPartpLst(long lstId, boolean withList)
    {
        return LISTS.containsKey(Long.valueOf(lstId)) ? 0 : 1;
    }

    /** The URIs of a list, copied while the caller still holds it. */
    static synchronized List<String> uris(long lstId)
    {
        List<String> uris = new ArrayList<String>();
        Partps list = LISTS.get(Long.valueOf(lstId));
        if (list != null)
        {
            for (String[] entry : list.entries)
            {
                uris.add(entry[1]);
            }
        }
        return uris;
    }

    /** A new list holding the given URIs, handed to a callback (which deletes it). */
    static long newList(List<String> uris)
    {
        long id = lstCreate();
        for (String uri : uris)
        {
            lstAddPartp(id, null, uri);
        }
        return id;
    }
}
