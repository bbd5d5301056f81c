/*
 * Singleton that holds the in-memory contact model. contactsByUri gives lookup by URI, and
 * contactsByGroup holds one member map per group; both are filled from EabApi, ContactApi and
 * ContactCache. Loading work runs as tasks on a lazily created three-thread pool. scheduleRefresh
 * and scheduleReload debounce messages to ContactManagerHandler: what=1 notifies ContactNotifier
 * observers, and what=2 reloads contacts, then groups. Mutating methods update the maps and
 * ContactCache, then call scheduleRefresh. getAllContacts and getGroupedContacts return sorted
 * copies.
 */
package com.huawei.xs.component.contact.service;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.contact.ContactNumber;
import com.huawei.rcs.contact.ContactProfile;
import com.huawei.rcs.eab.ContactSummary;
import com.huawei.rcs.eab.EabApi;
import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.base.itf.contact.UcContact;
import com.huawei.xs.component.base.pinyin.PinyinHelper;
import com.huawei.xs.component.base.service.ContactCache;
import com.huawei.xs.widget.base.service.CacheManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

/**   
 *   
 * <p>Description: 该类主要负责记录缓存的联系人信息，分别由两种数据结构来存储联系人数据：
 * 一种数据结构是为了快速地定位联系人，一种数据结构是为了拟合于列表数据提供者的接口数据提供定义（
 *     因此数据模型增加：群组联系人数据结构 ）</p>   
 */
public final class ContactManager
{
    
    /** 缓存联系人数据结构. */
    ConcurrentHashMap contactsByUri;
    
    /** 缓存群组联系人数据列表. */
    LinkedHashMap contactsByGroup;
    
    /** 缓存群组数据列表. */
    List groupUris;
    
    static final byte[] LOCK_THREE = new byte[3];
    
    static final byte[] LOCK_TWO = new byte[2];

    static final byte[] LOCK_ONE = new byte[1];
    
    /** hendler. */
    Handler handler;
    
    /** 按拼音比较名称. */
    Comparator pinyinComparator;

    /** 按联系人显示名的拼音排序. */
    private Comparator contactNameComparator;
    
    /** The sort key comparator. */
    private Comparator sortKeyComparator;
    
    /** The group member comparator. */
    private Comparator groupMemberComparator;
    
    /** The context. */
    private Context context;
    
    /** The executor. */
    private ExecutorService executor;
    
    
    /** 如果短时间内进行多次刷新且，框架上次记录刷新的时间距离现在超过时间间隙，即进行刷新处理. */
    private int refreshCounter;

    /**
     * Used to build the singleton; the byte is ignored and the private constructor does the setup.
     */
    ContactManager(byte marker)
    {
        this();
    }

    /**
     * 取联系人显示名（无则用名称）的拼音，用于排序.
     */
    final String getSortName(String uri, String name)
    {
        // Prefers profile value 7 of the cached phone; when there is no phone, no profile, or the
        // value is null or empty, the name argument is converted instead.
        String displayName = null;
        ContactNumber contactNumber = ContactCache.getInstance().getPhone(uri);
        if (contactNumber != null)
        {
            ContactProfile profile = contactNumber.getAttributes();
            if (profile != null)
                displayName = profile.getValue(7);
        }
        return TextUtils.isEmpty(displayName) ? PinyinHelper.getInstance().toPinyin(name)
                : PinyinHelper.getInstance().toPinyin(displayName);
    }

    /**
     * 获取群组成员，群组无成员时返回null.
     */
    final ConcurrentHashMap getGroupMembers(String groupId)
    {
        // Returns null when EabApi reports no members. It returns an empty map when members exist
        // but none has both a non-null URI and a ContactCache phone, so callers must handle both
        // cases. Each kept member takes the phone's raw type as status.
        List members = EabApi.getGroupContacts(groupId);
        ConcurrentHashMap map;
        if (members != null && members.size() > 0)
        {
            map = new ConcurrentHashMap();
            for (ContactSummary summary : (List<ContactSummary>) members)
            {
                if (summary.getUri() != null)
                {
                    String uri = summary.getUri();
                    ContactNumber contactNumber = ContactCache.getInstance().getPhone(uri);
                    if (contactNumber != null)
                    {
                        UcContact ucContact = new UcContact(summary);
                        ucContact.status = contactNumber.getRawType();
                        map.put(summary.getUri(), ucContact);
                    }
                }
            }
        } else
        {
            LogHelper.logError("UCContactLoader", "getGroupMembers()--> " + groupId + " have no members");
            map = null;
        }
        return map;
    }

    /**
     * 安排重新加载联系人和群组，delayed为true时延迟1秒.
     */
    final void scheduleReload(boolean delayed)
    {
        // Replaces any queued what=2, so a burst of calls collapses into one reload of contacts
        // and groups, sent now or after 1000 ms.
        if (handler.hasMessages(2))
            handler.removeMessages(2);
        if (!delayed)
        {
            handler.sendEmptyMessage(2);
        } else
        {
            handler.sendEmptyMessageDelayed(2, 1000L);
        }
    }

