/*
 * Keeps process-wide contact data for name lookups. It holds a list of type-1 EAB contact
 * summaries with a table from each display name to its private account or mobile phone, an LRU
 * cache of ContactNumber entries, and a display-name store in CacheManager. The list and table are
 * filled by addContact, by reloadContacts, or by the first findContact on an empty list, always
 * under the list's lock. ContactInfoUtil reads these caches to resolve names, avatars and details,
 * and writes names back through putDisplayName.
 */
package com.huawei.xs.component.base.service;

import android.support.v4.util.LruCache;
import android.text.TextUtils;

import com.huawei.rcs.contact.ContactNumber;
import com.huawei.rcs.eab.ContactSummary;
import com.huawei.rcs.eab.EabApi;
import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.widget.base.service.CacheManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 联系人数据缓存
 * 
 */
public final class ContactCache {
    /**
     * 名称
     */
    private final String cacheName = "EabContactCache";

    /**
     * 计数器
     */
    private long counter = 0;

    /**
     * 号码缓存
     */
    private LruCache phoneCache;

    /**
     * 展示名缓存
     */
    private CacheManager displayNameStore;

    /**
     * 联系人列表
     */
    private ArrayList contacts;

    /**
     * 联系人与其pa或手机号的对应表
     */
    private HashMap displayNames;

    /**
     * 构造方法
     */
    ContactCache() {
        // cacheSize is 1/512 of the heap limit, and LruCache without a sizeOf override counts
        // entries. A 268435456-byte limit therefore allows 524288 ContactNumber entries.
        long maxMemory = Runtime.getRuntime().maxMemory();
        int memRation = 512;
        int cacheSize = (int) (maxMemory / memRation);
        phoneCache = new LruCache(cacheSize);
        displayNameStore = CacheManager.getInstance();
        contacts = new ArrayList();
        displayNames = new HashMap();
    }

    /**
     * 获取有序ID
     * 
     * @return long
     */
    public long nextId() {
        // Returns the current value and then increments it, so ids start at 0 and start at 0 again
        // after clearAll.
        return counter++;
    }

    /**
     * 静态访问方式
     * 
     * @return ContactCache
     */
    public static ContactCache getInstance() {
        // The instance is created when ContactCacheHolder is first initialized, which happens on
        // the first call here.
        return ContactCacheHolder.instance;
    }

    /**
     * 保存人员 ContactSummary
     * 
     * @param contact ContactSummary
     */
    public void addContact(ContactSummary contact) {
        // List and name-table changes happen under the list's lock so they do not interleave with
        // reloadContacts or findContact.
        synchronized (contacts) {
            // A summary the list already contains is only logged; the name table is left
            // untouched.
            if (contacts.contains(contact)) {
                LogHelper.logError(cacheName,
                        "storeCustomContact(EabContactSummary contact)-->Your param has been exist!");
            } else {
                // Only summaries of contact type 1 are cached; all others are dropped silently.
                if (contact.getContactType() == 1) {
                    contacts.add(contact);

                    ContactSummary cs = contact;
                    // The full EAB contact is fetched by display name. The table then maps that
                    // display name to the private account when it is non-empty, else to the mobile
                    // phone. Nothing is added when no contact is found.
                    com.huawei.rcs.eab.Contact customContact = EabApi.getContact(cs.getDisplayName());
                    String displayName = contact.getDisplayName();
                    if (customContact != null) {
                        String realName = "";
                        if (!TextUtils.isEmpty(customContact.getPrivateAccount())) {
                            realName = customContact.getPrivateAccount();
                        } else {
                            realName = customContact.getMobilePhone();
                        }
                        displayNames.put(displayName, realName);
                    }
                }
            }
        }
    }

    /**
     * 刷新联系人
     */
    public void reloadContacts() {
        synchronized (contacts) {
            // Only the list is cleared, not the name table, so mappings of contacts that EabApi no
            // longer returns remain until removeDisplayName.
            if (!contacts.isEmpty()) {
                contacts.clear();
            }
            // A null or empty EAB list leaves the cache empty, and the next findContact then tries
            // to load it again.
            List customContacts = EabApi.getContactList();
            if (customContacts != null && !customContacts.isEmpty()) {
                for (ContactSummary c : (List<ContactSummary>) customContacts) {
                    if (c.getContactType() == 1) {
                        contacts.add(c);

                        ContactSummary cs = c;
                        com.huawei.rcs.eab.Contact customContact = EabApi.getContact(cs.getDisplayName());
                        String displayName = c.getDisplayName();
                        if (customContact != null) {
                            String realName = "";
                            if (!TextUtils.isEmpty(customContact.getPrivateAccount())) {
                                realName = customContact.getPrivateAccount();
                            } else {
                                realName = customContact.getMobilePhone();
                            }
                            displayNames.put(displayName, realName);
                        }
                    }
                }
            }
        }
    }

