/*
 * Rebuilds ContactManager's contactsByUri map from the EAB contact list while holding
 * ContactManager.LOCK_TWO, then calls the manager's scheduleRefresh. Each map entry is keyed by
 * the summary's display name and holds a UcContact whose status is the raw type of the matching
 * ContactNumber. Summaries of contact type 1 are also added to ContactCache. Other code that
 * synchronizes on LOCK_TWO cannot see the map between the clear and the last put.
 */
package com.huawei.xs.component.contact.service;

import com.huawei.rcs.contact.ContactNumber;
import com.huawei.rcs.eab.ContactSummary;
import com.huawei.rcs.eab.EabApi;
import com.huawei.xs.component.base.itf.contact.UcContact;
import com.huawei.xs.component.base.service.ContactCache;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Refresh contacts task.
 */
final class RefreshContactsTask implements Runnable
{
    final ContactManager service;

    private RefreshContactsTask(final ContactManager service)
    {
        super();
        this.service = service;
    }

    /**
     * The byte argument is never read; this constructor only delegates to the private one.
     */
    RefreshContactsTask(final ContactManager service, final byte marker)
    {
        this(service);
    }

    /**
     * Rebuild the contacts map from the contact list.
     */
    @Override
    public final void run()
    {
        synchronized (ContactManager.LOCK_TWO)
        {
            // The first run creates the map. Later runs clear the existing instance instead of
            // replacing it, so anyone holding that reference sees it emptied and refilled.
            if (null == service.contactsByUri)
            {
                service.contactsByUri = new ConcurrentHashMap<String, UcContact>();
            }
            else
            {
                service.contactsByUri.clear();
            }

            // Get all contacts.
            List<ContactSummary> cnContacts = EabApi.getContactList();

            // A null list leaves the map empty, but the refresh is still scheduled.
            if (null != cnContacts)
            {
                // Build the contacts map.

                for (ContactSummary contact : cnContacts)
                {
                    // Summaries without a display name are skipped completely, including the
                    // ContactCache update for type 1.
                    if (null == contact.getDisplayName())
                    {
                        continue;
                    }

                    ContactNumber number = service.getContactNumber(contact.getDisplayName());
                    // Only contacts for which the manager finds a ContactNumber enter the map; a
                    // later summary with the same display name overwrites an earlier one.
                    if (null != number)
                    {
                        UcContact objContact = new UcContact(contact);
                        objContact.status = number.getRawType();

                        service.contactsByUri.put(contact.getDisplayName(), objContact);
                    }

                    // Update uport contact cache.
                    if (contact.getContactType() == 1)
                    {
                        ContactCache.getInstance().addContact(contact);
                    }

                }
            }

            // scheduleRefresh runs on every pass, while the lock is still held.
            service.scheduleRefresh();
        }
    }
}
