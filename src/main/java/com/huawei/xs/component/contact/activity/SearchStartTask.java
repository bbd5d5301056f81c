/*
 * Runnable that marks the search as running, logs the current searchKey and starts the search
 * through runSearch.
 */
package com.huawei.xs.component.contact.activity;

import com.huawei.rcs.log.LogHelper;

final class SearchStartTask implements Runnable {
    final FRA_UCMeetingSearchContact searchContact;

    SearchStartTask(
            FRA_UCMeetingSearchContact searchContact) {
        this.searchContact = searchContact;
    }

    @Override
    public final void run() {
        LogHelper.logError("FRA_UCMeetingSearchContact", "search--->mRunnable is runing key world is:"
                + searchContact.searchKey);
        // Set before runSearch; SearchResultHandler clears it when a result message arrives.
        searchContact.isSearchRunning = true;
        searchContact.runSearch();
    }

}
