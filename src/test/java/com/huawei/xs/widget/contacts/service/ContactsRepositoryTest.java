/*
 * Checks that a change notice about favourites makes ContactsRepository fill the cache with the
 * favourite numbers again. The test registers PhoneBookProvider as the contacts authority, starts
 * messaging and the contact component, and uses the repository's executor as a barrier. It waits
 * for the first load, empties the cache, sends the notice, waits again, and expects the number to
 * be cached once more.
 */
package com.huawei.xs.widget.contacts.service;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.contact.ContactNumber;
import com.huawei.rcs.contact.PhoneBookProvider;
import com.huawei.rcs.message.MessagingApi;
import com.huawei.xs.component.contact.ContactComponent;
import com.huawei.xs.widget.base.service.CacheManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ContactsRepositoryTest
{
    /**
     * Does nothing; submitting it and waiting on its Future only shows that every task queued
     * earlier on the single-thread executor has finished.
     */
    private static final Runnable NOTHING = new Runnable()
    {
        public void run()
        {
        }
    };

    @Test
    public void aFavouritesChangeCachesTheFavouriteNumbersAgain() throws Exception
    {
        Robolectric.setupContentProvider(PhoneBookProvider.class, "com.android.contacts");
        MessagingApi.init(RuntimeEnvironment.getApplication());
        ContactComponent.getInstance().onAppCreate(RuntimeEnvironment.getApplication());
        ContactsRepository repository = ContactsRepository.getInstance();
        // The component's first load has run once the loader's single thread reaches this.
        repository.executor.submit(NOTHING).get();
        // The first result of an empty search gives a number that is surely in the phone book.
        String number = ((ContactNumber) ContactApi.getContactsBySearch("", 1, false).get(0)).getNumber();
        // The cache is emptied after the first load, so the final check passes only if the notice
        // fills it again.
        CacheManager.getInstance().clearAll();
        assertNull(CacheManager.getInstance().getSecondaryString(number));

        ContactDataNotifier.getInstance().setChanged();
        // The argument string names the favourites table; this notice is expected to queue the
        // favourites task on the repository's executor.
        ContactDataNotifier.getInstance().notifyObservers("FavoriteDbManager.CONTENT_URI");
        // The notice queued the favourites task on that same single thread, so it has run too.
        repository.executor.submit(NOTHING).get();

        assertNotNull(CacheManager.getInstance().getSecondaryString(number));
    }
}
