/*
 * Keeps an in-memory index of the phone-number rows in the Android contacts provider and answers
 * number, contact, favourite and photo lookups from it. createInstance builds a single instance
 * whose constructor loads every row through initPhones and then registers a ContentObserver on the
 * phone URI, and phonesChange reconciles the same list and maps against a fresh query. Number
 * lookups go from NumberUtils.getUri to idsByNumber to phonesById, and the result gets capability
 * and presence data from ContactCapabilityManager keyed by that URI. Photos come from weak caches,
 * a strong map, the provider photo stream, or a presence icon file that updateContactPhoto decodes
 * and queues for a batched provider write on a Timer.
 */
package com.huawei.rcs.contact;

import android.annotation.SuppressLint;
import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.ContentObserver;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Contacts;
import android.provider.ContactsContract.Data;
import android.text.TextUtils;

import com.huawei.rcs.core.ImageCompressor;
import com.huawei.rcs.core.NumberUtils;
import com.huawei.sci.FileUtils;
import com.huawei.sci.SciCapq;
import com.huawei.sci.SciLog;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

@SuppressLint({"ParserError"})
public final class ContactsManager
{
    // Maps a contact id (Long) to an ascending-sorted ArrayList of the phone row ids that belong
    // to it and have a non-blank number; initPhones and phonesChange re-sort after each insert.
    ConcurrentHashMap idsByContact;
    // Maps the URI that NumberUtils.getUri builds from a normalized number to the phone row ids
    // carrying that number, in insertion order. phonesChange removes a list once it is empty, so
    // any list stored here holds at least one id, which getPhoneInfoByNumber relies on when it
    // reads element 0.
    ConcurrentHashMap idsByNumber;
    // Registered in the constructor on Phone.CONTENT_URI with notifyForDescendants false, after
    // the first load has finished.
    private ContentObserver contactObserver;
    Context context;
    // Weak-keyed cache for contact ids above zero, with boxed Long keys, so an entry can disappear
    // whenever its key is no longer referenced elsewhere and a miss here is normal. A stored null
    // value does not short-circuit getContactPhoto or loadPhotoBlob, which fall through to the
    // next source.
    private WeakHashMap contactPhotoCache;
    // Same kind of weak cache as contactPhotoCache, but for ids of zero or less.
    // updateContactPhoto fills it, getPhoto reads it, and removeCachedPhoto and
    // clearStrangerPhotoCache empty it.
    private WeakHashMap strangerPhotoCache;
    // Set once by createInstance, and getInstance returns null until then.
    private static ContactsManager instance = null;
    // Plain ArrayList shared by initPhones and phonesChange. getAllPhones and lookupPhonesName
    // iterate over copies of it, and it includes rows whose number is blank.
    List phones = new ArrayList(); //保存所有电话号码记录
    // Phone row _id to ContactEntry for every provider row, blank numbers included, unlike
    // idsByNumber and idsByContact. phonesChange uses its key set to find rows that have
    // disappeared.
    ConcurrentHashMap phonesById = new ConcurrentHashMap();
    // Strong cache filled only by updateContactPhoto for positive contact ids. It is consulted
    // after the weak cache misses, and removeCachedPhoto never clears it.
    ConcurrentHashMap photoBitmaps = new ConcurrentHashMap();
    // ContentProviderOperations queued by updateContactPhoto, with every addition made while
    // synchronized on this list.
    ArrayList batchOperations = new ArrayList();
    // Numbers that phonesChange saw as new or changed while their URI was either not yet in
    // idsByNumber or had no capability entry. One occurrence is removed when the last row carrying
    // that number goes away.
    java.util.List pendingNumbers = new ArrayList();
    // True means no PhotoWriteTask is queued. updateContactPhoto schedules one only while this is
    // true, and clears it when it does.
    Boolean photoSyncScheduled = Boolean.valueOf(true);

    // The maps and caches are created before initPhones because it clears them first.
    // FavouriteContactStore receives the context before any favourite query runs, and the observer
    // is registered only after the initial load. new Handler() binds to the calling thread's
    // Looper, so the constructor must run on a thread that has one.
    private ContactsManager(Context context) {
        this.contactPhotoCache = new WeakHashMap(50);
        this.strangerPhotoCache = new WeakHashMap(50);
        this.idsByNumber = new ConcurrentHashMap();
        this.idsByContact = new ConcurrentHashMap();
        this.contactObserver = new ContactObserver(this, new Handler());
        this.context = context;
        FavouriteContactStore.setContext(this.context);
        initPhones();

        this.context.getContentResolver().registerContentObserver(Phone.CONTENT_URI, false, this.contactObserver);
    }

    // Synchronized so that concurrent first calls build only one instance. Any later call is
    // ignored, including its context.
    public static synchronized void createInstance(Context context) {
        if (instance == null)
            instance = new ContactsManager(context);
    }

    // Not synchronized, and it returns null if createInstance has not run yet.
    public static ContactsManager getInstance() {
        return instance;
    }

