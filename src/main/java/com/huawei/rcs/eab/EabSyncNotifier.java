package com.huawei.rcs.eab;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.huawei.rcs.core.NumberUtils;
import com.huawei.rcs.login.LoginApi;
import com.huawei.sci.SciEab;
import com.huawei.sci.SciEabCb;
import com.huawei.sci.SciLog;
import com.huawei.sci.SciXBuffer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Receives EAB sync notifications as buffer ids. Every handler returns 1 when the id is 0, returns
 * 0 otherwise, and deletes the outer buffer once its fields are read.
 */
final class EabSyncNotifier implements SciEabCb.NotifyCallback {
  private static final String LOG_TAG = "EAB_SciEabCbImpl";

  /**
   * Notify client service about new contacts.
   * 
   * @param buffer_id buffer id
   * @return 0 success, 1 failure
   */
  @Override
  public int sciEabCbSyncCusContactNty(long buffer_id) {
    // fail if no buffer was given
    if (0 == buffer_id) {
      SciLog.e(LOG_TAG, "sciEabCbSyncCusContactNty zBufId is null");
      return 1;
    }
  
    // Field 35 holds the custom contact count and field 30 the buffer holding the contact
    // elements.
    long contact_count = SciXBuffer.XBufGetFiledLongX(buffer_id, 35, 0, 0);
    long contact_buf   = SciXBuffer.XBufGetFiledLongX(buffer_id, 30, 0, 0);
    SciLog.i(LOG_TAG, "sciEabCbSyncCusContactNty custom_count : " + contact_count);
    if (0 == contact_count) {
      // no contacts to parse
      EabContactDao.deleteCusContacts();
      // parseContacts is skipped when the count is zero, so the inner buffer has to be freed here.
      SciXBuffer.XBufDelete(contact_buf);
      SciXBuffer.XBufDelete(buffer_id);
    } else  {
      // Custom contacts are wiped before parsing, so the new set replaces the old one rather than
      // merging into it.
      EabContactDao.deleteCusContacts();
      // parseContacts deletes contact_buf itself, so only the outer buffer is freed after it.
      parseContacts(contact_count, contact_buf);
      SciXBuffer.XBufDelete(buffer_id);
    }
  
    return 0;
  }
  
  /**
   * Notify client service about lists information
   * 
   * Emitting event: "EVENT_EAB_GROUP_LIST_CHANGED"
   * 
   * @param buffer_id buffer id
   * @return 0 success, 1 failure
   */

  @Override
  public int sciEabCbSyncGroupNty(long buffer_id) {
    // fail if no buffer was given
    if (0 == buffer_id) {
        SciLog.e(LOG_TAG, "sciEabCbSyncGroupNty zBufId is null");
        return 1;
    }
  
    // fetch group and contact counts
    long group_count   = SciXBuffer.XBufGetFiledLongX(buffer_id, 36, 0, 0);
    // Fields 36 and 37 hold the counts, and fields 31 and 32 the group and membership buffers.
    long contact_count = SciXBuffer.XBufGetFiledLongX(buffer_id, 37, 0, 0);
    long group_buf     = SciXBuffer.XBufGetFiledLongX(buffer_id, 31, 0, 0);
    long contact_buf   = SciXBuffer.XBufGetFiledLongX(buffer_id, 32, 0, 0);
  
    SciLog.i(LOG_TAG, "sciEabCbSyncGroupNty group_count : "   + group_count);
    SciLog.i(LOG_TAG, "sciEabCbSyncGroupNty contact_count : " + contact_count);
  
    // get old list
    List<ContactGroup> old_list = EabGroupTable.getGroupList();
  
    // cleanup all corresponding entries
    EabManager.clearCaches();
    // This must run after the old list is read. Otherwise diffGroups would see an empty old list
    // and report every group as added.
    EabGroupTable.deleteAll();
    GroupMappingDao.clearAll();
  
    // trigger a contact query for the current user
    long buffer = GroupMessage.createQueryBuffer(NumberUtils.toUri(LoginApi.getLastUserId()), null);
    SciEab.queryEab(0, buffer, 1, 0);
  
    // parse groups
    if (group_count > 0) {
      // Groups are inserted before the membership list is parsed, because parseContactList writes
      // member counts only for names already in the group table.
      List<String> uris = parseGroups(group_count, group_buf);
      parseContactList(contact_count, contact_buf);
      (new Thread(new GroupQueryTask(uris))).start();
    } else {
      // the parse methods are skipped, so the inner buffers have to be freed here
      SciXBuffer.XBufDelete(group_buf);
      SciXBuffer.XBufDelete(contact_buf);
    }
  
    // get new groups
    List<ContactGroup> new_list = EabGroupTable.getGroupList();
    // The new list is read after parseGroups has inserted its rows synchronously, so the diff
    // covers this sync.
    diffGroups(old_list, new_list);
    SciLog.i(LOG_TAG, "sent sciEabCbSyncGroupNty");
    // Only the outer buffer is freed here; the group and contact buffers were freed above.
    SciXBuffer.XBufDelete(buffer_id);
    return 0;
  }
  
