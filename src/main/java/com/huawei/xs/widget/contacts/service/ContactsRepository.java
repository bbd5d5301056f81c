/*
 * Keeps the phone's contact summaries, favourite numbers, recent contacts and group contacts in
 * one process-wide instance, with lookup maps by id and by first letter. The first getInstance
 * call builds it and subscribes two observers to the notifiers. reload queues two tasks on a
 * single worker thread, so they run one at a time in the order submitted. loadContacts fills
 * contactById and the letter indexes, and loadFavourites fills the favourite lists and their
 * indexes. loadRecent reads both, so it must run after them. Each load assigns new lists and maps,
 * except contactById, which is cleared and refilled in place.
 */
package com.huawei.xs.widget.contacts.service;

import android.content.Context;
import android.os.Handler;

import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.contact.ContactSummary;
import com.huawei.rcs.contact.ContactNumber;
import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.message.MessagingApi;
import com.huawei.xs.widget.base.service.CacheManager;
import com.huawei.xs.widget.base.util.BitmapUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Observer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

public final class ContactsRepository
{
    private static ContactsRepository instance;

    Context context;
    /**
     * Contact summaries of kind 1 from the last loadContacts, in the order ContactApi returned
     * them; getContacts hands out this same list.
     */
    private List competitor;
    private List groups;
    List groupContacts;
    List recentContacts;
    List competitorFavourites;
    private List groupFavourites;
    /**
     * Letter to the position of the first entry with that letter in groups (groupIndex) or
     * competitor (contactIndex); null when the list was null or empty.
     */
    private HashMap groupIndex;
    private HashMap contactIndex;

    private HashMap groupFavouriteIndex;
    private HashMap contactFavouriteIndex;
    private HashMap groupFavouriteLetterIndex;
    private HashMap contactFavouriteLetterIndex;

    /**
     * Contact id, boxed as a Long, to its summary; loadContacts fills it and selectContactsById
     * reads it.
     */
    private HashMap contactById;
    List recentFavourites;
    boolean hasGroupContacts;
    ExecutorService executor;
    private Observer contactObserver = new ContactChangeObserver(this);
    private Observer favouriteObserver = new GroupChangeObserver(this);
    Handler handler = new ContactHandler(this);
    byte[] lock = new byte[1];

    /**
     * Runs only once, inside the synchronized getInstance, so each observer is added to its
     * notifier a single time.
     */
    private ContactsRepository()
    {
        super();
        contactById = new HashMap();
        executor = Executors.newSingleThreadExecutor();

        ContactDataNotifier.getInstance().addObserver(contactObserver);
        ContactChangeNotifier.getInstance().addObserver(favouriteObserver);
    }

    public static synchronized ContactsRepository getInstance()
    {
        if (instance == null)
        {
            instance = new ContactsRepository();
        }
        return instance;
    }

    /**
     * A null contact is ignored; otherwise every contact list is reread on the calling thread, not
     * on the executor.
     */
    void refreshContacts(ContactNumber contact)
    {
        if (contact != null)
        {
            loadContacts();
        }
    }

    void refreshFavourites(ContactNumber contact)
    {
        if (contact != null)
        {
            loadFavourites();
        }
    }

    /**
     * The cache key is the photo id as a decimal string, so photo id 42 gives "42". The new
     * portrait is cropped to a circle before it replaces the old one.
     */
    void refreshCachedPortrait(ContactNumber contact)
    {
        String photoKey = Long.toString(contact.getPhotoId());
        CacheManager cm = CacheManager.getInstance();
        // only portraits already in the cache are replaced
        if (cm.getBitmap(photoKey) != null)
        {
            cm.putBitmap(photoKey, BitmapUtil.cropCircleBitmap(contact.getPhoto()));
        }
    }

    void refreshCachedName(ContactNumber contact)
    {
        String number = contact.getNumber();
        CacheManager cm = CacheManager.getInstance();
        // only names already in the cache are replaced
        if (cm.getString(number) != null)
        {
            cm.putString(number, contact.getNormalizedNumber());
        }
    }

