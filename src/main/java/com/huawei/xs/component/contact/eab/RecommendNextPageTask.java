/*
 * Worker-handler task that advances RecommendedContacts.currentPage and requests that page with
 * the same 101 and 15 arguments as the first-page task. The counter grows only when a department
 * is found, so a failed lookup leaves it unchanged. For example, currentPage 2 becomes 3 and page
 * 3 is requested.
 */
package com.huawei.xs.component.contact.eab;

import android.text.TextUtils;

import com.huawei.rcs.eab.Contact;
import com.huawei.rcs.eab.EabApi;
import com.huawei.rcs.log.LogHelper;

final class RecommendNextPageTask implements Runnable {
    RecommendNextPageTask() {
    }
    
    @Override
    public void run() {
        Contact myselfEab = EabApi.getContact(RecommendedContacts.selfUri);
        if(null != myselfEab && !TextUtils.isEmpty(myselfEab.getDepartment())) {
            RecommendedContacts.currentPage++;
            LogHelper.logError("BIZ_UCRecommendContacts", "currentPage = " + RecommendedContacts.currentPage);
            EabApi.searchServerContact(101, myselfEab.getDepartment(), RecommendedContacts.currentPage, 15);
            
        } else {
            LogHelper.logError("BIZ_UCRecommendContacts", "Myself Eab is null or department is null");
        }
    }
}
