/*
 * Resolves display names for numbers and SIP URIs, tests and strips ".cn" SIP domains, checks
 * whether a number is already in a contact list, and checks whether a contact already exists.
 * getContactName tries these sources in order: ServiceRegistry, the remark name, the ContactCache
 * stored name, the EAB contact name and the EAB summary uri; as a last resort it uses the number
 * itself with the domain stripped. Names found through EAB are written back with
 * ContactCache.putDisplayName, so later calls can stop at the stored-name step.
 */
package com.huawei.xs.component.contact.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.huawei.rcs.contact.ContactNumber;
import com.huawei.rcs.core.NumberUtils;
import com.huawei.rcs.eab.Contact;
import com.huawei.rcs.eab.ContactSummary;
import com.huawei.rcs.eab.EabApi;
import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.uportal.UportalApi;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.base.util.StringUtil;
import com.huawei.xs.component.base.itf.contact.UcContact;
import com.huawei.xs.component.base.service.ContactCache;
import com.huawei.xs.component.base.service.ContactInfoUtil;
import com.huawei.xs.component.base.service.ServiceRegistry;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public final class ContactUtil
{
    /**
     * Get the Local-Synced Contact name through Contact Service.
     * 
     * @param number
     * @return
     *         the display name, or an empty string if the number is empty
     */
    public static String getContactName(String number)
    {
        String displayName = null;
        String convertColedPhone = null;
        // Null or empty input returns "" and skips every lookup.
        if (TextUtils.isEmpty(number))
        {
            number = "";
        }
        else
        {
            LogHelper.logDebug("ContactUtil", "getContactName---> number = " + number);

            // A cn SIP URI is used unchanged as the lookup key and skips ServiceRegistry; any
            // other number is converted with NumberUtils.toUri before the later lookups.
            boolean isCnAddr = isCnSipUri(number);

            if (!isCnAddr)
            {
                convertColedPhone = NumberUtils.toUri(number);

                if (ServiceRegistry.isRegistered(convertColedPhone))
                {
                    // A number that is registered but has no service object is returned as its own
                    // name.
                    if (ServiceRegistry.getService(convertColedPhone) == null)
                    {
                        return number;
                    }
                }

                // This lookup uses the raw input, not the converted form, while every later step
                // uses convertColedPhone. Each name found below is passed through
                // StringUtil.decodeHtmlEntities before it is returned.
                displayName = ServiceRegistry.getName(number);
                if (!TextUtils.isEmpty(displayName))
                {
                    LogHelper.logDebug("ContactUtil", "getContactName---NativeContactPhonesCache.getDisplayName> displayName = "
                            + displayName);
                    return StringUtil.decodeHtmlEntities(displayName);
                }
            }
            else
            {
                convertColedPhone = number;
            }

            // if not found by number
            if (TextUtils.isEmpty(displayName))
            {
                displayName = ContactDataUtil.getContactRemarkName(convertColedPhone);
                if (!TextUtils.isEmpty(displayName))
                {
                    LogHelper.logDebug("ContactUtil", "getContactName---getNoteName> displayName = " + displayName);
                    return StringUtil.decodeHtmlEntities(displayName);
                }
            }

            // if no remark name
            if (TextUtils.isEmpty(displayName))
            {
                displayName = ContactCache.getInstance().getStoredName(convertColedPhone);
                if (!TextUtils.isEmpty(displayName))
                {
                    LogHelper.logDebug("ContactUtil", "getContactName---getContactNameCache> displayName = " + displayName);
                    return StringUtil.decodeHtmlEntities(displayName);
                }
            }

            // if not found in the name cache
            if (TextUtils.isEmpty(displayName))
            {
                Contact contact = null;
                // contact is still null here, so EabApi.getContact runs on every pass that reaches
                // this block.
                if (contact == null)
                {
                    contact = EabApi.getContact(convertColedPhone);
                }

                if (null != contact)
                {
                    displayName = contact.getName();
                    if (!TextUtils.isEmpty(displayName))
                    {
                        LogHelper.logDebug("ContactUtil", "getContactName---> contact.getName() = " + displayName);
                        // The full name is cached before a cn SIP URI name is cut down to its user
                        // part, so the cache holds the longer form.
                        ContactCache.getInstance().putDisplayName(convertColedPhone, displayName);

                        if (isCnSipUri(displayName))
                        {
                            displayName = stripCnDomain(displayName);
                        }
                        return StringUtil.decodeHtmlEntities(displayName);
                    }
                }
                LogHelper.logDebug("ContactUtil", "getContactName---> contact.getName() = " + displayName);

            }

            // if not found as a contact
            if (TextUtils.isEmpty(displayName))
            {
                ContactSummary eabContactSummary = EabApi.getContactSummary(convertColedPhone);
                if (null != eabContactSummary)
                {

                    // The summary's uri is used as the name and cached in the same way.
                    displayName = eabContactSummary.getUri();
                    if (!TextUtils.isEmpty(displayName))
                    {
                        LogHelper.logDebug("ContactUtil", "getContactName---> eabContactSummary = " + displayName);
                        ContactCache.getInstance().putDisplayName(convertColedPhone, displayName);
                        return StringUtil.decodeHtmlEntities(displayName);
                    }
                }
                else
                {
                    LogHelper.logDebug("ContactUtil", "getContactName---> eabContactSummary is null!");
                }
            }

            if (TextUtils.isEmpty(displayName))
            {
                if (!isCnSipUri(number))
                {
                    displayName = ServiceRegistry.getName(number);
                }
            }

            if (TextUtils.isEmpty(displayName))
            {
                displayName = null;
            }

            if (TextUtils.isEmpty(displayName))
            {
                displayName = stripCnDomain(convertColedPhone);
            }
            number = StringUtil.decodeHtmlEntities(displayName);
            LogHelper.logDebug("ContactUtil", "getContactName---> displayName = " + number);
        }

        return number;
    }

    public static boolean isCnSipUri(String uri)
    {
        boolean isCnSipUri = false;

        if (TextUtils.isEmpty(uri))
        {
            return isCnSipUri;
        }

        // Uses the same whole-string pattern as ContactDataUtil.isCnAddress, so both methods
        // classify an address the same way.
        isCnSipUri = Pattern.matches("(.*)@(.*).cn", uri);

        return isCnSipUri;
    }

    public static String stripSipPrefix(String sipUri)
    {
        String rawUri = null;

        if (TextUtils.isEmpty(sipUri))
        {
            return rawUri;
        }

        // Removes every occurrence of "sip:", not only a leading one; empty input gives null.
        rawUri = sipUri.replace("sip:", "");

        return rawUri;
    }

    /**
     * Strips "sip:" and everything from the first @ onward, but only for cn SIP URIs; empty input
     * gives "", and any other string is returned as is.
     */
    public static String stripCnDomain(String cnSipUri)
    {
        String number = "";

        if (TextUtils.isEmpty(cnSipUri))
        {
            number = "";
        }
        else if (Pattern.matches("(.*)@(.*).cn", cnSipUri))
        {
            number = stripSipPrefix(cnSipUri);

            if (!TextUtils.isEmpty(number))
            {
                int index = number.indexOf("@");
                if (-1 != index)
                {
                    number = number.substring(0, index);
                }
            }
            else
            {
                number = "";
            }
        }
        else
        {
            number = cnSipUri;
        }

        return number;
    }

    /**
     * Verify whether the given number is in the given list
     * 
     * @param number
     * @param contactList
     * @return
     */
    public static boolean containsContact(String number, ArrayList contactList)
    {
        // Returns false for a null or empty list or an empty number. Otherwise the list is scanned
        // until the first match.
        boolean isExist = false;

        if ((null == contactList) || (contactList.isEmpty()))
        {
            return isExist;
        }

        if (TextUtils.isEmpty(number))
        {
            return isExist;
        }

        String matchOrigin = "";

        for (Object contactObj : contactList)
        {
            if (contactObj instanceof UcContact)
            {
                UcContact contact = (UcContact)contactObj;

                // A UcContact is matched by selectedPeerNum when that is set, and by account
                // otherwise. A cn SIP number needs an exact string match, while other numbers go
                // through NumberUtils.isSameNumber.
                if (TextUtils.isEmpty(contact.selectedPeerNum))
                {
                    matchOrigin = contact.account;
                }
                else
                {
                    matchOrigin = contact.selectedPeerNum;
                }

                if (TextUtils.isEmpty(matchOrigin))
                {
                    continue;
                }

                if (isCnSipUri(number))
                {
                    isExist = matchOrigin.equals(number);
                }
                else
                {
                    isExist = NumberUtils.isSameNumber(number, matchOrigin);
                }
            }
            else if (contactObj instanceof ContactNumber)
            {
                ContactNumber contact = (ContactNumber)contactObj;

                // A ContactNumber is always compared with isSameNumber, even for cn SIP numbers.
                // List items of any other type are ignored.
                matchOrigin = contact.getNumber();

                if (TextUtils.isEmpty(matchOrigin))
                {
                    continue;
                }

                isExist = NumberUtils.isSameNumber(number, matchOrigin);
            }

            // The loop stops at the first match; a later non-match would otherwise reset isExist
            // to false.
            if (isExist)
            {
                // Verified, jump out!
                break;
            }
        }

        return isExist;
    }

    /**
     * verify whether the contact is already exist
     * @param context 
     * @param contact
     * @return
     */
    public static boolean checkContactExists(Context context, Contact contact)
    {
        // Runs the checks in this order, and the first one that succeeds shows its own toast and
        // returns true: the contact is the signed-in user; it is already in ContactCache; a
        // non-type-1 EAB summary has its private account as display name; EAB resolves its private
        // account. Without a private account, only the cache check by mobile phone applies.
        boolean isExists = false;

        if (contact.getPrivateAccount() != null)
        {
            // Only the user parts are compared, so the same user under different domains still
            // counts as self.
            String curUserName = ContactInfoUtil.extractUserPart(UportalApi.getUserAccount());

            String privateAccount = ContactInfoUtil.extractUserPart(contact
                    .getPrivateAccount());
            if (privateAccount.equals(curUserName))
            {
                Toast.makeText(context, ComponentResourceIds.str_contact_self,
                        Toast.LENGTH_SHORT).show();
                return true;
            }
        }
        if ((contact.getPrivateAccount() != null && ContactCache.getInstance().findContact(contact.getPrivateAccount()) != null)
                || (contact.getPrivateAccount() == null && ContactCache.getInstance().findContact(contact.getMobilePhone()) != null))
        {
            Toast.makeText(context, ComponentResourceIds.str_contact_existed,
                    Toast.LENGTH_SHORT).show();
            return true;
        }

        List<ContactSummary> allContacts = EabApi.getContactList();
        if (!allContacts.isEmpty())
        {
            for (ContactSummary summary : allContacts)
            {
                // Summaries of contact type 1 are skipped in this scan; they are the ones
                // RefreshContactsTask puts into ContactCache, which the previous check already
                // looked at.
                if (1 == summary.getContactType())
                {
                    continue;
                }
                if (contact.getPrivateAccount() != null
                        && summary.getDisplayName().equals(
                                contact.getPrivateAccount()))
                {
                    Toast.makeText(context, ComponentResourceIds.str_contact_existed,
                            Toast.LENGTH_SHORT).show();
                    return true;
                }
            }
        }
        if (contact.getPrivateAccount() != null)
        {
            Contact fromEabService = EabApi.getContact(contact.getPrivateAccount());
            if (fromEabService != null)
            {
                Toast.makeText(context, ComponentResourceIds.str_contact_enterprise_existed,
                        Toast.LENGTH_SHORT).show();
                return true;
            }
        }

        return isExists;
    }

}
