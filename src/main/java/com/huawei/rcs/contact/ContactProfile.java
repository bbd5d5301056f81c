/*
 * Holds one contact's state value and a map from integer keys to string values. It also defines
 * public constants for presence-query states, status types, presence-rule fields and data types.
 * getValue reads by key, while writes go through the protected putValue and putNormalizedValue.
 * putNormalizedValue removes spaces and hyphens and converts the number with NumberUtils.getUri
 * before storing it.
 */
package com.huawei.rcs.contact;

import com.huawei.rcs.core.NumberUtils;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Contact profile object.
 */
public final class ContactProfile implements Serializable
{
    public static final int EN_CAPQ_PRES_NORMAL = 0;	
    
    public static final int EN_CAPQ_PRES_PENDING = 1;
    
    public static final int EN_CAPQ_PRES_ACTIVE = 2;

    public static final int EN_CAPQ_PRES_WAITING = 3;    
    
    public static final int EN_CAPQ_PRES_DELING = 4;
    
    public static final int EN_CAPQ_PRES_BLOCK = 5;
    
    public static final int EN_CAPQ_PRES_BUFF = 255;
    
    /**
     * status;
     */
    public static final int EN_STATUS_TYPE_ONLINE = 0;

    public static final int EN_STATUS_TYPE_BUSY = 1;

    public static final int EN_STATUS_TYPE_AWAY = 2;

    public static final int EN_STATUS_TYPE_CALLING = 3;

    /**
     * CapabilityProvider.refreshAllToOffline writes this value into the iActiveStatus column of
     * Capability rows.
     */
    public static final int EN_STATUS_TYPE_OFFLINE = 4;

    public static final int EN_STATUS_TYPE_MEETING = 5;

    public static final int EN_STATUS_TYPE_NO_DISTURBING = 6;

    public static final int EN_STATUS_TYPE_REPAST = 7;

    public static final int EN_STATUS_TYPE_STB_ONLINE = 8;

    public static final int EN_STATUS_TYPE_TV_OPEN = 9;

    public static final int EN_STATUS_TYPE_TV_CLOSE = 10;
    
    /**
     * Priviledge
     */
    public static final int   PRESENCE_RULES_LST_URI = 0;
    
    public static final int   PRESENCE_RULES_LST_ACT_PRIVILEDGE = 1;
    
    /**
     * Contact state.
     */
    private int state;
    
    /**
     * Key/Value data.
     */
    private HashMap values = new HashMap();
    
    /**
     * Public Contacts data flags
     */
    public final static int TYPE_NOTE               = 0x00;
    
    public final static int TYPE_NICKNAME           = 0x01;
    
    public final static int TYPE_HOMEPAGE           = 0x02;
    
    public final static int TYPE_SNS_ACCESS_INFO    = 0x03;
    
    public final static int TYPE_STATUS             = 0x04;
    
    public final static int TYPE_PHOTO              = 0x05;
    
    public final static int TYPE_NOTENAME            = 0x07;
    
    public final static int TYPE_ADD_BUDDY          = 0x0a;
    
    public final static int TYPE_RMV_BUDDY          = 0x0b;
    
    public final static int TYPE_GET_PRE_RULES      = 0x12;
    
    public final static int TYPE_MOD_PRE_RULES      = 0x13;
    
    public final static int TYPE_DEL_PRE_RULES      = 0x14;
    
    public final static int TYPE_DEL_BUDDY_NOTIFY   = 0x15;

    /**
     * Stored as given, with no check against the state constants above.
     */
    protected void setState(int state)
    {
        this.state = state;
    }
    
    /**
     * Get contact state.
     * @return State
     */
    public int getState()
    {
        return state;
    }
    
    /**
     * Get a value.
     * @param key Key
     * @return Value or null
     */
    public String getValue(int key)
    {
        // The int key is boxed to Integer, matching the keys the put methods store; a key never
        // stored returns null.
        return (String)this.values.get(key);
    }
    
    protected int putValue(Integer key, String value)
    {
    	values.put(key, value);

        // Always returns 0, and a later put for the same key replaces the earlier value.
        return 0;
    }
    
    protected int putNormalizedValue(Integer key, String value)
    {
    	// For example "138 0013-8000" becomes "13800138000" before getUri; a null value throws
    	// NullPointerException here.
    	String normalizedValue = value.replaceAll(" ", "");
    	normalizedValue = normalizedValue.replaceAll("-", "");
    	
    	String normalizedUri = NumberUtils.getUri(normalizedValue);
    	
    	values.put(key, normalizedUri);
    	
    	return 0;
    }
}
