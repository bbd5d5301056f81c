/*
 * Runs one of three contact-sync jobs under ContactManager.LOCK_THREE; the constructor used
 * decides which. With a ContactNumber it caches that number and its photo, builds a fresh
 * UcContact and pushes the raw type as status into the matching group member. With a UcContact it
 * copies the new name into the manager's cached copies. With neither it walks the whole EAB
 * contact list, caching each number, display name and decoded photo. The first two jobs end with
 * manager.scheduleRefresh. The full load ends with scheduleReload(true), and may call
 * scheduleReload(false) earlier.
 */
package com.huawei.xs.component.contact.service;

import android.graphics.Bitmap;

import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.contact.ContactNumber;
import com.huawei.rcs.eab.EabApi;
import com.huawei.rcs.eab.ContactSummary;
import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.base.itf.contact.UcContact;
import com.huawei.xs.component.base.service.ContactCache;
import com.huawei.xs.component.base.util.BitmapUtils;
import com.huawei.xs.widget.base.service.CacheManager;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

// 联系人操作的具体异步逻辑
final class ContactLoadTask implements Runnable {

    final ContactManager manager;

    /**
     * Each constructor sets at most one of phone and contact, and run checks phone first.
     */
    private com.huawei.rcs.contact.ContactNumber phone;

    private UcContact contact;

    public ContactLoadTask(ContactManager contactManager) {
        phone = null;
        contact = null;
        manager = contactManager;
    }

    public ContactLoadTask(ContactManager contactManager, com.huawei.rcs.contact.ContactNumber phone) {
        // Both fields are cleared before the argument is assigned, so passing null yields the
        // full-load task.
        this.phone = null;
        contact = null;
        manager = contactManager;
        this.phone = phone;
    }

    public ContactLoadTask(ContactManager contactManager, UcContact contact) {
        phone = null;
        this.contact = null;
        manager = contactManager;
        this.contact = contact;
    }

    @Override
    public final void run() {
        synchronized (ContactManager.LOCK_THREE) {

            if (phone != null) {
                LogHelper.logDebug("UCContactLoader", "9527_loadEabPhones(phone)");

                com.huawei.rcs.contact.ContactNumber node = phone;

                //由DisplayLabel（sipNumber）获取联系人
                String uri = node.getDisplayLabel();

                LogHelper.logError("UCContactLoader", "9527_在线信息：RealStatus ="
                        + node.getRawType());
                LogHelper.logError("UCContactLoader", "9527_在线信息：NickName ="
                        + node.getLabel());
                LogHelper.logError("UCContactLoader", "9527_在线信息：Number ="
                        + node.getNumber());
                LogHelper.logError("UCContactLoader", "9527_在线信息：SipNumber ="
                        + node.getDisplayLabel());
                LogHelper.logError("UCContactLoader", "9527_在线信息：uri ="
                        + node.getDialableNumber());

                // 根据sipNumber获取eab的联系人，并通过它获得联系人的uri（显示名）
                ContactSummary summary = EabApi.getContactSummary(uri);

                LogHelper.logError("UCContactLoader", "9527_在线信息：summary.getUri() ="
                        + summary.getDisplayName());

                // The SIP number is the key for ContactCache here and for the group member lookups
                // below. contactsByUri, by contrast, is keyed by the summary's display name.
                ContactCache.getInstance().putPhone(uri, node);

                // Photo id 15 stores the decoded bitmap under key "15" in CacheManager. Nothing is
                // stored when decoding returns null.
                long id = node.getPhotoId();
                Bitmap bitmap = BitmapUtils.decodeBitmap(node.getPhoto());
                if (bitmap != null) {
                    CacheManager.getInstance().putBitmap(Long.toString(id), bitmap);
                }

                // 根据eab联系人summary构建uc联系人
                UcContact ucContact = new UcContact(summary);
                // The number's raw type becomes the contact's status, both here and on the group
                // member below.
                ucContact.status = node.getRawType();

                LogHelper.logError("UCContactLoader", "9527_在线信息，方法"
                        + "loadEabPhones(Phone phone)：phone.getUri() ="
                        + node.getDialableNumber() + "; ucContact.status="
                        + node.getRawType());

                // Replaces any earlier entry for this display name with the newly built contact.
                manager.contactsByUri.put(summary.getDisplayName(), ucContact);

                LogHelper.logDebug("UCContactLoader", "summary.getUri() = "
                        + summary.getDisplayName() + ", ucContact.status = " + ucContact.status);
                // Groups are scanned in map order, and the break stops at the first group holding
                // the SIP number. If that number is in two groups, only the first group's member
                // gets the new status.
                for (Iterator iterator = manager.contactsByGroup.keySet().iterator(); iterator
                        .hasNext(); ) {
                    String name = (String) iterator.next();
                    ConcurrentHashMap contacts = (ConcurrentHashMap) manager.contactsByGroup
                            .get(name);
                    if (contacts != null && contacts.containsKey(uri)) {
                        UcContact contact = (UcContact) contacts.get(uri);
                        contact.status = node.getRawType();
                        LogHelper.logDebug("UCContactLoader", "contact.status = "
                                + contact.status);
                        LogHelper.logError("UCContactLoader", "9527_在线信息，方"
                                + "loadEabPhones(Phone phone)：uri =" + uri + "; contact.status="
                                + node.getRawType());
                        break;
                    }
                }

                // Scheduled only after both contactsByUri and the group member are updated.
                manager.scheduleRefresh();

            } else if (contact != null) {
                LogHelper.logDebug("UCContactLoader", "9527_loadEabPhones(contact)");
                updateContact(contact);
            } else {
                LogHelper.logDebug("UCContactLoader", "9527_loadEabPhones()");
                loadAllSummaries();
            }
            return;
        }
    }

