/*
 * Runs on RecommendedContacts' worker handler and requests page 1 of server contacts for the
 * logged-in user's department. It passes 101, the cookie RecommendPageReceiver checks, and a final
 * argument of 15. Without a self contact or a department it only logs.
 */
package com.huawei.xs.component.contact.eab;

import android.text.TextUtils;

import com.huawei.rcs.eab.Contact;
import com.huawei.rcs.eab.EabApi;
import com.huawei.rcs.log.LogHelper;

final class RecommendFirstPageTask implements Runnable {
    RecommendFirstPageTask() {
    }
    
    @Override
    public void run() {
        Contact myselfEab = EabApi.getContact(RecommendedContacts.selfUri);
        if(null != myselfEab && !TextUtils.isEmpty(myselfEab.getDepartment())) {
            EabApi.searchServerContact(101, myselfEab.getDepartment(), 1, 15);
            
        } else {
            LogHelper.logError("BIZ_UCRecommendContacts", "Myself Eab is null or department is null");
        }
    }
}
