package com.huawei.xs.component.contact.activity;

import android.text.TextUtils;
import android.widget.Toast;

import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.base.widget.LoadMoreListener;

/**
 * Handles a load-more request on the search result list by asking for the next page of the
 * enterprise search, stopping once the page count reported with the results is passed.
 */
final class SearchLoadMoreListener implements LoadMoreListener {
	final FRA_UCMeetingSearchContact searchContact;

	SearchLoadMoreListener(FRA_UCMeetingSearchContact searchContact) {
		this.searchContact = searchContact;
	}

	@Override
	public final void onLoadMore() {
		// Without a keyword, or before SearchResultReceiver has set isSearchPending, there is
		// nothing to page through, so the indicator stops at once.
		if (TextUtils.isEmpty(searchContact.searchKey) || !searchContact.isSearchPending) {
			searchContact.resultListView.finishLoadMore();
			return;
		}
		// While isSearchEntry is set the call is dropped, and message 2 in SearchResultHandler
		// later finishes the load-more.
		if (!searchContact.isSearchEntry) {
			searchContact.pageIndex++;
			LogHelper.logDebug("FRA_UCMeetingSearchContact", "meeting--->search contact: load more totalPage=="
					+ searchContact.resultCount + "  currentPage==" + searchContact.pageIndex);
			// resultCount is the total page count. For example, with a total of 3, a step from
			// page 2 to 3 is requested, and a later step from 3 to 4 shows the last-page toast.
			if (searchContact.resultCount >= searchContact.pageIndex) {
				// Starts a timeout of 48 * 1000 tagged 102; SearchResultReceiver cancels all
				// timeouts when a response arrives.
				searchContact.searchService.startTimeOut(48 * 1000, 102);
				searchContact.searchAsync(searchContact.searchKey, searchContact.pageIndex, searchContact.pageSize);
			} else {
				Toast.makeText(searchContact.getActivity(),
						searchContact.getString(ComponentResourceIds.str_reach_the_last_page), 0)
						.show();
				searchContact.resultListView.finishLoadMore();
			}
		}

	}
}
