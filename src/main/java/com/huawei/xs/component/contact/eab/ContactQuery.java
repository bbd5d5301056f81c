/*
 * Static entry points for contact lists. toContactList filters EAB contacts synchronously on the
 * caller's thread. Each fetch method instead hands a task to the shared thread pool, which loads
 * its list off the main thread and posts it to the main looper, where the given ContactsCallback
 * receives it.
 */
package com.huawei.xs.component.contact.eab;

import android.text.TextUtils;

import com.huawei.rcs.eab.ContactSummary;
import com.huawei.rcs.eab.EabApi;
import com.huawei.xs.component.base.util.ThreadPoolUtil;
import com.huawei.xs.component.base.itf.contact.UcContact;

import java.util.ArrayList;
import java.util.List;

/**
 * @Class description: 用于获取联系人列表
 */
public final class ContactQuery {
    
    /**
     * Returns null, not an empty list, when key is empty or the filter finds nothing. A non-null
     * result can still be empty when every match has contact type 1, since those are skipped.
     */
    public static ArrayList<UcContact> toContactList(String key) {
        ArrayList<UcContact> result = null;
        if (!TextUtils.isEmpty(key)) {
            List<ContactSummary> list = EabApi.filterContacts(key);
            if (list != null && !list.isEmpty()) {
                result = new ArrayList<UcContact>();
                for (ContactSummary summary : list) {
                    if (1 != summary.getContactType()) {
                        result.add(new UcContact(summary));
                    }
                }
            }
        }
        return result;
    }
    
    /**
     * 获取发送消息列表联系人列表(内部开线程做)
     */
    public static void fetchFriends(final ContactsCallback callback) {
        // Returns at once; the callback runs later on the main thread.
        ThreadPoolUtil.getInstance().execute(new FriendsFetchTask(callback));
    }
    
    /**
     * 获取推荐联系人列表(内部开线程做)
     */
    public static void fetchRecommended(final ContactsCallback callback) {
        ThreadPoolUtil.getInstance().execute(new RecommendFetchTask(callback));
    }

    /**
     * 获取手机通讯录联系人列表(内部开线程做)
     */
    public static void fetchLocalContacts(final ContactsCallback callback) {
        ThreadPoolUtil.getInstance().execute(new LocalFetchTask(callback));
    }
    
    /**
     * 获取UC推荐联系人列表(内部开线程做)
     */
    public static void fetchGroups(final ContactsCallback callback) {
        ThreadPoolUtil.getInstance().execute(new GroupFetchTask(callback));
    }
}
