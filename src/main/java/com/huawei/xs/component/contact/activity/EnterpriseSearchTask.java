/*
 * Runnable that requests one page of an enterprise contact search for a keyword, starting at
 * startPage with pageSize entries; no results are returned by this task.
 */
package com.huawei.xs.component.contact.activity;

import com.huawei.rcs.eab.EabApi;
import com.huawei.rcs.log.LogHelper;

/**
 * 企业通许录搜索联系人任务
 */
final class EnterpriseSearchTask implements Runnable {
    final String keyword;

    final int startPage, pageSize;

    final FRA_UCMeetingSearchContact searchContact;

    EnterpriseSearchTask(FRA_UCMeetingSearchContact searchContact,
                                  String keyword, int startPage, int pageSize) {
        this.searchContact = searchContact;
        this.keyword = keyword;
        this.startPage = startPage;
        this.pageSize = pageSize;
    }

    @Override
    public final void run() {
        // Set before the request, so SearchLoadMoreListener drops load-more calls while the
        // request is pending; SearchResultHandler clears it on message 2.
        searchContact.isSearchEntry = true;
        LogHelper.logDebug("FRA_UCMeetingSearchContact",
                "searchEnterpriseContact key = " + keyword
                        + " , startPage = " + startPage + " , pageSize = " + pageSize);
        EabApi.searchServerContact(0, keyword, startPage, pageSize);
    }
}
