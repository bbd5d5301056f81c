/*
 * Holds one address-book entry as plain fields and flattens it into ContentValues keyed by column
 * names for storage. Package code fills the entry through setters, and some of those setters are
 * protected, such as those for uri, stranger, etag, time stamp, groups and the sort fields.
 * Callers read every field through public getters, except etag, time stamp, pinyin and sort key,
 * whose getters are protected too. Both toContentValues and toStrangerContentValues pass strings
 * through putValue, so a null string leaves its column out instead of storing null, while the int
 * and boolean fields are always written. ContactGroup reads contactType and uri to pick which
 * SciEab request to send.
 */
package com.huawei.rcs.eab;

import android.content.ContentValues;

import com.huawei.sci.SciLog;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable with plain fields; groups is a raw List, so its elements must be serializable too
 * for an entry to serialize.
 */
public class Contact implements Serializable
{
    /**
     * ContactGroup reads this: 1 is the type its log messages call CONTACT_TYPE_CUSTOM and the
     * only one its custom-contact methods accept, and deleteContact also handles 0. Only
     * toContentValues writes it, as ContactType.
     */
    private int contactType;
    private String name;
    private String nativeName;
    private String account;
    private String serviceNumber;
    /**
     * Key used to find the entry in the contact table and the group mappings;
     * ContactGroup.addCustomContact treats a null or empty uri as a custom contact that does not
     * exist yet.
     */
    private String uri;
    private String workId;
    private String gender;
    private String title;
    private String company;
    private String department;
    private String mobilePhone;
    private String fixedPhone;
    private String homePhone;
    private String otherPhone;
    private String fax;
    private String extension;
    private String email;
    private String zipcode;
    private String address;
    private String signature;
    private String displayName;
    private String description;
    private String etag;
    private String pinYin;
    private String sortKey;
    private String timeStamp;
    /**
     * Raw list that neither ContentValues method writes, so group membership is never stored
     * through them.
     */
    private List groups;
    /**
     * Written as IsStranger by both ContentValues methods; false unless setStranger is called.
     */
    private boolean stranger;
    private String pocNum;
    private String msgNum;
    private String autoTel;
    private String officeTel;
    private String homeTel;
    private String secondHomeTel;
    private String secondOfficeTel;
    private String secondMobileTel;
    private String homeAddress;
    private String officeAddress;
    private String otherAddress;
    /**
     * Always written as Age, so an unset age is stored as 0 rather than left out.
     */
    private int age;
    private String birthday;
    private String interest;
    private String country;
    private String zone;
    private String city;
    private String privateAccount;

    /**
     * Returns null and logs when contact is null, so callers must check before using the result.
     * Otherwise each string field is copied through putValue, and ContactType, IsStranger and Age
     * are put directly; groups is not written. Example: a contact with only name set and default
     * primitives yields four keys, ContactType 0, Name, IsStranger false and Age 0.
     */
    protected static ContentValues toContentValues(Contact contact)
    {
        if (contact == null)
        {
            SciLog.d("EAB_EabContact", "getContentValues contact is null.");
            return null;
        }

        ContentValues values = new ContentValues();
        values.put("ContactType", contact.contactType);
        putValue(values, "Name", contact.name);
        putValue(values, "NativeName", contact.nativeName);
        putValue(values, "Account", contact.account);
        putValue(values, "ServiceNumber", contact.serviceNumber);
        putValue(values, "Uri", contact.uri);
        putValue(values, "WorkId", contact.workId);
        putValue(values, "Gender", contact.gender);
        putValue(values, "Title", contact.title);
        putValue(values, "Company", contact.company);
        putValue(values, "Department", contact.department);
        putValue(values, "MobilePhone", contact.mobilePhone);
        putValue(values, "FixedPhone", contact.fixedPhone);
        putValue(values, "OtherPhone", contact.otherPhone);
        putValue(values, "Fax", contact.fax);
        putValue(values, "Extension", contact.extension);
        putValue(values, "Email", contact.email);
        putValue(values, "Zipcode", contact.zipcode);
        putValue(values, "Address", contact.address);
        putValue(values, "Signature", contact.signature);
        putValue(values, "DisplayName", contact.displayName);
        putValue(values, "Description", contact.description);
        putValue(values, "PinYin", contact.pinYin);
        putValue(values, "SortKey", contact.sortKey);
        values.put("IsStranger", contact.stranger);
        putValue(values, "Etag", contact.etag);
        putValue(values, "TimeStamp", contact.timeStamp);
        putValue(values, "PocNum", contact.pocNum);
        putValue(values, "MsgNum", contact.msgNum);
        putValue(values, "AutoTel", contact.autoTel);
        putValue(values, "OfficeTel", contact.officeTel);
        putValue(values, "HomeTel", contact.homeTel);
        putValue(values, "SecondHomeTel", contact.secondHomeTel);
        putValue(values, "SecondOfficeTel", contact.secondOfficeTel);
        putValue(values, "SecondMobileTel", contact.secondMobileTel);
        putValue(values, "HomeAddress", contact.homeAddress);
        putValue(values, "OfficeAddress", contact.officeAddress);
        putValue(values, "OtherAddress", contact.otherAddress);
        values.put("Age", contact.age);
        putValue(values, "Birthday", contact.birthday);
        putValue(values, "Interest", contact.interest);
        putValue(values, "Country", contact.country);
        putValue(values, "Zone", contact.zone);
        putValue(values, "City", contact.city);
        putValue(values, "HomePhone", contact.homePhone);
        putValue(values, "PrivateAccount", contact.privateAccount);

        return values;
    }