    final ContactNumber getContactNumber(String uri)
    {
        return ContactCache.getInstance().getPhone(uri);
    }
    
    /**
     * Sets the context.
     *
     * @param context the new context
     */
    protected final void setContext(Context context)
    {
        this.context = context;
    }

    /**
     * Gets the single instance of ContactManager.
     *
     * @return single instance of ContactManager
     */
    public static ContactManager getInstance()
    {
        return UCContactManagerHolder.getInstance();
    }

    
    /** 
     * private 
     * <p>Description: 构造方法</p> 
     */
    private ContactManager()
    {
        contactsByUri = new ConcurrentHashMap();
        groupUris = new ArrayList();
        contactsByGroup = new LinkedHashMap();
        // ContactManagerHandler calls Handler(), which needs a looper on the current thread, so
        // the thread that builds the singleton must have one or construction throws.
        handler = new ContactManagerHandler(this);
        pinyinComparator = new PinyinNameComparator(this);
        contactNameComparator = new ContactNameComparator(this);
        sortKeyComparator = new SortKeyComparator(this);
        groupMemberComparator = new OnlineFirstNameComparator(this);
    }

    /** 
     * Gets the all contacts.
     *
     * @return the all contacts
     */
    public final ArrayList getAllContacts()
    {
        // Sorts a copy of the values, so callers may change the list freely; if the comparator
        // throws, the catch returns the list in whatever order sorting left it.
        ArrayList result = new ArrayList(contactsByUri.values());
        try
        {
            Collections.sort(result, contactNameComparator);
        }
        catch (Exception sortException)
        {
        }
        return result;
    }

    /** 
     * 讲群组联系人按照群组id分开存放，而不是存放在一个大的联系人集合里 
     * <p>Description: 外部获取群组数据的方法，</p> 
     * @return the grouped contacts
     */
    public final LinkedHashMap getGroupedContacts()
    {
        // Keeps contactsByGroup's insertion order. A group mapped to null by markGroupLoading
        // comes back as an empty list instead of being skipped.
        LinkedHashMap result = new LinkedHashMap();
        if (contactsByGroup != null)
        {
            for (String groupId : (Set<String>) contactsByGroup.keySet())
            {
                if (contactsByGroup.get(groupId) != null)
                {
                    ArrayList contactList = new ArrayList(
                            ((ConcurrentHashMap) contactsByGroup
                                    .get(groupId)).values());
                    try
                    {
                        Collections.sort(contactList, groupMemberComparator);
                    }
                    catch (Exception sortException)
                    {
                    }
                    result.put(groupId, contactList);
                    continue;
                }
                result.put(groupId, new ArrayList());
            }

        }
        return result;
    }

    /** 
     *  <p>通讯录客户端加载</p>  
     */
    public final void loadAllContacts()
    {
        submitTask(new ContactLoadTask(this));
    }

    /** 
     * Schedule refresh.
     * <p>说明： 如果短时间内进行多次刷新且，框架上次记录刷新的时间距离现在超过时间间隙 ，就要进行刷新处理</p> 
     * 
     */
    final void scheduleRefresh()
    {
        // Example: with refreshCounter at 0 to 4, calls 1 to 5 each replace the queued what=1 with
        // one delayed by 1000 ms. Call 6 sees 5, so it sends at once and resets the counter, which
        // the final increment sets to 1. After that, every fifth call in a burst goes out
        // immediately.
        if (handler.hasMessages(1))
            handler.removeMessages(1);
        if (refreshCounter > 4)
        {
            LogHelper.logDebug("UCContactLoader", "four times engouh"
                    + System.currentTimeMillis());
            handler.sendEmptyMessage(1);
            refreshCounter = 0;
        } else
        {
            handler.sendEmptyMessageDelayed(1, 1000L);
        }
        refreshCounter++;
    }

    /** 
     * Load groups.
     * <p>Description: 重刷群组联系人信息</p> 
     */
    protected final void loadGroups()
    {
        submitTask(new RefreshContactsTask(this, (byte) 0));
    }

    /** 
     * Load contacts.
     * <p>Description: 重刷联系人信息</p> 
     */
    protected final void loadContacts()
    {
        submitTask(new ContactRefreshTask(this, (byte) 0));
    }

    /** 
     * Update contact.
     * <p>Description: 更新联系人信息</p> 
     *
     * @param contactNumber the contact number
     */
    public final void updateContact(ContactNumber contactNumber)
    {
        submitTask(new ContactLoadTask(this, contactNumber));
    }

    /** 
     * Update contact item.
     * <p>Description: 更新联系人信息</p> 
     *
     * @param ucContact the uc contact
     */
    public final void updateContactItem(UcContact ucContact)
    {
        submitTask(new ContactLoadTask(this, ucContact));
    }

    /** 
     * <p>Description: 刷新联系人信息列表</p> 
     * @param contactUris the changed entries
     */
    public final void refreshContactList(List contactUris)
    {
        submitTask(new ContactChangeTask(this, contactUris));
    }

