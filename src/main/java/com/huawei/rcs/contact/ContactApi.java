/*
 * Exposes a static facade over the contact and capability modules: init wires provider
 * authorities, creates the managers and the cache, and registers a call-state receiver. The query
 * methods then read through ContactsManager, ContactCache, BuddyInfoUtil and
 * ContactCapabilityManager and reshape the results into ContactInfo2, ContactSummary and
 * ContactNumber objects. State is shared through the static appContext, so init must run before
 * any method that uses it, such as getMyInfo, getContactSummaryList or getContactsBySearch with
 * status. In getContactSummaryList and getContactsBySearch, list types 1, 2 and 3 mean all rows,
 * capable rows only, and capable rows with state zero. makeVcard builds a native vcard from
 * getContact and writes it under the configured root directory.
 */
package com.huawei.rcs.contact;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.os.Environment;
import android.provider.ContactsContract.Contacts;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.huawei.rcs.core.RcsConfig;
import com.huawei.sci.SciCapq;
import com.huawei.sci.SciLog;
import com.huawei.sci.SciVcard;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * The contact API.
 * 
 */
public final class ContactApi {

    /**
     * Vcf suffix
     */
    private static String vcfSuffix = ".vcf";

    /**
     * The application context
     */
    private static Context appContext;

    /**
     * Receiver registered by the last init call on appContext; it is kept so that a repeated init
     * can unregister it from the context it was registered on.
     */
    private static CsCallStateReceiver receiver;