  /**
   * Notify client service if contact sent a subscription request
   * 
   * Emitting event: "EVENT_EAB_BE_ADDED_CONTACT"
   * 
   * @param buffer_id buffer id
   * @return 0 success, 1 failure
   */
  
  @Override
  public int sciEabCbBuddyInviteNty(long buffer_id) {
    // fail if no buffer was given
    if (0 == buffer_id) {
        SciLog.e(LOG_TAG, "sciEabCbBuddyInviteNty zBufId is null");
        return 1;
    }
  
    // get contact URI parameter
    String uri = SciXBuffer.XBufGetFiledStrX(buffer_id, 38, 0, null);
  
    // create intent
    Intent intent = new Intent("EVENT_EAB_BE_ADDED_CONTACT");
    // Field 38 is read with a null default, so this extra may be null.
    intent.putExtra("PARAM_EAB_CONTACT_URI", uri);
    LocalBroadcastManager.getInstance(EabCallbacks.context).sendBroadcast(intent);
  
    // log
    SciLog.i(LOG_TAG, "sent sciEabCbBuddyInviteNty");
    SciXBuffer.XBufDelete(buffer_id);
 
    return 0;
  }

  /**
   * Parse custom contacts from a contact buffer and store the ones
   * not yet known in a background task.
   * 
   * @param contact_count Contact count
   * @param contact_buf Contact buffer
   * @return 0
   */

