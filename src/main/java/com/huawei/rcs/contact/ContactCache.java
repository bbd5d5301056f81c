/*
 * Converts contact data from several sources into the public ContactNumber and ContactSummary
 * models, and also serves as a plain mutable record of contact fields. findByNumber looks a number
 * up through ContactsManager and converts the ContactEntry it gets back. fromRecord builds a
 * ContactNumber from two record objects together with the capability and presence maps of
 * ContactCapabilityManager, using the static context that initialize stores. Whenever no
 * capability is known, both converters write 255 into visibility, flags, raw type and subtype.
 */
package com.huawei.rcs.contact;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.rcs.core.NumberUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class ContactCache
{
   
    private String address;
    private String cacheKey;
    private String context;
    private String email;
    /**
     * extras and items are created in the constructor and never reassigned, so their getters never
     * return null and hand out the live collections.
     */
    private HashMap extras;
    private List items;
    private String label;
    private String nickname;
    private String note;
    private String organization;
    private String photoPath;
    private String rawContactId;
    private String sipUri;
    private String title;
    private int type;
    private long timestamp;
    private String number;
    
    /**
     * Stores the context in a static field shared by every caller. fromRecord uses it, so this has
     * to run first.
     */
    protected static void initialize(Context applicationContext)
    {
        appContext = applicationContext;
    }
    
    /**
     * Returns null when ContactsManager has no entry for the number. Otherwise the entry is
     * converted by fromEntry.
     */
    protected static ContactNumber findByNumber(String phoneNumber)
    {
        ContactNumber result = null;
        ContactEntry entry =  ContactsManager
                        .getInstance()
                        .getPhoneInfoByNumber(phoneNumber);
        
        if (entry != null)
        {
            result = fromEntry(entry);
        }
        return result;
    }
    
    /**
     * 将 ContactEntry 转换为 ContactNumber，为 null 时返回 null
     */
    protected static ContactNumber fromEntry(ContactEntry contactEntry)
    {
        // A null entry gives null, so findByNumber's guard and this one agree.
        if (contactEntry == null)
        {
            return null;
        }
        
        // The raw number goes into the constructor, and the formatted number becomes the
        // normalized number.
        ContactNumber result = new ContactNumber(contactEntry.getNumber());
        result.setNormalizedNumber(contactEntry.getFormattedNumber());

        Capability capability = contactEntry.getCapability();
        ClientInfo clientInfo = contactEntry.getClientInfo();
        
        // The entry's phone id is stored as the photo id.
        result.setPhotoId(contactEntry.getPhoneId());
        // Metadata stays null when the entry has no capability.
        result.setMetadata(convertCapability(capability));
        
        // Attributes stay null when the entry has no client info. Otherwise the raw number also
        // lands in profile slot 5.
        result.setAttributes(convertClientInfo(clientInfo, contactEntry.getNumber())); 
        
        result.setId(contactEntry.getContactId());
        // 255 marks "no capability". Otherwise the capability's RCS type is used.
        result.setVisibility(capability == null ? 255 : capability.getRcsType());
        int state = 255;
        if (capability != null)
        {
            // Computed only with a capability present, and clientInfo may still be null here.
            // Without a capability, flags keep 255.
            state = BuddyInfoUtil.getInstance().computeActiveStatus(capability, clientInfo);
        }
        result.setFlags(state); 
        
        // realStatus feeds the raw type and activeStatus feeds the subtype, with 255 used for both
        // when there is no capability.
        result.setRawType(capability == null ? 255 : capability.getRealStatus());
        result.setSubtype(capability == null ? 255 : capability.getActiveStatus());
        
        // The entry's timestamp, label and type become the data id, account name and type.
        result.setDataId(contactEntry.getTimestamp());
        result.setAccountName(contactEntry.getLabel());
        result.setType(contactEntry.getType());
        
        // Any search-match binding on the entry is carried over as the presence value.
        result.setPresence(contactEntry.getBinding());
        
        return result;
    }
    
    /**
     * Only the two collections are created. Every other field starts null or 0.
     */
    public ContactCache()
    {
        items = new ArrayList(); 
        extras = new HashMap();
            
    }
    
    /**
     * Returns null for a null info. info2 is dereferenced unconditionally further down, so it must
     * be non-null whenever info is.
     */
    protected static ContactNumber fromRecord(ContactInfo info, ContactInfo2 info2)
    {
        if (info == null)
        {
            return null;
        }
        
        ContactNumber result = new ContactNumber(info.getContactNumber());
        
        // The same URI form of the number is the key for both the capability map and the presence
        // map, so both maps must be keyed that way.
        String uri = NumberUtils.getUri(info.getContactNumber());
        Capability capability = (Capability) ContactCapabilityManager.getInstance(appContext).getCapabilityMap().get(uri );
        // The presence value is cast to ClientConfig. A missing entry gives toClientInfo(null),
        // and so a null client info.
        ClientInfo clientInfo = ClientConfig.toClientInfo((ClientConfig) ContactCapabilityManager.getInstance(appContext).getPresenceMap().get(uri));

        result.setMetadata(convertCapability(capability));
        
        result.setAttributes(convertClientInfo(clientInfo,info.getContactNumber()));
        
        result.setVisibility(capability == null ? 255 : capability.getRcsType());
        
        int state = 255;
        
        if (capability != null)
        {
            state = BuddyInfoUtil.getInstance().computeActiveStatus(capability, clientInfo);
        }
        result.setFlags(state);
        
        result.setSubtype(capability == null ? 255 : capability.getActiveStatus());
        result.setRawType(capability == null ? 255 : capability.getRealStatus());
        
        // Here the normalized-number slot receives info2's display name, whereas fromEntry puts
        // the formatted number there.
        result.setNormalizedNumber(info2.getDisplayName());

        // The cookie becomes the photo id and the record timestamp becomes the id, while info2
        // supplies the data id and account name.
        result.setPhotoId(info.getCookie());
        result.setId(info.getTimestamp());

        result.setDataId(info2.getContactId());
        result.setAccountName(info2.getEmail());
        result.setType(info.getType());
        
        return result;
    }
    
    public long getTimestamp()
    {
        return timestamp;
    }


    public void setTimestamp(long timestamp)
    {
        this.timestamp = timestamp;
    }


    public String getNumber()
    {
        return number;
    }
    public void setNumber(String number)
    {
        this.number = number;
    }
    public void setEmail(String value)
    {
        this.email = value;
    }
    
    public String getEmail()
    {
        return this.email;
    }
    public void setOrganization(String organization)
    {
        this.organization = organization;
    }
    public String getOrganization()
    {
        return this.organization;
    }
    public void setTitle(String title)
    {
        this.title = title;
    }
    public String getTitle()
    {
        return this.title;
    }
    
    public void setCacheKey(String cacheKey)
    {
        this.cacheKey = cacheKey;
    }
    
    public String getCacheKey()
    {
        return this.cacheKey;
    }

    public void setContext(String context)
    {
        this.context = context;
    }
    
    public String getContext()
    {
        return this.context;
    }
    
    public void setNickname(String nickname)
    {
        this.nickname = nickname;
    }
    
    public String getNickname()
    {
        return this.nickname;
    }
    
    public void setPhotoPath(String photoPath)
    {
        this.photoPath = photoPath;
    }
    
    public String getPhotoPath()
    {
        return this.photoPath;
    }
    
    public void setSipUri(String sipUri)
    {
        this.sipUri = sipUri;
    }

    public HashMap getExtras()
    {
        return this.extras;
    }
    
    public void setRawContactId(String rawContactId)
    {
        this.rawContactId = rawContactId;
    }
    
    public List getItems()
    {
        return this.items;
    }

    public void setLabel(String label)
    {
        this.label = label;
    }
    
    public String getSipUri()
    {
        return this.sipUri;
    }
    
    public void setAddress(String address)
    {
        this.address = address;
    }
    public void setType(int type)
    {
        this.type = type;
    }
    
    public String getRawContactId()
    {
        return this.rawContactId;
    }
    
    public void setNote(String note)
    {
        this.note = note;
    }
    
    public int getType()
    {
        return this.type;
    }
    
    public String getLabel()
    {
        return this.label;
    }
    
    public String getAddress()
    {
        return this.address;
    }
    
    public String getNote()
    {
        return this.note;
    }

    /**
     * Static, so every conversion uses the context given to initialize.
     */
    private static Context appContext;
    
    /**
     * Returns null for a null capability. Otherwise it copies all sixteen support flags and the
     * last check time into a new ContactFlags.
     */
    private static ContactFlags convertCapability(Capability capability)
    {
        ContactFlags result;
        if (capability == null)
        {
            result = null;
            
        }
        else
        {
            result = new ContactFlags();
            
            result.setSupportsAc(capability.getSupportsAc());
            result.setVoiceCallSupported(capability.getSupportsCs());
            result.setSupportsDp(capability.getSupportsDp());
            result.setFileTransferSupported(capability.getSupportsFt());
            result.setImSupported(capability.getSupportsIm());
            result.setImageShareSupported(capability.getSupportsIs());
            result.setGeolocationSupported(capability.getSupportsLs());
            result.setSupportsMt(capability.getSupportsMt());
            result.setSupportsNab(capability.getSupportsNab());
            result.setPresenceSupported(capability.getSupportsPs());
            result.setStandaloneMessagingSupported(capability.getSupportsSms());
            result.setSocialPresenceSupported(capability.getSupportsSp());
            result.setVideoCallSupported(capability.getSupportsVc());
            result.setVideoShareSupported(capability.getSupportsVs());
            result.setFileTransferHttpSupported(capability.getSupportsFtHttp());
            result.setTimestamp(capability.getLastCheckTime());
            result.setSupportsBarCycle(capability.getSupportsBarCycle());
        }
        
        return result;
    }
    
    /**
     * Returns null for null client info. Otherwise it fills integer slots: 0 deviceId, 1
     * clientVersion, 2 model, 3 osVersion and 7 vendor, with the number going into normalized slot
     * 5. serviceType becomes the state, while status and platform are not carried.
     */
    private static ContactProfile convertClientInfo(ClientInfo clientInfo, String number)
    {
        
        ContactProfile result;
        if (clientInfo == null)
        {
            result = null;
            
        }
        else
        {
            result = new ContactProfile();
            
            result.putValue(Integer.valueOf(2), (clientInfo.getModel()));
            result.putValue(Integer.valueOf(1), (clientInfo.getClientVersion()));
            result.putValue(Integer.valueOf(7), (clientInfo.getVendor()));
            result.putValue(Integer.valueOf(0), (clientInfo.getDeviceId()));
            result.putValue(Integer.valueOf(3), (clientInfo.getOsVersion()));
            
            result.setState(clientInfo.getServiceType());
            result.putNormalizedValue(Integer.valueOf(5), number);
            
        }
        
        return result;
    }
    
    /**
     * Returns null for a null PhoneNumber. An empty or null name or number becomes "", so the
     * summary's display name and sort key are never null.
     */
    protected static ContactSummary convertPhoneNumber(PhoneNumber obj)
    {
        ContactSummary result;
        if (obj == null)
        {
            result = null;
        }
        else
        {
            result = new ContactSummary();
            result.setContactId(obj.getId());
            // The number's update time is stored as the photo id, and starred feeds
            // hasPhoneNumber.
            result.setPhotoId(obj.getUpdatedAt());
            result.setDisplayName(TextUtils.isEmpty(obj.getName()) ? "" : obj.getName());
       
            result.setSortKey(TextUtils.isEmpty(obj.getNumber()) ? "" : obj.getNumber());
        
            result.setHasPhoneNumber(obj.isStarred());
            result.setLookupKey(obj.getRemark());
            // Levels above 4 collapse to 255. For example, 3 stays 3, 9 becomes 255, and the
            // default 255 stays 255. Negative values pass through unchanged, since -1 <= 4.
            result.setPrimaryType(obj.getLevel()<=4 ? obj.getLevel(): 255 );
            result.setPresence(obj.getBinding());
        }
      
        
        return result;
    }
    
    
    
}
