/*
 * Keeps process-wide EAB state in static fields: a map from contact URI to state, a map from group
 * name to member count, the last sync time and a query-enabled flag. init fills the member counts
 * by walking every group name from EabGroupTable and counting that group's URIs from
 * GroupMappingDao, so EabGroupTable must be initialised first. Contact lookups try the contact
 * table first and fall back to the stranger table, attaching the contact's groups resolved through
 * EabGroupTable. When nothing is found or the contact type is 0, requestContactInfo is called,
 * which sends a query through SciEab.queryEab once the stored timestamp is judged expired.
 */
package com.huawei.rcs.eab;

import android.text.TextUtils;

import com.huawei.sci.SciEab;
import com.huawei.sci.SciLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class EabManager {
  /**
   * Starts false and setQueryEnabled can only set it to true; nothing in this class resets it.
   */
  private static boolean queryEnabled = false;
  private static EabManager instance = null;
  private static HashMap contactStateMap = null;
  private static HashMap groupMemberCounts = null;
  /**
   * Milliseconds since the epoch from the last setSyncTime call, 0 before the first; it is passed
   * to every queryEab call.
   */
  private static long syncTime = 0;

  /**
   * The instance is created once, but counts are reloaded on every call, overwriting entries for
   * groups still in the table and leaving other entries in place.
   */
  protected static synchronized void init() {
    if (instance == null) instance = new EabManager();

    loadGroupMemberCounts();
  }

  private static synchronized void loadGroupMemberCounts() {
    if (EabManager.contactStateMap == null) {
      EabManager.contactStateMap = new HashMap();
    }

    if (EabManager.groupMemberCounts == null) {
      EabManager.groupMemberCounts = new HashMap();
    }

    // If the name list cannot be read (null), the existing counts are kept as they are.
    List groupNames = EabGroupTable.getGroupNameList();
    if (groupNames != null) {
      Iterator iterator = groupNames.iterator();
      while (iterator.hasNext()) {
        String groupName = (String) iterator.next();
        List list = GroupMappingDao.getContactUris(groupName);
        setGroupMemberCount(groupName, list.size());
      }
    }
  }

  private EabManager() {
  }

  /**
   * Created lazily so callers never receive a null map.
   */
  protected static synchronized HashMap getContactStateMap() {
    if (EabManager.contactStateMap == null) {
      EabManager.contactStateMap = new HashMap();
    }

    return EabManager.contactStateMap;
  }

  private static synchronized HashMap getGroupMemberCountMap() {
    if (EabManager.groupMemberCounts == null) {
      EabManager.groupMemberCounts = new HashMap();
    }

    return EabManager.groupMemberCounts;
  }

  protected static synchronized long getSyncTime() {

    return syncTime;
  }

  protected static synchronized void setSyncTime() {
    syncTime = System.currentTimeMillis();
  }

  protected static Contact getContactInfo(String contactUri) {
    SciLog.i("EAB_EabManager", "getContactInfo contactUri : " + contactUri);
    Contact ret = EabContactDao.getContactInfo(contactUri);

    List groups = GroupMappingDao.getGroupNames(contactUri);
    List eabgro = new ArrayList();

    // Builds one slot per mapping row: a null name, or a name with no GroupUri, adds a null entry.
    // For example, names ["A", null] where A has a URI give [groupA, null].
    for (Iterator iter = groups.iterator(); iter.hasNext();) {
      String groupName = (String) iter.next();
      ContactGroup tmp = null;
      if (groupName == null) {
        SciLog.e("EAB_EabManager", "getEabGroup groupName is null");
      } else {
        tmp = new ContactGroup();
        tmp.setGroupName(groupName);

        String groupUri = EabGroupTable.getGroupUri(groupName);
        if (groupUri == null) {
          SciLog.e("EAB_EabManager", "getEabGroup groupName does not exist");
          tmp = null;
        } else {
          tmp.setGroupUri(groupUri);
        }
      }

      eabgro.add(tmp);
    }

    // The contact table wins over the stranger table, and setStranger records which one supplied
    // the data; the group list is attached only when a record exists.
    if (ret == null) {
      ret = StrangerDao.getContactInfo(contactUri);
      if (ret != null) {
        SciLog.i("EAB_EabManager", "getContactInfo get info from EabStrangerTable");
        ret.setStranger(true);
        ret.setGroups(eabgro);
      }
    } else {
      SciLog.i("EAB_EabManager", "getContactInfo get info from EabContactTable");
      ret.setStranger(false);
      ret.setGroups(eabgro);
    }

    // The result is returned unchanged, possibly null, after the level-0 request, which sends a
    // query only when the timestamp has expired.
    if (ret == null || ret.getContactType() == 0) {
      requestContactInfo(contactUri, 0);
    }

    return ret;
  }

  /**
   * Contact table summary first, then the stranger table; null when neither has the URI.
   */
  protected static ContactSummary getContactProfile(String contactUri) {
    ContactSummary ret = EabContactDao.getContactSummary(contactUri);
    if (ret == null)
      ret = StrangerDao.getContactSummary(contactUri);
    return ret;
  }

  // requestLevel 1 always queries without an etag; otherwise a query is sent only once the stored timestamp has expired
  protected static int requestContactInfo(String contactUri, int requestLevel) {
    // A null URI does nothing; the method returns 0 in every case.
    if (contactUri != null) {
      String etag = null;

      String timestamp = null;

      // Etag and timestamp each fall back to the stranger table only when empty, so the two values
      // may come from different tables.
      etag = EabContactDao.getEtag(contactUri);
      timestamp = EabContactDao.getTimeStamp(contactUri);
      if (TextUtils.isEmpty(etag)) etag = StrangerDao.getEtag(contactUri);
      if (TextUtils.isEmpty(timestamp)) {
        timestamp = StrangerDao.getTimeStamp(contactUri);
      }

      // The current time as a decimal millisecond string, compared with the stored timestamp by
      // EabGroupMapping.isExpired.
      String TS = String.valueOf(System.currentTimeMillis());
      if (requestLevel == 1) {
        long SyncedTimePoint = getSyncTime();
        SciEab.queryEab(SyncedTimePoint, GroupMessage.createQueryBuffer(contactUri, null), 1, 0);
      } else if (EabGroupMapping.isExpired(timestamp, TS)) {
        long SyncedTimePoint = getSyncTime();
        SciEab.queryEab(SyncedTimePoint, GroupMessage.createQueryBuffer(contactUri, etag), 1, 0);
      }
    }

    return 0;
  }

  protected static int setContactState(String contactUri, int contactState) {
    getContactStateMap().put(contactUri, contactState);
    return 0;
  }

  protected static int getContactState(String contactUri) {
    Object countObject = getContactStateMap().get(contactUri);
    // URIs with no recorded state report 2.
    return countObject != null ? (Integer) countObject : 2;
  }

  /**
   * loadGroupMemberCounts passes a group name here, so the map is keyed by group name despite the
   * parameter name.
   */
  protected static int setGroupMemberCount(String contactUri, int countNumber) {
    getGroupMemberCountMap().put(contactUri, countNumber);
    return 0;
  }

  /**
   * getGroupMemberCountMap never returns null, so the first branch is the one that logs. A missing
   * entry counts as 0, so the first increment stores 1.
   */
  protected static int incrementGroupMemberCount(String groupName) {
    EabManager.groupMemberCounts = getGroupMemberCountMap();
    if (EabManager.groupMemberCounts != null) {
      SciLog.e("EAB_EabManager", "GroupMemberCountTable groupName is already exists ");
    } else {
      SciLog.e("EAB_EabManager", "GroupMemberCountTable groupName does not exists");
    }
    int MemberNumber = 0;
    Object countObject = EabManager.groupMemberCounts.get(groupName);
    if (countObject != null) {
      MemberNumber = (Integer) countObject;
    }
    MemberNumber++;
    EabManager.groupMemberCounts.put(groupName, MemberNumber);

    return 0;
  }

  /**
   * A missing entry counts as 0, so decrementing it stores -1; values are not clamped, e.g. 1 goes
   * to 0 and a second call gives -1.
   */
  protected static int decrementGroupMemberCount(String groupName) {
    EabManager.groupMemberCounts = getGroupMemberCountMap();
    if (EabManager.groupMemberCounts != null) {
      SciLog.i("EAB_EabManager", "GroupMemberCountTable groupName is already exists ");
    } else {
      SciLog.e("EAB_EabManager", "GroupMemberCountTable groupName does not exists");
    }
    int MemberNumber = 0;
    Object countObject = EabManager.groupMemberCounts.get(groupName);
    if (countObject != null) {
      MemberNumber = (Integer) countObject;
    }
    MemberNumber--;
    EabManager.groupMemberCounts.put(groupName, MemberNumber);

    return 0;
  }

  /**
   * After removal, getGroupMemberCount reports 0 for this group.
   */
  protected static int removeGroupMemberCount(String groupName) {
    EabManager.groupMemberCounts = getGroupMemberCountMap();
    EabManager.groupMemberCounts.remove(groupName);

    return 0;
  }

  protected static int getGroupMemberCount(String groupName) {
    EabManager.groupMemberCounts = getGroupMemberCountMap();
    Object countObject = EabManager.groupMemberCounts.get(groupName);

    return countObject != null ? (Integer) countObject : 0;
  }

  /**
   * Empties both maps in place, keeping the same objects; syncTime and queryEnabled are left
   * unchanged.
   */
  protected static synchronized int clearCaches() {
    if (contactStateMap != null) {
      contactStateMap.clear();
    }

    if (groupMemberCounts != null) {
      groupMemberCounts.clear();
    }

    return 0;
  }

  /**
   * Only type 2 with value "1" enables querying; every other combination leaves the flag as it is.
   */
  protected static void setQueryEnabled(int type, String value) {
    if (value != null) {
      switch (type) {
      case 2:
        if (value.equals("1"))
          queryEnabled = true;
        break;
      default:
        break;
      }
    }
  }

  protected static boolean isQueryEnabled() {
    return queryEnabled;
  }

  /**
   * Copies the profile fields one by one into a new object; a null contact gives null. Groups and
   * the stranger flag are not carried over.
   */
  protected static ForwardingContactCache transferContactToMyInfo(Contact contact) {
    ForwardingContactCache myinfo = null;
    if (contact == null) {
      SciLog.e("EAB_EabManager", "transferContatcToMyInfo contact is null");
    } else {
      myinfo = new ForwardingContactCache();
      myinfo.setUri(contact.getUri());
      myinfo.setName(contact.getName());
      myinfo.setGender(contact.getGender());
      myinfo.setTitle(contact.getTitle());
      myinfo.setFax(contact.getFax());
      myinfo.setEmail(contact.getEmail());
      myinfo.setPocNum(contact.getPocNum());
      myinfo.setMsgNum(contact.getMsgNum());
      myinfo.setAutoTel(contact.getAutoTel());

      myinfo.setOfficeTel(contact.getOfficeTel());
      myinfo.setHomeTel(contact.getHomeTel());
      myinfo.setMobilePhone(contact.getMobilePhone());
      myinfo.setSecondHomeTel(contact.getSecondHomeTel());
      myinfo.setSecondOfficeTel(contact.getSecondOfficeTel());
      myinfo.setSecondMobileTel(contact.getSecondMobileTel());

      myinfo.setHomeAddress(contact.getHomeAddress());
      myinfo.setOfficeAddress(contact.getOfficeAddress());
      myinfo.setOtherAddress(contact.getOtherAddress());

      myinfo.setAge(contact.getAge());
      myinfo.setBirthday(contact.getBirthday());
      myinfo.setInterest(contact.getInterest());
      myinfo.setCountry(contact.getCountry());
      myinfo.setZone(contact.getZone());
      myinfo.setCity(contact.getCity());
    }
    return myinfo;
  }

  /**
   * Drops the first four characters, e.g. "tel:+100" becomes "+100"; null, empty or inputs of four
   * characters or fewer are returned unchanged.
   */
  protected static String getAccountFromUri(String uri) {
    String acc = uri;
    if (TextUtils.isEmpty(uri))
      SciLog.e("EAB_EabManager", "getAccountFromUri uri is empty");
    else if (uri.length() <= 4)
      SciLog.e("EAB_EabManager", "getAccountFromUri uri length is less than 4");
    else
      acc = uri.substring(4);
    return acc;
  }
}