    /**
     * Needs contactById from loadContacts and contactFavouriteIndex from loadFavourites. If it
     * runs before them, recentContacts comes out empty and recentFavourites null. A count of 0 or
     * less sets both recent lists to null.
     */
    void loadRecent()
    {
        int count = ContactApi.getContactCount();
        if (count <= 0)
        {
            recentContacts = null;
            recentFavourites = null;
        }
        else
        {
            List recent = ContactApi.getContactsByGroup(count);
            ArrayList ids = new ArrayList();
            for (Iterator i = recent.iterator(); i.hasNext();)
            {
                // The ids are boxed to Long so that they match the keys of contactById.
                ids.add(Long.valueOf(((ContactSummary) i.next()).getContactId()));
            }
            recentContacts = selectContactsById(ids);
            recentFavourites = selectFavouritesByRecent(ids);
        }
    }

    /**
     * Empties the whole shared cache first, not only the favourite entries. competitorFavourites
     * must be non-null, so loadFavourites has to run before this. Each favourite number gets two
     * entries under its number: its photo id as the secondary string and its normalized number as
     * the string.
     */
    void cacheFavouriteNumbers()
    {
        CacheManager cm = CacheManager.getInstance();
        cm.clearAll();
        ContactNumber number;
        String key;
        for (Iterator i = competitorFavourites.iterator(); i.hasNext();)
        {
            number = (ContactNumber) i.next();
            key = number.getNumber();
            cm.putSecondaryString(key, String.valueOf(number.getPhotoId()));
            cm.putString(key, number.getNormalizedNumber());
        }
    }

    void queryGroupContacts()
    {
        groupContacts = MessagingApi.getGroupContactList();
        // True only for a non-null, non-empty list.
        hasGroupContacts = groupContacts != null && groupContacts.size() > 0;
        LogHelper.logDebug("XSContactLoader",
                "loadGroupContact()-->existedGroupContact==" + hasGroupContacts);
    }

    public List getContacts()
    {
        return competitor;
    }

    /**
     * Both tasks go to the same single-thread executor, so the second one starts only after the
     * first has finished.
     */
    public void reload()
    {
        loadAll();
        loadGroupContacts();
    }

    final void loadAll()
    {
        try
        {
            // A rejected submit or a NullPointerException is only logged; the task is dropped and
            // nothing is retried.
            executor.submit(new ContactRefreshTask(this));
        }
        catch (RejectedExecutionException e)
        {
            LogHelper.logDebug("XSContactLoader", "loadAll thread rejected");
        }
        catch (NullPointerException e)
        {
            LogHelper.logDebug("XSContactLoader", "loadAll thread null");
        }
    }

    final void loadGroupContacts()
    {
        try
        {
            executor.submit(new ContactCleanupTask(this));
        }
        catch (RejectedExecutionException e)
        {
            LogHelper
                    .logDebug("XSContactLoader", "loadGroupContacts thread rejected");
        }
        catch (NullPointerException e)
        {
            LogHelper.logDebug("XSContactLoader", "loadGroupContacts thread null");
        }
    }

    public final void loadContacts()
    {
        this.competitor = ContactApi.getContactSummaryList(1);
        this.groups = ContactApi.getContactSummaryList(2);

        // map contacts by id
        final List contacts = competitor;
        // A null or empty list leaves contactById as it was, so ids from an earlier load still
        // resolve.
        if (contacts != null && contacts.size() > 0)
        {
            contactById.clear();
            ContactSummary contact;
            for (Iterator it = contacts.iterator(); it.hasNext();)
            {
                contact = (ContactSummary) it.next();
                contactById.put(contact.getContactId(), contact);
            }
        }

        // index contacts by letter
        contactIndex = buildGroupIndex(competitor);
        // index groups by letter
        groupIndex = buildGroupIndex(groups);
    }

    /**
     * Each index below is null when its list is null or empty; selectFavouritesByRecent tests
     * contactFavouriteIndex for null before using it.
     */
    final void loadFavourites()
    {
        // load favourites and build indexes
        competitorFavourites = ContactApi.getContactsBySearch("",
                1, false);
        groupFavourites = ContactApi.getContactsBySearch("",
                2, false);

        // index contacts by id
        contactFavouriteIndex = buildIdIndex(competitorFavourites);
        // index groups by id
        groupFavouriteIndex = buildIdIndex(groupFavourites);

        // index contacts by letter
        contactFavouriteLetterIndex = buildLetterIndex(competitorFavourites);
        // index groups by letter
        groupFavouriteLetterIndex = buildLetterIndex(groupFavourites);
    }

