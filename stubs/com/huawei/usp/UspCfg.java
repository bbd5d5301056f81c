package com.huawei.usp;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the native stack's configuration store: values by (instance, node, item), kept in
 * memory and given back as set; an item stored as numeric text reads as its number.
 */
public class UspCfg
{
    private static final Map<String, Object> VALUES = new HashMap<String, Object>();

    private final int mInstanceId;

    private final int mNodeId;

    public UspCfg(int instanceId, int nodeId)
    {
        mInstanceId = instanceId;
        mNodeId = nodeId;
    }

    private static String key(int instanceId, int nodeId, int itemId)
    {
        return instanceId + "/" + nodeId + "/" + itemId;
    }

    public static int setUint(int instanceId, int nodeId, int itemId, int value)
    {
        synchronized (VALUES)
        {
            VALUES.put(key(instanceId, nodeId, itemId), Integer.valueOf(value));
        }
        return 0;
    }

    public int setString(int itemId, String value)
    {
        synchronized (VALUES)
        {
            VALUES.put(key(mInstanceId, mNodeId, itemId), value);
        }
        return 0;
    }

    public String getString(int itemId)
    {
        synchronized (VALUES)
        {
            Object value = VALUES.get(key(mInstanceId, mNodeId, itemId));
            return (value instanceof String) ? (String) value : null;
        }
    }

    public int getUint(int itemId)
    {
        synchronized (VALUES)
        {
            Object value = VALUES.get(key(mInstanceId, mNodeId, itemId));
            if (value instanceof String)
            {
                try
                {
                    return Integer.parseInt(((String) value).trim());
                }
                catch (NumberFormatException e)
                {
                    return 0;
                }
            }
            return (value instanceof Integer) ? ((Integer) value).intValue() : 0;
        }
    }
}
