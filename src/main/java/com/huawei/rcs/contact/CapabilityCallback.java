/*
 * Answers the SciCapqCb stack's callbacks for capability and presence storage and notifications,
 * using the maps, context and helpers of one shared ContactCapabilityManager and the
 * CapabilityProvider content tables. Every lookup is keyed by the URI that NumberUtils.getUri
 * derives from the stack's raw URI. Read callbacks fill slot 0 of the array the stack passes in,
 * either from those maps or from the my-info table. Write and notify callbacks first merge data
 * into the in-memory Capability or ClientConfig entry. They then persist it through the manager's
 * operation queue, a direct insert or a task on singleThreadExecutor, or announce it with a
 * LocalBroadcastManager intent. The int callbacks return 0 when handled and 1 when a URI is blank,
 * an entry is missing, values cannot be built or a type is unmapped.
 */
package com.huawei.rcs.contact;

import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.huawei.rcs.core.NumberUtils;
import com.huawei.rcs.login.LoginApi;
import com.huawei.sci.FileUtils;
import com.huawei.sci.SciCapqCb;
import com.huawei.sci.SciCfg;
import com.huawei.sci.SciLog;

import java.io.File;
import java.util.Iterator;

/**
 * Registered with the stack as its SciCapqCb.Callback; it holds no state of its own beyond the
 * manager reference, so every effect lands in the shared cache, the provider tables or a local
 * broadcast.
 */