    /**
     * Same mapping as toContentValues except that ContactType, DisplayName, Description and
     * PrivateAccount are not written, so a row built from it carries none of those columns. The
     * null check and its log entry work the same way.
     */
    protected static ContentValues toStrangerContentValues(Contact contact)
    {
        if (contact == null)
        {
            SciLog.d("EAB_EabContact", "getStrangerContentValues contact is null.");
            return null;
        }

        ContentValues values = new ContentValues();
        putValue(values, "Name", contact.name);
        putValue(values, "NativeName", contact.nativeName);
        putValue(values, "Account", contact.account);
        putValue(values, "ServiceNumber", contact.serviceNumber);
        putValue(values, "Uri", contact.uri);
        putValue(values, "WorkId", contact.workId);
        putValue(values, "Gender", contact.gender);
        putValue(values, "Title", contact.title);
        putValue(values, "Company", contact.company);
        putValue(values, "Department", contact.department);
        putValue(values, "MobilePhone", contact.mobilePhone);
        putValue(values, "FixedPhone", contact.fixedPhone);
        putValue(values, "OtherPhone", contact.otherPhone);
        putValue(values, "Fax", contact.fax);
        putValue(values, "Extension", contact.extension);
        putValue(values, "Email", contact.email);
        putValue(values, "Zipcode", contact.zipcode);
        putValue(values, "Address", contact.address);
        putValue(values, "Signature", contact.signature);
        putValue(values, "PinYin", contact.pinYin);
        putValue(values, "SortKey", contact.sortKey);
        values.put("IsStranger", contact.stranger);
        putValue(values, "Etag", contact.etag);
        putValue(values, "TimeStamp", contact.timeStamp);
        putValue(values, "PocNum", contact.pocNum);
        putValue(values, "MsgNum", contact.msgNum);
        putValue(values, "AutoTel", contact.autoTel);
        putValue(values, "OfficeTel", contact.officeTel);
        putValue(values, "HomeTel", contact.homeTel);
        putValue(values, "SecondHomeTel", contact.secondHomeTel);
        putValue(values, "SecondOfficeTel", contact.secondOfficeTel);
        putValue(values, "SecondMobileTel", contact.secondMobileTel);
        putValue(values, "HomeAddress", contact.homeAddress);
        putValue(values, "OfficeAddress", contact.officeAddress);
        putValue(values, "OtherAddress", contact.otherAddress);
        values.put("Age", contact.age);
        putValue(values, "Birthday", contact.birthday);
        putValue(values, "Interest", contact.interest);
        putValue(values, "Country", contact.country);
        putValue(values, "Zone", contact.zone);
        putValue(values, "City", contact.city);
        putValue(values, "HomePhone", contact.homePhone);

        return values;
    }

    /**
     * Skips null values so the key stays absent, and a ContentValues-based insert or update then
     * omits that column rather than setting it to null; an empty string is still written.
     */
    private static void putValue(ContentValues values, String key, String value)
    {
        if (value != null)
        {
            values.put(key, value);
        }
    }