    /** 
     *  添加任务 
     * <p>Description: </p> 
     */
    private void submitTask(Runnable runnable)
    {
        // A rejected or null-caused submit is only logged; the task is dropped and the caller gets
        // no signal.
        try
        {
            getExecutor().submit(runnable);
        }
        catch (RejectedExecutionException exception)
        {
            LogHelper.logDebug("UCContactLoader", "loadAll thread rejected");
        }
        catch (NullPointerException exception)
        {
            LogHelper.logDebug("UCContactLoader", "loadAll thread null");
        }
    }

    /** 
     *  创建一个线程池
     * <p>Description: </p> 
     */
    private ExecutorService getExecutor()
    {
        // Locks the ExecutorService class object, a JVM-wide monitor, so two threads cannot both
        // create a pool; the three-thread pool is created once and reused.
        synchronized (java.util.concurrent.ExecutorService.class)
        {
            if (executor == null)
                executor = Executors.newFixedThreadPool(3);
        }
        return this.executor;
    }

    /** 
     * <p>说明：将联系人加入指定群组的缓存，并安排刷新</p>
     * @param groupId the group id
     * @param uri the uri
     */
    public final void addContactToGroup(String groupId, String uri)
    {
        ContactSummary contactSummary = EabApi.getContactSummary(uri);
        // Nothing happens when EabApi has no summary for the URI, not even a refresh.
        if (contactSummary != null)
        {
            UcContact ucContact = new UcContact(contactSummary);
            ContactNumber contactNumber = ContactApi.getContactByNumber(uri);
            if (null != contactNumber)
            {
                int status = contactNumber.getRawType();
                ucContact.status = status;
                LogHelper.logError("UCContactLoader",
                        "9527_在线信息，方法addContactToGroup()：uri ="
                                + uri + "; contact.status"
                                + contactNumber.getRawType());
            }
            // The contact enters the URI map whatever its type; only type 1 is also added to
            // ContactCache.
            contactsByUri.put(uri, ucContact);
            if (1 == contactSummary.getContactType())
            {
                ContactCache.getInstance().addContact(contactSummary);
            }
            // A null value covers both an unknown group and one marked loading; either way a new
            // member map replaces it.
            if (contactsByGroup.get(groupId) == null)
            {
                ConcurrentHashMap map = new ConcurrentHashMap();
                map.put(uri, ucContact);
                contactsByGroup.put(groupId, map);
            } else
            {
                ((ConcurrentHashMap) contactsByGroup.get(groupId)).put(uri,
                        ucContact);
            }
            scheduleRefresh();
        }
    }

    /** 
     * Removes the contact from group.
     * <p>Description: 移除指定群组好友</p>  
     * @param groupId the group id
     * @param uri the uri
     */
    public final void removeContactFromGroup(String groupId, String uri)
    {
        // The URI leaves contactsByUri even if another group's map still holds it.
        if (contactsByGroup.get(groupId) != null)
        {
            ConcurrentHashMap contacts = (ConcurrentHashMap) contactsByGroup
                    .get(groupId);
            contacts.remove(uri);
        }
        contactsByUri.remove(uri);
        // The photo ID must be read before removePhone below. After that call, the bitmap's cache
        // key can no longer be found.
        if (ContactCache.getInstance().getPhone(uri) != null)
        {
            String photoId = Long.toString(ContactCache.getInstance()
                    .getPhone(uri).getPhotoId());
            CacheManager.getInstance().removeBitmap(photoId);
        }
        ContactCache.getInstance().removePhone(uri);
        ContactCache.getInstance().removeStoredName(uri);
        ContactCache.getInstance().removeContact(uri);
        scheduleRefresh();
    }

    /** 
     * Clear contact cache.
     * <p>Description: 清除缓存</p> 
     */
    public final void clearContactCache()
    {
        ContactCache.getInstance().reloadContacts();
        scheduleRefresh();
    }

    /** 
     * Mark group loading.
     * <p>说明： 构建群组数据，标记群组为loading状态，重刷群组列表数据</p> 
     */
    public final void markGroupLoading(String groupId)
    {
        // groupUris is replaced by a fresh EabApi list. The group maps to null, which
        // getGroupedContacts reports as an empty list until addContactToGroup creates its map.
        List groupDataList = EabApi.getGroups();
        groupUris = groupDataList;
        if (contactsByGroup != null)
        {
            contactsByGroup.put(groupId, null);
        }
        scheduleRefresh();
    }

    /** 
     * Removes the group.
     * <p>说明： 移除群组</p> 
     *
     * @param groupId the group id
     */
    public final void removeGroup(String groupId)
    {
        if (contactsByGroup != null)
        {
            ConcurrentHashMap contacts = (ConcurrentHashMap) contactsByGroup
                    .get(groupId);
            // A group that is loading or unknown only has its key dropped.
            if (contacts == null)
            {
                contactsByGroup.remove(groupId);
                scheduleRefresh();
                return;
            }
            String uri;
            // The update clause runs after each assignment, so every member URI leaves
            // contactsByUri before the group key is removed.
            for (Iterator iterator = contacts.keySet().iterator(); iterator
                    .hasNext(); contactsByUri.remove(uri))
                uri = (String) iterator.next();

            contactsByGroup.remove(groupId);
        }
        scheduleRefresh();
    }
}