    /**
     * Number id to its ContactNumber; when two entries share an id, the later one wins.
     */
    private static HashMap buildIdIndex(List all)
    {
        HashMap index = null;
        if (all != null && all.size() > 0)
        {
            if (index == null)
            {
                index = new HashMap();
            }
            ContactNumber number;
            for (Iterator it = all.iterator(); it.hasNext();)
            {
                number = (ContactNumber) it.next();
                index.put(number.getId(), number);
            }
        }
        return index;
    }

    /**
     * The position counts every entry, not only the first of each letter. For example, account
     * names "Ann", "bob", "Al" give A to 0 and B to 1; "Al" at position 2 adds nothing because A
     * is already taken.
     */
    private HashMap buildLetterIndex(List all)
    {
        HashMap first = null;
        if (all != null && all.size() > 0)
        {
            if (first == null)
            {
                first = new HashMap();
            }
            ContactNumber number;
            String letter;
            int index = 0;
            for (Iterator j = all.iterator(); j.hasNext();)
            {
                number = (ContactNumber) j.next();
                letter = letterOf(number);
                if (!first.containsKey(letter))
                {
                    first.put(letter, index);
                }
                index++;
            }
        }
        return first;
    }

    /**
     * Same scheme as buildLetterIndex, but for summaries keyed by their sort key; index rises in
     * the loop header, so it counts every entry.
     */
    private HashMap buildGroupIndex(List all)
    {
        HashMap first = null;
        if (all != null && all.size() > 0)
        {
            if (first == null)
            {
                first = new HashMap();
            }
            ContactSummary contact;
            String letter;
            int index = 0;
            for (Iterator i = all.iterator(); i.hasNext(); index++)
            {
                contact = (ContactSummary) i.next();
                letter = letterOf(contact);
                if (!first.containsKey(letter))
                {
                    first.put(letter, index);
                }
            }
        }
        return first;
    }

    /**
     * Summaries use the sort key, numbers the account name. A null or empty key, or a first
     * character that is not A-Z after upper-casing, gives "#". Example: "bob" gives "B", "émile"
     * gives "#". Upper-casing does not use the default locale, so "i" gives "I" on every device.
     */
    private static String letterOf(Object obj)
    {
        String key = null;
        if (obj instanceof ContactSummary)
        {
            key = ((ContactSummary) obj).getSortKey();
        }
        else if (obj instanceof ContactNumber)
        {
            key = ((ContactNumber) obj).getAccountName();
        }

        String letter = "#";
        if (key != null
                && key.length() > 0)
        {
            letter = key.substring(0, 1).toUpperCase(Locale.US);
            if (!letter.matches("[A-Z]"))
                letter = "#";
        }
        return letter;
    }

    /**
     * Keeps the order of ids and skips ids that have no summary in contactById. For example, ids
     * 7, 9, 3 with only 7 and 3 known give summary 7, then summary 3. Returns null for null or
     * empty ids.
     */
    private List selectContactsById(ArrayList ids)
    {
        List contacts = null;
        Long id;
        if (ids != null && ids.size() > 0)
        {
            if (contacts == null)
            {
                contacts = new ArrayList();
            }

            for (Iterator i = ids.iterator(); i.hasNext();)
            {
                id = (Long) i.next();
                if (contactById.containsKey(id))
                {
                    contacts.add(contactById.get(id));
                }
            }
        }

        return contacts;
    }

    private List selectFavouritesByRecent(ArrayList recents)
    {
        List contacts = null;
        // Returns null when there are no recent ids or no favourite index yet.
        if (recents != null && recents.size() > 0 && contactFavouriteIndex != null)
        {
            if (contacts == null)
            {
                contacts = new ArrayList();
            }

            List numbers = new ArrayList();
            Long id;

            // select all recent numbers
            for (Iterator i = recents.iterator(); i.hasNext();)
            {
                id = (Long) i.next();

                // One ContactApi lookup per recent id; a contact whose numbers list is null adds
                // nothing.
                List contactNumbers = ContactApi.getContact(id.longValue()).getNumbers();
                if (contactNumbers != null)
                {
                    numbers.addAll(contactNumbers);
                }
            }

            ContactNumber number;
            long numberId;

            // filter out the favourites
            for (Iterator i = numbers.iterator(); i.hasNext();)
            {
                number = (ContactNumber) i.next();

                numberId = number.getId();
                // A number is kept only if its id is in the favourite index, and the favourite
                // object from that index is added, not the number that was looked up.
                if (contactFavouriteIndex.containsKey(numberId))
                {
                    contacts.add(contactFavouriteIndex.get(numberId));
                }
            }
        }

        return contacts;
    }
}
