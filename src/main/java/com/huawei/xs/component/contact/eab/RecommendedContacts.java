/*
 * Keeps the recommended-contacts state in static fields shared by this package's tasks and
 * receivers. refresh and loadNextPage post page requests to workerHandler, RecommendPageReceiver
 * fills contacts from the replies, and listeners in ContactListenerManager hear of loads, updates
 * and removals. getCount recomputes count from contacts on every call. workerHandler and context
 * must be set before refresh, loadNextPage or release is called.
 */
package com.huawei.xs.component.contact.eab;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.support.v4.content.LocalBroadcastManager;

import com.huawei.rcs.eab.Contact;
import com.huawei.xs.component.base.itf.contact.ContactListenerManager;
import com.huawei.xs.component.base.itf.contact.UcContact;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * @Class description: 用于获取UC推荐联系人信息接口
 */
public final class RecommendedContacts {
    /**
     * Quit by release, but only when it is non-null.
     */
    private static HandlerThread workerThread;
    /**
     * 工作线程
     */
    static Handler workerHandler;
    
    /**
     * 上下文
     */
    static Context context;
    
    /**
     * 存储将要更新到界面的联系人
     */
    static List<UcContact> pendingContacts = new ArrayList<UcContact>();
    
    private static String listKey;
    
    /**
     * Null until assigned, and set back to null by release; getCount treats null as zero.
     */
    static List<UcContact> contacts;
    
    /**
     * Overwritten with the list size on each getCount call.
     */
    static int count;
    private static String updateAction = "update_recommended_contacts";
    /**
     * Page index for the next request. It starts at 1, RecommendNextPageTask increments it, and
     * RecommendPageReceiver resets it to 0 past totalPage so that the next increment requests page
     * 1 again.
     */
    static int currentPage = 1;
    static boolean loadingMore = false; //标志是否为加载更多操作
    static String selfUri; //登录用户的uri
    /**
     * Contacts from the last reply that carried a list; reused whenever a later reply has none.
     */
    static List<Contact> lastPageContacts = new ArrayList<Contact>();
    
    private static BroadcastReceiver pageReceiver = new RecommendPageReceiver();
    private static BroadcastReceiver selfInfoReceiver = new SelfInfoReceiver();
    private static BroadcastReceiver imsStatusReceiver = new RecommendStatusReceiver();
    private static BroadcastReceiver recommendReceiver = new EabResultReceiver();

    /**
     * 更新推荐联系人的好友状态并通知侦听器
     */
    static void updateFriendState(String uri, boolean isFriend) {
        // contacts must be non-null. Only the first contact with a matching uri is changed, and
        // listeners are notified even when no uri matches.
        for (UcContact contact : contacts) {
            if (!uri.equals(contact.uri)) {
                continue;
            }
            contact.isFriend = isFriend;
            if (isFriend) {
                count--;
            } else {
                count++;
            }
            break;
        }
        ContactListenerManager.getInstance().notifyContactsUpdated(getListKey(), getCount());
    }
    
    public static void release() {
        if(workerThread != null) {
            workerThread.quit();
        }
            
        LocalBroadcastManager.getInstance(context).unregisterReceiver(pageReceiver);
        LocalBroadcastManager.getInstance(context).unregisterReceiver(selfInfoReceiver);
        LocalBroadcastManager.getInstance(context).unregisterReceiver(imsStatusReceiver);
        LocalBroadcastManager.getInstance(context).unregisterReceiver(recommendReceiver);
        
        if(contacts != null){
            contacts.clear();
            contacts = null;
        }
        selfUri = null;
    }
    
    /**
     * 获取推荐联系人信息
     */
    public static List<UcContact> getContacts() {
        return contacts;
    }
    
    /**
     * 获取推荐联系人列表的key值
     */
    static String getListKey() {
        return listKey == null ? "" : listKey;
    }
    
    /**
     * 获取推荐联系人数量
     */
    public static int getCount() {
        count = contacts == null ? 0 : contacts.size();
        return count;
    }
    
    /**
     * 刷新联系人列表。其实就是重新获取第一页并响应相应的侦听器接口
     */
    public static void refresh() {
        ContactListenerManager.getInstance().notifyContactsLoaded();
        workerHandler.post(new RecommendFirstPageTask());
    }
    
    /*添加下一页*/
    public static void loadNextPage() {
        // Set before posting so that RecommendPageReceiver can show the no-more toast when a
        // single-page result comes back.
        loadingMore = true;
        ContactListenerManager.getInstance().notifyContactsLoaded();
        workerHandler.post(new RecommendNextPageTask());
    }
}