    /**
     * Initializing the API
     * 
     * @param context Context
     */
    public static void init(Context context) {
        SciLog.logApi("Contact_ContactApi", "init");

        // This must run before appContext is reassigned below, because the old receiver was
        // registered on the previous context.
        if (receiver != null) {
            try {
                appContext.unregisterReceiver(receiver);
            } catch (IllegalArgumentException e) {
                // already gone with the context it was registered on
                SciLog.e("Contact_ContactApi", "unregisterReceiver Exception " + e);
            }
            receiver = null;
        }

        // From here on, every static method uses this context, and the new receiver is registered
        // on it.
        appContext = context;
        try {
            // Gets the provider information
            ProviderInfo[] provider = appContext.getPackageManager().getPackageInfo(
                    appContext.getApplicationContext().getPackageName(), PackageManager.GET_PROVIDERS).providers;

            // Provider names are matched case-insensitively against the fully qualified class
            // names. Each match passes the manifest authority to that provider class, and a
            // provider that is not declared keeps its current authority.
            if (provider != null) {
                for (int i = 0; i < provider.length; i++) {
                    if (CapabilityProvider.class.getName().equalsIgnoreCase(provider[i].name)) {
                        CapabilityProvider.setAuthority(provider[i].authority);
                    } else if (CABContactProvider.class.getName().equalsIgnoreCase(provider[i].name)) {
                        CABContactProvider.setAuthority(provider[i].authority);
                    } else if (ContactProvider.class.getName().equalsIgnoreCase(provider[i].name)) {
                        ContactProvider.setAuthority(provider[i].authority);
                    }
                }
            }

        } catch (PackageManager.NameNotFoundException e) {
            // A missing package is only logged; the managers, the cache and the receiver below are
            // still created.
            SciLog.e("Contact_ContactApi", "setProviderAuth Exception " + e);
        }

        // Create contacts manager instance
        ContactsManager.createInstance(context);

        // Create buddy info util
        BuddyInfoUtil.init(context);

        // Create contact capability manager instance
        ContactCapabilityManager.createInstance(context);

        // Initialize contact cache
        ContactCache.initialize(context);

        // The receiver is registered last, after the managers and the cache exist, and listens for
        // outgoing-call and phone-state broadcasts.
        receiver = new CsCallStateReceiver();

        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_NEW_OUTGOING_CALL);
        filter.addAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED);

        appContext.registerReceiver(receiver, filter);
    }

    /**
     * Set TAPI configuration.
     * 
     * @param majorType Major type
     * @param minorType Minor type
     * @param value Value
     * @return int
     */
    public static int setConfig(int majorType, int minorType, String value) {
        SciLog.logApi("Contact_ContactApi", "setConfig majorType:" + majorType + " minorType:" + minorType
                + " value:" + value);
        int ret = 0;
        // Example: setConfig(19, m, "1") sets the initialized flag to true, then falls through so
        // SciCapq still receives the value, and its result is returned. Types 28 and 29 only set a
        // local flag and return 0 without reaching SciCapq.
        switch (majorType) {
        case 19:
            if (value != null) {
                // Only the exact string "1" means true; any other non-null value clears the flag,
                // and null leaves it as it was.
                ContactCapabilityManager.setInitialized(value.equals("1") ? true : false);
            }
            // falls through: the value is also handed to the stack
        default:
            ret = SciCapq.setCfgValue(majorType, minorType, value);
            break;
        case 28:                       //notify that sync is pending 
            if (value != null) {
                ContactCapabilityManager.setSyncPending(value.equals("1") ? true : false);
            }
            break;
        case 29:                       //notify that load badddy status from database 
            if (value != null) {
                ContactCapabilityManager.setLoadBuddyStatusFromDb(value.equals("1") ? true : false);
            }
            break;
        }

        return ret;
    }

    /**
     * Getting the information of the user
     * 
     * @return Contact information
     */
    public static MyProfile getMyInfo() {

        // Profile keys 2, 1, 0 and 3 hold the URL, description, tag and icon URL taken from the
        // capability manager's own-info record.
        ContactExtra myInfo = ContactCapabilityManager.getInstance(appContext).getMyInfo();

        MyProfile myProf = new MyProfile();
        ContactProfile profile = new ContactProfile();
        profile.putValue(Integer.valueOf(2), myInfo.getUrl());

        profile.putValue(Integer.valueOf(1), myInfo.getDescription());

        profile.putValue(Integer.valueOf(0), myInfo.getTag());

        profile.putValue(Integer.valueOf(3), myInfo.getIconUrl());

        myProf.setAttributes(profile);
        return myProf;
    }

    /**
     * Getting the contact information by number
     * 
     * @param number PhoneNumber
     * @return Contact information
     */
    public static ContactNumber getContactByNumber(String number) {
        // Find by number
        return ContactCache.findByNumber(number);
    }

    /**
     * Getting contact information by ID
     * 
     * @param contactId Contact ID
     * @return Contact information
     */
    public static ContactInfo2 getContact(long contactId) {
        // Get manager instance
        ContactsManager cm = ContactsManager.getInstance();

        // Getting contact information
        ContactCache config = cm.getContactDetails(contactId);

        // Create the result contact
        ContactInfo2 ci = new ContactInfo2();

        ci.setPhotoKey(contactId);
        ci.setFirstName(config.getContext());
        ci.setMiddleName(config.getPhotoPath());
        ci.setLastName(config.getNickname());

        ci.setDisplayName(config.getCacheKey());
        ci.setOrganization(config.getEmail());
        ci.setNote(config.getTitle());
        // The e-mail rows by type, read back through getNumbersByType.
        ci.setContactId(config.getExtras());

        ci.setAddress(config.getLabel());
        ci.setWebsite(config.getNote());
        ci.setBirthday(config.getAddress());

        ci.setEmail(config.getRawContactId());
        ci.setSourceType(config.getType());
        ci.setTitle(config.getOrganization());
        ci.setPhoneticName(config.getNumber());

        // A non-empty SIP URI text replaces the contact ID; Integer.parseInt throws
        // NumberFormatException if that text is not a decimal int.
        if (!TextUtils.isEmpty(config.getSipUri())) {
            ci.setContactId(Integer.parseInt(config.getSipUri()));
        }

        List items = config.getItems();
        List l = new ArrayList();

        // Each item record is converted through ContactCache.fromRecord, with the contact being
        // built passed along, and the resulting list becomes the contact's numbers.
        for (ContactInfo info : (List<ContactInfo>) items) {
            l.add(ContactCache.fromRecord(info, ci));
        }

        ci.setNumbers(l);

        return ci;
    }

    /**
     * Getting contact information by PhoneNumber
     * 
     * @param number PhoneNumber
     * @return Contact information
     */
    public static ContactInfo2 getContactByLookupKey(String number) {
        ContactsManager mgr = ContactsManager.getInstance();

        ContactEntry entry = mgr.getPhoneInfoByNumber(number);
        ContactInfo2 info = null;

        // A positive phone ID loads the full contact through getContact; otherwise a minimal
        // contact is built from the entry alone. The result is null when no entry matches or when
        // fromEntry yields null.
        if (entry != null) {
            if (entry.getPhoneId() > 0) {
                info = getContact(entry.getPhoneId());
            } else {
                ContactNumber config = ContactCache.fromEntry(entry);
                if (config != null) {
                    info = new ContactInfo2();
                    // On this path the photo key is the non-positive phone ID, so it does not
                    // refer to a stored contact.
                    info.setPhotoKey(entry.getPhoneId());
                    info.setDisplayName(config.getNormalizedNumber());

                    List list = new ArrayList();
                    list.add(config);

                    info.setNumbers(list);
                }
            }
        }
        return info;
    }

    /**
     * Getting the contact list
     * 
     * @param listType List type
     * @return Contact summary list
     */
    public static List getContactSummaryList(int listType) {

        Cursor cursor = null;
        List list = null;
        int idColumn = -1;
        int photoIdColumn = -1;
        int displayNameColumn = -1;
        int sortKeyColumn = -1;
        int hasPhoneNumberColumn = -1;
        // total time spent on loading the buddy status
        long pre_starttime = 0;
        // starttime covers the whole query and loop, while pre_starttime adds up only the
        // buddy-status lookups; both values are logged at the end.
        long starttime=System.currentTimeMillis();
        try {
            // The list is created before the query, so an exception part way through returns the
            // summaries gathered so far rather than null.
            list = new ArrayList();

            // Start query
            String sort = Contacts.SORT_KEY_PRIMARY + " asc";

            // Rows come back in ascending order of the primary sort key, and that order is kept in
            // the returned list.
            cursor = appContext.getContentResolver().query(Contacts.CONTENT_URI,
                    new String[] {Contacts._ID, Contacts.PHOTO_ID, Contacts.HAS_PHONE_NUMBER, Contacts.DISPLAY_NAME, Contacts.SORT_KEY_PRIMARY}, null, null, sort);

            // Start query
            if (cursor != null && cursor.moveToFirst()) {
                // Find the index of the columns
                idColumn = cursor.getColumnIndex(Contacts._ID);
                photoIdColumn = cursor.getColumnIndex(Contacts.PHOTO_ID);
                displayNameColumn = cursor.getColumnIndex(Contacts.DISPLAY_NAME);
                sortKeyColumn = cursor.getColumnIndex(Contacts.SORT_KEY_PRIMARY);
                hasPhoneNumberColumn = cursor.getColumnIndex(Contacts.HAS_PHONE_NUMBER);

                // Create the contact summary
                do {
                    ContactSummary summary = new ContactSummary();
                    BuddyStatus status = null;
                    
                    // Output rows
                    long id = cursor.getLong(idColumn);
                    String name = cursor.getString(displayNameColumn);
                    String sort_key = cursor.getString(sortKeyColumn);
                    boolean hasPhoneNumber = (1 == cursor.getInt(hasPhoneNumberColumn));
                    summary.setContactId(id);
                    summary.setPhotoId(cursor.getLong(photoIdColumn));

                    // Null or empty names and sort keys become empty strings, so these summary
                    // fields are never null.
                    if (TextUtils.isEmpty(name)) {
                        name = "";
                    }
                    summary.setDisplayName(name);

                    if (TextUtils.isEmpty(sort_key)) {
                        sort_key = "";
                    }
                    summary.setSortKey(sort_key);

                    long statusStart = System.currentTimeMillis();
                    // Only rows whose HAS_PHONE_NUMBER column is 1 get a buddy lookup; the other
                    // rows use a fresh default BuddyStatus.
                    if (hasPhoneNumber) {
                        status = BuddyInfoUtil.getInstance().getBuddyInfo(id);
                    } else {
                        BuddyInfoUtil.getInstance();
                        status = new BuddyStatus();
                    }
                    pre_starttime += System.currentTimeMillis() - statusStart;

                    summary.setExtraFields(status.getCapabilities());

                    // The summary's hasPhoneNumber flag stores the buddy capability, not the
                    // Contacts column read above; list types 2 and 3 filter on this flag.
                    summary.setHasPhoneNumber(status.isCapable());
                    summary.setLookupKey(status.getSelfNote());

                    int curtype = status.getActiveStatus();
                    // Active status values up to 4 pass through unchanged and larger ones become
                    // 255; for example, 7 maps to 255 and 2 stays 2.
                    if (curtype <= 4) {
                        summary.setPrimaryType(curtype);
                    } else {
                        summary.setPrimaryType(255);
                    }

                    // List type 1 keeps every row, 2 keeps capable rows, and 3 keeps capable rows
                    // whose primary type is 0; any other type returns an empty list.
                    if (1 == listType) {
                        list.add(summary);
                    } else if (2 == listType) {
                        if (summary.hasPhoneNumber()) {
                            list.add(summary);
                        }
                    } else if (3 == listType) {
                        if (summary.hasPhoneNumber() && summary.getPrimaryType() == 0) {
                            list.add(summary);
                        }
                    }

                } while (cursor.moveToNext());
            }

        } catch (Exception e) {
            // Any failure while querying or reading ends the loop at that row; the finally block
            // still closes the cursor.
            SciLog.e("Contact_ContactApi", "getContactSummaryList Exception " + e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        SciLog.d("ContactApi",
                "getContactSummaryList spent: " + (System.currentTimeMillis() - starttime)
                + ", prest_time : " + pre_starttime);

        return list;
    }

    /**
     * Searching contact with PhoneNumber and list type
     * 
     * @param number PhoneNumber to match
     * @param listType List type
     * @return Contact list
     */
    public static List getContactsByKeyword(String number, int listType) {
        // Surrounding whitespace is trimmed, and a null keyword is passed on to searchContacts as
        // null.
        String keyword = number;
        if (keyword != null) {
            keyword = keyword.trim();
        }

        List myList = new ArrayList();

        // Execute the searching
        ContactsManager mgr = ContactsManager.getInstance();
        List list = mgr.searchContacts(keyword);

        // Confect the result list
        if (list != null) {
            // Each element is cast to PhoneNumber and converted to a ContactSummary, in the order
            // searchContacts returned them.
            for (Iterator iter = list.iterator(); iter.hasNext();) {
                Object element = (Object)iter.next();
                ContactSummary config = ContactCache.convertPhoneNumber((PhoneNumber)element);
                myList.add(config);
            }
        }
        return myList;
    }
    
    /**
     * Searching contact with PhoneNumber and list type
     * 
     * @param number PhoneNumber to match
     * @param listType List type
     * @param needStatus Whether to search with the status helper
     * @return Contact list
     */
    public static List getContactsBySearch(String number, int listType, boolean needStatus) {
        
        List myList = new ArrayList();

        List querylist = null;

        // With needStatus set, ContactSearchHelper searches on the application context; otherwise
        // ContactsManager.searchPhone is used. The result is iterated without a null check.
        if (needStatus) {
            ContactSearchHelper helper = new ContactSearchHelper(appContext);

            querylist = helper.searchContacts(number);
        } else {
            // Execute the searching
            ContactsManager mgr = ContactsManager.getInstance();
            querylist = mgr.searchPhone(number);
        }

        Iterator iter = querylist.iterator();
        while (iter.hasNext()) {
            Object element = (Object)iter.next();
            // Elements are cast to ContactEntry. The filter below reads the entry's own capability
            // flag and capability state, and fromEntry builds each returned item.
            ContactEntry e = (ContactEntry)element;

            // Check if the target does belong to the list type
            if (1 == listType) {
                // Fill all in the list
                myList.add(ContactCache.fromEntry(e));
            } else if (2 == listType) {
                // List type not all, check the capability
                if (e.hasCapability()) {
                    // Place the capability in the list
                    myList.add(ContactCache.fromEntry(e));
                }
            } else if (3 == listType) {
                // List type not all, check the capability and the capability state
                if (e.hasCapability()) {
                    // Place the capability in the list
                    if (e.getCapabilityState() == 0){
                        myList.add(ContactCache.fromEntry(e));
                    }
                }
            }
        }
        // The search result list is emptied once its entries have been converted into myList.
        querylist.clear();

        return myList;
    }
    

    /**
     * Getting contact list by group
     * 
     * @param id Group ID
     * @return Contact list by ID
     */
    public static List getContactsByGroup(int id) {
        List list = new ArrayList();

        ContactsManager mgr = ContactsManager.getInstance();
        // The favorite list for the group is iterated without a null check, and each PhoneNumber
        // in it becomes a ContactSummary.
        List phoneList = mgr.getFavoriteContacts(id);

        for (Iterator iter = phoneList.iterator(); iter.hasNext();) {
            Object element = (Object)iter.next();
            ContactSummary number = ContactCache.convertPhoneNumber((PhoneNumber)element);
            list.add(number);
        }

        return list;
    }

    /**
     * Getting the count of favorite contact
     * 
     * @return count of the contacs number int the favourite list
     */
    public static int getContactCount() {
        return ContactsManager.getFavoriteCount();
    }

    /**
     * Query service number
     * 
     * @return Service number
     */
    public static String getServiceNumber() {
        int result;
        // The one-slot array is an out parameter that SciCapq.getServicesNumber fills; a result of
        // 0 returns that slot, and any other value returns null.
        String[] number = new String[1];
        result = SciCapq.getServicesNumber(number);

        if (result == 0) {
            return number[0];
        } else {
            return null;
        }
    }

    /**
     * Clearing cache
     * 
     * @return Clear
     */
    public static boolean clearCache() {
        return ContactCapabilityManager.getInstance(appContext).getDispControl(0);
    }

    /**
     * Grouping phone list by name
     * 
     * @param list PhoneNumber list
     * @return Phone number list
     */
    public static HashMap groupContacts(List list) {
        ContactsManager mgr = ContactsManager.getInstance();
        return mgr.lookupPhonesName(list);
    }

    /**
     * Creating the vcf by the contact ID
     * 
     * @param contactId Contact ID
     * @return Vcf
     */
    public static String makeVcard(long contactId) {
        String filePath = null;
        // A non-positive ID, or external storage that is not mounted, returns null without
        // creating a file.
        if (contactId <= 0) {
            SciLog.d("Contact_ContactApi", "makeVcard contactId:" + contactId + ", return null");
        } else {

            String extState = Environment.getExternalStorageState();
            String extDir = "";

            if (extState.equals(Environment.MEDIA_MOUNTED)) {

                ContactInfo2 contactInfo = getContact(contactId);
                // groupNumbersByType always stores all three keys, so the size check below passes
                // and each list is non-null, though a list may be empty.
                HashMap pairs = groupNumbersByType(contactInfo);

                // SciVcard.create writes the native vcard handle into vcardId[0]; every later call
                // uses that handle until delete is called.
                long[] vcardId = {0L};
                SciVcard.create(vcardId);
                // Name parts are written under field group 0 and the display name under group 1,
                // each only when non-empty; value holds the string that was just tested.
                String value = "";
                // Set vcard parameters
                if (!TextUtils.isEmpty(value = contactInfo.getFirstName())) {
                    SciVcard.setInfo(vcardId[0], 0, "FIRSTNAME", value);
                }
                if (!TextUtils.isEmpty(value = contactInfo.getMiddleName())) {
                    SciVcard.setInfo(vcardId[0], 0, "MIDDLENAME", value);
                }
                if (!TextUtils.isEmpty(value = contactInfo.getLastName())) {
                    SciVcard.setInfo(vcardId[0], 0, "FAMILYNAME", value);
                }

                if (!TextUtils.isEmpty(value = contactInfo.getDisplayName())) {
                    SciVcard.setInfo(vcardId[0], 1, "FAMILYNAME", value);
                }
                List homeList = null;
                List phoneList = null;
                List workList = null;

                if (pairs.size() > 0) {
                    workList = (List)pairs.get("WorkList");
                    homeList = (List)pairs.get("HomeList");
                    phoneList = (List)pairs.get("MobileList");

                }

                // Numbers are added one at a time, under field group 2 with the HOME, CELL and
                // WORK tags, in their order within each list.
                if (homeList != null && homeList.size() > 0) {
                    for (int i = 0; i < homeList.size(); i++) {
                        SciVcard.setInfo(vcardId[0], 2, "HOME", (String)homeList.get(i));
                    }
                }

                if (phoneList != null && phoneList.size() > 0) {
                    for (int i = 0; i < phoneList.size(); i++) {
                        SciVcard.setInfo(vcardId[0], 2, "CELL", (String)phoneList.get(i));
                    }
                }
                if (workList != null && workList.size() > 0) {
                    for (int i = 0; i < workList.size(); i++) {
                        SciVcard.setInfo(vcardId[0], 2, "WORK", (String)workList.get(i));
                    }
                }

                // The file name is the current time in milliseconds plus .vcf; for example, a
                // clock value of 123456 gives 123456.vcf in the sentVcard folder under
                // RcsConfig.ROOT_DIR.
                String fileName = System.currentTimeMillis() + vcfSuffix;

                // Create vcard file
                extDir = RcsConfig.ROOT_DIR;
                filePath = extDir + "/sentVcard/" + fileName;

                File ff = new File(filePath);
                if (!ff.exists()) {
                    File fg = ff.getParentFile();
                    // mkdirs also returns false when the folder already exists, so a false result
                    // is only logged and saving is still attempted.
                    if (!fg.mkdirs()) {
                        SciLog.i("ContactApi", "makeVcard mkdirs");
                    }
                }

                // The handle is released only after the file is saved, and filePath is returned
                // whatever saveFile reports.
                SciVcard.saveFile(vcardId[0], filePath);

                // Destroy object
                SciVcard.delete(vcardId[0]);
            }
        }

        return filePath;
    }

    /**
     * Setting the response timer
     * 
     * @param len Timer (the timer length used is always 8)
     * @return Set
     */
    public static int setResponseTimer(long len) {
        int result;
        long timerLen = 8L;
        if (timerLen < 0) {
            SciLog.e("Contact_ContactApi", "SetWaitRspTmrLen timer length is smaller than zero, len: " + timerLen);
            result = 1;
        } else {
            SciLog.d("Contact_ContactApi", "SetWaitRspTmrLen len: " + timerLen);
            result = ContactCapabilityManager.getInstance(appContext).setWaitRspTimerLen(timerLen);
        }
        return result;
    }

    /**
     * Group by different types of numbers
     * 
     * @param cinfo Contact information
     * @return Group by number
     */
    private static HashMap groupNumbersByType(ContactInfo2 cinfo) {
        HashMap map = new HashMap();

        String[] numbers = new String[3];
        List work = new ArrayList();
        List home = new ArrayList();
        List phone = new ArrayList();

        // Numbers of type 1 go to the home list, type 3 to the work list and every other type to
        // the mobile list; null or empty numbers are dropped. For example, types 1, 2, 3 and 7
        // give one home, one work and two mobile entries. cinfo.getNumbers() must be non-null.
        for (int i = 0; i < cinfo.getNumbers().size(); i++) {
            ContactNumber number = (ContactNumber)cinfo.getNumbers().get(i);
            switch (number.getType()) {
            // home
            case 1:
                if (!TextUtils.isEmpty(number.getNumber())) {
                    numbers[0] = number.getNumber();
                    home.add(number.getNumber());
                }
                break;
            // work
            case 3:
                if (!TextUtils.isEmpty(number.getNumber())) {
                    numbers[2] = number.getNumber();
                    work.add(number.getNumber());
                }
                break;
            default:
                if (!TextUtils.isEmpty(number.getNumber())) {
                    numbers[1] = number.getNumber();
                    phone.add(number.getNumber());
                }
                break;
            }
        }

        // All three keys are always present, even when a list is empty, and makeVcard reads them
        // by these exact names.
        map.put("HomeList", home);
        map.put("WorkList", work);
        map.put("MobileList", phone);
        return map;
    }
}
