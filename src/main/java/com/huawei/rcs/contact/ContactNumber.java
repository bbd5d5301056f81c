package com.huawei.rcs.contact;

import android.content.Context;
import android.graphics.Bitmap;

import com.huawei.sci.SciCfg;

import java.io.Serializable;

/**
 * This class is used to release the contact number operation.
 * 
 */
public final class ContactNumber implements Serializable {
    /**
     * The phone ID distributed by the system
     */
    private long id;

    /**
     * The photo Id
     */
    private long photoId;

    /**
     * The type
     */
    private int type;

    /**
     * The label of the contact number
     */
    private String label = null;

    /**
     * The phone number
     */
    private String number;

    /**
     * The account name
     */
    private String accountName = null;

    /**
     * The data ID
     */
    private long dataId;

    /**
     * The flags
     */
    private int flags;

    /**
     * The raw type
     */
    private int rawType;

    /**
     * The subtype
     */
    private int subtype;

    /**
     * The visibility
     */
    private int visibility;

    /**
     * The normalized number
     */
    private String normalizedNumber;

    /**
     * The search match info
     */
    private SearchMatchInfo presence = null;

    /**
     * The extra field
     */
    private String displayLabel = null;

    /**
     * The contact profile
     */
    private ContactProfile attributes = null;

    /**
     * The contact flag
     */
    private ContactFlags metadata = null;

    /**
     * The constructor
     * 
     * @param number Phone number
     */
    public ContactNumber(String number) {
        // Only the number comes from the caller. normalizedNumber starts as "" rather than null,
        // and flags, subtype and visibility start at 255, which isVisible treats as not visible.
        // id, photoId, type, dataId and rawType stay 0.
        this.number = number;
        this.normalizedNumber = "";
        this.attributes = null;
        this.metadata = null;
        this.flags = 255;
        this.subtype = 255;
        this.visibility = 255;
    }

    /**
     * Gets the phone ID
     * 
     * @return the phone ID
     */
    public final long getId() {
        return id;
    }

    /**
     * sets the id
     * 
     * @param id The phone ID
     */
    protected final void setId(long id) {
        this.id = id;
    }

    /**
     * Gets the photoId
     * 
     * @return the Photo ID
     */
    public final long getPhotoId() {
        return photoId;
    }

    /**
     * sets the photoId
     * 
     * @param photoId The photo ID
     */
    protected final void setPhotoId(long photoId) {
        this.photoId = photoId;
    }

    /**
     * Gets the label
     * 
     * @return the label
     */
    public final String getLabel() {
        return label;
    }

    /**
     * sets the label
     * 
     * @param label the label
     */
    protected final void setLabel(String label) {
        this.label = label;
    }

    /**
     * Gets the phone Number
     * 
     * @return the Number
     */
    public final String getNumber() {
        return number;
    }

    /**
     * Gets the number without spaces and dashes, adjusted to an uri
     * 
     * @return the dialable number
     */
    public final String getDialableNumber()
    {
        // Throws NullPointerException when number is null.
        String nr = number;
        // Only spaces and dashes are removed, e.g. "+1 650-555" becomes "+1650555". Parentheses,
        // dots and other characters are left for adjustNumberToUriX.
        nr = nr.replaceAll(" ", "");
        nr = nr.replaceAll("-", "");
        return SciCfg.adjustNumberToUriX(nr);
    }

    /**
     * Gets the type
     * 
     * @return the type
     */
    public final int getType() {
        // ContactApi groups type 1 as home, type 3 as work and every other type as mobile.
        return type;
    }

    /**
     * sets the type
     * 
     * @param atype the type
     */
    protected final void setType(int atype) {
        this.type = atype;
    }

    /**
     * Gets the account name
     * 
     * @return the account Name
     */
    public final String getAccountName() {
        return accountName;
    }

    /**
     * sets the account Name
     * 
     * @param accountName the account Name
     */
    protected final void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    /**
     * Gets the dataId
     * 
     * @return the dataId
     */
    public final long getDataId() {
        return dataId;
    }

    /**
     * sets the dataId
     * 
     * @param dataId the ID
     */
    protected final void setDataId(long dataId) {
        this.dataId = dataId;
    }

