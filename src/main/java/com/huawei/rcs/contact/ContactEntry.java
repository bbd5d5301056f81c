/*
 * One phone number of a contact: ids, raw and formatted number, type, label, timestamp and two
 * search keys built once from the label and formatted number. Capability and client info start
 * null and are stored as private copies through copyOf, so later changes to the caller's objects
 * do not reach the entry. RCS support and active state are worked out on demand by BuddyInfoUtil.
 * A search-match binding and a selected flag are mutable per-entry state.
 */
package com.huawei.rcs.contact;

import java.io.Serializable;

public final class ContactEntry implements Serializable
{
   
    // 联系人ID
    private long   contactId;
    
    /**
     * ContactCache exposes this value as the photo id of the converted number.
     */
    private long phoneId; 

    // 电话号码
    private String number;

    // 格式化后的电话号码
    private String formattedNumber;

    // 号码类型
    private int    type;

    // 号码标签
    private String label;
    
    /* 备注名 */
    private String remark;
    
    /* 昵称 */
    private String alias;

    // 时间戳
    private long   timestamp;

    /**
     * Set and cleared from outside. ContactCache copies it into the converted number's presence.
     */
    private SearchMatchInfo binding; 

    // 拼音简拼
    private String pinyinInitials;

    // 拼音全拼
    private String pinyinName;
    
    private boolean selected;

    private Capability capability;

    private ClientInfo clientInfo;

    /**
     * A null label becomes "", so label is never null. Neither label nor formattedNumber has a
     * setter, so the search keys built here stay in step with them.
     */
    public ContactEntry(long contactId, long phoneId, String phoneNumber, String formattedNumber, int formatType,
                    String formatText, long timestamp)
    {
        this.contactId = contactId;
        this.phoneId = phoneId;
        this.number = phoneNumber;
        this.formattedNumber = formattedNumber;
        this.type = formatType;
        this.label = (formatText == null) ? "" : formatText;
        this.timestamp = timestamp;

        this.capability = null;
        this.clientInfo = null;
        // Reads the field, which is already null-normalized, rather than the raw formatText
        // argument.
        this.pinyinName = ContactSearchUtil.tokenizeWithSeparator(label, formattedNumber);
        this.pinyinInitials = ContactSearchUtil.buildSearchKey(label, formattedNumber);
        
        this.selected = false;
    }

    public long getContactId()
    {
        return contactId;
    }
    
    public void setSelected(boolean isSelected)
    {
        this.selected = isSelected;
    }
    public boolean isSelected()
    {
        return selected;
    }
    
    public long getPhoneId()
    {
        return phoneId;
    }

    public String getNumber()
    {
        return number;
    }

    public String getFormattedNumber()
    {
        return formattedNumber;
    }

    public int getType()
    {
        return type;
    }

    public String getLabel()
    {
        return label;
    }

    public long getTimestamp()
    {
        return timestamp;
    }

    public void clearBinding()
    {
        this.binding = null;
    }

    protected SearchMatchInfo getBinding()
    {
        return binding;
    }

    public void setBinding(SearchMatchInfo binding)
    {
        this.binding = binding;
    }

    public String getPinyinName()
    {
        return pinyinName;
    }

    public String getPinyinInitials()
    {
        return pinyinInitials;
    }

    public boolean hasCapability()
    {
        // Passes the stored capability as it is, possibly null.
        return BuddyInfoUtil.getInstance().isRcsCapable(capability);
    }

    public int getCapabilityState()
    {
        // Passes capability and client info as stored, and either may be null here.
        return BuddyInfoUtil.getInstance().computeActiveStatus(capability, clientInfo);
    }

    public Capability getCapability()
    {
        return capability;
    }

    public ClientInfo getClientInfo()
    {
        return clientInfo;
    }
    
    public String getAlias()
    {
        return this.alias;
    }
    
    public String getRemark()
    {
        return this.remark;
    }
    
    public void clearRemark()
    {
        this.remark =  null;
    }
    
    public void clearAlias()
    {
        this.alias =  null;
    }

    public void setCapability(Capability capability)
    {
        // Stores a copy, so callers cannot change this entry's capability afterwards. Passing null
        // clears it.
        this.capability = Capability.copyOf(capability);
    }

    public void setClientInfo(ClientInfo clientInfo)
    {
        // Copies in the same way as setCapability. Null clears the client info.
        this.clientInfo = ClientInfo.copyOf(clientInfo);
    }
    
}
