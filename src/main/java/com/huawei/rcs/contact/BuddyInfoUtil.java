/*
 * Decides whether a contact can use RCS and what its active status is, by reading capability and
 * presence data kept by ContactCapabilityManager. The class is a lazily created singleton, so init
 * must run before getInstance returns a usable object. getBuddyInfo gets a contact's numbers in
 * one of two ways: from the phone-id cache in ContactsManager, or, when that has no entry, from
 * the system Contacts provider. It turns each number into a URI, looks up its capability and
 * presence, and folds them into one BuddyStatus. The static helpers apply similar rules to a
 * single capability.
 */
package com.huawei.rcs.contact;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import com.huawei.rcs.core.NumberUtils;
import com.huawei.sci.SciLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class BuddyInfoUtil
{
    /**
     * The context is set only by the first init call, because init builds the instance only once.
     * Later calls with another context are ignored.
     */
    private static Context context;
    private static BuddyInfoUtil instance = null;

    private BuddyInfoUtil(Context ctx)
    {
        context = ctx;
    }

    public static synchronized void init(Context ctx)
    {
        if (instance == null)
            instance = new BuddyInfoUtil(ctx);
    }

    /**
     * Returns null until init has been called.
     */
    public static synchronized BuddyInfoUtil getInstance()
    {
        return instance;
    }

    /**
     * Only RCS types 0, 1 and 2 count as capable. A null capability, or any other type such as
     * 255, gives false.
     */
    public static boolean isRcsCapable(Capability capability)
    {
        boolean capable = false;
        if (capability != null)
        {
            int rcsType = capability.getRcsType();
            if ((rcsType == 0) || (rcsType == 1) || (rcsType == 2))
                capable = true;
        }
        return capable;
    }

    /**
     * Starts from 255, which is also the result for a null capability or an unknown type. Type 1
     * gives 0. Types 0 and 2 give 0 unless ContactApi.clearCache() returns true. In that case the
     * result is 4, or 0 when the client has service type 2 and the active status is 0 to 3. When
     * ContactCapabilityManager.isInitialized() is true, the stored active status is used instead.
     * Example: type 2, clearCache true, service type 2, active status 3 and not initialized gives
     * 0; once initialized it gives 3.
     */
    public static int computeActiveStatus(Capability capability, ClientInfo clientInfo)
    {
        int status = 255;
        if (capability != null)
        {
            int rcsType = capability.getRcsType();
            int activeStatus = capability.getActiveStatus();
            status = 255;
            switch (rcsType)
            {
            case 1:
                status = 0;
                break;
            case 0:
            case 2:
                status = 0;
                if (ContactApi.clearCache())
                {
                    status = 4;
                    if ((clientInfo != null) && (clientInfo.getServiceType() == 2) && ((activeStatus == 0) || (activeStatus == 1) || (activeStatus == 3) || (activeStatus == 2)))
                        status = 0;
                    if (ContactCapabilityManager.isInitialized())
                        status = activeStatus;
                }
                break;
            default:
            }
        }
        return status;
    }

    public final BuddyStatus getBuddyInfo(long contactId)
    {
        List numbers = null;
        HashMap capabilities = new HashMap();
        BuddyStatus buddyStatus = new BuddyStatus();
        ArrayList phoneIds;
        int count;
        try
        {
            // This is the cached list of phone ids for this contact. It is copied at the else
            // branch, so the loop below works on a snapshot.
            ArrayList cachedPhoneIds = (ArrayList)ContactsManager.getInstance().getIdsByContact().get(Long.valueOf(contactId));
            if (cachedPhoneIds == null)
            {
                Cursor cursor = null;
                try
                {
                    ContentResolver resolver = context.getContentResolver();
                    // Asks the Contacts provider for this contact's phone rows in sort_key order
                    // and normalizes each number before storing it.
                    cursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, new String[] { "data1", "contact_id", "sort_key" }, "contact_id=" + contactId, null, "sort_key asc");
                    if ((cursor != null) && (cursor.moveToFirst()))
                    {
                        int numberIndex = cursor.getColumnIndex("data1");
                        numbers = new ArrayList();
                        do
                        {
                            String number = cursor.getString(numberIndex);
                            number = NumberUtils.normalizeNumber(number);
                            numbers.add(number);
                        }
                        while (cursor.moveToNext());
                    }
                }
                catch (Exception e)
                {
                    // If the cursor fails partway, the numbers read so far are kept and used.
                    SciLog.e("Contact_CapqUtil", "getBuddyInfo Exception " + e);
                }
                finally
                {
                    if (cursor != null)
                        cursor.close();
                }
                // With no rows, or a failure before any row, the default BuddyStatus is returned:
                // not capable, status 255, no self note.
                if (numbers == null)
                {
                    SciLog.d("Contact_CapqUtil", "getBuddyInfo numberList(" + contactId + ") is null.");
                    return buddyStatus;
                }
                count = numbers.size();
                // A null phoneIds makes the loop read from numbers instead of the cache.
                phoneIds = null;
            }
            else
            {
                phoneIds = new ArrayList(cachedPhoneIds);
                count = phoneIds.size();
            }
        }
        catch (Exception e)
        {
            SciLog.e("Contact_CapqUtil", "getBuddyInfo Exception1 " + e);
            return buddyStatus;
        }
        // the self note is taken from the first online buddy only
        boolean selfNoteSet = false;
        // These ints act as flags. statusSettled is set once any type 0 or 2 number decides a
        // status. typeOneSeen records a type 1 number.
        int statusSettled = 0;
        int typeOneSeen = 0;
        for (int k = 0; k < count; k++)
        {
            String number;
            if (phoneIds != null)
            {
                long phoneId;
                try
                {
                    phoneId = ((Long)phoneIds.get(k)).longValue();
                }
                catch (Exception e)
                {
                    SciLog.e("Contact_CapqUtil", "getBuddyInfo Exception2 " + e);
                    // A malformed id ends the loop early, but the result built so far is still
                    // returned.
                    break;
                }
                ContactEntry entry = (ContactEntry)ContactsManager.getInstance().getPhonesById().get(phoneId);
                if (entry == null)
                {
                    SciLog.d("Contact_CapqUtil", "getBuddyInfo boPhone(" + k + ") is null.");
                    continue;
                }
                number = entry.getNumber();
            }
            else
            {
                number = (String)numbers.get(k);
            }
            // Numbers with a blank URI are skipped, and so are numbers that have no capability
            // entry.
            String uri = NumberUtils.getUri(number);
            if ((uri == null) || (uri.trim().equals("")))
                continue;
            Capability capability = (Capability)ContactCapabilityManager.getInstance(context).getCapabilityMap().get(uri);
            if (capability == null)
                continue;
            int rcsType = capability.getRcsType();
            // A type 1 number makes the contact capable but sets no status here. Types other than
            // 0, 1 and 2 are ignored.
            if ((rcsType != 0) && (rcsType != 2))
            {
                if (rcsType == 1)
                {
                    typeOneSeen = 1;
                    buddyStatus.setCapable(true);
                }
            }
            else
            {
                buddyStatus.setCapable(true);
                // Each later type 0 or 2 number writes the status again, so the last one processed
                // decides it unless the loop breaks early.
                if (ContactApi.clearCache())
                {
                    // Status 4 stays unless a presence entry with connectTimeout 2 and a
                    // capability active status other than 4 is found. That case sets status 0 and
                    // stops the loop.
                    buddyStatus.setActiveStatus(4);
                    ClientConfig presence = (ClientConfig)ContactCapabilityManager.getInstance(context).getPresenceMap().get(uri);
                    if (presence == null)
                    {
                        SciLog.d("Contact_CapqUtil", "getBuddyInfo presInfo(" + number + ") is null, pcOnlyUri = " + uri);
                        statusSettled = 1;
                    }
                    else if (presence.connectTimeout == 2)
                    {
                        // Only the first matching presence entry supplies the self note, even if
                        // later numbers are also processed.
                        if (!selfNoteSet)
                        {
                            buddyStatus.setSelfNote(presence.locale);
                            selfNoteSet = true;
                        }
                        if (capability.getActiveStatus() != 4)
                        {
                            buddyStatus.setActiveStatus(0);
                            statusSettled = 1;
                            break;
                        }
                        statusSettled = 1;
                    }
                    else
                    {
                        statusSettled = 1;
                    }
                }
                else
                {
                    buddyStatus.setActiveStatus(0);
                    statusSettled = 1;
                }
            }
        }
        // Always an empty map, since capabilities is never filled.
        buddyStatus.setCapabilities(capabilities);
        // Status 0 is used when the only capable numbers were type 1. Example: a contact with a
        // single type 1 number ends capable with status 0. A contact with a type 0 number,
        // clearCache true and no presence ends with status 4.
        if ((statusSettled == 0) && (typeOneSeen != 0))
            buddyStatus.setActiveStatus(0);
        return buddyStatus;
    }
}
