/*
 * Turns an enterprise search response broadcast into UcContact entries, caches their numbers,
 * appends them to the fragment's results, records the total page count and posts message 2 to the
 * result handler for display.
 */
package com.huawei.xs.component.contact.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.eab.Contact;
import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.base.itf.contact.UcContact;

import java.util.ArrayList;
import java.util.List;

final class SearchResultReceiver extends BroadcastReceiver {
    final FRA_UCMeetingSearchContact searchContact;

    SearchResultReceiver(FRA_UCMeetingSearchContact searchContact) {
        this.searchContact = searchContact;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Defaults to -1 when the extra is missing; stored as resultCount, that fails
        // SearchLoadMoreListener's page check for any page index of 0 or more.
        long totalPage = intent.getLongExtra("PARAM_EAB_TOTAL_PAGE", -1);
        // Cancels pending timeouts, such as the one tagged 102 that is started before a load-more
        // request.
        searchContact.searchService.cancelAllTimeOut();
        List<UcContact> contactList = new ArrayList<UcContact>();
        ArrayList<Contact> eabContactList;
        eabContactList = (ArrayList<Contact>) intent.getSerializableExtra("PARAM_EAB_CONTACT_LIST");
        // An absent or empty list still runs through the rest, so the screen updates with zero new
        // entries.
        if (null == eabContactList || eabContactList.isEmpty()) {
            LogHelper.logError("FRA_UCMeetingSearchContact",
                    "mSearchReceiver null == eabContactList || eabContactList.isEmpty()");
        } else {
            for (Contact eabContact : eabContactList) {
                contactList.add(new UcContact(eabContact));
            }
        }
        searchContact.cacheContactNumbers(contactList);
        if (searchContact.contactResults != null) {
            // addAll appends, so successive pages accumulate; nothing is appended while
            // contactResults is null.
            searchContact.contactResults.addAll(contactList);
        }
        // From here on, SearchLoadMoreListener is allowed to request further pages.
        searchContact.isSearchPending = true;
        searchContact.resultCount = (int) totalPage;
        searchContact.resultHandler.sendEmptyMessage(2);
    }
}