    /**
     * sets the flags
     * 
     * @param flags the flags
     */
    protected final void setFlags(int flags) {
        this.flags = flags;
    }

    /**
     * sets the rawtype
     * 
     * @param rawtype the rawtype
     */
    protected final void setRawType(int rawtype) {
        this.rawType = rawtype;
    }

    /**
     * sets the subtype
     * 
     * @param subtype the subtype
     */
    protected final void setSubtype(int subtype) {
        this.subtype = subtype;
    }

    /**
     * sets the visibility
     * 
     * @param visibility the visibility
     */
    protected final void setVisibility(int visibility) {
        this.visibility = visibility;
    }

    /**
     * returns the attributes
     * 
     * @return the ContactProfile attributes
     */
    public final ContactProfile getAttributes() {
        return attributes;
    }

    /**
     * sets the attributes
     * 
     * @param content the Contact profile
     */
    protected final void setAttributes(ContactProfile content) {
        this.attributes = content;
    }

    /**
     * Indicates whether the visibility is 0 or 1
     * 
     * @return true if visible
     */
    public final boolean isVisible() {
        // Only 0 and 1 count as visible; the default 255 does not.
        return visibility == 0 || visibility == 1;
    }

    /**
     * returns the flags
     * 
     * @return the flags
     */
    public final int getFlags() {
        return flags;
    }

    /**
     * returns the raw type
     * 
     * @return the raw type
     */
    public final int getRawType() {
        return rawType;
    }

    /**
     * return the photo in bitmap type
     * 
     * @return the PHoto in bitmap type
     */
    public final Bitmap getPhoto() {
        ContactsManager cm = ContactsManager.getInstance();
        // The photo is looked up by photoId, which is 0 until setPhotoId runs.
        return cm.getPhoto(photoId);
    }

    /**
     * returns the number state after updating state
     * 
     * @param context the Application context
     * @param newNickName the new Nick Name
     * @return the number state
     */
    public final int getNumberState(Context context, String newNickName) {
        // Sends newNickName for this number to the capability manager and returns its result code.
        // Nothing in this object changes.
        return ContactCapabilityManager.getInstance(context).setNickName(this.number, newNickName);
    }

    /**
     * sets the metadata for the contact
     * 
     * @param flags the Falgs
     */
    protected final void setMetadata(ContactFlags flags) {
        // Stored by reference.
        this.metadata = flags;
    }

    /**
     * returns the Normalized number
     * 
     * @return the Normalized number
     */
    public final String getNormalizedNumber() {
        // Starts as "" from the constructor, so it is null only if setNormalizedNumber stores
        // null.
        return normalizedNumber;
    }

    /**
     * sets the normalizedNumber
     * 
     * @param normalizedNumber the String normalizedNumber
     */
    protected final void setNormalizedNumber(String normalizedNumber) {
        this.normalizedNumber = normalizedNumber;
    }

    /**
     * sets the presence
     * 
     * @param sinfo the SearchMatchInfo
     */
    protected final void setPresence(SearchMatchInfo sinfo) {
        this.presence = sinfo;
    }

    /**
     * returns the presence code
     * 
     * @return the searchmatch info begin
     */
    public final int getPresenceCode() {
        int result = 0;
        if (presence != null) {
            // The presence code is the begin value of the SearchMatchInfo, the mode its end value
            // and the note its content. Without a SearchMatchInfo they are 0, 0 and "".
            result = presence.getBegin();
        }
        return result;
    }

    /**
     * returns the presence mode
     * 
     * @return the SearchMatch info end
     */
    public final int getPresenceMode() {
        int result = 0;
        if (presence != null) {
            result = presence.getEnd();
        }
        return result;
    }

    /**
     * returns the presence note
     * 
     * @return the SearchMatch info
     */
    public final String getPresenceNote() {
        String result = "";
        if (presence != null) {
            result = presence.getContent();
        }
        return result;
    }

    /**
     * Get displayLabel
     * 
     * @return displayLabel
     */
    public final String getDisplayLabel() {
        return displayLabel;
    }

    /**
     * Set displayLabel
     * 
     * @param displayLabel
     */
    protected final void setDisplayLabel(String displayLabel) {
        this.displayLabel = displayLabel;
    }
}