    /**
     * The setter is public, so callers can mark an entry as type 1 before handing it to
     * ContactGroup.addCustomContact or updateCustomContact, which reject any other type.
     */
    public final void setContactType(int contactType)
    {
        this.contactType = contactType;
    }

    public final int getContactType()
    {
        return this.contactType;
    }

    /**
     * Unlike most public setters here, this one is not final, so a subclass may override it; the
     * same holds for the gender, title, mobile phone, fax and email setters.
     */
    public void setName(String name)
    {
        this.name = name;
    }

    public final String getName()
    {
        return this.name;
    }

    public final void setNativeName(String nativeName)
    {
        this.nativeName = nativeName;
    }

    public final String getNativeName()
    {
        return this.nativeName;
    }

    public final void setAccount(String account)
    {
        this.account = account;
    }

    public final String getAccount()
    {
        return this.account;
    }

    public final void setServiceNumber(String serviceNumber)
    {
        this.serviceNumber = serviceNumber;
    }

    public final String getServiceNumber()
    {
        return this.serviceNumber;
    }

    /**
     * Protected, so only the package assigns the uri that ContactGroup uses to look the entry up.
     */
    protected void setUri(String uri)
    {
        this.uri = uri;
    }

    public final String getUri()
    {
        return this.uri;
    }

    public final void setWorkId(String workId)
    {
        this.workId = workId;
    }

    public final String getWorkId()
    {
        return this.workId;
    }

    public void setGender(String gender)
    {
        this.gender = gender;
    }

