package com.huawei.sci;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the native stack's field buffer ("XBuf"): a buffer is a handle (long) to a list of
 * (field id, value) entries. Requests carry their parameters in one, and the stack's callbacks
 * hand one back with the result fields. A field id may occur several times; the index picks the
 * n-th occurrence. A list buffer holds handles of other buffers, read in order by XBufGetNextUlong.
 */
public class SciXBuffer
{
    private static final Map<Long, XBuf> BUFFERS = new HashMap<Long, XBuf>();

    private static long sNextId = 0x1000;

    static final class XBuf
    {
        final String name;
        final List<Integer> ids = new ArrayList<Integer>();
        final List<Object> values = new ArrayList<Object>();
        int cursor;

        XBuf(String name)
        {
            this.name = name;
        }
    }

    public static synchronized long XBufCreate(String name)
    {
        long id = sNextId++;
        BUFFERS.put(Long.valueOf(id), new XBuf(name));
        return id;
    }

    public static synchronized void XBufDelete(long bufId)
    {
        BUFFERS.remove(Long.valueOf(bufId));
    }

    private static synchronized int add(long bufId, int field, Object value)
    {
        XBuf buf = BUFFERS.get(Long.valueOf(bufId));
        if (buf == null)
        {
            return 1;
        }
        buf.ids.add(Integer.valueOf(field));
        buf.values.add(value);
        return 0;
    }

    private static synchronized Object get(long bufId, int field, int index)
    {
        XBuf buf = BUFFERS.get(Long.valueOf(bufId));
        if (buf == null)
        {
            return null;
        }
        int seen = 0;
        for (int i = 0; i < buf.ids.size(); i++)
        {
            if (buf.ids.get(i).intValue() == field)
            {
                if (seen == index)
                {
                    return buf.values.get(i);
                }
                seen++;
            }
        }
        return null;
    }

    public static int XBufAddStr(long bufId, int field, String value)
    {
        return add(bufId, field, value);
    }

    public static int XBufAddInt(long bufId, int field, int value)
    {
        return add(bufId, field, Integer.valueOf(value));
    }

    public static int XBufAddUInt(long bufId, int field, int value)
    {
        return add(bufId, field, Integer.valueOf(value));
    }

    public static int XBufAddIntValue(long bufId, int field, int value)
    {
        return add(bufId, field, Integer.valueOf(value));
    }

    public static int XBufAddBool(long bufId, int field, boolean value)
    {
        return add(bufId, field, Boolean.valueOf(value));
    }

    public static int XBufAddLong(long bufId, int field, long value)
    {
        return add(bufId, field, Long.valueOf(value));
    }

    public static String XBufGetFiledStrX(long bufId, int field, int index, String def)
    {
        Object v = get(bufId, field, index);
        return (v == null) ? def : String.valueOf(v);
    }

    public static int XBufGetFiledIntX(long bufId, int field, int index, int def)
    {
        Object v = get(bufId, field, index);
        if (v instanceof Number)
        {
            return ((Number) v).intValue();
        }
        if (v instanceof Boolean)
        {
            return ((Boolean) v).booleanValue() ? 1 : 0;
        }
        return def;
    }

    public static long XBufGetFiledLongX(long bufId, int field, int index, long def)
    {
        Object v = get(bufId, field, index);
        return (v instanceof Number) ? ((Number) v).longValue() : def;
    }

    public static boolean XBufGetFiledBoolX(long bufId, int field, int index, boolean def)
    {
        Object v = get(bufId, field, index);
        if (v instanceof Boolean)
        {
            return ((Boolean) v).booleanValue();
        }
        if (v instanceof Number)
        {
            return ((Number) v).intValue() != 0;
        }
        return def;
    }

    /** Next handle of a list buffer, in the order added; 0 when the list is used up. */
    public static synchronized long XBufGetNextUlong(long listId)
    {
        XBuf buf = BUFFERS.get(Long.valueOf(listId));
        if (buf == null)
        {
            return 0;
        }
        while (buf.cursor < buf.values.size())
        {
            Object v = buf.values.get(buf.cursor++);
            if (v instanceof Number)
            {
                return ((Number) v).longValue();
            }
        }
        return 0;
    }

    /** Sets a field's first value, or adds the field when the buffer has none. */
    static synchronized void set(long bufId, int field, Object value)
    {
        XBuf buf = BUFFERS.get(Long.valueOf(bufId));
        int at = (buf == null) ? -1 : buf.ids.indexOf(Integer.valueOf(field));
        if (at >= 0)
        {
            buf.values.set(at, value);
            return;
        }
        add(bufId, field, value);
    }

    /** A new buffer holding the same fields as the given one (0 when it does not exist). */
    static synchronized long copy(long bufId)
    {
        XBuf buf = BUFFERS.get(Long.valueOf(bufId));
        if (buf == null)
        {
            return 0;
        }
        long id = XBufCreate(buf.name);
        XBuf to = BUFFERS.get(Long.valueOf(id));
        to.ids.addAll(buf.ids);
        to.values.addAll(buf.values);
        return id;
    }

    /** The n-th value of a field as stored (Integer, Long, Boolean or String), or null. */
    static Object value(long bufId, int field, int index)
    {
        return get(bufId, field, index);
    }
}
