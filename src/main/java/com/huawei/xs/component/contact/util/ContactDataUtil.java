/*
 * Static helpers that turn contact data from EabApi, ContactApi and the shared ContactCache into
 * values the UI uses: names, profile fields, status icons, UcContact lists, phone numbers and
 * identifiers. Lookups by account go either to EabApi.getContact or to the attributes of the
 * ContactCache phone entry. buildContactList is the main path: it copies each EAB Contact into a
 * UcContact, fills ContactCache phone entries on a miss, derives friendRelation from the cached
 * profile state, and leaves out the signed-in user.
 */
package com.huawei.xs.component.contact.util;

import android.text.TextUtils;
import android.widget.ImageView;

import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.contact.ContactNumber;
import com.huawei.rcs.contact.ContactProfile;
import com.huawei.rcs.core.NumberUtils;
import com.huawei.rcs.eab.Contact;
import com.huawei.rcs.eab.EabApi;
import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.uportal.UportalApi;
import com.huawei.xs.component.DrawableResourceIds;
import com.huawei.xs.component.base.itf.contact.UcContact;
import com.huawei.xs.component.base.service.ContactCache;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ContactDataUtil
{
    /**
     * Get contact display Name.
     * 
     * @param account
     * @return
     */
    public static String getContactDisplayName(String account)
    {
        // Returns null when EAB has no contact for the account; otherwise returns the contact's
        // name as stored, which may itself be null.
        Contact contact = EabApi.getContact(account);
        if (null == contact)
        {
            return null;
        }

        return contact.getName();
    }

    /**
     * Gets the contact's note name.
     * 
     * @param account
     * @return
     */
    public static String getContactRemarkName(String account)
    {
        ContactProfile profile = getProfile(account);
        if (null == profile)
        {
            return null;
        }

        // Reads the profile value under key 7; returns null when the account is not cached or has
        // no attributes.
        return profile.getValue(7);
    }

    /**
     * Gets the contact's alias name.
     * 
     * @param account
     * @return
     */
    public static String getContactAlias(String account)
    {
        ContactProfile profile = getProfile(account);
        if (null == profile)
        {
            return null;
        }

        // Reads the profile value under key 0, through the same cache-only lookup as the remark
        // name.
        return profile.getValue(0);
    }

    /**
     * Get contact's profile data.
     * 
     * @param account
     * @return
     */
    private static ContactProfile getProfile(String account)
    {
        // Reads only ContactCache and has no ContactApi fallback, unlike buildContactList, so an
        // account that has not been cached yet gives null.
        final ContactNumber contact = ContactCache.getInstance().getPhone(account);
        if (contact == null)
        {
            return null;
        }

        return contact.getAttributes();
    }

    /**
     * Whether the contact is a cn contact.
     * 
     * @param contactName
     * @return
     */
    public static boolean isCnAddress(String contactName)
    {
        boolean isCnAddress = false;

        if (TextUtils.isEmpty(contactName))
        {
            return isCnAddress;
        }

        isCnAddress = Pattern.matches("(.*)@(.*).cn", contactName);

        return isCnAddress;
    }

    public static void setStatusIcon(int status, ImageView v)
    {
        // The online set matches OnlineFirstNameComparator.isOnlineStatus. 4 and unknown codes both
        // show offline.
        switch (status)
        {
            case 0:
            case 1:
            case 2:
            case 3:
            case 5:
                v.setImageResource(DrawableResourceIds.main_002_online);
                break;

            case 4:
                v.setImageResource(DrawableResourceIds.main_002_offline);
                break;
            default:
                v.setImageResource(DrawableResourceIds.main_002_offline);
                break;
        }
    }

    /**
     * Converts a raw list of EAB Contact objects into UcContact objects in the same order. Null
     * items are dropped, and so is any contact whose uri equals the current user's account in URI
     * form. A null list gives an empty list.
     */
    public static ArrayList buildContactList(List<?> lstContact)
    {
        ArrayList returnList = new ArrayList();
        Contact contactTmp = null;

        UcContact us = null;

        // The signed-in account is converted with NumberUtils.toUri so it can be compared directly
        // with each contact's uri below.
        String selfAccount = NumberUtils.toUri(UportalApi.getUserAccount());

        if (lstContact != null)
        {
            for (Object item : lstContact)
            {
                us = null;

                // Items must be Contact instances or null; any other type throws
                // ClassCastException here.
                contactTmp = (Contact)item;

                if (null == contactTmp)
                {
                    us = null;
                }
                else
                {
                    us = new UcContact();

                    us.groupList = contactTmp.getGroups();
                    // A contact that is not a stranger is a friend; friendRelation below depends
                    // on it.
                    us.isFriend = !contactTmp.isStranger();
                    us.sign = contactTmp.getSignature();
                    us.name = contactTmp.getName();

                    us.nativeName = contactTmp.getNativeName();

                    us.account = contactTmp.getAccount();

                    us.serviceNumber = contactTmp.getServiceNumber();

                    us.uri = contactTmp.getUri();
                    // A contact with no uri is keyed by its service number instead; for example,
                    // uri "" with service number "1234" gives uri "1234". Both the cache lookup
                    // and the self check below use this uri.
                    if (TextUtils.isEmpty(contactTmp.getUri())
                            && !TextUtils.isEmpty(contactTmp.getServiceNumber()))
                    {
                        us.uri = contactTmp.getServiceNumber();
                    }

                    us.workId = contactTmp.getWorkId();

                    us.gender = contactTmp.getGender();
                    us.title = contactTmp.getTitle();
                    us.company = contactTmp.getCompany();
                    us.department = contactTmp.getDepartment();

                    us.mobilePhone = contactTmp.getMobilePhone();
                    us.fixedPhone = contactTmp.getFixedPhone();
                    us.otherPhone = contactTmp.getOtherPhone();
                    us.fax = contactTmp.getFax();
                    us.extension = contactTmp.getExtension();

                    us.email = contactTmp.getEmail();
                    us.zipcode = contactTmp.getZipcode();
                    us.address = contactTmp.getAddress();

                    us.remarks = contactTmp.getSignature();
                }

                if (null != us)
                {
                    String uri = us.uri;
                    if (null != uri)
                    {
                        // On a cache miss the number is fetched from ContactApi, and the result is
                        // put back into the cache, whatever it is.
                        ContactNumber contactNumberInfo = ContactCache.getInstance().getPhone(uri);
                        if (null == contactNumberInfo)
                        {
                            contactNumberInfo = ContactApi.getContactByNumber(uri);
                            ContactCache.getInstance().putPhone(uri, contactNumberInfo);
                        }

                        // Used only in the debug log below.
                        String account = us.name;
                        if (null != contactNumberInfo)
                        {
                            ContactProfile profile = contactNumberInfo.getAttributes();
                            // A number whose profile is missing, or whose state is neither 1 nor
                            // 2, is then treated as if no number had been found.
                            if (null == profile)
                            {
                                contactNumberInfo = null;
                            }
                            else
                            {
                                int state = profile.getState();

                                // Only relations 1 and 2 count.
                                if (state != 1 && state != 2)
                                {
                                    LogHelper.logDebug("UtilContact", "contact--->name == +" + account
                                            + "  relation==" + state);
                                    contactNumberInfo = null;
                                }
                            }
                        }

                        // friendRelation is 2 only when a valid number was found and the contact
                        // is not a stranger; otherwise it is 0. Contacts with a null uri skip this
                        // block and keep the UcContact default.
                        if ((null != contactNumberInfo) && us.isFriend)
                        {
                            LogHelper.logDebug(
                                    "UtilContact",
                                    "contact--->search:modifyContact name=="
                                            + us.name);
                            us.friendRelation = 2;
                        }
                        else
                        {
                            us.friendRelation = 0;
                        }
                    }
                    // A contact with a null uri is always kept, because equals(null) is false.
                    if (!selfAccount.equals(us.uri))
                    {
                        returnList.add(us);
                    }
                }
            }
        }

        return returnList;
    }

    /**
     * Keeps the first run of digits, removes a leading "86", then removes one leading "0". For
     * example, "+8613812345678" becomes "8613812345678" and then "13812345678", and "0755123"
     * becomes "755123". Null or empty input is returned as given, and input with no digits keeps
     * its trimmed-free original text for the prefix checks.
     */
    public static String stripCountryCode(String phoneNumberToStrip) {
        if (!TextUtils.isEmpty(phoneNumberToStrip)) {
            Pattern pa = Pattern.compile("\\d+");
            Matcher matcher = pa.matcher(phoneNumberToStrip.trim());
            if (matcher.find()) {
                phoneNumberToStrip = matcher.group();
            }

            if (phoneNumberToStrip.startsWith("86")) {
                phoneNumberToStrip = phoneNumberToStrip.substring(2);
            }
            if (phoneNumberToStrip.startsWith("0")) {
                phoneNumberToStrip = phoneNumberToStrip.substring(1);
            }
            return phoneNumberToStrip;
        }
        return phoneNumberToStrip;
    }

    /**
     * Returns the first non-empty value among private account, mobile phone, home phone, fixed
     * phone and other phone, in that order. Returns "" when EAB has no contact or all of these are
     * empty.
     */
    public static String getContactIdentifier(String sipUri)
    {
        String identifier = "";
        Contact contact = EabApi.getContact(sipUri);

        if (null == contact)
        {
            identifier = "";
        }
        else
        {
            identifier = contact.getPrivateAccount();

            if (TextUtils.isEmpty(identifier))
            {
                identifier = contact.getMobilePhone();
                if (TextUtils.isEmpty(identifier))
                {
                    identifier = contact.getHomeTel();
                    if (TextUtils.isEmpty(identifier))
                    {
                        identifier = contact.getFixedPhone();

                        if (TextUtils.isEmpty(identifier))
                        {
                            identifier = contact.getOtherPhone();

                            if (TextUtils.isEmpty(identifier))
                            {
                                identifier = "";
                            }
                        }
                    }
                }
            }
        }

        return identifier;
    }

}