    public final String getGender()
    {
        return this.gender;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public final String getTitle()
    {
        return this.title;
    }

    public final void setCompany(String company)
    {
        this.company = company;
    }

    public final String getCompany()
    {
        return this.company;
    }

    public final void setDepartment(String department)
    {
        this.department = department;
    }

    public final String getDepartment()
    {
        return this.department;
    }

    public void setMobilePhone(String mobilePhone)
    {
        this.mobilePhone = mobilePhone;
    }

    public final String getMobilePhone()
    {
        return this.mobilePhone;
    }

    public final void setFixedPhone(String fixedPhone)
    {
        this.fixedPhone = fixedPhone;
    }

    public final String getFixedPhone()
    {
        return this.fixedPhone;
    }

    public final void setHomePhone(String homePhone)
    {
        this.homePhone = homePhone;
    }

    public final String getHomePhone()
    {
        return this.homePhone;
    }

    public final void setOtherPhone(String otherPhone)
    {
        this.otherPhone = otherPhone;
    }

    public final String getOtherPhone()
    {
        return this.otherPhone;
    }

    public void setFax(String fax)
    {
        this.fax = fax;
    }

    public final String getFax()
    {
        return this.fax;
    }

    public final void setExtension(String extension)
    {
        this.extension = extension;
    }

    public final String getExtension()
    {
        return this.extension;
    }

    public void setEmail(String email)
    {
        this.email = email;
    }

    public final String getEmail()
    {
        return this.email;
    }

    public final void setZipcode(String zipcode)
    {
        this.zipcode = zipcode;
    }

    public final String getZipcode()
    {
        return this.zipcode;
    }

    public final void setAddress(String address)
    {
        this.address = address;
    }

    public final String getAddress()
    {
        return this.address;
    }

    public final void setSignature(String signature)
    {
        this.signature = signature;
    }

    public final String getSignature()
    {
        return this.signature;
    }

    /**
     * Only toContentValues stores DisplayName; the stranger form leaves it out, and the same is
     * true for description below.
     */
    public final void setDisplayName(String displayName)
    {
        this.displayName = displayName;
    }

    public final String getDisplayName()
    {
        return this.displayName;
    }

    public final void setDescription(String description)
    {
        this.description = description;
    }

    public final String getDescription()
    {
        return this.description;
    }

    protected final void setStranger(boolean stranger)
    {
        this.stranger = stranger;
    }

    public final boolean isStranger()
    {
        return this.stranger;
    }

    /**
     * Etag and time stamp stay within the package, since both their getters and setters are
     * protected; both ContentValues forms store them when they are not null.
     */
    protected final void setEtag(String etag)
    {
        this.etag = etag;
    }

    protected final String getEtag()
    {
        return this.etag;
    }

    protected final void setTimeStamp(String timeStamp)
    {
        this.timeStamp = timeStamp;
    }

    protected final String getTimeStamp()
    {
        return this.timeStamp;
    }

    /**
     * Keeps the caller's list itself, not a copy, so later changes to that list show through
     * getGroups.
     */
    protected final void setGroups(List groups)
    {
        this.groups = groups;
    }

    public final List getGroups()
    {
        return this.groups;
    }

    /**
     * PinYin and SortKey are set and read only within the package and stored by both ContentValues
     * forms.
     */
    protected final void setPinYin(String pinYin)
    {
        this.pinYin = pinYin;
    }

    protected final String getPinYin()
    {
        return this.pinYin;
    }

    protected final void setSortKey(String sortKey)
    {
        this.sortKey = sortKey;
    }

    protected final String getSortKey()
    {
        return this.sortKey;
    }

    /**
     * From here to the city field the getters are public and the setters protected, so outside
     * code can read these phone, address and profile fields while only the package fills them.
     */
    public final String getPocNum()
    {
        return this.pocNum;
    }

    protected void setPocNum(String pocNum)
    {
        this.pocNum = pocNum;
    }

    public final String getMsgNum()
    {
        return this.msgNum;
    }

    protected void setMsgNum(String msgNum)
    {
        this.msgNum = msgNum;
    }

    public final String getAutoTel()
    {
        return this.autoTel;
    }

    protected void setAutoTel(String autoTel)
    {
        this.autoTel = autoTel;
    }

    public final String getOfficeTel()
    {
        return this.officeTel;
    }

    protected void setOfficeTel(String officeTel)
    {
        this.officeTel = officeTel;
    }

    public final String getHomeTel()
    {
        return this.homeTel;
    }

    protected void setHomeTel(String homeTel)
    {
        this.homeTel = homeTel;
    }

    public final String getSecondHomeTel()
    {
        return this.secondHomeTel;
    }

    protected void setSecondHomeTel(String secondHomeTel)
    {
        this.secondHomeTel = secondHomeTel;
    }

    public final String getSecondOfficeTel()
    {
        return this.secondOfficeTel;
    }

    protected void setSecondOfficeTel(String secondOfficeTel)
    {
        this.secondOfficeTel = secondOfficeTel;
    }

    public final String getSecondMobileTel()
    {
        return this.secondMobileTel;
    }

    protected void setSecondMobileTel(String secondMobileTel)
    {
        this.secondMobileTel = secondMobileTel;
    }

    public final String getHomeAddress()
    {
        return this.homeAddress;
    }

    protected void setHomeAddress(String homeAddress)
    {
        this.homeAddress = homeAddress;
    }

    public final String getOfficeAddress()
    {
        return this.officeAddress;
    }

    protected void setOfficeAddress(String officeAddress)
    {
        this.officeAddress = officeAddress;
    }

    public final String getOtherAddress()
    {
        return this.otherAddress;
    }

    protected void setOtherAddress(String otherAddress)
    {
        this.otherAddress = otherAddress;
    }

    public final int getAge()
    {
        return this.age;
    }

    protected void setAge(int age)
    {
        this.age = age;
    }

    public final String getBirthday()
    {
        return this.birthday;
    }

    protected void setBirthday(String birthday)
    {
        this.birthday = birthday;
    }

    public final String getInterest()
    {
        return this.interest;
    }

    protected void setInterest(String interest)
    {
        this.interest = interest;
    }

    public final String getCountry()
    {
        return this.country;
    }

    protected void setCountry(String country)
    {
        this.country = country;
    }

    public final String getZone()
    {
        return this.zone;
    }

    protected void setZone(String zone)
    {
        this.zone = zone;
    }

    public final String getCity()
    {
        return this.city;
    }

    protected void setCity(String city)
    {
        this.city = city;
    }

    /**
     * Both accessors are public, unlike the fields just above; toContentValues stores it but
     * toStrangerContentValues does not.
     */
    public final String getPrivateAccount()
    {
        return privateAccount;
    }

    public final void setPrivateAccount(String privateAccount)
    {
        this.privateAccount = privateAccount;
    }
}