  private int parseContacts(long contact_count, long contact_buf) {
    // local variables
    long count = 0;

    // store contacts
    List<Contact      > contacts         = new ArrayList<Contact      >();

    // store contact uris, to query later in the db
    // this makes the insert process much faster
    HashMap<String, Object> existing_uris = getExistingUris             ();

    // iterate through the contacts
    while (count < contact_count) {
      // The loop takes exactly contact_count elements from contact_buf, one per iteration.
      count++;

      // get current element
      long m_buffer_id = SciXBuffer.XBufGetNextUlong(contact_buf);
      // Custom contacts are stored with type 1; parseContactList stores plain list contacts with
      // type 0.
      Contact contact = new Contact();

      // contact data
      String m_contact_name_1             = SciXBuffer.XBufGetFiledStrX(m_buffer_id, 3,  0, null);
      String m_contact_name_2             = SciXBuffer.XBufGetFiledStrX(m_buffer_id, 4,  0, null);
      String uri                        = SciXBuffer.XBufGetFiledStrX(m_buffer_id, 38, 0, null);
      String m_contact_workid           = SciXBuffer.XBufGetFiledStrX(m_buffer_id, 8,  0, null);
      String m_contact_gender           = SciXBuffer.XBufGetFiledStrX(m_buffer_id, 9,  0, null);
      String m_contact_title            = SciXBuffer.XBufGetFiledStrX(m_buffer_id, 10, 0, null);
      String m_contact_company          = SciXBuffer.XBufGetFiledStrX(m_buffer_id, 11, 0, null);
      String m_contact_dept             = SciXBuffer.XBufGetFiledStrX(m_buffer_id, 12, 0, null);
      String m_contact_phone1           = SciXBuffer.XBufGetFiledStrX(m_buffer_id, 13, 0, null);
      String m_contact_phone2           = SciXBuffer.XBufGetFiledStrX(m_buffer_id, 14, 0, null);
      String m_contact_phone3           = SciXBuffer.XBufGetFiledStrX(m_buffer_id, 18, 0, null);
      String m_contact_fax              = SciXBuffer.XBufGetFiledStrX(m_buffer_id, 17, 0, null);
      String m_contact_ext              = SciXBuffer.XBufGetFiledStrX(m_buffer_id, 16, 0, null);
      String m_contact_email            = SciXBuffer.XBufGetFiledStrX(m_buffer_id, 19, 0, null);
      String m_contact_postal           = SciXBuffer.XBufGetFiledStrX(m_buffer_id, 20, 0, null);
      String m_contact_address          = SciXBuffer.XBufGetFiledStrX(m_buffer_id, 22, 0, null);
      String m_contact_uri              = SciXBuffer.XBufGetFiledStrX(m_buffer_id, 44, 0, null);
      String m_contact_description      = SciXBuffer.XBufGetFiledStrX(m_buffer_id, 42, 0, null);
      String m_contact_private_account  = SciXBuffer.XBufGetFiledStrX(m_buffer_id, 77, 0, null);

      // setup contact data
      contact.setContactType          (1);
      contact.setName                 (m_contact_name_1);
      contact.setNativeName           (m_contact_name_2);
      contact.setUri                  (uri);
      contact.setWorkId               (m_contact_workid);
      contact.setGender               (m_contact_gender);
      contact.setTitle                (m_contact_title);
      contact.setCompany              (m_contact_company);
      contact.setDepartment           (m_contact_dept);
      contact.setMobilePhone          (m_contact_phone1);
      contact.setFixedPhone           (m_contact_phone2);
      contact.setOtherPhone           (m_contact_phone3);
      contact.setFax                  (m_contact_fax);
      contact.setExtension            (m_contact_ext);
      contact.setEmail                (m_contact_email);
      contact.setZipcode              (m_contact_postal);
      contact.setAddress              (m_contact_address);
      // The display name comes from field 44, not from either name field.
      contact.setDisplayName          (m_contact_uri);
      contact.setDescription          (m_contact_description);
      contact.setPrivateAccount       (m_contact_private_account);

      // calculate pinyin
      String pinYinName = EabGroupMapping.toPinyinKey(m_contact_name_1);
      contact.setPinYin(pinYinName);

      // set sort key
      if (pinYinName != null && pinYinName.length() != 0) {
        // The sort key is the first letter of the capitalized pinyin, upper-cased; for example,
        // pinyin "zhang" gives "Z". With null or empty pinyin no sort key is set.
        String key = String.valueOf(EabGroupMapping.capitalize(pinYinName).charAt(0)).toUpperCase();
        contact.setSortKey(key);
      }
      contact.setStranger(false);

      // insert contact into db
      if (!existing_uris.containsKey(contact.getUri())) {
        Contact.toContentValues(contact);
        // existing_uris is taken after custom contacts were deleted, so it holds only the
        // remaining contacts. A custom contact whose URI is already stored is skipped. Duplicates
        // within one buffer are both queued, because the map is not updated.
        contacts.add(contact);
      }

      // delete current element
      SciXBuffer.XBufDelete(m_buffer_id);
    }

    // delete contact buffer
    SciXBuffer.XBufDelete(contact_buf);

    // start task in new thread
    ContactStoreTask task = new ContactStoreTask(contacts);
    // The insert runs on a new executor thread, so this method returns before the contacts are
    // stored.
    ExecutorService executor = Executors.newSingleThreadExecutor();
    executor.submit(task);
    executor.shutdown();

    return 0;
  }

  /**
   * Parse groups from a group buffer, store them in the group table
   * and collect their names.
   * 
   * @param group_count Group count
   * @param group_buf Group buffer
   * @return group names
   */  

