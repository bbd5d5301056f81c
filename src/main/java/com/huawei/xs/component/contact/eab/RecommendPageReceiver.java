/*
 * Handles search replies for the recommended list and builds RecommendedContacts.contacts in
 * batches of ten. From each page it keeps strangers other than the logged-in user and collects
 * them in pendingContacts. While fewer than ten are pending and startPage is not totalPage, it
 * requests the next page; otherwise it publishes the pending batch as contacts and notifies
 * listeners. A cookie-101 reply with a list first replaces lastPageContacts; other replies reuse
 * the cached page. When nothing is usable, listeners get notifyContactsRemoved.
 */
package com.huawei.xs.component.contact.eab;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.core.NumberUtils;
import com.huawei.rcs.eab.Contact;
import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.uportal.UportalApi;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.base.itf.contact.ContactListenerManager;
import com.huawei.xs.component.base.itf.contact.UcContact;
import com.huawei.xs.widget.base.util.ToastHelper;

import java.io.Serializable;
import java.util.List;

final class RecommendPageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Defaults to -1 when absent, so only an explicit 101 takes the first branch.
        long nCookie = intent.getLongExtra("PARAM_EAB_COOKIE", -1);
        // Both pages default to 0, so with both extras missing startPage equals totalPage and the
        // reply counts as the last page.
        long startPage = intent.getLongExtra("PARAM_EAB_START_PAGE",0);
        long totalPage = intent.getLongExtra("PARAM_EAB_TOTAL_PAGE",0);
        if(101 == nCookie) {
            List<Contact> recommendedContacts = null;
            Serializable serializable = intent.getSerializableExtra("PARAM_EAB_CONTACT_LIST");
            if(null != serializable) {
                // Any non-null serializable value in this extra is taken as the contact list.
                recommendedContacts = (List<Contact>) serializable;
            }

            //若返回联系人列表为空，则根据当前页面判断是否需要重新加载或者显示无匹配联系人
            LogHelper.logError("BIZ_UCRecommendContacts", "start_page = " + startPage + " , total_page = " + totalPage
                    + " , currentPage = " + RecommendedContacts.currentPage);
            // Reached when the cookie-101 reply has no contact-list extra.
            if(null == recommendedContacts) {
                if (RecommendedContacts.lastPageContacts.isEmpty()) {
                    ContactListenerManager.getInstance().notifyContactsRemoved(RecommendedContacts.getCount());// 移除联系人的信息，使得列表显示 "无匹配联系人"
                } else {
                    // 将上一次缓存的联系人添加进去，并且要排除自己的数据
                    recommendedContacts = RecommendedContacts.lastPageContacts;
                    // Contacts still pending already hold the cached page, which was their last page.
                    boolean pagePending = !RecommendedContacts.pendingContacts.isEmpty();
                    // startPage == totalPage marks the final page, for example start 3 of total 3;
                    // the pending batch is then published even with fewer than ten.
                    boolean isLastPage = startPage == totalPage ? true : false;

                    if (null != recommendedContacts && recommendedContacts.size() > 0 && null != RecommendedContacts.contacts) {
                        String myself = NumberUtils.toUri(UportalApi.getUserAccount());
                        // A list that has already reached ten entries is emptied before contacts
                        // from new pages are added to it.
                        if (10 <= RecommendedContacts.contacts.size()) {
                            RecommendedContacts.contacts.clear();
                        }
                        for (Contact contact : recommendedContacts) {
                            if (!pagePending && contact.isStranger() && !myself.equals(contact.getUri())) {
                                final UcContact ucContact = new UcContact(contact);
                
                                if (null != ucContact) {
                                    RecommendedContacts.pendingContacts.add(ucContact);
                                }
                            }
                        }
                        // Example: 4 pending strangers on page 2 of 5 are appended to contacts and
                        // page 3 is requested. With 12 pending, or any count on the last page,
                        // contacts is replaced and listeners are notified.
                        if (RecommendedContacts.pendingContacts.size() < 10 && !isLastPage) {//联系人数据小于10条并且不是最后一页的,还需要再加载
                            RecommendedContacts.contacts.addAll(RecommendedContacts.pendingContacts);
                            RecommendedContacts.loadNextPage();
                        } else {
                            // Clearing first makes the published list exactly the pending batch.
                            // Clearing pending afterwards starts the next batch empty.
                            RecommendedContacts.contacts.clear();
                            RecommendedContacts.contacts.addAll(RecommendedContacts.pendingContacts);
                            RecommendedContacts.pendingContacts.clear();
                            ContactListenerManager.getInstance().notifyContactsUpdated(RecommendedContacts.getListKey(), RecommendedContacts.getCount());
                        }
                    } else {
                        // The cache is non-empty here, so this branch runs only when
                        // RecommendedContacts.contacts is null.
                        ContactListenerManager.getInstance().notifyContactsRemoved(RecommendedContacts.getCount());// 移除联系人的信息，使得列表显示 "无匹配联系人"
                    }
                }
            } else {
                // A reply that carries a list always becomes the cache for later replies that lack
                // one.
                RecommendedContacts.lastPageContacts = recommendedContacts;
                //若是获取的结果只有一页且正在加载更多，Toast提示没有更多信息
                if(1 == totalPage && RecommendedContacts.currentPage == totalPage && RecommendedContacts.loadingMore) {
                    RecommendedContacts.loadingMore = false;
                    ToastHelper.show((Activity) RecommendedContacts.context, ComponentResourceIds.str_contact_recommend_friend_no_more_002);
                }
                // Past the last page, for example currentPage 4 with totalPage 3, the counter
                // wraps to 0 and loadNextPage raises it to request page 1 again. The page just
                // cached is not processed in that case.
                if(RecommendedContacts.currentPage>totalPage){//如果页数大于总页数，那么重新开始读取
                    RecommendedContacts.currentPage=0;
                    RecommendedContacts.loadNextPage();
                }else{
                    // Same collection step as the no-list branch, but without the pagePending
                    // guard, so the strangers on this fresh page are always added.
                    recommendedContacts = RecommendedContacts.lastPageContacts;
                    boolean isLastPage = startPage == totalPage ? true : false;

                    if (null != recommendedContacts && recommendedContacts.size() > 0 && null != RecommendedContacts.contacts) {
                        String myself = NumberUtils.toUri(UportalApi.getUserAccount());
                        if (10 <= RecommendedContacts.contacts.size()) {
                            RecommendedContacts.contacts.clear();
                        }
                        for (Contact contact : recommendedContacts) {
                            if (contact.isStranger() && !myself.equals(contact.getUri())) {
                                final UcContact ucContact = new UcContact(contact);
                
                                if (null != ucContact) {
                                    RecommendedContacts.pendingContacts.add(ucContact);
                                }
                            }
                        }
                        if (RecommendedContacts.pendingContacts.size() < 10 && !isLastPage) {//联系人数据小于10条并且不是最后一页的,还需要再加载
                            RecommendedContacts.contacts.addAll(RecommendedContacts.pendingContacts);
                            RecommendedContacts.loadNextPage();
                        } else {
                            RecommendedContacts.contacts.clear();
                            RecommendedContacts.contacts.addAll(RecommendedContacts.pendingContacts);
                            RecommendedContacts.pendingContacts.clear();
                            ContactListenerManager.getInstance().notifyContactsUpdated(RecommendedContacts.getListKey(), RecommendedContacts.getCount());
                        }
                    } else {
                        // Reached when the fresh list is empty or contacts is null.
                        ContactListenerManager.getInstance().notifyContactsRemoved(RecommendedContacts.getCount());// 移除联系人的信息，使得列表显示 "无匹配联系人"
                    }

                }
            }
        } else {
            // For any other cookie the intent's own list is not read; the cached last page is
            // processed again under the same batching rules.
            boolean isLastPage = startPage == totalPage ? true : false;
            List<Contact> recommendedContacts = RecommendedContacts.lastPageContacts;
            if (null != recommendedContacts && recommendedContacts.size() > 0 && null != RecommendedContacts.contacts) {
                String myself = NumberUtils.toUri(UportalApi.getUserAccount());
                if (10 <= RecommendedContacts.contacts.size()) {
                    RecommendedContacts.contacts.clear();
                }
                for (Contact contact : recommendedContacts) {
                    if (contact.isStranger() && !myself.equals(contact.getUri())) {
                        final UcContact ucContact = new UcContact(contact);
        
                        if (null != ucContact) {
                            RecommendedContacts.pendingContacts.add(ucContact);
                        }
                    }
                }
                if (RecommendedContacts.pendingContacts.size() < 10 && !isLastPage) {//联系人数据小于10条并且不是最后一页的,还需要再加载
                    RecommendedContacts.contacts.addAll(RecommendedContacts.pendingContacts);
                    RecommendedContacts.loadNextPage();
                } else {
                    RecommendedContacts.contacts.clear();
                    RecommendedContacts.contacts.addAll(RecommendedContacts.pendingContacts);
                    RecommendedContacts.pendingContacts.clear();
                    ContactListenerManager.getInstance().notifyContactsUpdated(RecommendedContacts.getListKey(), RecommendedContacts.getCount());
                }
            } else {
                ContactListenerManager.getInstance().notifyContactsRemoved(RecommendedContacts.getCount());// 移除联系人的信息，使得列表显示 "无匹配联系人"
            }
        }
    }

}