final class CapabilityCallback
  implements SciCapqCb.Callback
{
  /**
   * Shared manager whose maps, flags, context and broadcast helpers every callback reads or
   * changes; the same instance is also handed to the sync threads and executor tasks started here.
   */
  final ContactCapabilityManager cache;
  
  CapabilityCallback(ContactCapabilityManager manager)
  {
    this.cache = manager;
  }
  
  @Override
  public final int sciCapqDbClear()
  {
    SciLog.d("Contact_CapabilityApi", "sciCapqDbClear enter.");
    // Empties all five in-memory maps before anything is reloaded, so no entry from the previous
    // data set survives into the reload.
    this.cache.presenceMap.clear();
    this.cache.capabilityMap.clear();
    this.cache.recommendMap.clear();
    this.cache.strangerMap.clear();
    this.cache.idToNumberMap.clear();
    // Runs only after recommendMap and idToNumberMap are both empty, so whatever it loads starts
    // from a clean state.
    this.cache.reloadRecommends();
    // Dropping queued provider writes here keeps rows queued before the clear out of the tables
    // emptied just below.
    this.cache.pendingOperations.clear();
    this.cache.flushScheduled = true;
    this.cache.resetMyInfo();
    CapabilityProvider.clearTable(CapabilityProvider.myInfoUri);
    CapabilityProvider.clearTable(CapabilityProvider.capabilityUri);
    CapabilityProvider.clearTable(CapabilityProvider.presenceUri);
    return 0;
  }
  
  @Override
  public final int sciCapqDbReadCapInfo(long cookie, String uri, SciCapqCb.CAP_INFO[] capInfos)
  {
    // A null or whitespace-only normalized URI is rejected before the map lookup, since every map
    // is keyed by this form.
    String onlyUri = NumberUtils.getUri(uri);
    if ((onlyUri == null) || (onlyUri.trim().equals(""))) {
      return 1;
    }
    Capability capability = (Capability)this.cache.capabilityMap.get(onlyUri);
    if (capability == null)
    {
      SciLog.d("Contact_CapabilityApi", "sciCapqDbReadCapInfo no capability, return failed pcUri = " + uri + ", pcOnlyUri = " + onlyUri);
      return 1;
    }
    // Answers from the in-memory map only and never queries the provider; the stack must supply a
    // non-null element at index 0 for the result to be written.
    capInfos[0].iRCSType = capability.getRcsType();
    capInfos[0].iActiveStatus = capability.getActiveStatus();
    capInfos[0].stCap = ContactCapabilityManager.toSciCap(capability);
    capInfos[0].iLastCheckTime = capability.getLastCheckTime();
    SciLog.d("Contact_CapabilityApi", "sciCapqDbReadCapInfo : pcUri [" + uri + "] iRCSType [" + capInfos[0].iRCSType + "] iActiveStatus [" + capInfos[0].iActiveStatus + "] iLastCheckTime [" + capInfos[0].iLastCheckTime + "] bIsSuptIm [" + capInfos[0].stCap.bIsSuptIm + "] bIsSuptFt [" + capInfos[0].stCap.bIsSuptFt + "] bIsSuptIs [" + capInfos[0].stCap.bIsSuptIs + "] bIsSuptVs [" + capInfos[0].stCap.bIsSuptVs + "] bIsSuptFTvHTTP [" + capInfos[0].stCap.bIsSuptFTvHTTP + "] bIsSuptBarCycle [" + capInfos[0].stCap.bIsSuptBarCycle + "]");
    return 0;
  }
  
  @Override
  public final int sciCapqDbWriteCapInfo(long cookie, String uri, SciCapqCb.CAP_INFO capInfo)
  {
    SciLog.d("Contact_CapabilityApi", "sciCapqDbWriteCapInfo : pcUri [" + uri + "] iRCSType [" + capInfo.iRCSType + "] iActiveStatus [" + capInfo.iActiveStatus + "] iLastCheckTime [" + capInfo.iLastCheckTime + "] bIsSuptIm [" + capInfo.stCap.bIsSuptIm + "] bIsSuptFt [" + capInfo.stCap.bIsSuptFt + "] bIsSuptFTvHTTP [" + capInfo.stCap.bIsSuptFTvHTTP + "] bIsSuptIs [" + capInfo.stCap.bIsSuptIs + "] bIsSuptVs [" + capInfo.stCap.bIsSuptVs + "]] bIsSuptBarCycle [" + capInfo.stCap.bIsSuptBarCycle + "]");
    String onlyUri = NumberUtils.getUri(uri);
    if (TextUtils.isEmpty(onlyUri))
    {
      SciLog.e("Contact_CapabilityApi", "sciCapqDbWriteCapInfo : pcOnlyUri == null, error");
      return 1;
    }
    // An existing entry is reused so updateFromCapInfo merges into it; otherwise a fresh
    // Capability is created and stored under the normalized URI.
    Capability capability = (Capability)this.cache.capabilityMap.get(onlyUri);
    if (capability == null) {
      capability = new Capability();
    }
    capability.updateFromCapInfo(onlyUri, uri, capInfo);
    this.cache.capabilityMap.put(onlyUri, capability);
    // Values are built from the raw capInfo rather than from the merged entry, and the map is
    // already updated by this point, so a 1 here still leaves the cache changed but queues
    // nothing.
    ContentValues values = ContactCapabilityManager.getCapabilityValuesByCapInfo(onlyUri, uri, capInfo);
    if (values == null)
    {
      SciLog.e("Contact_CapabilityApi", "sciCapqDbWriteCapInfo : values == null, error");
      return 1;
    }
    // Persistence is deferred through the manager's queue, unlike sciCapqDbWriteUserInfo, which
    // inserts into the same table directly.
    this.cache.enqueueOperation(CapabilityProvider.capabilityUri, values);
    return 0;
  }
  
  @Override
  public final int sciCapqDbReadAllContactInfo()
  {
    // Each call creates and starts a new ContactInfoSyncThread and replaces the syncThread
    // reference; 0 is returned at once, before the thread has done any work.
    this.cache.syncThread = new ContactInfoSyncThread(this.cache);
    this.cache.syncThread.start();
    return 0;
  }
  
  @Override
  public final int sciCapqDbReadAllBuddyInfo()
  {
    // Same pattern as the contact sync: a new BuddyInfoSyncThread replaces dbThread and runs while
    // the callback returns 0 straight away.
    this.cache.dbThread = new BuddyInfoSyncThread(this.cache);
    this.cache.dbThread.start();
    return 0;
  }
  
  @Override
  public final int sciCapqDbReadBuddyInfo(SciCapqCb.BUDDY_PRES_DB_INFO[] buddyInfos)
  {
    // Only element 0 is read and filled; any further array elements are ignored.
    String pcBuddyURI = buddyInfos[0].pcBuddyURI;
    String onlyUri = NumberUtils.getUri(pcBuddyURI);
    if ((onlyUri == null) || (onlyUri.trim().equals(""))) {
      return 1;
    }
    // A presence entry is required, while the capability entry is optional and gets fallback
    // values when missing.
    ClientConfig presence = (ClientConfig)this.cache.presenceMap.get(onlyUri);
    if (presence == null)
    {
      SciLog.d("Contact_CapabilityApi", "sciCapqDbReadBuddyInfo pcUri = " + pcBuddyURI + " not find in db, pcOnlyUri = " + onlyUri);
      return 1;
    }
    Capability capability = (Capability)this.cache.capabilityMap.get(onlyUri);
    // Without a known capability the buddy is reported as unknown type (255) and offline (4)
    buddyInfos[0].iRCSType = capability == null ? 255 : capability.getRcsType();
    // The buddy fields are read from ClientConfig fields whose names differ from their use here:
    // connectTimeout carries the friend relation, retryCount the auto-discovery flag, readTimeout
    // the device type, and the string fields carry group, nicknames, pages, icons, etags and MD5.
    buddyInfos[0].iFriendRelation = presence.connectTimeout;
    buddyInfos[0].iAutoDiscoveryFlag = presence.retryCount;
    buddyInfos[0].iActiveStatus = capability == null ? 4 : capability.getActiveStatus();
    buddyInfos[0].iDeviceType = presence.readTimeout;
    buddyInfos[0].pcGrpName = presence.platform;
    buddyInfos[0].pcNickName = presence.language;
    buddyInfos[0].pcLocalNickName = presence.clientId;
    buddyInfos[0].pcHomePage = presence.deviceModel;
    buddyInfos[0].pcSocialNetwork = presence.osVersion;
    buddyInfos[0].pcSelfNote = presence.locale;
    buddyInfos[0].pcIconPath = presence.region;
    buddyInfos[0].pcEtag = presence.serverUrl;
    buddyInfos[0].pcMD5 = presence.authToken;
    buddyInfos[0].pcHDIconPath = presence.userAgent;
    buddyInfos[0].pcHDEtag = presence.accountName;
    // toSciCap receives the possibly null capability, so it is reached even for buddies with no
    // capability entry.
    buddyInfos[0].stCap = ContactCapabilityManager.toSciCap(capability);
    // Without a capability the last check time is reported as 0.
    buddyInfos[0].iLastCheckTime = capability == null ? 0L : capability.getLastCheckTime();
    return 0;
  }
  
  @Override
  public final int sciCapqDbWriteBuddyInfo(SciCapqCb.BUDDY_PRES_DB_INFO[] buddyInfos)
  {
    // The write runs later on singleThreadExecutor, so 0 means only that the task was submitted;
    // buddy notifications are submitted to the same executor.
    ContactCapabilityManager.singleThreadExecutor.execute(new BuddyInfoDbWriter(this, buddyInfos));
    return 0;
  }
  
  @Override
  public final int sciCapqDbWriteMyInfo(String uri, SciCapqCb.MY_PRES_DB_INFO dbInfo)
  {
    SciLog.d("Contact_CapabilityApi", "sciCapqDbWriteMyInfo enter.");
    this.cache.logMyPresDbInfo("sciCapqDbWriteMyInfo", dbInfo);
    // If no values can be built, nothing is inserted and 1 is returned.
    ContentValues values = ContactCapabilityManager.getMyInfoValues(dbInfo);
    if (values == null) {
      return 1;
    }
    // Inserted synchronously on the calling thread, with no exception handling in this method.
    this.cache.context.getContentResolver().insert(CapabilityProvider.myInfoUri, values);
    if ((dbInfo.pcIconPath != null) && (dbInfo.pcIconPath.length() != 0))
    {
      // Builds the absolute icon path as app path, then "files", then the stack's relative name;
      // for example "a.jpg" becomes "<app path>/files/a.jpg".
      String iconPath = FileUtils.getAppPath(this.cache.context) + File.separator + "files" + File.separator + dbInfo.pcIconPath;
      // The preference key is the only-URI of the last logged-in user from LoginApi, not the uri
      // argument.
      String onlyUri = SciCfg.getOnlyUri(LoginApi.getLastUserId());
      SharedPreferences.Editor editor = this.cache.context.getSharedPreferences("IconPath", 0).edit();
      editor.putString(onlyUri, iconPath);
      // commit writes synchronously, so the path is stored before the callback returns.
      editor.commit();
    }
    return 0;
  }
  
  @Override
  public final int sciCapqDbReadMyInfo(String uri, SciCapqCb.MY_PRES_DB_INFO[] myInfos)
  {
    SciLog.d("Contact_CapabilityApi", "sciCapqDbReadMyInfo begin.");
    // The stack must pass a pre-allocated slot 0; a null slot yields 1 with nothing filled.
    if (myInfos[0] == null)
    {
      SciLog.d("Contact_CapabilityApi", "sciCapqDbReadMyInfo stMyInfo is null.");
      return 1;
    }
    // myInfo is created on demand so its priority can serve as the fallback status.
    if (this.cache.myInfo == null) {
      this.cache.resetMyInfo();
    }
    // All string fields are first reset to null and the status is taken from the cached priority;
    // they keep these values when the my-info table has no row.
    myInfos[0].pcMyURI = this.cache.myUri;
    myInfos[0].pcIconPath = null;
    myInfos[0].pcEtag = null;
    myInfos[0].pcHDIconPath = null;
    myInfos[0].pcHDEtag = null;
    myInfos[0].pcNickName = null;
    myInfos[0].pcHomePage = null;
    myInfos[0].pcSocialNetwork = null;
    myInfos[0].pcSelfNote = null;
    myInfos[0].iActiveStatus = this.cache.myInfo.getPriority();
    Cursor cursor = null;
    try
    {
      cursor = this.cache.context.getContentResolver().query(CapabilityProvider.myInfoUri, null, null, null, null);
      // Only the first row of the my-info table is used.
      if ((cursor != null) && (cursor.moveToFirst()))
      {
        // getColumnIndex returns -1 for a missing column, in which case getString throws; the
        // catch below logs it, the fields copied before the failure stay set, and 0 is still
        // returned.
        int iconPathIndex = cursor.getColumnIndex("iconPath");
        int iconEtagIndex = cursor.getColumnIndex("iconEtag");
        int hdIconPathIndex = cursor.getColumnIndex("HDIconPath");
        int hdIconEtagIndex = cursor.getColumnIndex("HDIconEtag");
        int nickNameIndex = cursor.getColumnIndex("nickName");
        int homePageIndex = cursor.getColumnIndex("homePage");
        int socialNetworkIndex = cursor.getColumnIndex("socialNetwork");
        int noteIndex = cursor.getColumnIndex("note");
        int statusIndex = cursor.getColumnIndex("status");
        myInfos[0].pcIconPath = cursor.getString(iconPathIndex);
        myInfos[0].pcEtag = cursor.getString(iconEtagIndex);
        myInfos[0].pcHDIconPath = cursor.getString(hdIconPathIndex);
        myInfos[0].pcHDEtag = cursor.getString(hdIconEtagIndex);
        myInfos[0].pcNickName = cursor.getString(nickNameIndex);
        myInfos[0].pcHomePage = cursor.getString(homePageIndex);
        myInfos[0].pcSocialNetwork = cursor.getString(socialNetworkIndex);
        myInfos[0].pcSelfNote = cursor.getString(noteIndex);
        myInfos[0].iActiveStatus = cursor.getInt(statusIndex);
      }
    }
    catch (Exception e)
    {
      SciLog.e("Contact_CapabilityApi", "sciCapqDbReadMyInfo Exception " + e);
    }
    finally
    {
      if (cursor != null) {
        cursor.close();
      }
    }
    this.cache.logMyPresDbInfo("sciCapqDbReadMyInfo end", myInfos[0]);
    return 0;
  }
  
  @Override
  public final int sciCapqDbRefreshOffline()
  {
    SciLog.d("Contact_CapabilityApi", "sciCapqDbRefreshOffline enter.");
    // Only the provider's capability rows are marked offline here; the in-memory capabilityMap is
    // left unchanged.
    CapabilityProvider.refreshAllToOffline(CapabilityProvider.capabilityUri);
    return 0;
  }
  
  @Override
  public final int sciCapqCbNtyClear()
  {
    SciLog.d("Contact_CapabilityApi", "sciCapqCbNtyClear enter.");
    ContactCapabilityManager.getCurUserUriPart();
    return 0;
  }
  
  @Override
  public final int sciCapqCbNtyPeerCapInfo(long cookie, String uri, SciCapqCb.CAP_INFO capInfo)
  {
    SciLog.d("Contact_CapabilityApi", "sciCapqCbNtyPeerCapInfo cookie = " + cookie + " pcUri = " + uri);
    String onlyUri = NumberUtils.getUri(uri);
    if ((onlyUri == null) || (onlyUri.trim().equals(""))) {
      return 1;
    }
    // Same merge-into-map step as the write callbacks, but nothing is persisted: a peer
    // notification updates only the cache.
    Capability capability = (Capability)this.cache.capabilityMap.get(onlyUri);
    if (capability == null) {
      capability = new Capability();
    }
    capability.updateFromCapInfo(onlyUri, uri, capInfo);
    this.cache.capabilityMap.put(onlyUri, capability);
    // A URI that maps to at least one contact phone id gets a phone-change broadcast, any other a
    // stranger-change broadcast; both carry the raw uri.
    if (ContactCapabilityManager.getContactPhoneIds(onlyUri) != null) {
      this.cache.sendBroadcastPhoneChange(uri);
    } else {
      this.cache.sendBroadcastStrangerChange(uri);
    }
    return 0;
  }
  
  @Override
  public final int sciCapqCbBatFinishNty()
  {
    SciLog.d("Contact_CapabilityApi", "sciCapqCbBatFinishNty enter.");
    return 0;
  }
  
  @Override
  public final int sciCapqCbNtyGetPhotoResult(long cookie, long stateCode, String peerUri, String filePath)
  {
    SciLog.i("Contact_CapabilityApi", "sciCapqCbNtyGetPhotoResult  dwCookie : " + cookie + " dwStateCode : " + stateCode + " pcPeerUri : " + peerUri + " pcFilePath : " + filePath);
    // Forwarded with all its arguments to the manager, which sends the photo result on.
    this.cache.sendGetPhotoResult(cookie, stateCode, peerUri, filePath);
    return 0;
  }
  
  @Override
  public final int sciCapqCbNtyUserDataOperResult(long cookie, long stateCode, String peerUri, String userData, long operType)
  {
    SciLog.i("Contact_CapabilityApi", "sciCapqCbNtyUserDataOperResult  dwCookie : " + cookie + " dwStateCode : " + stateCode + " pcPeerUri : " + peerUri + " dwOperType : " + operType);
    // Forwarded unchanged to the manager, including the user data that is left out of the log
    // line.
    this.cache.sendUserdataOperResult(cookie, stateCode, peerUri, userData, operType);
    return 0;
  }
  
  @Override
  public final int sciCapqCbNtyBuddyInfo(SciCapqCb.BUDDY_PRES_NTY_INFO[] buddyInfos)
  {
    // Queued on the same executor as buddy DB writes, so PresenceNtyUpdater runs after any writes
    // submitted before it.
    ContactCapabilityManager.singleThreadExecutor.execute(new PresenceNtyUpdater(this, buddyInfos));
    return 0;
  }
  
  @Override
  public final int sciCapqCbNtyMyInfo(SciCapqCb.MY_PRES_NTY_INFO ntyInfo)
  {
    // myInfo is created on demand so the setters below always have a target.
    if (this.cache.myInfo == null) {
      this.cache.resetMyInfo();
    }
    // Notification fields map onto differently named setters: nickname to description, home page
    // to url, social network to icon URL, self note to tag, and active status to priority.
    this.cache.myInfo.setDescription(ntyInfo.pcNickName);
    this.cache.myInfo.setUrl(ntyInfo.pcHomePage);
    this.cache.myInfo.setIconUrl(ntyInfo.pcSocialNetwork);
    this.cache.myInfo.setTag(ntyInfo.pcSelfNote);
    this.cache.myInfo.setPriority(ntyInfo.iActiveStatus);
    // Whether updateMyIcon reported a change is passed on to sendBroadcastMyInfo along with the other
    // updates.
    boolean iconChanged = this.cache.updateMyIcon(ntyInfo.pcIconPath);
    this.cache.sendBroadcastMyInfo(iconChanged);
    return 0;
  }
  
  @Override
  public final boolean sciCapqCbFindIfInContact(String uri, String[] numberOut)
  {
    boolean found = false;
    SciLog.d("Contact_CapabilityApi", "sciCapqCbFindIfInContact begin pcUri = " + uri);
    // A null or blank URI returns false without querying contacts.
    if ((uri == null) || (uri.trim().equals(""))) {
      return false;
    }
    Cursor cursor = null;
    try
    {
      // Scans every phone row in order and stops at the first number NumberUtils.isSameNumber
      // accepts; numberOut[0] is written only on a match.
      cursor = this.cache.context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null, null);
      if ((cursor != null) && (cursor.moveToFirst()))
      {
        // "data1" is the column behind ContactsContract Phone.NUMBER, so each row's phone number
        // is read from it.
        int numberIndex = cursor.getColumnIndex("data1");
        do
        {
          // Numbers are normalized before comparison, and the normalized form, not the stored one,
          // is what the caller receives; numberOut must hold at least one slot.
          String number = NumberUtils.normalizeNumber(cursor.getString(numberIndex));
          if (NumberUtils.isSameNumber(uri, number))
          {
            found = true;
            numberOut[0] = number;
            SciLog.d("Contact_CapabilityApi", "sciCapqCbFindIfInContact:pcUri[" + uri + "] is in contact, strNumber is " + number);
            break;
          }
        } while (cursor.moveToNext());
      }
    }
    catch (Exception e)
    {
      // A failure during the scan is logged and the method returns whatever match state it had
      // reached, usually false.
      SciLog.e("Contact_CapabilityApi", "sciCapqCbFindIfInContact Exception " + e);
    }
    finally
    {
      if (cursor != null) {
        cursor.close();
      }
    }
    return found;
  }
  
  @Override
  public final int sciCapqCbPresOperRst(long cookie, long type, String uri, String groupName, long statCode)
  {
    // The group name is passed through encryptField before logging, unlike the URI.
    SciLog.d("Contact_CapabilityApi", "sciCapqCbPresOperRst:dwCookie:" + cookie + " dwType:" + type + " pcUri:" + uri + " pcGrpName:" + ContactCapabilityManager.encryptField(groupName) + " dwStatCode: " + statCode);
    // Map the stack's operation type to the type broadcast to the application
    switch ((int)type)
    {
    // For example, stack type 14 becomes 0 and is sent as a my-info result, while stack type 6
    // becomes 7 and is sent as a contact operation result; type 21 keeps its value.
    case 4: 
      type = 10L;
      break;
    case 6: 
      type = 7L;
      break;
    case 7: 
      type = 11L;
      break;
    case 11: 
      type = 1L;
      break;
    case 12: 
      type = 2L;
      break;
    case 13: 
      type = 3L;
      break;
    case 14: 
      type = 0L;
      break;
    case 15: 
      type = 4L;
      break;
    case 16: 
      type = 5L;
      break;
    case 21: 
      type = 21L;
      break;
    default: 
      // Unmapped types return 1 and send no broadcast.
      SciLog.d("Contact_CapabilityApi", "sciCapqCbPresOperRst: unknown type");
      return 1;
    }
    SciLog.d("Contact_CapabilityApi", "sciCapqCbPresOperRst: dwNewType = " + type);
    // Mapped values 0 to 5, which come from stack types 11 to 16, are results about the user's own
    // info; 7, 10, 11 and 21 are contact operations.
    if ((type >= 0L) && (type <= 5L))
    {
      Intent intent = new Intent("com.huawei.rcs.contact.UPDATE_MYINFO_RESULT");
      // The type and status code are put as long extras, so receivers must read them as longs.
      intent.putExtra("PARAM_MYINFO_TYPE", type);
      intent.putExtra("operate_statcode", statCode);
      LocalBroadcastManager.getInstance(this.cache.context).sendBroadcast(intent);
      return 0;
    }
    // The contact broadcast carries only the user part of the URI, not the full URI.
    String userPart = ContactCapabilityManager.toUriUserPart(uri);
    Intent intent = new Intent("com.huawei.rcs.contact.CONTACT_OPERATE_RESULT");
    intent.putExtra("CONTACT_OPERATE_TYPE", type);
    intent.putExtra("PARAM_BUDDY_URI", userPart);
    intent.putExtra("operate_statcode", statCode);
    LocalBroadcastManager.getInstance(this.cache.context).sendBroadcast(intent);
    return 0;
  }
  
  @Override
  public final int sciCapqCbRcvAddBuddyReq(String uri, String nickName)
  {
    if (TextUtils.isEmpty(uri))
    {
      SciLog.e("Contact_CapabilityApi", "sciCapqCbRcvAddBuddyReq pcUri is null");
      return 1;
    }
    SciLog.logNty("Contact_CapabilityApi", "EVENT_RECV_ADD_BUDDY_REQ pcUri : " + uri + " pcNickName : " + nickName);
    // The requester's nickname is carried as the label of a ContactNumber built from the raw URI.
    ContactNumber contactNumber = new ContactNumber(uri);
    contactNumber.setLabel(nickName);
    Intent intent = new Intent("com.huawei.rcs.contact.RECV_ADD_BUDDY_REQ");
    intent.putExtra("phone", contactNumber);
    LocalBroadcastManager.getInstance(this.cache.context).sendBroadcast(intent);
    return 0;
  }
  
  @Override
  public final int sciCapqCbRcvLoutTimestamp(String time)
  {
    SciLog.d("Contact_CapabilityApi", "sciCapqCbRcvLoutTimestamp pcTime = " + time);
    Intent intent = new Intent("com.huawei.rcs.contact.EVENT_PRESENCE_OFFLINE_TIME");
    // The timestamp string is passed on as received, without parsing.
    intent.putExtra("PARA_LOGOUT_TIMESTAMP", time);
    LocalBroadcastManager.getInstance(this.cache.context).sendBroadcast(intent);
    return 0;
  }
  
  @Override
  public final int sciCapqCbPresenceRulesOperRst(long cookie, int notifyType, long statCode, long bufferId)
  {
    SciLog.d("Contact_CapabilityApi", "sciCapqCbPresenceRulesOperRst:dwCookie:" + cookie + " iNtyType:" + notifyType + " dwStatCode:" + statCode + " aBufId:" + bufferId);
    long operType;
    // Only notify types 18, 19 and 20 are accepted, each forwarded with the same value; anything
    // else returns 1 without a broadcast.
    switch (notifyType)
    {
    case 18: 
      operType = 18L;
      break;
    case 19: 
      operType = 19L;
      break;
    case 20: 
      operType = 20L;
      break;
    default: 
      SciLog.d("Contact_CapabilityApi", "sciCapqCbPresenceRulesOperRst: unknown type");
      return 1;
    }
    SciLog.d("Contact_CapabilityApi", "sciCapqCbPresenceRulesOperRst: dwNewType = " + operType);
    Intent intent = new Intent("com.huawei.rcs.contact.RECV_PRESENCE_RULES_RESULT");
    intent.putExtra("PRESENCE_RULES_OPER_TYPE", operType);
    intent.putExtra("PRESENCE_RULES_STAT_CODE", statCode);
    // The cookie and buffer id are echoed back so receivers can match the result to their request.
    intent.putExtra("PARA_COOKIE", cookie);
    intent.putExtra("PRESENCE_RULES_BUFFID", bufferId);
    LocalBroadcastManager.getInstance(this.cache.context).sendBroadcast(intent);
    return 0;
  }
  
  @Override
  public final int sciCapqDbWriteUserInfo(long cookie, String uri, SciCapqCb.USER_INFO userInfo, SciCapqCb.CAP_INFO capInfo)
  {
    // The nickname is passed through encryptField for the log, while the related numbers are
    // logged as they are.
    SciLog.d("Contact_CapabilityApi", "sciCapqDbWriteUserInfo begin iUserType [ " + userInfo.iUserType + " ] pcNickName [ " + ContactCapabilityManager.encryptField(userInfo.pcNickName) + " ] pcRelNumber1 [ " + userInfo.pcRelNumber1 + " ] pcRelNumber2 [ " + userInfo.pcRelNumber2 + " ]");
    SciLog.d("Contact_CapabilityApi", "sciCapqDbWriteUserInfo pcUri [" + uri + "] iRCSType [" + capInfo.iRCSType + "] iActiveStatus [" + capInfo.iActiveStatus + "] iLastCheckTime [" + capInfo.iLastCheckTime + "] bIsSuptIm [" + capInfo.stCap.bIsSuptIm + "] bIsSuptFt [" + capInfo.stCap.bIsSuptFt + "] bIsSuptFTvHTTP [" + capInfo.stCap.bIsSuptFTvHTTP + "] bIsSuptIs [" + capInfo.stCap.bIsSuptIs + "] bIsSuptVs [" + capInfo.stCap.bIsSuptVs + "] bIsSuptBarCycle [" + capInfo.stCap.bIsSuptBarCycle + "]");
    String onlyUri = NumberUtils.getUri(uri);
    if ((onlyUri == null) || (onlyUri.trim().equals(""))) {
      return 1;
    }
    Capability capability = (Capability)this.cache.capabilityMap.get(onlyUri);
    if (capability == null) {
      capability = new Capability();
    }
    capability.updateFromCapInfo(onlyUri, uri, capInfo);
    this.cache.capabilityMap.put(onlyUri, capability);
    // Unlike sciCapqDbWriteCapInfo, the capability row is inserted directly, and an insert failure
    // is only logged before the presence step continues.
    ContentValues values = ContactCapabilityManager.getCapabilityValuesByCapInfo(onlyUri, uri, capInfo);
    if (values == null) {
      return 1;
    }
    try
    {
      this.cache.context.getContentResolver().insert(CapabilityProvider.capabilityUri, values);
    }
    catch (Exception e)
    {
      SciLog.e("Contact_CapabilityApi", "sciCapqDbWriteUserInfo  CONTENT_CAPABILITY_URI Exception " + e);
    }
    // The capability has already been stored at this point, so an entry skipped by the check below
    // still gets its new capability.
    ClientConfig presence = (ClientConfig)this.cache.presenceMap.get(onlyUri);
    if (presence != null)
    {
      // Existing entries with user type 0 are left untouched
      if (presence.lastUpdate == 0L) {
        return 0;
      }
    }
    else
    {
      presence = new ClientConfig();
      // New entries start with enabled false; sciCapqCbNtyPeerUserInfo copies this flag into the
      // ContactRequest it creates.
      presence.enabled = false;
    }
    presence.lastUpdate = userInfo.iUserType;
    presence.language = userInfo.pcNickName;
    // Resets the field that sciCapqDbReadBuddyInfo reports as the friend relation.
    presence.connectTimeout = 0;
    // host keeps the normalized URI and path the raw one.
    presence.host = onlyUri;
    presence.path = uri;
    this.cache.presenceMap.put(onlyUri, presence);
    // If no presence values can be built, the map still holds the updated entry but the provider
    // table is not written.
    ContentValues presenceValues = ContactCapabilityManager.getPresenceValues(onlyUri, presence);
    if (presenceValues != null) {
      try
      {
        this.cache.context.getContentResolver().insert(CapabilityProvider.presenceUri, presenceValues);
      }
      catch (Exception e)
      {
        SciLog.e("Contact_CapabilityApi", "sciCapqDbWriteUserInfo  CONTENT_PRESENCE_URI Exception " + e);
      }
    }
    return 0;
  }
  
  @Override
  public final int sciCapqCbNtyPeerUserInfo(long cookie, String uri, SciCapqCb.USER_INFO userInfo, SciCapqCb.CAP_INFO capInfo)
  {
    // Performs the same capability and presence merge as sciCapqDbWriteUserInfo but writes only to
    // the maps, never to the provider.
    String onlyUri = NumberUtils.getUri(uri);
    SciLog.d("Contact_CapabilityApi", "sciCapqCbNtyPeerUserInfo pcOnlyUri:" + onlyUri);
    if ((onlyUri == null) || (onlyUri.trim().equals(""))) {
      return 1;
    }
    Capability capability = (Capability)this.cache.capabilityMap.get(onlyUri);
    if (capability == null) {
      capability = new Capability();
    }
    capability.updateFromCapInfo(onlyUri, uri, capInfo);
    this.cache.capabilityMap.put(onlyUri, capability);
    ClientConfig presence = (ClientConfig)this.cache.presenceMap.get(onlyUri);
    if (presence != null)
    {
      // An existing entry with user type 0 returns before any broadcast is sent.
      if (presence.lastUpdate == 0L) {
        return 0;
      }
    }
    else
    {
      presence = new ClientConfig();
      presence.enabled = false;
    }
    presence.lastUpdate = userInfo.iUserType;
    presence.language = userInfo.pcNickName;
    presence.connectTimeout = 0;
    presence.host = onlyUri;
    presence.path = uri;
    this.cache.presenceMap.put(onlyUri, presence);
    // User types 1 and 4 get only a phone-change broadcast; every other type is handled as a
    // stranger or recommendation.
    if ((1L != userInfo.iUserType) && (4L != userInfo.iUserType))
    {
      // The user's own URI gets only a stranger-change broadcast and never enters recommendMap.
      if ((uri != null) && (uri.equals(this.cache.myUri)))
      {
        this.cache.sendBroadcastStrangerChange(uri);
        return 0;
      }
      String userPart = ContactCapabilityManager.toUriUserPart(uri);
      String displayName = presence.language;
      // A blank nickname falls back to the URI's user part as the display name.
      if ((displayName == null) || (displayName.trim().equals(""))) {
        displayName = userPart;
      }
      ContactRequest request = (ContactRequest)this.cache.recommendMap.get(onlyUri);
      if (request == null)
      {
        // New entries get a temporary negative id, counting down
        long tempId = this.cache.nextTempId--;
        request = new ContactRequest(tempId, onlyUri, userPart, displayName, presence.enabled);
        this.cache.idToNumberMap.put(tempId, onlyUri);
      }
      else
      {
        // An existing request keeps its id and enabled flag; only its formatted number is replaced
        // by the display name.
        request.setFormattedNumber(displayName);
      }
      this.cache.recommendMap.put(onlyUri, request);
      this.cache.sendBroadcastRecommendChange(uri);
      this.cache.sendBroadcastStrangerChange(uri);
    }
    else
    {
      this.cache.sendBroadcastPhoneChange(uri);
    }
    return 0;
  }
  
  @Override
  public final int sciCapqCbNtyRefreshOffline()
  {
    SciLog.d("Contact_CapabilityApi", "sciCapqCbNtyRefreshOffline enter.");
    int refreshCount = 0;
    // Changes only in-memory entries and leaves the provider table as it is, unlike
    // sciCapqDbRefreshOffline.
    Iterator iterator = this.cache.capabilityMap.keySet().iterator();
    while (iterator.hasNext())
    {
      String key = (String)iterator.next();
      Capability capability = (Capability)this.cache.capabilityMap.get(key);
      int newCount = refreshCount;
      // Entries whose RCS type is 255, the value sciCapqDbReadBuddyInfo reports for unknown, are
      // skipped; the others get both active and real status 4, the offline value reported there.
      if (capability.getRcsType() != 255)
      {
        capability.setActiveStatus(4);
        capability.setRealStatus(4);
        newCount = refreshCount + 1;
      }
      refreshCount = newCount;
    }
    // The count only feeds this log line; the broadcast below is sent even when it is 0.
    SciLog.d("Contact_CapabilityApi", "sciCapqCbNtyRefreshOffline refreshCount is " + refreshCount);
    this.cache.sendBroadcastRefreshOffline();
    return 0;
  }
}