  private static List<String> parseGroups(long group_count, long group_buf) {
    // local variables
    long count = 0;
    // The list collects group names from field 27, not the URIs from field 38; GroupQueryTask
    // queries these names.
    List<String> uris = new ArrayList<String>();

    // iterate through groups
    while (count < group_count) {
      count++;
      long m_buffer_id = SciXBuffer.XBufGetNextUlong(group_buf);

      String m_group_uri  = SciXBuffer.XBufGetFiledStrX(m_buffer_id, 38, 0, null);

      // parse group value
      String group_name = SciXBuffer.XBufGetFiledStrX(m_buffer_id, 27, 0, null);
      String etag       = SciXBuffer.XBufGetFiledStrX(m_buffer_id, 24, 0, null);

      // add group to array
      uris.add(group_name);

      // log stats
      SciLog.i(LOG_TAG, "getSyncGroupList group_uri : "  + m_group_uri);
      SciLog.i(LOG_TAG, "getSyncGroupList group_name : " + group_name);
      SciLog.i(LOG_TAG, "getSyncGroupList etag : "       + etag);

      ContactGroup group = new ContactGroup();
      group.setGroupUri(m_group_uri);
      group.setGroupName(group_name);
      group.setEtag(etag);
      // Each group row is inserted synchronously, so later reads of the group table see it.
      EabGroupTable.insertRow(ContactGroup.toContentValues(group));

      // delete current element
      SciXBuffer.XBufDelete(m_buffer_id);
    }

    // delete group buffer
    SciXBuffer.XBufDelete(group_buf);

    return uris;
  }

  /**
   * Parses group membership entries into one mapping each. Type 0 contacts not yet stored get a
   * minimal record, and every group's member count is updated. Returns 0.
   */
  private int parseContactList(long contact_count, long contact_buf) {
    // local variables
    long count = 0;

    // store contacts and groups
    List<EabGroupMapping> mappings = new ArrayList<EabGroupMapping>();
    List<Contact        > contacts = new ArrayList<Contact>();

    // store contact uris, to query later in the db
    // this makes the insert process much faster
    HashMap<String, Object> existing_uris = getExistingUris();

    // iterate through buffer
    while (count < contact_count) {
      count++;

      // get current element
      long m_buffer_id = SciXBuffer.XBufGetNextUlong(contact_buf);
      String m_contact_uri  = SciXBuffer.XBufGetFiledStrX (m_buffer_id, 38, 0, null);
      String m_group_name   = SciXBuffer.XBufGetFiledStrX (m_buffer_id, 27, 0, null);

      long m_contact_type = SciXBuffer.XBufGetFiledLongX(m_buffer_id, 25, 0, 0);

      SciLog.i(LOG_TAG, "getSyncContactList contact_uri : "  + m_contact_uri +
         " group_name : " + m_group_name +
         " contact_type : " + m_contact_type);

      // update group count & status
      EabManager.incrementGroupMemberCount(m_group_name);
      // Only type 0 entries get contact state 0; other types leave the state untouched.
      if (m_contact_type == 0) {
        EabManager.setContactState(m_contact_uri, 0);
      }

      // add mapping to array
      EabGroupMapping mapping = new EabGroupMapping();
      mapping.setGroupName(m_group_name);
      mapping.setContactUri(m_contact_uri);

      mappings.add(mapping);

      // The element can be freed here because its strings and type have already been copied out.
      SciXBuffer.XBufDelete(m_buffer_id);

      // insert contact into db
      if (0 == m_contact_type && !existing_uris.containsKey(m_contact_uri)) {
        Contact contact = new Contact();
        contact.setContactType(0);
        contact.setName(m_contact_uri);
        contact.setUri(m_contact_uri);
        // The URI stands in for name and pinyin, since the list entry carries no other name data.
        contact.setPinYin(m_contact_uri);

        // get account from uri
        if (EabManager.isQueryEnabled()) {
          String account = EabManager.getAccountFromUri(m_contact_uri);
          contact.setAccount(account);
        }

        // calculate default sort key
        if (m_contact_uri != null) {
          // The sort key is the URI's first character, upper-cased; for example, "sip:a@b" gives
          // "S".
          char x = m_contact_uri.charAt(0);
          String sort_key = String.valueOf(x).toUpperCase();
          contact.setSortKey(sort_key);
        }
        contacts.add(contact);
      }
    }

    // start task in new thread
    ContactListSaveTask task = new ContactListSaveTask(mappings, contacts);
    // Mappings and contacts are saved asynchronously, while the member counts below are written
    // immediately.
    ExecutorService executor = Executors.newSingleThreadExecutor();
    executor.submit(task);
    executor.shutdown();

    // update group member counts in db
    List<String> names = EabGroupTable.getGroupNameList();
    // Counts are written for every group in the table, including groups that had no entries in
    // this buffer.
    for (String name : names) {
      int mc = EabManager.getGroupMemberCount(name);
      SciLog.i(LOG_TAG, "getSyncContactList member_count : " + mc);
      EabGroupTable.setMemberCount(name, mc);
    }

    // delete contact buffer
    SciXBuffer.XBufDelete(contact_buf);
    return 0;
  }