    /**
     * Copies only the name, not the status. It updates the contactsByUri entry if one exists under
     * contact.uri, then the member in the first group that contains that uri. A refresh is
     * scheduled even when nothing matched.
     */
    private void updateContact(UcContact contact) {
        if (manager.contactsByUri.containsKey(contact.uri)) {
            UcContact existingContact = (UcContact) manager.contactsByUri.get(contact.uri);
            existingContact.name = contact.name;
        }

        LogHelper.logDebug("UCContactLoader", "9527_在线信息:contact.getUri() = "
                + contact.uri + ", ucContact.status = " + contact.status);

        for (Iterator iterator = manager.contactsByGroup.keySet().iterator(); iterator.hasNext(); ) {
            String name = (String) iterator.next();
            ConcurrentHashMap contacts = (ConcurrentHashMap) manager.contactsByGroup.get(name);
            if (contacts == null || !contacts.containsKey(contact.uri)) {
                continue;
            }

            UcContact existingContact = (UcContact) contacts.get(contact.uri);
            existingContact.name = contact.name;
            LogHelper.logDebug("UCContactLoader", "contact.status = " + contact.status);
            break;
        }

        manager.scheduleRefresh();
    }

    // 加载联系人并通过其电话号码获取联系人信息
    private void loadAllSummaries() {

        long duration;
        ContactSummary summary;
        // A null or empty list still leads to scheduleReload(false); the two checks below only
        // choose which debug line is logged.
        List eabSummaryList = EabApi.getContactList();

        if (eabSummaryList == null || eabSummaryList.size() <= 0) {

            if (null == eabSummaryList) {
                LogHelper.logDebug("UCContactLoader", "9527_ null == eabSummaryList");
            }
            if (eabSummaryList != null && eabSummaryList.size() <= 0) {
                LogHelper.logDebug("UCContactLoader", "9527_eabSummaryList.size() <= 0)");
            }

            manager.scheduleReload(false);

        } else {

            // duration sums each contact's work time and is checked before the current time is
            // added. At 300 ms per contact it grows to 300, 600, 900 and 1200. On the fifth
            // contact, 1200 > 1000 triggers scheduleReload(false) and resets duration to 0, and
            // that contact's 300 ms is discarded.
            duration = 0L;
            for (Iterator iterator = eabSummaryList.iterator(); iterator.hasNext(); ) {
                summary = (ContactSummary) iterator.next();
                long startTime = System.currentTimeMillis();

                // The summary's display name is used as the number for ContactApi and as the cache
                // key. summary.getUri() is what gets cached as the display name.
                String uri = summary.getDisplayName();

                LogHelper.logError("UCContactLoader",
                        "9527_在线信息：convertToPhoneAndStore(EabContactSummary)方法"
                                + " uri =" + uri);

                ContactNumber phone = ContactApi.getContactByNumber(uri);

                LogHelper.logError("UCContactLoader",
                        "9527_在线信息：convertToPhoneAndStore(EabContactSummary)方法"
                                + " phone.getUri() =" + phone.getDialableNumber());

                LogHelper.logError("UCContactLoader",
                        "9527_在线信息：convertToPhoneAndStore(EabContactSummary)方法"
                                + " phone.getRealStatus() =" + phone.getRawType());

                ContactCache.getInstance().putPhone(uri, phone);

                ContactCache.getInstance().putDisplayName(uri, summary.getUri());

                long id = phone.getPhotoId();
                Bitmap bitmap = BitmapUtils.decodeBitmap(phone.getPhoto());
                if (bitmap != null) {
                    CacheManager.getInstance().putBitmap(Long.toString(id), bitmap);
                }

                long millis = System.currentTimeMillis() - startTime;
                if (duration > 1000L) {
                    duration = 0L;
                    manager.scheduleReload(false);
                } else {
                    duration += millis;
                }
            }
            // Runs once after the loop, following any intermediate scheduleReload(false) calls.
            manager.scheduleReload(true);

        }
    }
}
