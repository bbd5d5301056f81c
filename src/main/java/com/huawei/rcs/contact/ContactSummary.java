package com.huawei.rcs.contact;

import android.graphics.Bitmap;

import java.util.HashMap;

/**
 * The contact class.
 * 
 *
 */
public final class ContactSummary {

    /**
     * The contact ID
     */
    private long contactId = 0;

    /**
     * The display name
     */
    private String displayName = null;

    /**
     * The photo ID
     */
    private long photoId = 0;

    /**
     * The sort key
     */
    private String sortKey = null;

    /**
     * True if has a phone number else false.
     * 
     */
    private boolean hasPhoneNumber = false;

    /**
     * The primary type
     */
    private int primaryType = 0;

    /**
     * The lookup key
     */
    private String lookupKey = null;

    /**
     * The search match info of the contact
     */
    private SearchMatchInfo presence = null;

    /**
     * The extra fields
     */
    private HashMap extraFields;

    /**
     * Returns the contact ID
     * 
     * @return ID
     */
    public final long getContactId() {
        // 0 until setContactId runs.
        return contactId;
    }

    /**
     * Sets the contact ID
     * 
     * @param id Contact ID
     */
    protected final void setContactId(long id) {
        this.contactId = id;
    }

    /**
     * Returns the contact name
     * 
     * @return Name
     */
    public final String getDisplayName() {
        return displayName;
    }

    /**
     * Sets the contact name
     * 
     * @param name Name
     */
    protected final void setDisplayName(String name) {
        this.displayName = name;
    }

    /**
     * Set the photo ID of the contact
     * 
     * @param id Photo ID
     */
    protected final void setPhotoId(long id) {
        this.photoId = id;
    }

    /**
     * Returns sort key
     * 
     * @return Key
     */
    public final String getSortKey() {
        return sortKey;
    }

    /**
     * Sets sort key
     * 
     * @param key Sort key
     */
    protected final void setSortKey(String key) {
        this.sortKey = key;
    }

    /**
     * Indicate whether the contact has number and capability
     * 
     * @return Boolean
     */
    public final boolean hasPhoneNumber() {
        // getContactSummaryList sets this from the buddy capability, not from whether the contact
        // has a number.
        return hasPhoneNumber;
    }

    /**
     * Sets whether the contact has number and capability
     * 
     * @param hasnumber HasNumber
     */
    protected final void setHasPhoneNumber(boolean hasnumber) {
        this.hasPhoneNumber = hasnumber;
    }

    /**
     * Returns the primary type
     * 
     * @return Type
     */
    public final int getPrimaryType() {
        // getContactSummaryList stores active status values up to 4 unchanged and anything above 4
        // as 255.
        return primaryType;
    }

    /**
     * Set the primary type for the contact
     * 
     * @param type Type
     */
    protected final void setPrimaryType(int type) {
        this.primaryType = type;
    }

    /**
     * Sets the lookup key
     * 
     * @param key Lookup key
     */
    protected final void setLookupKey(String key) {
        // getContactSummaryList fills this from the buddy status self note.
        this.lookupKey = key;
    }

    /**
     * Getting the contact photo
     * 
     * @return Contact photo
     */
    public final Bitmap getPhoto() {
        ContactsManager cm = ContactsManager.getInstance();
        // Uses both the contact ID and the photo ID, each of which defaults to 0.
        return cm.loadPhotoBlob(contactId, photoId);
    }

    /**
     * Set the presence
     * 
     * @param sinfo Search match information
     */
    protected final void setPresence(SearchMatchInfo sinfo) {
        this.presence = sinfo;
    }

    /**
     * Returns the presence code
     * 
     * @return Presence code
     */
    public final int getPresenceCode() {
        int result = 0;
        if (presence != null) {
            // The presence code is the begin value of the stored SearchMatchInfo, or 0 when none
            // is set.
            result = presence.getBegin();
        }
        return result;
    }

    /**
     * Returns the presence mode
     * 
     * @return Presence mode
     */
    public final int getPresenceMode() {
        int result = 0;
        if (presence != null) {
            // The presence mode is the end value of the stored SearchMatchInfo, or 0 when none is
            // set.
            result = presence.getEnd();
        }
        return result;
    }

    /**
     * Returns the presence note
     * 
     * @return Presence note
     */
    public final String getPresenceNote() {
        // Returns "" when no presence is set; otherwise whatever getContent returns.
        String result = "";
        if (presence != null) {
            result = presence.getContent();
        }
        return result;
    }

    /**
     * Sets the extra fields
     * 
     * @param map the extra fields
     */
    protected final void setExtraFields(HashMap map) {
        // The map is kept by reference, not copied.
        extraFields = map;
    }
}