  /**
   * Get URIs of existing contacts.
   * Create a hash map with the contact URIs as keys.
   * Used for quickly checking if a contact exists or not.
   * 
   * @return contact URIs hash map
   */
  private static HashMap<String, Object> getExistingUris() {
    // Values stay null; only the keys matter, giving constant-time existence checks.
    List<String> existing = EabContactDao.getAllUris();
    HashMap<String, Object> existing_uris = new HashMap<String, Object>();
    for (String s : existing) {
      existing_uris.put(s, null);
    }
    return existing_uris;
  }

  /**
   * Compare the old and the new group lists and broadcast
   * the added, modified and deleted groups.
   * 
   * @return 0
   */
  private static int diffGroups(List<ContactGroup> old_list, List<ContactGroup> new_list) {

    // sync modification changes with database entries
    ArrayList<GroupCount> group_change_list;
    // Action codes: 0 means the group was added, 1 means its etag changed, and 2 means it was
    // removed. Groups are matched by URI.
    group_change_list = new ArrayList<GroupCount>();
    for (ContactGroup n : new_list) {
      String n_uri = n.getGroupUri();
      String n_etag = n.getEtag();
      boolean is_existing = false;
      String o_uri = null;
      String o_etag = null;
      for (ContactGroup o : old_list) {
        o_uri = o.getGroupUri();
        o_etag = o.getEtag();

        if (n_uri.equals(o_uri)) {
          is_existing = true;
          break;
        }
      }
      if (is_existing) {
        // o_etag belongs to the matching old group because the inner loop breaks on the first
        // match.
        if (n_etag == null ? o_etag != null : !n_etag.equals(o_etag)) {
          GroupCount itm2 = new GroupCount();
          itm2.setGroupName(n_uri);
          itm2.setMemberCount(1);
          group_change_list.add(itm2);
        }
      } else {
        GroupCount itm2 = new GroupCount();
        itm2.setGroupName(n_uri);
        itm2.setMemberCount(0);
        group_change_list.add(itm2);
      }
    }

    // search for deletions
    for (ContactGroup o : old_list) {
      String o_uri = o.getGroupUri();
      boolean is_existing = false;
      for (ContactGroup n : new_list) {
        if (o_uri.equals(n.getGroupUri())) {
          is_existing = true;
          break;
        }
      }
      if (!is_existing) {
        GroupCount itm = new GroupCount();
        itm.setGroupName(o_uri);
        itm.setMemberCount(2);
        group_change_list.add(itm);
      }
    }

    Intent intent = new Intent("EVENT_EAB_GROUP_LIST_CHANGED");
    // The broadcast is always sent, but the change list extra is present only when something
    // changed.
    if (group_change_list.size() > 0)
    intent.putExtra("PARAM_EAB_GROUP_CHANGE_LIST", group_change_list);
    LocalBroadcastManager.getInstance(EabCallbacks.context).sendBroadcast(intent);
    return 0;
  }
}
