/*
 * Applies finished searches to the result screen on the handler's thread. Message 1 publishes
 * native and UC results together and shows a no-result notice when both are empty. Message 2
 * publishes an enterprise page, clears the native list, hides bottomLayout and ends any load-more.
 * isSearchRunning, which SearchStartTask sets, is cleared for every message. Every message,
 * whatever its what value, ends with the result list made visible and the adapter refreshed.
 */
package com.huawei.xs.component.contact.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.base.itf.contact.UcContact;

import java.util.ArrayList;

final class SearchResultHandler extends Handler {
    final FRA_UCMeetingSearchContact searchContact;

    SearchResultHandler(FRA_UCMeetingSearchContact searchContact) {
        this.searchContact = searchContact;
    }

    @Override
    public final void handleMessage(Message msg) {
        int total = 0;
        // Cleared before the switch, so it is reset even for what values that neither case
        // handles.
        searchContact.isSearchRunning = false;
        switch (msg.what) {
            case 1:
                if (searchContact.searchResults != null) {
                    LogHelper.logError("FRA_UCMeetingSearchContact",
                            "search--->contact--->mLocalContact.size=="
                                    + searchContact.searchResults.size());
                    // total counts both lists. For example, 2 native plus 0 UC gives 2 and hides
                    // the empty view, while 0 plus 0 shows it.
                    total += searchContact.searchResults.size();
                    searchContact.adapter.setNativeContacts(searchContact.searchResults);
                }
                if (searchContact.contactResults != null) {
                    LogHelper.logError("FRA_UCMeetingSearchContact",
                            "search--->contact--->mUCContact.size=="
                                    + searchContact.contactResults.size() + "   mUCMap.size=="
                                    + searchContact.accountMap.size());
                    total += searchContact.contactResults.size();
                    searchContact.adapter.setUcContacts(searchContact.contactResults,
                            searchContact.accountMap);
                }
                if (total == 0) {
                    // Reached when each list is null or empty. The UC side gets a fresh empty
                    // list, so it shows nothing even when contactResults is null.
                    searchContact.adapter.setNativeContacts(searchContact.searchResults);
                    searchContact.adapter.setUcContacts(new ArrayList<UcContact>(),
                            searchContact.accountMap);
                    searchContact.emptyAlertView.setText(ComponentResourceIds.str_contact_show_you_have_no_result_of_searching_contacts_006_004);
                    searchContact.emptyAlertView.setVisibility(View.VISIBLE);
                } else {
                    searchContact.emptyAlertView.setVisibility(View.GONE);
                }
                break;
            case 2:
                if (searchContact.searchDialog != null && searchContact.searchDialog.isShowing()) {
                    searchContact.searchDialog.dismiss();
                }
                // Ends the in-flight state set by EnterpriseSearchTask, so SearchLoadMoreListener
                // can page again.
                searchContact.isSearchEntry = false;
                // A new empty list replaces searchResults, so enterprise results are shown without
                // native contacts.
                searchContact.searchResults = new ArrayList<>();
                searchContact.adapter.setNativeContacts(searchContact.searchResults);
                // When contactResults is null, the adapter's UC list and the empty view are left
                // as they were.
                if (searchContact.contactResults != null) {
                    LogHelper.logError("FRA_UCMeetingSearchContact",
                            "search--->contact--->Enterprise....mUCContact.size=="
                                    + searchContact.contactResults.size() + "   mUCMap.size=="
                                    + searchContact.accountMap.size());
                    searchContact.adapter.setUcContacts(searchContact.contactResults,
                            searchContact.accountMap);
                    // Zero enterprise results use the enterprise-specific no-result text instead
                    // of the general one from message 1.
                    if (searchContact.contactResults.size() == 0) {
                        searchContact.emptyAlertView.setText(ComponentResourceIds.str_contact_show_you_have_no_result_of_searching_enterprise_contacts_006_005);
                        searchContact.emptyAlertView.setVisibility(View.VISIBLE);
                    } else {
                        searchContact.emptyAlertView.setVisibility(View.GONE);
                    }
                }
                // bottomLayout is hidden and load-more is finished on every message 2, whether or
                // not results arrived.
                searchContact.bottomLayout.setVisibility(View.GONE);
                searchContact.resultListView.finishLoadMore();
                break;
        }

        // Any other what value reaches only these two lines after the reset above.
        searchContact.resultListView.setVisibility(View.VISIBLE);
        searchContact.adapter.notifyDataSetChanged();
    }
}
