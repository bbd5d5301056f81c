/*
 * Reacts to contact change notifications according to the type and value of the data object, and
 * steers the shared ContactsRepository. A ContactNumber queues a ContactUpdateTask on the
 * repository's executor, and the contacts string triggers loadAll. The favourites string queues a
 * ContactCacheTask, and a Context replaces the repository's context. Any other data is ignored.
 */
package com.huawei.xs.widget.contacts.service;

import android.content.Context;

import com.huawei.rcs.contact.ContactNumber;
import com.huawei.rcs.log.LogHelper;

import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.RejectedExecutionException;

final class ContactChangeObserver
    implements Observer
{

    ContactChangeObserver(ContactsRepository loader)
    {
        super();
        this.loader = loader;
    }

    public final void update(Observable observable, Object data)
    {
        if (data instanceof ContactNumber)
        {
            try
            {
                // A rejected submission or a null executor is logged and the update is dropped, so
                // the observer does not throw for these cases.
                loader.executor.submit(new ContactUpdateTask(loader, (ContactNumber)data));
            } catch (RejectedExecutionException e)
            {
                LogHelper.logDebug("XSContactLoader", "refreshPresenceChangedContact thread rejected");
            } catch (NullPointerException e)
            {
                LogHelper.logDebug("XSContactLoader", "refreshPresenceChangedContact thread null");
            }
        } else
           
        if(data instanceof String && "Contacts.CONTENT_URI".equals((String)data)) {
             // Runs synchronously on the notifying thread, unlike the other two branches, which
             // hand work to the executor.
             loader.loadAll();
        }else        	           	
        if (data instanceof String && "FavoriteDbManager.CONTENT_URI".equals((String)data))
        {
            try
            {
                loader.executor.submit(new ContactCacheTask(loader));
            } catch (RejectedExecutionException e)
            {
                LogHelper.logDebug("XSContactLoader", "loadFavourites thread rejected");
            } catch (NullPointerException e)
            {
                LogHelper.logDebug("XSContactLoader", "loadFavourites thread null");
            }
        } else
        if (data instanceof Context)
        {
            loader.context = (Context)data;
        }
    }

    final ContactsRepository loader;
}
