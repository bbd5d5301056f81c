package com.huawei.rcs.contact;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.List;

/**
 * Contact information.
 * 
 */
public final class ContactInfo2 {
    /**
     * The full contact display name
     */
    private String displayName;

    /**
     * firstName
     */
    private String firstName;

    /**
     * middleName
     */
    private String middleName;

    /**
     * lastName
     */
    private String lastName;

    /**
     * The contact phonetic name
     */
    private String phoneticName;

    /**
     * The contact organization
     */
    private String organization;

    /**
     * The contact title
     */
    private String title;

    /**
     * The contact note
     */
    private String note;

    /**
     * The contact id
     */
    private long contactId;

    /**
     * The contact email
     */
    private String email;

    /**
     * Source type of the contact
     */
    private int sourceType;

    /**
     * The contact address
     */
    private String address;

    /**
     * The contact website
     */
    private String website;

    /**
     * The contact birthday
     */
    private String birthday;

    /**
     * The photo key in photo store for the contact
     */
    private long photoKey;

    /**
     * The contact phone numbers
     */
    private List numbers = null;

    /**
     * The contact phone number hash map
     */
    private HashMap numbersByType = null;

    /**
     * Returns the full contact display name
     * 
     * @return Name
     */
    public final String getDisplayName() {
        // Fields stay null or 0 until a setter runs. ContactApi.getContact fills all of them,
        // while getContactByLookupKey may fill only the photo key, display name and numbers.
        return displayName;
    }

    /**
     * Sets the full contact display name
     * 
     * @param name Name
     */
    protected final void setDisplayName(String name) {
        // Setters are protected and the class is final, so only classes in this package can fill
        // in a contact; code outside the package can only read it.
        this.displayName = name;
    }

    /**
     * Returns the firstName
     * 
     * @return firstName
     */
    public final String getFirstName() {
        return firstName;
    }

    /**
     * Sets the firstName
     * 
     * @param firstName firstName
     */
    protected final void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    /**
     * Returns the middleName
     * 
     * @return middleName
     */
    public final String getMiddleName() {
        return middleName;
    }

    /**
     * Sets the middleName
     * 
     * @param middleName middleName
     */
    protected final void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    /**
     * Returns the lastName
     * 
     * @return lastName
     */
    public final String getLastName() {
        return lastName;
    }

    /**
     * Sets the lastName
     * 
     * @param lastName lastName
     */
    protected final void setLastName(String lastName) {
        this.lastName = lastName;
    }

    /**
     * Sets the contact phonetic name
     * 
     * @param name Name
     */
    protected final void setPhoneticName(String name) {
        this.phoneticName = name;
    }

    /**
     * Sets the organization
     * 
     * @param organization organization
     */
    protected final void setOrganization(String organization) {
        this.organization = organization;
    }

    /**
     * Sets the title
     * 
     * @param title title
     */
    protected final void setTitle(String title) {
        this.title = title;
    }

    /**
     * Sets the note
     * 
     * @param note note
     */
    protected final void setNote(String note) {
        this.note = note;
    }

    /**
     * Returns the contact ID
     * 
     * @return Contact ID
     */
    public final long getContactId() {
        // getContact sets this ID only from the SIP URI text, parsed as an int, when that text is
        // non-empty.
        return contactId;
    }

    /**
     * Sets the contact ID
     * 
     * @param id ID
     */
    protected final void setContactId(long id) {
        this.contactId = id;
    }

    /**
     * Returns the email of the contact
     * 
     * @return String contains email
     */
    public final String getEmail() {
        return email;
    }

    /**
     * Sets the contact e-mail address
     * 
     * @param email String contains email address
     */
    protected final void setEmail(String email) {
        this.email = email;
    }

    /**
     * Sets the source type of the contact
     * 
     * @param type Type
     */
    protected final void setSourceType(int type) {
        this.sourceType = type;
    }

    /**
     * Sets the contact address
     * 
     * @param addr Address
     */
    protected final void setAddress(String addr) {
        this.address = addr;
    }

    /**
     * Sets the contact website
     * 
     * @param website Website
     */
    protected final void setWebsite(String website) {
        this.website = website;
    }

    /**
     * Sets the contact birthday
     * 
     * @param birthday Birthday
     */
    protected final void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    /**
     * Return the photo key of the contact
     * 
     * @return Integer
     */
    public final long getPhotoKey() {
        // getContact stores the contact ID here, so for contacts built that way this key equals
        // the contact ID.
        return photoKey;
    }

    /**
     * Sets the photo key of the contact
     * 
     * @param key Key
     */
    protected final void setPhotoKey(long key) {
        this.photoKey = key;
    }

    /**
     * Returns the phone number list of the contact
     * 
     * @return Phone number list
     */
    public final List getNumbers() {
        // Returns the stored list itself, not a copy; it is null until setNumbers runs. Each entry
        // is a ContactNumber.
        return numbers;
    }

    /**
     * Sets the phone number list of the contact
     * 
     * @param l Phone number list
     */
    protected final void setNumbers(List l) {
        // The list is kept by reference, so later changes made by the caller show up here.
        this.numbers = l;
    }

    /**
     * Returns the phone number map of the contact
     * 
     * @return Phone number map
     */
    public final HashMap getNumbersByType() {
        // Null until setContactId(HashMap) is called. makeVcard groups numbers by type on its own
        // through groupNumbersByType.
        return numbersByType;
    }

    /**
     * Sets the phone number map of the contact
     * 
     * @param map Phone number map
     */
    protected final void setContactId(HashMap map) {
        this.numbersByType = map;
    }

    /**
     * Returns the photo of the contact
     * 
     * @return Bitmap
     */
    public final Bitmap getPhoto() {
        // The photo is looked up by photoKey on every call; this object caches nothing.
        ContactsManager cm = ContactsManager.getInstance();
        return cm.getPhoto(photoKey);
    }
}