    // Full rebuild: it clears the list, both indexes, the id map and the contact photo cache, then
    // reloads every phone row in sort_key order. If the query throws partway, the rows read so far
    // stay loaded and the exception is only logged.
    private void initPhones() {
        this.phones.clear();
        this.phonesById.clear();
        this.idsByNumber.clear();
        this.idsByContact.clear();
        this.contactPhotoCache.clear();
        Cursor cursor = null;
        String[] projection = new String[8];
        projection[0] = "_id";
        projection[1] = "contact_id";
        projection[2] = "display_name";
        projection[3] = "data1";
        projection[4] = "data2";
        projection[5] = "raw_contact_id";
        projection[6] = "photo_id";
        projection[7] = "sort_key";
        try {
            cursor = this.context.getContentResolver().query(Phone.CONTENT_URI, projection, null, null, "sort_key asc");
            if ((cursor != null) && (cursor.moveToFirst())) {
                int idIndex = cursor.getColumnIndex("_id");
                int contactIdIndex = cursor.getColumnIndex("contact_id");
                int rawContactIdIndex = cursor.getColumnIndex("raw_contact_id");
                int numberIndex = cursor.getColumnIndex("data1");
                int nameIndex = cursor.getColumnIndex("display_name");
                int typeIndex = cursor.getColumnIndex("data2");
                int sortKeyIndex = cursor.getColumnIndex("sort_key");
                int photoIdIndex = cursor.getColumnIndex("photo_id");
                do {
                    long phoneId = cursor.getLong(idIndex);
                    long contactId = cursor.getLong(contactIdIndex);
                    cursor.getLong(rawContactIdIndex);
                    // Numbers are normalized before they are stored or keyed, so every later
                    // lookup must normalize its input in the same way before calling
                    // NumberUtils.getUri.
                    String number = NumberUtils.normalizeNumber(cursor.getString(numberIndex));
                    String displayName = cursor.getString(nameIndex);
                    int type = cursor.getInt(typeIndex);
                    String sortKey = cursor.getString(sortKeyIndex);
                    long photoId = cursor.getLong(photoIdIndex);
                    ContactEntry entry = new ContactEntry(phoneId, contactId, number, displayName, type, sortKey, photoId);
                    entry.clearRemark();
                    entry.clearAlias();
                    // Each row enters phones and phonesById before the blank-number check, so rows
                    // without a number still show up in getAllPhones and getPhonesById.
                    this.phones.add(entry);
                    this.phonesById.put(Long.valueOf(phoneId), entry);
                    // A blank or whitespace-only number skips only the two index maps and leaves
                    // the row in phones and phonesById.
                    if ((number == null) || (number.trim().equals(""))) {
                        continue;
                    }
                    String uri = NumberUtils.getUri(number);
                    // Rows that share a number accumulate under one URI. For example, phone ids 11
                    // and 12 with the same number give idsByNumber[uri] = [11, 12], and
                    // getPhoneInfoByNumber then answers with row 11.
                    ArrayList numberIds = (ArrayList) this.idsByNumber.get(uri);
                    if (numberIds == null)
                        numberIds = new ArrayList();
                    numberIds.add(Long.valueOf(phoneId));
                    this.idsByNumber.put(uri, numberIds);
                    ArrayList contactPhoneIds = (ArrayList) this.idsByContact.get(Long.valueOf(contactId));
                    if (contactPhoneIds == null)
                        contactPhoneIds = new ArrayList();
                    contactPhoneIds.add(Long.valueOf(phoneId));
                    // Keeps each contact's ids ascending whatever the cursor order is. For
                    // example, contact 5 reached with phone ids 30 and then 7 ends as [7, 30].
                    if (contactPhoneIds.size() > 1)
                        Collections.sort(contactPhoneIds);
                    this.idsByContact.put(Long.valueOf(contactId), contactPhoneIds);
                }
                while (cursor.moveToNext());
            }
        } catch (Exception e) {
            SciLog.e("Contact_ContactsManager", "initPhones Exception " + e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    // Reloads the phone rows after a change and drops the entries that no longer exist.
    void phonesChange() {
        // Holds every phone row id seen in this query. The pass after the cursor treats any id in
        // phonesById that is missing from it as deleted.
        HashMap currentIds = new HashMap();
        // May return null, and every use below is guarded, so the indexes are still updated
        // without capability or recommend bookkeeping.
        ContactCapabilityManager capabilityManager = ContactCapabilityManager.getInstance(this.context);
        Cursor cursor = null;
        try {
            cursor = this.context.getContentResolver().query(Phone.CONTENT_URI, new String[]{"_id", "contact_id", "display_name", "data1", "data2", "raw_contact_id", "photo_id", "sort_key"}, null, null, "sort_key asc");
            if ((cursor != null) && (cursor.moveToFirst())) {
                int idIndex = cursor.getColumnIndex("_id");
                int contactIdIndex = cursor.getColumnIndex("contact_id");
                int rawContactIdIndex = cursor.getColumnIndex("raw_contact_id");
                int numberIndex = cursor.getColumnIndex("data1");
                int nameIndex = cursor.getColumnIndex("display_name");
                int typeIndex = cursor.getColumnIndex("data2");
                int sortKeyIndex = cursor.getColumnIndex("sort_key");
                int photoIdIndex = cursor.getColumnIndex("photo_id");
                do {
                    long phoneId = cursor.getLong(idIndex);
                    long contactId = cursor.getLong(contactIdIndex);
                    cursor.getLong(rawContactIdIndex);
                    String number = NumberUtils.normalizeNumber(cursor.getString(numberIndex));
                    String displayName = cursor.getString(nameIndex);
                    int type = cursor.getInt(typeIndex);
                    String sortKey = cursor.getString(sortKeyIndex);
                    long photoId = cursor.getLong(photoIdIndex);
                    SciLog.d("Contact_ContactsManager", "phonesChange contactId is " + contactId + ", newNumber is " + number);
                    // Each existing row is removed and appended again in cursor order, so changes
                    // to name, type, sort key or photo id take effect even when the number is
                    // unchanged.
                    ContactEntry oldEntry = (ContactEntry) this.phonesById.get(Long.valueOf(phoneId));
                    String oldNumber;
                    if (oldEntry != null) {
                        oldNumber = oldEntry.getNumber();
                        this.phones.remove(oldEntry);
                    } else {
                        oldNumber = null;
                    }
                    ContactEntry entry = new ContactEntry(phoneId, contactId, number, displayName, type, sortKey, photoId);
                    entry.clearRemark();
                    entry.clearAlias();
                    this.phones.add(entry);
                    this.phonesById.put(Long.valueOf(phoneId), entry);
                    currentIds.put(Long.valueOf(phoneId), Long.valueOf(phoneId));
                    // The index maps are touched only for a new row (no old entry), for a null
                    // number or for a changed number. An unchanged non-null number leaves
                    // idsByNumber and idsByContact as they were.
                    if ((oldNumber == null) || (number == null) || (!oldNumber.equals(number))) {
                        // The photo is dropped from the weak cache because it may have been chosen
                        // through the old number's presence icon.
                        removeCachedPhoto(contactId);
                        String newUri;
                        if ((number != null) && (!number.trim().equals(""))) {
                            newUri = NumberUtils.getUri(number);
                            // This check runs before the id is added to idsByNumber below.
                            // Otherwise the URI would already be indexed and only a missing
                            // capability entry could mark the number as pending.
                            if ((capabilityManager != null) && ((this.idsByNumber.get(newUri) == null) || (capabilityManager.getCapabilityMap().get(newUri) == null))) {
                                this.pendingNumbers.add(number);
                            }
                            ArrayList newNumberIds = (ArrayList) this.idsByNumber.get(newUri);
                            if (newNumberIds == null)
                                newNumberIds = new ArrayList();
                            newNumberIds.add(Long.valueOf(phoneId));
                            this.idsByNumber.put(newUri, newNumberIds);
                        } else {
                            newUri = null;
                        }
                        String oldUri;
                        // Takes this row's id out of the old number's list and drops the list once
                        // it is empty. For example, row 40 moving from number A to B leaves A's
                        // list without 40 and removes it if 40 was its only id.
                        if ((oldNumber != null) && (!oldNumber.trim().equals(""))) {
                            oldUri = NumberUtils.getUri(oldNumber);
                            ArrayList oldNumberIds = (ArrayList) this.idsByNumber.get(oldUri);
                            if (oldNumberIds != null) {
                                int size = oldNumberIds.size();
                                for (int index = 0; index < size; index++) {
                                    if (((Long) oldNumberIds.get(index)).longValue() == phoneId) {
                                        oldNumberIds.remove(index);
                                        break;
                                    }
                                }
                                if (oldNumberIds.size() == 0)
                                    this.idsByNumber.remove(oldUri);
                            }
                        } else {
                            oldUri = null;
                        }
                        // newUri or oldUri is null when the matching number is blank, and it is
                        // passed on unchanged.
                        if (capabilityManager != null) {
                            capabilityManager.removeRecommend(newUri);
                            capabilityManager.addRecommend(oldUri);
                        }
                        // The id is removed and then appended again so that it appears once, and
                        // the list is re-sorted. A list is never empty at this point, because one
                        // id has just been added.
                        ArrayList contactIds = (ArrayList) this.idsByContact.get(Long.valueOf(contactId));
                        if (contactIds != null) {
                            int size = contactIds.size();
                            for (int index = 0; index < size; index++) {
                                if (((Long) contactIds.get(index)).longValue() == phoneId) {
                                    contactIds.remove(index);
                                    break;
                                }
                            }
                        }
                        if (contactIds == null)
                            contactIds = new ArrayList();
                        contactIds.add(Long.valueOf(phoneId));
                        if (contactIds.size() > 1)
                            Collections.sort(contactIds);
                        this.idsByContact.put(Long.valueOf(contactId), contactIds);
                    }
                }
                while (cursor.moveToNext());
            }
        } catch (Exception e) {
            SciLog.e("Contact_ContactsManager", "phonesChange Exception " + e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Second pass over the ConcurrentHashMap. Its entry iterator tolerates the removals made
        // inside the loop, and every id not returned by this query is dropped from the list, the
        // maps and the photo cache.
        for (Map.Entry entry : (Set<Map.Entry>) this.phonesById.entrySet()) {
            long phoneId = ((Long) entry.getKey()).longValue();
            if (currentIds.get(Long.valueOf(phoneId)) != null) {
                continue;
            }
            ContactEntry removedEntry = (ContactEntry) entry.getValue();
            if (removedEntry == null) {
                SciLog.d("Contact_ContactsManager", "phonesChange boPhone is null");
                continue;
            }
            long contactId = removedEntry.getContactId();
            String number = removedEntry.getNumber();
            this.phones.remove(removedEntry);
            this.phonesById.remove(Long.valueOf(phoneId));
            removeCachedPhoto(contactId);
            if ((number != null) && (!number.trim().equals(""))) {
                String uri = NumberUtils.getUri(number);
                ArrayList numberIds = (ArrayList) this.idsByNumber.get(uri);
                if (numberIds != null) {
                    int size = numberIds.size();
                    for (int index = 0; index < size; index++) {
                        if (((Long) numberIds.get(index)).longValue() == phoneId) {
                            numberIds.remove(index);
                            break;
                        }
                    }
                    // When the last row for a URI goes away, the URI key is removed and one
                    // matching entry is deleted from pendingNumbers.
                    if (numberIds.size() == 0) {
                        this.idsByNumber.remove(uri);
                        this.pendingNumbers.remove(number);
                    }
                }
                // This runs for any deleted row with a non-blank number, even when other rows
                // still share that URI.
                if (capabilityManager != null) {
                    capabilityManager.addRecommend(uri);
                }
            }
            ArrayList contactIds = (ArrayList) this.idsByContact.get(Long.valueOf(contactId));
            if (contactIds != null) {
                int size = contactIds.size();
                for (int index = 0; index < size; index++) {
                    if (((Long) contactIds.get(index)).longValue() == phoneId) {
                        contactIds.remove(index);
                        break;
                    }
                }
                // A contact with no remaining phone ids is removed, so idsByContact never keeps an
                // empty list after this pass.
                if (contactIds.size() == 0)
                    this.idsByContact.remove(Long.valueOf(contactId));
            }
        }
        currentIds.clear();
    }

    // These three getters return the live maps rather than copies, so callers see later reloads
    // and any change they make alters shared state.
    public final ConcurrentHashMap getPhonesById() {
        return this.phonesById;
    }

    public final ConcurrentHashMap getIdsByNumber() {
        return this.idsByNumber;
    }

    public final ConcurrentHashMap getIdsByContact() {
        return this.idsByContact;
    }

    public final void clearStrangerPhotoCache() {
        this.strangerPhotoCache.clear();
    }

    // Returns a snapshot list so that callers can iterate while phonesChange rewrites phones. The
    // ContactEntry objects in it are still shared.
    public final List getAllPhones() {
        return new ArrayList(this.phones);
    }

    // Builds one PhoneNumber per contact, not per phone row, in sort_key order. It stores the
    // contact _id, photo_id as updatedAt, the display name, the sort key as number, and the buddy
    // fields isCapable, activeStatus and selfNote. Null names and sort keys become empty strings,
    // and on a query failure it returns whatever was collected before the failure.
    private java.util.List getAllContactList() {
        java.util.List contacts = new ArrayList();
        ContentResolver resolver = this.context.getContentResolver();
        Cursor cursor = null;
        try {
            String[] projection = new String[5];
            projection[0] = "_id";
            projection[1] = "photo_id";
            projection[2] = "has_phone_number";
            projection[3] = "display_name";
            projection[4] = "sort_key";
            cursor = resolver.query(Contacts.CONTENT_URI, projection, null,
                    null, "sort_key asc");
            if ((cursor != null) && (cursor.moveToFirst())) {
                int idIndex = cursor.getColumnIndex("_id");
                int photoIdIndex = cursor.getColumnIndex("photo_id");
                int nameIndex = cursor.getColumnIndex("display_name");
                int sortKeyIndex = cursor.getColumnIndex("sort_key");
                int hasPhoneIndex = cursor.getColumnIndex("has_phone_number");
                do {
                    PhoneNumber phoneNumber = new PhoneNumber();
                    Long contactId = Long.valueOf(cursor.getLong(idIndex));
                    phoneNumber.setId(contactId.longValue());
                    phoneNumber.setUpdatedAt(cursor.getLong(photoIdIndex));
                    String name = cursor.getString(nameIndex);
                    if (TextUtils.isEmpty(name))
                        name = "";
                    phoneNumber.setName(name);
                    String sortKey = cursor.getString(sortKeyIndex);
                    if (TextUtils.isEmpty(sortKey))
                        sortKey = "";
                    phoneNumber.setNumber(sortKey);
                    BuddyStatus buddyStatus;
                    // Only contacts whose has_phone_number is 1 get buddy data from BuddyInfoUtil.
                    // The others use a freshly built BuddyStatus with its default values.
                    if (1 == cursor.getInt(hasPhoneIndex)) {
                        buddyStatus = BuddyInfoUtil.getInstance().getBuddyInfo(contactId.longValue());
                    } else {
                        BuddyInfoUtil.getInstance();
                        buddyStatus = new BuddyStatus();
                    }
                    phoneNumber.setStarred(buddyStatus.isCapable());
                    phoneNumber.setLevel(buddyStatus.getActiveStatus());
                    phoneNumber.setRemark(buddyStatus.getSelfNote());
                    contacts.add(phoneNumber);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            SciLog.e("Contact_ContactsManager", "getAllContactList Exception " + e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return contacts;
    }

    // On the first call, shown by the preference flag defaulting to true, it seeds the favourite
    // store from the provider's starred contacts and then clears the flag. After that every call
    // lists the favourite store itself, so size limits only the seeding and not the size of the
    // result.
    public final List getFavoriteContacts(int size) {
        java.util.List favorites = null;

        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences sp = this.context.getSharedPreferences("setting_config", 0);
        if (sp.getBoolean("IS_NEED_INIT_FAVORITES", true)) {
            Cursor starredCursor = null;
            try {
                starredCursor = this.context.getContentResolver().query(Contacts.CONTENT_URI, null, "starred=?", new String[]{"1"}, "display_name COLLATE LOCALIZED ASC");
                if ((starredCursor != null) && (starredCursor.moveToFirst())) {
                    int seeded = 0;
                    do {
                        long contactId = starredCursor.getLong(starredCursor.getColumnIndex("_id"));
                        ContentValues values = new ContentValues();
                        values.put("ContactId", Long.valueOf(contactId));
                        FavouriteContactStore.insertFavourite(FavouriteContactStore.favouriteUri, values);
                        seeded++;
                        // The count is checked after each insert, so with size 3 and 5 starred
                        // contacts 3 are inserted, and with size 0 or less the first starred
                        // contact is still inserted before the loop breaks.
                        if (seeded >= size)
                            break;
                    }
                    while (starredCursor.moveToNext());
                }
            } catch (Exception e) {
                SciLog.e("Contact_ContactsManager", "initFavoriteContact Exception " + e);
            } finally {
                if (starredCursor != null) {
                    starredCursor.close();
                }
            }
            // Written with commit, which is synchronous, and written even when the starred query
            // threw, so seeding is attempted only once per installation of the preference.
            sp.edit().putBoolean("IS_NEED_INIT_FAVORITES", false).commit();
        }

        favorites = new ArrayList();
        Cursor favouriteCursor = null;
        try {
            ContentResolver resolver = this.context.getContentResolver();
            favouriteCursor = FavouriteContactStore.queryFavourites(null, null, null, null);
            if ((favouriteCursor != null) && (favouriteCursor.moveToFirst())) {
                do {
                    Long contactId = Long.valueOf(favouriteCursor.getLong(favouriteCursor.getColumnIndex("ContactId")));
                    Cursor contactCursor = null;
                    try {
                        // A separate query per favourite, inside its own try, so a failure on one
                        // favourite is logged and the loop moves on to the next one.
                        contactCursor = resolver.query(Contacts.CONTENT_URI, null, "_id=?", new String[]{Long.toString(contactId.longValue())}, "sort_key asc");
                        if ((contactCursor != null) && (contactCursor.getCount() > 0)) {
                            contactCursor.moveToFirst();
                            PhoneNumber phoneNumber = new PhoneNumber();
                            phoneNumber.setId(contactId.longValue());
                            phoneNumber.setUpdatedAt(contactCursor.getLong(contactCursor.getColumnIndex("photo_id")));
                            String name = contactCursor.getString(contactCursor.getColumnIndex("display_name"));
                            // Converts has_phone_number to 1 or 0 so that the choice below matches
                            // the check in getAllContactList.
                            int hasPhone = 1 == contactCursor.getInt(contactCursor.getColumnIndex("has_phone_number")) ? 1 : 0;
                            if (TextUtils.isEmpty(name))
                                name = "";
                            phoneNumber.setName(name);
                            String sortKey = contactCursor.getString(contactCursor.getColumnIndex("sort_key"));
                            if (!TextUtils.isEmpty(sortKey))
                                phoneNumber.setNumber(sortKey);
                            else
                                phoneNumber.setNumber("");
                            BuddyStatus buddyStatus;
                            if (hasPhone != 0) {
                                buddyStatus = BuddyInfoUtil.getInstance().getBuddyInfo(contactId.longValue());
                            } else {
                                BuddyInfoUtil.getInstance();
                                buddyStatus = new BuddyStatus();
                            }
                            phoneNumber.setStarred(buddyStatus.isCapable());
                            phoneNumber.setLevel(buddyStatus.getActiveStatus());
                            phoneNumber.setRemark(buddyStatus.getSelfNote());
                            favorites.add(phoneNumber);
                        } else {
                            // A favourite whose contact no longer exists is deleted from the store
                            // and left out of the result, so the store shrinks as contacts are
                            // removed.
                            FavouriteContactStore.deleteFavourite("ContactId=?", new String[]{Long.toString(contactId.longValue())});
                            SciLog.d("Contact_ContactsManager", "HRCS , getAllFavoriteContactList delete contactId = " + Long.toString(contactId.longValue()));
                        }
                    } catch (Exception e) {
                        SciLog.e("Contact_ContactsManager", "getAllFavoriteContactList Exception1 " + e);
                    } finally {
                        if (contactCursor != null) {
                            contactCursor.close();
                        }
                    }
                }
                while (favouriteCursor.moveToNext());
            }
        } catch (Exception e) {
            SciLog.e("Contact_ContactsManager", "getAllFavoriteContactList Exception2 " + e);
        } finally {
            if (favouriteCursor != null) {
                favouriteCursor.close();
            }
        }
        return favorites;
    }

    // The result comes from one of three sources. The index path uses idsByNumber and phonesById.
    // The provider fallback matches the exact number. If the number matches no contact, the entry
    // is built from the recommend map or the stranger map. Capability and presence are always
    // looked up with a URI from the normalized number.
    public final ContactEntry getPhoneInfoByNumber(String number) {
        // A null, empty or whitespace-only number returns null before any normalization.
        if ((number == null) || (number.trim().equals("")))
            return null;
        ContactEntry entry = null;
        String normalized = NumberUtils.normalizeNumber(number);
        String onlyUri = NumberUtils.getUri(normalized);
        if ((onlyUri == null) || (onlyUri.trim().equals(""))) {
            SciLog.d("Contact_ContactsManager", "getPhoneInfoByNumber number is null, number = " + normalized + ", pcOnlyUri = " + onlyUri);
            return null;
        }
        SciLog.i("Contact_ContactsManager", "getPhoneInfoByNumber pcOnlyUri : " + onlyUri + ", number: " + normalized);

        ArrayList ids = (ArrayList) this.idsByNumber.get(onlyUri);
        if (ids != null) {
            // Only the first id for the URI is used, which is the earliest row indexed for that
            // number.
            long phoneId = ((Long) ids.get(0)).longValue();
            entry = (ContactEntry) this.phonesById.get(Long.valueOf(phoneId));
            // If the indexed id has no entry in phonesById, the method returns null at once and
            // does not fall back to the provider query.
            if (entry == null) {
                SciLog.d("Contact_ContactsManager", "getPhoneInfoByNumber from uriHash failed, number = " + normalized + ", pcOnlyUri = " + onlyUri);
                return null;
            }
        } else {
            Cursor cursor = null;
            // The provider fallback compares data1 with the caller's original string rather than
            // the normalized form, so it finds only rows stored in exactly that spelling.
            String selection = Phone.NUMBER + " = ?";
            try {
                ContentResolver resolver = this.context.getContentResolver();
                String[] projection = new String[8];
                projection[0] = "_id";
                projection[1] = "contact_id";
                projection[2] = "display_name";
                projection[3] = "data1";
                projection[4] = "data2";
                projection[5] = "raw_contact_id";
                projection[6] = "photo_id";
                projection[7] = "sort_key";

                cursor = resolver.query(Phone.CONTENT_URI, projection, selection, new String[]{number}, "sort_key asc");
                // Only the first matching row in sort_key order is turned into an entry, and it is
                // not added to any index map.
                if ((cursor != null) && (cursor.moveToFirst())) {
                    int idIndex = cursor.getColumnIndex("_id");
                    int contactIdIndex = cursor.getColumnIndex("contact_id");
                    int rawContactIdIndex = cursor.getColumnIndex("raw_contact_id");
                    int nameIndex = cursor.getColumnIndex("display_name");
                    int numberIndex = cursor.getColumnIndex("data1");
                    int typeIndex = cursor.getColumnIndex("data2");
                    int sortKeyIndex = cursor.getColumnIndex("sort_key");
                    int photoIdIndex = cursor.getColumnIndex("photo_id");

                    long phoneId = cursor.getLong(idIndex);
                    long contactId = cursor.getLong(contactIdIndex);
                    cursor.getLong(rawContactIdIndex);
                    String displayName = cursor.getString(nameIndex);
                    String storedNumber = NumberUtils.normalizeNumber(cursor.getString(numberIndex));
                    int type = cursor.getInt(typeIndex);
                    String sortKey = cursor.getString(sortKeyIndex);
                    long photoId = cursor.getLong(photoIdIndex);
                    entry = new ContactEntry(phoneId, contactId, storedNumber, displayName, type, sortKey, photoId);
                    // normalized becomes the stored number, but onlyUri still comes from the caller's input
                    // and is the key used for capability and presence.
                    normalized = storedNumber;

                }
            } catch (Exception e) {
                SciLog.e("Contact_ContactsManager", "getPhoneInfoByNumber Exception " + e);
            } finally {
                if (cursor != null)
                    cursor.close();
            }
        }
        if (entry != null) {
            Capability capability = (Capability) ContactCapabilityManager.getInstance(this.context).getCapabilityMap().get(onlyUri);
            ClientInfo clientInfo = ClientConfig.toClientInfo((ClientConfig) ContactCapabilityManager.getInstance(this.context).getPresenceMap().get(onlyUri));
            entry.setCapability(capability);
            entry.setClientInfo(clientInfo);
        } else if ((normalized != null) && (!normalized.trim().equals(""))) {
            number = NumberUtils.normalizeNumber(normalized);
            onlyUri = NumberUtils.getUri(number);
            // A pending recommend request takes priority. Only without one is the number
            // registered with addStranger, which must happen before the stranger map is read. If
            // the stranger map still has no entry, the method returns null.
            ContactRequest request = (ContactRequest) ContactCapabilityManager.getInstance(this.context).getRecommendMap().get(onlyUri);
            if (request == null) {
                ContactCapabilityManager.getInstance(this.context).addStranger(number);
                ContactEntry stranger = (ContactEntry) ContactCapabilityManager.getInstance(this.context).getStrangerMap().get(onlyUri);
                if (stranger == null) {
                    SciLog.d("Contact_ContactsManager", "getStrangeInfoByNumber boPhone is null, number = " + number + ", pcOnlyUri = " + onlyUri);
                    return null;
                }
                entry = stranger;
            } else {
                ContactEntry recommended = ContactRequest.toContactEntry(request);
                entry = recommended;
            }
            Capability capability = (Capability) ContactCapabilityManager.getInstance(this.context).getCapabilityMap().get(onlyUri);
            ClientInfo clientInfo = ClientConfig.toClientInfo((ClientConfig) ContactCapabilityManager.getInstance(this.context).getPresenceMap().get(onlyUri));
            entry.setCapability(capability);
            entry.setClientInfo(clientInfo);
        }

        return entry;
    }

    /**
     * 通过号码获取联系人姓名
     */
    public final HashMap lookupPhonesName(List numbers) {
        HashMap names = new HashMap();
        List phonesCopy = new ArrayList(this.phones);
        Iterator numberIterator = numbers.iterator();
        while (numberIterator.hasNext()) {
            String number = (String) numberIterator.next();
            try {
                Iterator phoneIterator = phonesCopy.iterator();
                while (phoneIterator.hasNext()) {
                    ContactEntry phone = (ContactEntry) phoneIterator.next();
                    if (NumberUtils.isSameNumber(number, phone.getNumber())) {
                        names.put(number, phone.getFormattedNumber());
                        break;
                    }
                }
            } catch (Exception e) {
                SciLog.e("Contact_ContactsManager", "lookupPhonesName Exception " + e);
            }
        }
        phonesCopy.clear();
        return names;
    }

    /**
     * 获取联系人详细信息包括哪些属性值
     */
    public final ContactCache getContactDetails(long contactId) {
        // contactId is a contact id. It is stored as the timestamp, and addPhones reads it back
        // from there. The display name becomes the cache key and is null when the contact is not
        // found.
        String displayName = null;
        Cursor contactCursor = null;
        Cursor dataCursor = null;
        ContactCache details = new ContactCache();
        details.setTimestamp(contactId);
        try {
            // The id is concatenated into the selection string. A missing row leaves displayName
            // null, and the name rows below are then all skipped.
            contactCursor = this.context.getContentResolver().query(Contacts.CONTENT_URI, new String[]{"_id", "display_name", "sort_key"}, "_id = " + contactId, null, "sort_key asc");
            if ((contactCursor != null) && (contactCursor.moveToFirst())) {
                displayName = contactCursor.getString(contactCursor.getColumnIndex("display_name"));
                if (TextUtils.isEmpty(displayName))
                    displayName = "";
            }
        } catch (Exception e) {
            SciLog.e("Contact_ContactsManager", "getContactDetails Exception " + e);
        } finally {
            if (contactCursor != null)
                contactCursor.close();
        }
        details.setCacheKey(displayName);
        try {
            dataCursor = this.context.getContentResolver().query(Data.CONTENT_URI, null, "contact_id=?", new String[]{String.valueOf(contactId)}, "contact_id");
            if ((dataCursor != null) && (dataCursor.moveToFirst())) {
                do {
                    // isStarred scans the whole favourite store and is called again for every data
                    // row, although the result is the same for the contact each time.
                    details.setType(isStarred(contactId));
                    String mimeType = dataCursor.getString(dataCursor.getColumnIndex("mimetype"));
                    if ("vnd.android.cursor.item/name".equals(mimeType)) {
                        String name = dataCursor.getString(dataCursor.getColumnIndex("data1"));
                        // Only a name row whose data1 equals the contact's display name is used,
                        // so other structured names on the contact are ignored.
                        if ((displayName == null) || (!displayName.equals(name)))
                            continue;
                        String sortKey = dataCursor.getString(dataCursor.getColumnIndex("sort_key"));
                        String givenName = dataCursor.getString(dataCursor.getColumnIndex("data2"));
                        String familyName = dataCursor.getString(dataCursor.getColumnIndex("data3"));
                        String middleName = dataCursor.getString(dataCursor.getColumnIndex("data5"));
                        if (TextUtils.isEmpty(sortKey))
                            sortKey = "";
                        // The pairing here is sort_key to setRawContactId, data2 to setContext,
                        // data3 to setNickname and data5 to setPhotoPath. Code that reads
                        // ContactCache must use this same pairing.
                        details.setRawContactId(sortKey);
                        details.setContext(givenName);
                        details.setNickname(familyName);
                        details.setPhotoPath(middleName);
                        continue;
                    }
                    if ("vnd.android.cursor.item/email_v2".equals(mimeType)) {
                        // Emails go into the extras map keyed by the type value in data2, so two
                        // emails of the same type keep only the one read last.
                        String emailType = dataCursor.getString(dataCursor.getColumnIndex("data2"));
                        String email = dataCursor.getString(dataCursor.getColumnIndex("data1"));
                        details.getExtras().put(emailType, email);
                    } else if ("vnd.android.cursor.item/postal-address_v2".equals(mimeType)) {
                        // From the postal row, data4, data7, data8 and data10 go to setNumber,
                        // setEmail, setOrganization and setTitle respectively.
                        details.setNumber(dataCursor.getString(dataCursor.getColumnIndex("data4")));
                        details.setEmail(dataCursor.getString(dataCursor.getColumnIndex("data7")));
                        details.setOrganization(dataCursor.getString(dataCursor.getColumnIndex("data8")));
                        dataCursor.getString(dataCursor.getColumnIndex("data9"));
                        details.setTitle(dataCursor.getString(dataCursor.getColumnIndex("data10")));
                        continue;
                    }
                    if ("vnd.android.cursor.item/organization".equals(mimeType)) {
                        // From the organization row, data1 goes to setLabel and data4 to setNote,
                        // and from the note row below, data1 goes to setAddress.
                        details.setLabel(dataCursor.getString(dataCursor.getColumnIndex("data1")));
                        details.setNote(dataCursor.getString(dataCursor.getColumnIndex("data4")));
                        continue;
                    }
                    if ("vnd.android.cursor.item/note".equals(mimeType)) {
                        details.setAddress(dataCursor.getString(dataCursor.getColumnIndex("data1")));
                        continue;
                    }
                    if (!"vnd.android.cursor.item/photo".equals(mimeType))
                        continue;
                    // From the photo row, the photo_id column's string goes to setSipUri.
                    details.setSipUri(dataCursor.getString(dataCursor.getColumnIndex("photo_id")));
                    continue;
                }
                while (dataCursor.moveToNext());
            }
            // Runs only when the Data query did not throw. A failure there leaves the result
            // without phone items.
            addPhones(details);
        } catch (Exception e) {
            SciLog.e("Contact_ContactsManager", "getContactDetails Exception2 " + e);
        } finally {
            if (dataCursor != null)
                dataCursor.close();
        }
        return details;
    }

    // Reads the contact id back from the timestamp and adds one ContactInfo per phone row of that
    // contact with a non-blank number. The cookie holds the contact id, the timestamp holds the
    // phone row id, flags and rcsStatus come from the capability, and secondaryFlags and label
    // come from the presence connectTimeout and locale.
    private void addPhones(ContactCache details) {
        // A contact id of zero or less, including the default when getContactDetails found nothing
        // usable, returns without querying.
        if (details.getTimestamp() <= 0L) {
            SciLog.d("Contact_ContactsManager", "HRCS , addPhones boContact is null or contact id is invalid.");
            return;
        }
        Cursor cursor = null;
        try {
            cursor = this.context.getContentResolver().query(Phone.CONTENT_URI, null, "contact_id=" + details.getTimestamp(), null, null);
            if ((cursor != null) && (cursor.moveToFirst())) {
                int numberIndex = cursor.getColumnIndex("data1");
                int typeIndex = cursor.getColumnIndex("data2");
                int rawContactIdIndex = cursor.getColumnIndex("raw_contact_id");
                int idIndex = cursor.getColumnIndex("_id");
                do {
                    String rawNumber = cursor.getString(numberIndex);
                    // Rows with an empty number are logged and skipped instead of producing a
                    // ContactInfo.
                    if (TextUtils.isEmpty(rawNumber)) {
                        SciLog.d("Contact_ContactsManager", "HRCS , addPhones  strNumber is null, CONTACT_ID = " + details.getTimestamp());
                    } else {
                        long phoneId = cursor.getLong(idIndex);
                        String number = NumberUtils.normalizeNumber(rawNumber);
                        int type = cursor.getInt(typeIndex);
                        ContactInfo info = new ContactInfo(number, type);
                        info.setCookie(details.getTimestamp());
                        cursor.getLong(rawContactIdIndex);
                        ContactInfo.preload();
                        info.setTimestamp(phoneId);
                        String onlyUri = NumberUtils.getUri(number);
                        // Capability and presence are optional. When either is missing, the
                        // matching fields keep whatever ContactInfo's constructor set.
                        Capability capability = (Capability) ContactCapabilityManager.getInstance(this.context).getCapabilityMap().get(onlyUri);
                        if (capability != null) {
                            int rcsType = capability.getRcsType();
                            info.setFlags(rcsType);
                            int activeStatus = capability.getActiveStatus();
                            info.setRcsStatus(activeStatus);
                        }
                        ClientConfig presence = (ClientConfig) ContactCapabilityManager.getInstance(this.context).getPresenceMap().get(onlyUri);
                        if (presence != null) {
                            int connectTimeout = presence.connectTimeout;
                            info.setSecondaryFlags(connectTimeout);
                            String locale = presence.locale;
                            info.setLabel(locale);
                        }
                        details.getItems().add(info);
                    }
                }
                while (cursor.moveToNext());
            }
        } catch (Exception e) {
            SciLog.e("Contact_ContactsManager", "addPhones Exception " + e);
        } finally {
            if (cursor != null)
                cursor.close();
        }
    }

    // Lookup order: weak cache (recycled bitmaps are evicted), then photoBitmaps, then the
    // provider photo stream, then the presence icon through updateContactPhoto.
    private Bitmap getContactPhoto(long contactId) {
        Bitmap bitmap = null;
        Cursor cursor = null;
        // A recycled bitmap is evicted and the lookup continues. A null value also falls through,
        // so a previously recorded miss is retried.
        if (this.contactPhotoCache.containsKey(contactId)) {
            bitmap = (Bitmap) this.contactPhotoCache.get(contactId);
            if (bitmap != null) {
                if (!bitmap.isRecycled()) {
                    return bitmap;
                }
                this.contactPhotoCache.remove(contactId);
            }
        }

        bitmap = (Bitmap) this.photoBitmaps.get(contactId);
        if (bitmap != null) {
            return bitmap;
        }

        Uri contactUri = ContentUris.withAppendedId(Contacts.CONTENT_URI, contactId);
        // The provider stream is read twice: a bounds-only decode fills outWidth and outHeight,
        // the consumed stream is closed and reopened, and the second decode uses a sample size
        // aimed at about 90 by 90.
        InputStream photoStream = Contacts.openContactPhotoInputStream(this.context.getContentResolver(), contactUri);
        if (photoStream != null) {
            try {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeStream(photoStream, null, options);
                try {
                    photoStream.close();
                } catch (IOException e) {
                    SciLog.e("Contact_ContactsManager", "getContactPhoto Exception " + e);
                }
                photoStream = Contacts.openContactPhotoInputStream(this.context.getContentResolver(), contactUri);
                options.inJustDecodeBounds = false;
                options.inSampleSize = ImageCompressor.calculateInSampleSize(options, 90, 90);
                bitmap = BitmapFactory.decodeStream(photoStream, null, options);
            } catch (OutOfMemoryError e) {
                SciLog.e("Contact_ContactsManager", "getContactPhoto Exception2 " + e);
            } catch (Exception e) {
                SciLog.e("Contact_ContactsManager", "getContactPhoto Exception3 " + e);
            } finally {
                if (photoStream != null) {
                    try {
                        photoStream.close();
                    } catch (IOException e1) {
                        SciLog.e("Contact_ContactsManager", "getContactPhoto Exception4 " + e1);
                    }
                }
            }
            this.contactPhotoCache.put(contactId, bitmap);
        } else {

            try {
                // Without a provider photo, it scans every phone row in the provider, with no
                // selection, and acts only on rows of this contact. For each such row the presence
                // icon is tried, and any check that fails inside the loop returns null at once.
                cursor = this.context.getContentResolver().query(Phone.CONTENT_URI, new String[]{"contact_id", "data1", "sort_key"}, null, null, "sort_key asc");
                if ((cursor != null) && (cursor.moveToFirst())) {
                    int contactIdIndex = cursor.getColumnIndex("contact_id");
                    int numberIndex = cursor.getColumnIndex("data1");
                    do {
                        long rowContactId = cursor.getLong(contactIdIndex);
                        if (rowContactId != contactId) {
                            continue;
                        }
                        String number = NumberUtils.normalizeNumber(cursor.getString(numberIndex));
                        String onlyUri = NumberUtils.getUri(number);
                        if ((onlyUri == null) || (onlyUri.trim().equals(""))) {
                            SciLog.d("Contact_ContactsManager", "getContactPhoto strNumber is null, contactId = " + contactId);
                            return null;
                        }

                        ClientConfig presence = (ClientConfig) ContactCapabilityManager.getInstance(this.context).getPresenceMap().get(onlyUri);
                        if (presence == null) {
                            SciLog.d("Contact_ContactsManager", "getContactPhoto presInfo is null, pcOnlyUri = " + onlyUri + ", contactId = " + contactId);
                            return null;
                        }
                        SciLog.d("Contact_ContactsManager", "getContactPhoto contactId = " + contactId + " pcOnlyUri " + onlyUri + " strIconPath = " + presence.region + ".");
                        // Only a presence whose connectTimeout equals 2 goes on to the icon path,
                        // and any other value ends the lookup with null.
                        if (presence.connectTimeout != 2) {
                            return null;
                        }
                        if ((presence.region == null) || (presence.region.trim().equals(""))) {
                            return null;

                        }

                        String iconPath = presence.region;
                        // updateContactPhoto returns 0 on success and puts the bitmap in
                        // contactPhotoCache, which is read back below. On failure the icon is
                        // cleared for this URI.
                        if (updateContactPhoto(contactId, iconPath) != 0) {
                            ContactCapabilityManager.getInstance(this.context).clearIcon(onlyUri);
                            SciLog.d("Contact_ContactsManager", "getContactPhoto update photo failed, contactId = " + contactId + " pcOnlyUri = " + onlyUri);
                            return null;
                        }

                        // Each matching row of the contact runs updateContactPhoto again, so for a
                        // contact with several numbers the last row processed decides the bitmap.
                        bitmap = (Bitmap) this.contactPhotoCache.get(contactId);
                    } while (cursor.moveToNext());
                }
            } catch (Exception e) {
                SciLog.e("Contact_ContactsManager", "getContactPhoto Exception5 " + e);
            } finally {
                if (cursor != null)
                    cursor.close();
            }
            // Records the miss, but because null values fall through on the next call, the
            // provider and presence are queried again each time.
            if (bitmap == null)
                this.contactPhotoCache.put(contactId, null);
        }

        return bitmap;
    }

    // Contact ids above zero use the contact path. Zero and negative ids use the stranger path,
    // which first serves a cached bitmap that is not recycled and otherwise loads the presence
    // icon through updateContactPhoto.
    public final Bitmap getPhoto(long contactId) {
        Bitmap photo = null;
        //判定获取电话薄头像还是陌生人头像
        if (contactId > 0L) {
            //电话薄
            photo = getContactPhoto(contactId);
        } else if (!this.strangerPhotoCache.containsKey(contactId)
                || (photo = (Bitmap) this.strangerPhotoCache.get(contactId)) == null
                || photo.isRecycled()) {
            String strNumber = (String) ContactCapabilityManager.getInstance(this.context).getIdToNumberMap().get(contactId);
            if ((strNumber == null) || (strNumber.trim().equals(""))) {
                SciLog.d("Contact_ContactsManager", "getStrangerPhoto strNumber is null, contactId = " + contactId);
                photo = null;
            } else {
                // The value from the id-to-number map is used directly as the presence key, with
                // no normalization or getUri step.
                ClientConfig presInfo = (ClientConfig) ContactCapabilityManager.getInstance(this.context).getPresenceMap().get(strNumber);
                if (presInfo == null) {
                    SciLog.d("Contact_ContactsManager", "getStrangerPhoto presInfo is null, pcOnlyUri = " + strNumber + ", contactId = " + contactId);
                    photo = null;
                } else {
                    SciLog.d("Contact_ContactsManager", "getStrangerPhoto contactId = " + contactId + " pcOnlyUri " + strNumber + " strIconPath = " + presInfo.region + ".");
                    if (presInfo.connectTimeout != 2) {
                        photo = null;
                    } else if ((presInfo.region != null) && (!presInfo.region.trim().equals(""))) {
                        String iconPath = presInfo.region;
                        // On success, updateContactPhoto fills strangerPhotoCache for ids of zero
                        // or less, which is read back below.
                        if (updateContactPhoto(contactId, iconPath) != 0) {
                            ContactCapabilityManager.getInstance(this.context).clearIcon(strNumber);
                            SciLog.d("Contact_ContactsManager", "getStrangerPhoto update photo failed, contactId = " + contactId + " pcOnlyUri = " + strNumber);
                            photo = null;
                        } else {
                            photo = (Bitmap) this.strangerPhotoCache.get(contactId);
                        }
                    } else {
                        photo = null;
                    }
                }
            }
        }
        SciLog.d("Contact_ContactsManager", "getPhoto contactId = " + contactId + " bitmap = " + photo);
        return photo;
    }


    // Checks the same two caches as getContactPhoto, then decodes the data15 blob of the given
    // photo data row at full size. The result is not stored in any cache. With a photoId of zero
    // or less and no cached bitmap it returns null without querying.
    protected final Bitmap loadPhotoBlob(long contactId, long photoId) {
        Cursor cursor = null;
        Bitmap bitmap = null;
        if (this.contactPhotoCache.containsKey(contactId)) {
            bitmap = (Bitmap) this.contactPhotoCache.get(contactId);
            if (bitmap != null) {
                if (!bitmap.isRecycled()) {
                    return bitmap;
                }
                this.contactPhotoCache.remove(Long.valueOf(contactId));
            }
        }

        bitmap = (Bitmap) this.photoBitmaps.get(Long.valueOf(contactId));
        if (bitmap == null) {
            if (photoId <= 0L) {
                return null;
            }
            Uri dataUri = ContentUris.withAppendedId(ContactsContract.Data.CONTENT_URI, photoId);
            try {
                cursor = this.context.getContentResolver().query(dataUri, new String[]{"data15"}, null, null, null);
                // moveToNext on a fresh cursor moves to the first row, so only the first row's
                // blob is read.
                if ((cursor != null) && (cursor.moveToNext())) {
                    byte[] blob = cursor.getBlob(0);
                    if (blob != null) {
                        bitmap = BitmapFactory.decodeByteArray(blob, 0, blob.length);
                    }
                }

            } catch (Exception e) {
                SciLog.e("Contact_ContactsManager", "getContactPhoto Exception " + e);

            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }

        return bitmap;
    }

    /**
     * 更新联系人头像
     *
     * @param filename  头像路径
     */
    public final int updateContactPhoto(long contactId, String filename) {
        Bitmap contactBitmap = null;
        //判断新的头像路径是否为空
        if (filename == null || filename.trim().equals("")) {
            SciLog.d("Contact_ContactsManager", "updateContactPhoto(" + contactId + ") newPhotoDir is null");
            return 1;
        }

        SciLog.d("Contact_ContactsManager", "updateContactPhoto:contactId = " + contactId + " newPhotoDir = " + filename);
        String photopath = filename;
        // Only the part after the last slash is kept. For example, "a/b/icon.png" becomes
        // "<appPath>/files/icon.png", while "/icon.png" has its only slash at index 0, is not
        // stripped and becomes "<appPath>/files//icon.png".
        if (filename.lastIndexOf("/") > 0) {
            photopath = photopath.substring(filename.lastIndexOf("/") + 1);
        }

        photopath = FileUtils.getAppPath(this.context) + "/files/" + photopath;
        SciLog.d("Contact_ContactsManager", "updateContactPhoto:filename:" + photopath);

        try {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            // A bounds-only decode supplies the dimensions that calculateInSampleSize needs, and
            // the second decode from a stream then produces a bitmap scaled down toward 90 by 90.
            BitmapFactory.decodeFile(photopath, opts);

            opts.inJustDecodeBounds = false;
            opts.inSampleSize = ImageCompressor.calculateInSampleSize(opts, 90, 90);
            FileInputStream photoInput = new FileInputStream(photopath);
            try {
                contactBitmap = BitmapFactory.decodeStream(photoInput, null, opts);
                SciLog.d("Contact_ContactsManager", "updateContactPhoto decodeStream bitmap:" + contactBitmap);
            } finally {
                try {
                    photoInput.close();
                } catch (Exception e) {
                    SciLog.e("Contact_ContactsManager", "updateContactPhoto Exception " + e.getMessage());
                }
            }
        } catch (OutOfMemoryError e) {
            SciLog.e("Contact_ContactsManager", "updateContactPhoto OutOfMemoryError Exception " + e.getMessage());
        } catch (FileNotFoundException e) {
            SciLog.e("Contact_ContactsManager", "updateContactPhoto FileNotFoundException Exception " + e.getMessage());
        } catch (IOException e) {
            SciLog.e("Contact_ContactsManager", "updateContactPhoto IOException Exception " + e.getMessage());
        }

        if (contactBitmap == null) {
            SciLog.d("Contact_ContactsManager", "updateContactPhone contactPhotoCache failed:" + contactId);
            return 1;
        }

        if (contactId > 0L) {
            try {
                ByteArrayOutputStream streamOut = new ByteArrayOutputStream();
                // The PNG format is lossless, so the quality value 100 has no effect on the bytes
                // written into data15.
                contactBitmap.compress(Bitmap.CompressFormat.PNG, 100, streamOut);
                byte[] newPhotoArray = streamOut.toByteArray();
                ContentValues updateValues = new ContentValues();
                updateValues.put("data15", newPhotoArray);
                Cursor cursor = null;
                try {
                    // Reads every phone row of the contact, and one operation is queued per phone
                    // row. For example, a contact with two numbers that share one photo_id queues
                    // two updates of the same Data row.
                    cursor = this.context.getContentResolver().query(Phone.CONTENT_URI, new String[]{"raw_contact_id", "photo_id"}, "contact_id=" + contactId, null, null);
                    if ((cursor != null) && (cursor.moveToFirst())) {
                        int photoIdIndex = cursor.getColumnIndex("photo_id");
                        int rawContactIdIndex = cursor.getColumnIndex("raw_contact_id");
                        do {
                            long photoDataId = cursor.getLong(photoIdIndex);
                            // A row with an existing photo data id gets an update of that Data
                            // row. Otherwise a photo row is inserted for the row's raw contact.
                            if (photoDataId > 0L) {
                                //更新头像
                                Uri photoUri = ContentUris.withAppendedId(Data.CONTENT_URI, photoDataId);
                                synchronized (this.batchOperations) {
                                    this.batchOperations.add(ContentProviderOperation.newUpdate(photoUri).withValues(updateValues).build());
                                }
                            } else {
                                //插入头像
                                long rawContactId = cursor.getLong(rawContactIdIndex);
                                // updateValues is shared by every row of this loop, so once an
                                // insert has added mimetype and raw_contact_id, those keys stay in
                                // it for the operations built afterwards.
                                updateValues.put("mimetype", "vnd.android.cursor.item/photo");
                                updateValues.put("raw_contact_id", Long.valueOf(rawContactId));
                                synchronized (this.batchOperations) {
                                    this.batchOperations.add(ContentProviderOperation.newInsert(Data.CONTENT_URI).withValues(updateValues).build());
                                }
                            }
                        }
                        while (cursor.moveToNext());
                        // Schedules at most one PhotoWriteTask while the flag is true, running
                        // 10000 ms (10 seconds) later on a new Timer's thread. The flag is set to
                        // false at once so that later calls only add to batchOperations.
                        if (this.photoSyncScheduled) {
                            this.photoSyncScheduled = false;
                            Timer timer = new Timer();
                            timer.schedule(new PhotoWriteTask(this), 10000L);
                        }
                    }
                } catch (Exception e) {
                    SciLog.e("Contact_ContactsManager", "updateContactPhoto Exception5 " + e);
                } finally {
                    if (cursor != null)
                        cursor.close();
                }
            } catch (Exception e) {
                SciLog.e("Contact_ContactsManager", "updateContactPhoto Exception6 " + e);
                return 1;
            }
            // Contact bitmaps go into both the weak cache and the strong photoBitmaps map, which
            // is what lets getContactPhoto and loadPhotoBlob find them after the weak entry is
            // gone.
            this.contactPhotoCache.put(contactId, contactBitmap);
            this.photoBitmaps.put(contactId, contactBitmap);
        } else {
            // Ids of zero or less are only cached, and nothing is written to the provider for
            // them.
            this.strangerPhotoCache.put(contactId, contactBitmap);
        }
        SciLog.d("Contact_ContactsManager", "updateContactPhoto success:contactId:" + contactId + " newPhotoDir:" + filename + " Bitmap:" + contactBitmap);
        return 0;
    }

    /**
     * 获取收藏联系人数量
     */
    public static int getFavoriteCount() {
        int count = 0;
        Cursor cursor = null;
        try {
            // The count(0) projection makes the store return a single row with the row count, and
            // the method returns 0 when the cursor is null or empty or the query throws.
            cursor = FavouriteContactStore.queryFavourites(new String[]{"count(0)"}, null, null, null);
            if ((cursor != null) && (cursor.moveToFirst()))
                count = cursor.getInt(0);
        } catch (Exception e) {
            SciLog.e("Contact_ContactsManager", "getFavoriteCount Exception " + e);
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return count;
    }

    // Delegates matching to ContactSearchHelper, skips null results, and attaches capability and
    // presence keyed by each entry's number URI, modifying the returned entries in place.
    public final List searchPhone(String query) {
        List results = new ArrayList();
        Iterator iterator = new ContactSearchHelper(this.context).searchPhoneContacts(query).iterator();
        while (iterator.hasNext()) {
            ContactEntry phone = (ContactEntry) iterator.next();
            if (phone == null) {
                SciLog.e("Contact_ContactsManager", "searchPhone phone is null tag one");
            } else {
                String onlyUri = NumberUtils.getUri(phone.getNumber());
                Capability capability = (Capability) ContactCapabilityManager.getInstance(this.context).getCapabilityMap().get(onlyUri);
                ClientInfo clientInfo = ClientConfig.toClientInfo((ClientConfig) ContactCapabilityManager.getInstance(this.context).getPresenceMap().get(onlyUri));
                phone.setCapability(capability);
                phone.setClientInfo(clientInfo);

                results.add(phone);
            }
        }
        return results;

    }

    /**
     * 查找所有联系人
     */
    public final java.util.List searchContacts(String query) {
        // A null or blank query returns every contact through getAllContactList. Any other query
        // goes to ContactSearchHelper.searchWithCache.
        if ((query == null) || (query.trim().equals("")))
            return getAllContactList();
        return new ContactSearchHelper(this.context).searchWithCache(query);
    }

    // Returns 1 if any favourite row's ContactId equals the id, and 0 otherwise or when the query
    // fails. The scan reads every row even after a match.
    private static int isStarred(long contactId) {
        int starred = 0;
        Cursor cursor = null;
        try {
            cursor = FavouriteContactStore.queryFavourites(null, null, null, null);
            if ((cursor != null) && (cursor.moveToFirst())) {
                do {
                    long favouriteId = cursor.getLong(cursor.getColumnIndex("ContactId"));
                    if (favouriteId == contactId)
                        starred = 1;
                }
                while (cursor.moveToNext());
            }
        } catch (Exception e) {
            SciLog.e("Contact_ContactsManager", "isStarred Exception " + e);
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return starred;
    }

    public static String getServiceNumber() {
        // A one-element array serves as the out-parameter for the native call.
        String[] numberHolder = new String[1];
        // A status of 0 means success, with the number placed in numberHolder[0]. Any other status returns
        // null.
        if (SciCapq.getServicesNumber(numberHolder) == 0)
            return numberHolder[0];
        return null;
    }

    // Uses the same sign split as updateContactPhoto: ids above zero leave the weak contact cache,
    // and zero or negative ids leave the stranger cache.
    public final void removeCachedPhoto(long contactId) {
        if (contactId > 0L) {
            this.contactPhotoCache.remove(Long.valueOf(contactId));
            return;
        }
        this.strangerPhotoCache.remove(Long.valueOf(contactId));
    }
}