    /**
     * 查询人员 ContactSummary
     * 
     * @param uriStr uri
     * @return EabContactSummary 人员 ContactSummary
     */
    public ContactSummary findContact(String uriStr) {
        synchronized (contacts) {
            if ((contacts == null) || TextUtils.isEmpty(uriStr)) {
                LogHelper.logError(cacheName, "customContact = null || uri = null");
                return null;
            }

            // Lazy load: an empty list is filled from EabApi by the same rules as reloadContacts
            // before the search begins.
            if (contacts.isEmpty()) {
                List customContacts = EabApi.getContactList();
                if (customContacts != null && !customContacts.isEmpty()) {
                    for (ContactSummary c : (List<ContactSummary>) customContacts) {
                        if (c.getContactType() == 1) {
                            contacts.add(c);
                            ContactSummary cs = c;
                            com.huawei.rcs.eab.Contact customContact = EabApi
                                    .getContact(cs.getDisplayName());
                            String displayName = c.getDisplayName();
                            if (customContact != null) {
                                String realName = "";
                                if (!TextUtils.isEmpty(customContact.getPrivateAccount())) {
                                    realName = customContact.getPrivateAccount();
                                } else {
                                    realName = customContact.getMobilePhone();
                                }

                                displayNames.put(displayName, realName);
                            }
                        }
                    }
                }
            }

            String calleUri = ContactInfoUtil.extractUserPart(uriStr);
            if ((calleUri != null) && calleUri.contains("tel:")) {
                calleUri = calleUri.replace("tel:", "");
            }

            // Each contact is tested in list order and the first hit wins. The tests are the user
            // part of the display name (ignoring case), then the user part of the private account,
            // then a substring test on the mobile phone, so "1001" also matches the phone
            // "13910011234".
            for (ContactSummary c : (ArrayList<ContactSummary>) contacts) {
                // 依次比较联系人、pa和手机号
                boolean sameName = ContactInfoUtil.extractUserPart(c.getDisplayName()).equalsIgnoreCase(calleUri);
                if (sameName) {
                    return c;
                }

                // EabApi.getContact is queried again for every contact scanned; the name table is
                // not consulted.
                com.huawei.rcs.eab.Contact customContact = EabApi.getContact(c.getDisplayName());
                if (customContact != null) {
                    if (customContact.getPrivateAccount() != null) {
                        String paUri = ContactInfoUtil.extractUserPart(customContact.getPrivateAccount());
                        boolean samePa = paUri.equalsIgnoreCase(calleUri);
                        if (samePa) {
                            return c;
                        }
                    }
                    String phoneUri = customContact.getMobilePhone();
                    if (phoneUri.contains(calleUri)) {
                        return c;
                    }
                }
            }

            // Null when no contact matches, including when the list could not be loaded.
            return null;
        }
    }

    /**
     * Reads the name table filled by addContact, reloadContacts and findContact; null when the key
     * is absent.
     */
    public String getDisplayName(String realName) {
        if (displayNames == null) {
            return null;
        }
        return (String) displayNames.get(realName);
    }

    /**
     * Removes one entry from the name table; the contact list is left unchanged.
     */
    public void removeDisplayName(String realName) {
        if (displayNames != null) {
            displayNames.remove(realName);
        }
    }

    /**
     * 删除人员
     * 
     * @param uriStr uri
     */
    public void removeContact(String uriStr) {
        synchronized (contacts) {
            for (ContactSummary c : (ArrayList<ContactSummary>) contacts) {
                // Each test is a substring match of uriStr against the display name, the private
                // account and the mobile phone. Only the first matching contact is removed, and
                // its name-table entry stays.
                if (c.getDisplayName().contains(uriStr)) {
                    contacts.remove(c);
                    // Breaking right after remove is required: continuing the for-each over the
                    // modified list would throw ConcurrentModificationException.
                    break;
                }

                com.huawei.rcs.eab.Contact customContact = EabApi.getContact(c.getDisplayName());
                if ((customContact != null) && (customContact.getPrivateAccount() != null)
                        && customContact.getPrivateAccount().contains(uriStr)) {
                    contacts.remove(c);
                    break;
                }
                if ((customContact != null) && customContact.getMobilePhone().contains(uriStr)) {
                    contacts.remove(c);
                    break;
                }
            }
        }
    }

    /**
     * 添加联系人号码
     * 
     * @param key key
     * @param phoneNumber phone
     */
    public void putPhone(String key, ContactNumber phoneNumber) {
        // LruCache rejects null keys and values with NullPointerException, so nulls are logged and
        // skipped.
        if (key != null && phoneNumber != null) {
            phoneCache.put(key, phoneNumber);
        } else {
            LogHelper.logError(cacheName, "sotrePhone(String uri, Phone phone)-->Your param contain null value!");
        }
    }

    /**
     * 读取联系人好号码
     * 
     * @param key phoneUri
     * @return Phone
     */
    public ContactNumber getPhone(String key) {
        // A null key is answered with null because LruCache.get throws on a null key.
        if (key == null) {
            LogHelper.logError(cacheName, "getPhone(String uri)-->Your uri is null!");
            return null;
        }
        return (ContactNumber) phoneCache.get(key);
    }

    /**
     * 删除联系人好号码
     * 
     * @param key uri
     */
    public void removePhone(String key) {
        if (key == null) {
            LogHelper.logError(cacheName, "removePhone(String uri)-->Your uri is null!");
        }
        phoneCache.remove(key);
    }

    /**
     * 更新展示名
     * 
     * @param uri uri
     * @param displayName displayName
     */
    public void putDisplayName(String uri, String displayName) {
        // A name equal to its uri is not stored, so the store only holds names that differ from
        // their uri.
        if (uri != null && displayName != null && !uri.equals(displayName)) {
            displayNameStore.putString(uri, displayName);
        }
    }

    /**
     * 读取展示名
     * 
     * @param uri uri
     * @return String 展示名
     */
    public String getStoredName(String uri) {
        // Returns what putDisplayName stored for this uri. ContactInfoUtil also fills these
        // entries from EAB lookups and from message senders.
        return displayNameStore.getString(uri);
    }

    /**
     * 删除展示名
     */
    public void removeStoredName(String uri) {
        displayNameStore.removeString(uri);
    }

    /**
     * 清除全部缓存
     */
    public void clearAll() {
        // Resets the id counter, the phone cache and the display-name store; the contact list and
        // the name table are kept.
        counter = 0;
        phoneCache.evictAll();
        displayNameStore.clearAll();
    }
}
