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
 * Receives the SciCapqCb callbacks and keeps the maps of the shared ContactCapabilityManager and
 * the CapabilityProvider tables in step. Callbacks return 0 when handled and 1 when the URI key or
 * a record can't be built.
 */
final class CapabilityCallback
  implements SciCapqCb.Callback
{
  final ContactCapabilityManager cache;
  
  CapabilityCallback(ContactCapabilityManager paramContactCapabilityManager)
  {
    this.cache = paramContactCapabilityManager;
  }
  
  @Override
  public final int sciCapqDbClear()
  {
    SciLog.d("Contact_CapabilityApi", "sciCapqDbClear enter.");
    // The in-memory maps are emptied before the provider tables are cleared, and flushScheduled is
    // set after pendingOperations is cleared.
    this.cache.presenceMap.clear();
    this.cache.capabilityMap.clear();
    this.cache.recommendMap.clear();
    this.cache.strangerMap.clear();
    this.cache.idToNumberMap.clear();
    this.cache.reloadRecommends();
    this.cache.pendingOperations.clear();
    this.cache.flushScheduled = true;
    // myInfo is reset rather than nulled, so later my-info callbacks find a usable object.
    this.cache.resetMyInfo();
    CapabilityProvider.clearTable(CapabilityProvider.myInfoUri);
    CapabilityProvider.clearTable(CapabilityProvider.capabilityUri);
    CapabilityProvider.clearTable(CapabilityProvider.presenceUri);
    return 0;
  }
  
  @Override
  public final int sciCapqDbReadCapInfo(long paramLong, String paramString, SciCapqCb.CAP_INFO[] paramArrayOfCAP_INFO)
  {
    // Every map is keyed by the URI normalized through NumberUtils.getUri, not the raw URI, and a
    // null or blank key is rejected with 1 before any map access.
    String str = NumberUtils.getUri(paramString);
    if ((str == null) || (str.trim().equals(""))) {
      return 1;
    }
    Capability localCapability = (Capability)this.cache.capabilityMap.get(str);
    if (localCapability == null)
    {
      SciLog.d("Contact_CapabilityApi", "sciCapqDbReadCapInfo no capability, return failed pcUri = " + paramString + ", pcOnlyUri = " + str);
      return 1;
    }
    // The result goes into element 0 of the caller's array, so that element has to exist and be
    // non-null.
    paramArrayOfCAP_INFO[0].iRCSType = localCapability.getRcsType();
    paramArrayOfCAP_INFO[0].iActiveStatus = localCapability.getActiveStatus();
    paramArrayOfCAP_INFO[0].stCap = ContactCapabilityManager.toSciCap(localCapability);
    paramArrayOfCAP_INFO[0].iLastCheckTime = localCapability.getLastCheckTime();
    SciLog.d("Contact_CapabilityApi", "sciCapqDbReadCapInfo : pcUri [" + paramString + "] iRCSType [" + paramArrayOfCAP_INFO[0].iRCSType + "] iActiveStatus [" + paramArrayOfCAP_INFO[0].iActiveStatus + "] iLastCheckTime [" + paramArrayOfCAP_INFO[0].iLastCheckTime + "] bIsSuptIm [" + paramArrayOfCAP_INFO[0].stCap.bIsSuptIm + "] bIsSuptFt [" + paramArrayOfCAP_INFO[0].stCap.bIsSuptFt + "] bIsSuptIs [" + paramArrayOfCAP_INFO[0].stCap.bIsSuptIs + "] bIsSuptVs [" + paramArrayOfCAP_INFO[0].stCap.bIsSuptVs + "] bIsSuptFTvHTTP [" + paramArrayOfCAP_INFO[0].stCap.bIsSuptFTvHTTP + "] bIsSuptBarCycle [" + paramArrayOfCAP_INFO[0].stCap.bIsSuptBarCycle + "]");
    return 0;
  }
  
  @Override
  public final int sciCapqDbWriteCapInfo(long paramLong, String paramString, SciCapqCb.CAP_INFO paramCAP_INFO)
  {
    SciLog.d("Contact_CapabilityApi", "sciCapqDbWriteCapInfo : pcUri [" + paramString + "] iRCSType [" + paramCAP_INFO.iRCSType + "] iActiveStatus [" + paramCAP_INFO.iActiveStatus + "] iLastCheckTime [" + paramCAP_INFO.iLastCheckTime + "] bIsSuptIm [" + paramCAP_INFO.stCap.bIsSuptIm + "] bIsSuptFt [" + paramCAP_INFO.stCap.bIsSuptFt + "] bIsSuptFTvHTTP [" + paramCAP_INFO.stCap.bIsSuptFTvHTTP + "] bIsSuptIs [" + paramCAP_INFO.stCap.bIsSuptIs + "] bIsSuptVs [" + paramCAP_INFO.stCap.bIsSuptVs + "]] bIsSuptBarCycle [" + paramCAP_INFO.stCap.bIsSuptBarCycle + "]");
    String str = NumberUtils.getUri(paramString);
    if (TextUtils.isEmpty(str))
    {
      SciLog.e("Contact_CapabilityApi", "sciCapqDbWriteCapInfo : pcOnlyUri == null, error");
      return 1;
    }
    Capability localCapability = (Capability)this.cache.capabilityMap.get(str);
    if (localCapability == null) {
      localCapability = new Capability();
    }
    // The cache is updated before the row is built, so a return of 1 at 92 still leaves the new
    // values in capabilityMap.
    localCapability.updateFromCapInfo(str, paramString, paramCAP_INFO);
    this.cache.capabilityMap.put(str, localCapability);
    ContentValues localContentValues = ContactCapabilityManager.getCapabilityValuesByCapInfo(str, paramString, paramCAP_INFO);
    if (localContentValues == null)
    {
      SciLog.e("Contact_CapabilityApi", "sciCapqDbWriteCapInfo : values == null, error");
      return 1;
    }
    this.cache.enqueueOperation(CapabilityProvider.capabilityUri, localContentValues);
    return 0;
  }
  
  @Override
  public final int sciCapqDbReadAllContactInfo()
  {
    // Returns at once; the read runs on a new ContactInfoSyncThread, and each call assigns a fresh
    // thread to syncThread.
    this.cache.syncThread = new ContactInfoSyncThread(this.cache);
    this.cache.syncThread.start();
    return 0;
  }
  
  @Override
  public final int sciCapqDbReadAllBuddyInfo()
  {
    // Same pattern as sciCapqDbReadAllContactInfo, with dbThread replaced on every call.
    this.cache.dbThread = new BuddyInfoSyncThread(this.cache);
    this.cache.dbThread.start();
    return 0;
  }
  
  @Override
  public final int sciCapqDbReadBuddyInfo(SciCapqCb.BUDDY_PRES_DB_INFO[] paramArrayOfBUDDY_PRES_DB_INFO)
  {
    String pcBuddyURI = paramArrayOfBUDDY_PRES_DB_INFO[0].pcBuddyURI;
    String str = NumberUtils.getUri(pcBuddyURI);
    if ((str == null) || (str.trim().equals(""))) {
      return 1;
    }
    ClientConfig localClientConfig = (ClientConfig)this.cache.presenceMap.get(str);
    if (localClientConfig == null)
    {
      SciLog.d("Contact_CapabilityApi", "sciCapqDbReadBuddyInfo pcUri = " + pcBuddyURI + " not find in db, pcOnlyUri = " + str);
      return 1;
    }
    Capability localCapability = (Capability)this.cache.capabilityMap.get(str);
    // Without a known capability the buddy is reported as unknown type (255) and offline (4)
    paramArrayOfBUDDY_PRES_DB_INFO[0].iRCSType = localCapability == null ? 255 : localCapability.getRcsType();
    paramArrayOfBUDDY_PRES_DB_INFO[0].iFriendRelation = localClientConfig.connectTimeout;
    paramArrayOfBUDDY_PRES_DB_INFO[0].iAutoDiscoveryFlag = localClientConfig.retryCount;
    paramArrayOfBUDDY_PRES_DB_INFO[0].iActiveStatus = localCapability == null ? 4 : localCapability.getActiveStatus();
    paramArrayOfBUDDY_PRES_DB_INFO[0].iDeviceType = localClientConfig.readTimeout;
    paramArrayOfBUDDY_PRES_DB_INFO[0].pcGrpName = localClientConfig.platform;
    paramArrayOfBUDDY_PRES_DB_INFO[0].pcNickName = localClientConfig.language;
    paramArrayOfBUDDY_PRES_DB_INFO[0].pcLocalNickName = localClientConfig.clientId;
    paramArrayOfBUDDY_PRES_DB_INFO[0].pcHomePage = localClientConfig.deviceModel;
    paramArrayOfBUDDY_PRES_DB_INFO[0].pcSocialNetwork = localClientConfig.osVersion;
    paramArrayOfBUDDY_PRES_DB_INFO[0].pcSelfNote = localClientConfig.locale;
    paramArrayOfBUDDY_PRES_DB_INFO[0].pcIconPath = localClientConfig.region;
    paramArrayOfBUDDY_PRES_DB_INFO[0].pcEtag = localClientConfig.serverUrl;
    paramArrayOfBUDDY_PRES_DB_INFO[0].pcMD5 = localClientConfig.authToken;
    paramArrayOfBUDDY_PRES_DB_INFO[0].pcHDIconPath = localClientConfig.userAgent;
    paramArrayOfBUDDY_PRES_DB_INFO[0].pcHDEtag = localClientConfig.accountName;
    paramArrayOfBUDDY_PRES_DB_INFO[0].stCap = ContactCapabilityManager.toSciCap(localCapability);
    paramArrayOfBUDDY_PRES_DB_INFO[0].iLastCheckTime = localCapability == null ? 0L : localCapability.getLastCheckTime();
    return 0;
  }
  
  @Override
  public final int sciCapqDbWriteBuddyInfo(SciCapqCb.BUDDY_PRES_DB_INFO[] paramArrayOfBUDDY_PRES_DB_INFO)
  {
    // The write is queued on the shared single-thread executor, so buddy writes run in submission
    // order off the caller's thread, and the returned 0 says nothing about whether the write
    // succeeded.
    ContactCapabilityManager.singleThreadExecutor.execute(new BuddyInfoDbWriter(this, paramArrayOfBUDDY_PRES_DB_INFO));
    return 0;
  }
  
  @Override
  public final int sciCapqDbWriteMyInfo(String paramString, SciCapqCb.MY_PRES_DB_INFO paramMY_PRES_DB_INFO)
  {
    SciLog.d("Contact_CapabilityApi", "sciCapqDbWriteMyInfo enter.");
    this.cache.logMyPresDbInfo("sciCapqDbWriteMyInfo", paramMY_PRES_DB_INFO);
    ContentValues localContentValues = ContactCapabilityManager.getMyInfoValues(paramMY_PRES_DB_INFO);
    if (localContentValues == null) {
      return 1;
    }
    this.cache.context.getContentResolver().insert(CapabilityProvider.myInfoUri, localContentValues);
    if ((paramMY_PRES_DB_INFO.pcIconPath != null) && (paramMY_PRES_DB_INFO.pcIconPath.length() != 0))
    {
      // The stored path is under the app's files directory, e.g. an icon name of "a.jpg" is saved
      // as the app path followed by "/files/a.jpg".
      String str = FileUtils.getAppPath(this.cache.context) + File.separator + "files" + File.separator + paramMY_PRES_DB_INFO.pcIconPath;
      String onlyUri = SciCfg.getOnlyUri(LoginApi.getLastUserId());
      // The path is stored per account, keyed by the only-URI of the last logged-in user, and
      // commit() writes it synchronously before the method returns.
      SharedPreferences.Editor localEditor = this.cache.context.getSharedPreferences("IconPath", 0).edit();
      localEditor.putString(onlyUri, str);
      localEditor.commit();
    }
    return 0;
  }
  
  @Override
  public final int sciCapqDbReadMyInfo(String paramString, SciCapqCb.MY_PRES_DB_INFO[] paramArrayOfMY_PRES_DB_INFO)
  {
    SciLog.d("Contact_CapabilityApi", "sciCapqDbReadMyInfo begin.");
    // A null struct is rejected before myInfo is touched or the provider queried.
    if (paramArrayOfMY_PRES_DB_INFO[0] == null)
    {
      SciLog.d("Contact_CapabilityApi", "sciCapqDbReadMyInfo stMyInfo is null.");
      return 1;
    }
    if (this.cache.myInfo == null) {
      this.cache.resetMyInfo();
    }
    // The text fields are nulled first, so a missing row or a failed query hands back nulls rather
    // than whatever the caller's struct held; status falls back to the cached myInfo.
    paramArrayOfMY_PRES_DB_INFO[0].pcMyURI = this.cache.myUri;
    paramArrayOfMY_PRES_DB_INFO[0].pcIconPath = null;
    paramArrayOfMY_PRES_DB_INFO[0].pcEtag = null;
    paramArrayOfMY_PRES_DB_INFO[0].pcHDIconPath = null;
    paramArrayOfMY_PRES_DB_INFO[0].pcHDEtag = null;
    paramArrayOfMY_PRES_DB_INFO[0].pcNickName = null;
    paramArrayOfMY_PRES_DB_INFO[0].pcHomePage = null;
    paramArrayOfMY_PRES_DB_INFO[0].pcSocialNetwork = null;
    paramArrayOfMY_PRES_DB_INFO[0].pcSelfNote = null;
    paramArrayOfMY_PRES_DB_INFO[0].iActiveStatus = this.cache.myInfo.getPriority();
    // The cursor is closed in the finally block on every path, including the exception path.
    Cursor localCursor = null;
    try
    {
      localCursor = this.cache.context.getContentResolver().query(CapabilityProvider.myInfoUri, null, null, null, null);
      if ((localCursor != null) && (localCursor.moveToFirst()))
      {
        int iconPathIndex = localCursor.getColumnIndex("iconPath");
        int iconEtagIndex = localCursor.getColumnIndex("iconEtag");
        int hdIconPathIndex = localCursor.getColumnIndex("HDIconPath");
        int hdIconEtagIndex = localCursor.getColumnIndex("HDIconEtag");
        int nickNameIndex = localCursor.getColumnIndex("nickName");
        int homePageIndex = localCursor.getColumnIndex("homePage");
        int socialNetworkIndex = localCursor.getColumnIndex("socialNetwork");
        int noteIndex = localCursor.getColumnIndex("note");
        int statusIndex = localCursor.getColumnIndex("status");
        paramArrayOfMY_PRES_DB_INFO[0].pcIconPath = localCursor.getString(iconPathIndex);
        paramArrayOfMY_PRES_DB_INFO[0].pcEtag = localCursor.getString(iconEtagIndex);
        paramArrayOfMY_PRES_DB_INFO[0].pcHDIconPath = localCursor.getString(hdIconPathIndex);
        paramArrayOfMY_PRES_DB_INFO[0].pcHDEtag = localCursor.getString(hdIconEtagIndex);
        paramArrayOfMY_PRES_DB_INFO[0].pcNickName = localCursor.getString(nickNameIndex);
        paramArrayOfMY_PRES_DB_INFO[0].pcHomePage = localCursor.getString(homePageIndex);
        paramArrayOfMY_PRES_DB_INFO[0].pcSocialNetwork = localCursor.getString(socialNetworkIndex);
        paramArrayOfMY_PRES_DB_INFO[0].pcSelfNote = localCursor.getString(noteIndex);
        paramArrayOfMY_PRES_DB_INFO[0].iActiveStatus = localCursor.getInt(statusIndex);
      }
    }
    catch (Exception localException)
    {
      // A failure part way through is only logged: the method still returns 0, and fields set
      // before the failure keep their values.
      SciLog.e("Contact_CapabilityApi", "sciCapqDbReadMyInfo Exception " + localException);
    }
    finally
    {
      if (localCursor != null) {
        localCursor.close();
      }
    }
    this.cache.logMyPresDbInfo("sciCapqDbReadMyInfo end", paramArrayOfMY_PRES_DB_INFO[0]);
    return 0;
  }
  
  @Override
  public final int sciCapqDbRefreshOffline()
  {
    SciLog.d("Contact_CapabilityApi", "sciCapqDbRefreshOffline enter.");
    // Only the stored capability table is marked offline here; the in-memory statuses are changed
    // by sciCapqCbNtyRefreshOffline.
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
  public final int sciCapqCbNtyPeerCapInfo(long paramLong, String paramString, SciCapqCb.CAP_INFO paramCAP_INFO)
  {
    SciLog.d("Contact_CapabilityApi", "sciCapqCbNtyPeerCapInfo cookie = " + paramLong + " pcUri = " + paramString);
    String str = NumberUtils.getUri(paramString);
    if ((str == null) || (str.trim().equals(""))) {
      return 1;
    }
    Capability localCapability = (Capability)this.cache.capabilityMap.get(str);
    if (localCapability == null) {
      localCapability = new Capability();
    }
    localCapability.updateFromCapInfo(str, paramString, paramCAP_INFO);
    this.cache.capabilityMap.put(str, localCapability);
    // A URI with phone-book ids gets a phone-change broadcast; any other URI is announced as a
    // stranger change.
    if (ContactCapabilityManager.getContactPhoneIds(str) != null) {
      this.cache.sendBroadcastPhoneChange(paramString);
    } else {
      this.cache.sendBroadcastStrangerChange(paramString);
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
    this.cache.sendGetPhotoResult(cookie, stateCode, peerUri, filePath);
    return 0;
  }
  
  @Override
  public final int sciCapqCbNtyUserDataOperResult(long cookie, long stateCode, String peerUri, String userData, long operType)
  {
    SciLog.i("Contact_CapabilityApi", "sciCapqCbNtyUserDataOperResult  dwCookie : " + cookie + " dwStateCode : " + stateCode + " pcPeerUri : " + peerUri + " dwOperType : " + operType);
    this.cache.sendUserdataOperResult(cookie, stateCode, peerUri, userData, operType);
    return 0;
  }
  
  @Override
  public final int sciCapqCbNtyBuddyInfo(SciCapqCb.BUDDY_PRES_NTY_INFO[] paramArrayOfBUDDY_PRES_NTY_INFO)
  {
    // This uses the same single-thread executor as sciCapqDbWriteBuddyInfo, so presence updates
    // and buddy writes never run concurrently with each other.
    ContactCapabilityManager.singleThreadExecutor.execute(new PresenceNtyUpdater(this, paramArrayOfBUDDY_PRES_NTY_INFO));
    return 0;
  }
  
  @Override
  public final int sciCapqCbNtyMyInfo(SciCapqCb.MY_PRES_NTY_INFO paramMY_PRES_NTY_INFO)
  {
    // myInfo is created on demand so the setters below never run on null.
    if (this.cache.myInfo == null) {
      this.cache.resetMyInfo();
    }
    this.cache.myInfo.setDescription(paramMY_PRES_NTY_INFO.pcNickName);
    this.cache.myInfo.setUrl(paramMY_PRES_NTY_INFO.pcHomePage);
    this.cache.myInfo.setIconUrl(paramMY_PRES_NTY_INFO.pcSocialNetwork);
    this.cache.myInfo.setTag(paramMY_PRES_NTY_INFO.pcSelfNote);
    this.cache.myInfo.setPriority(paramMY_PRES_NTY_INFO.iActiveStatus);
    // Whether updateMyIcon reported a change is passed on to sendBroadcastMyInfo along with the other
    // updates.
    boolean bool = this.cache.updateMyIcon(paramMY_PRES_NTY_INFO.pcIconPath);
    this.cache.sendBroadcastMyInfo(bool);
    return 0;
  }
  
  @Override
  public final boolean sciCapqCbFindIfInContact(String paramString, String[] paramArrayOfString)
  {
    boolean bool = false;
    SciLog.d("Contact_CapabilityApi", "sciCapqCbFindIfInContact begin pcUri = " + paramString);
    // A blank URI is answered with false without querying the contacts provider.
    if ((paramString == null) || (paramString.trim().equals(""))) {
      return false;
    }
    Cursor localCursor = null;
    try
    {
      // Scans every phone row in order and stops at the first number NumberUtils.isSameNumber
      // accepts; paramArrayOfString[0] is written only on a match.
      localCursor = this.cache.context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null, null);
      if ((localCursor != null) && (localCursor.moveToFirst()))
      {
        int i = localCursor.getColumnIndex("data1");
        do
        {
          String str = NumberUtils.normalizeNumber(localCursor.getString(i));
          if (NumberUtils.isSameNumber(paramString, str))
          {
            bool = true;
            paramArrayOfString[0] = str;
            SciLog.d("Contact_CapabilityApi", "sciCapqCbFindIfInContact:pcUri[" + paramString + "] is in contact, strNumber is " + str);
            break;
          }
        } while (localCursor.moveToNext());
      }
    }
    catch (Exception localException)
    {
      SciLog.e("Contact_CapabilityApi", "sciCapqCbFindIfInContact Exception " + localException);
    }
    finally
    {
      if (localCursor != null) {
        localCursor.close();
      }
    }
    return bool;
  }
  
  @Override
  public final int sciCapqCbPresOperRst(long cookie, long type, String uri, String groupName, long statCode)
  {
    SciLog.d("Contact_CapabilityApi", "sciCapqCbPresOperRst:dwCookie:" + cookie + " dwType:" + type + " pcUri:" + uri + " pcGrpName:" + ContactCapabilityManager.encryptField(groupName) + " dwStatCode: " + statCode);
    // Map the stack's operation type to the type broadcast to the application
    switch ((int)type)
    {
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
      SciLog.d("Contact_CapabilityApi", "sciCapqCbPresOperRst: unknown type");
      // Unknown types are rejected with 1 and no broadcast at all.
      return 1;
    }
    SciLog.d("Contact_CapabilityApi", "sciCapqCbPresOperRst: dwNewType = " + type);
    // Mapped types 0 to 5 are treated as results for the user's own info and everything above as
    // contact results, so adding a case to the switch that yields a value in 0..5 changes which
    // broadcast is sent. For example, stack type 14 becomes 0 and goes out as
    // UPDATE_MYINFO_RESULT, while stack type 4 becomes 10 and goes out as CONTACT_OPERATE_RESULT.
    if ((type >= 0L) && (type <= 5L))
    {
      Intent intent = new Intent("com.huawei.rcs.contact.UPDATE_MYINFO_RESULT");
      intent.putExtra("PARAM_MYINFO_TYPE", type);
      intent.putExtra("operate_statcode", statCode);
      LocalBroadcastManager.getInstance(this.cache.context).sendBroadcast(intent);
      return 0;
    }
    // Contact results carry only the user part of the URI in PARAM_BUDDY_URI.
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
    // The nickname travels as the label of the ContactNumber placed in the "phone" extra.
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
    // The logout time is forwarded as the string the stack supplied, with no parsing.
    intent.putExtra("PARA_LOGOUT_TIMESTAMP", time);
    LocalBroadcastManager.getInstance(this.cache.context).sendBroadcast(intent);
    return 0;
  }
  
  @Override
  public final int sciCapqCbPresenceRulesOperRst(long cookie, int notifyType, long statCode, long bufferId)
  {
    SciLog.d("Contact_CapabilityApi", "sciCapqCbPresenceRulesOperRst:dwCookie:" + cookie + " iNtyType:" + notifyType + " dwStatCode:" + statCode + " aBufId:" + bufferId);
    long operType;
    // Only operation types 18, 19 and 20 are accepted, and each is broadcast with the same value
    // widened to long.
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
    intent.putExtra("PARA_COOKIE", cookie);
    intent.putExtra("PRESENCE_RULES_BUFFID", bufferId);
    LocalBroadcastManager.getInstance(this.cache.context).sendBroadcast(intent);
    return 0;
  }
  
  @Override
  public final int sciCapqDbWriteUserInfo(long paramLong, String paramString, SciCapqCb.USER_INFO paramUSER_INFO, SciCapqCb.CAP_INFO paramCAP_INFO)
  {
    // The nickname is logged through encryptField, unlike the URI and the related numbers.
    SciLog.d("Contact_CapabilityApi", "sciCapqDbWriteUserInfo begin iUserType [ " + paramUSER_INFO.iUserType + " ] pcNickName [ " + ContactCapabilityManager.encryptField(paramUSER_INFO.pcNickName) + " ] pcRelNumber1 [ " + paramUSER_INFO.pcRelNumber1 + " ] pcRelNumber2 [ " + paramUSER_INFO.pcRelNumber2 + " ]");
    SciLog.d("Contact_CapabilityApi", "sciCapqDbWriteUserInfo pcUri [" + paramString + "] iRCSType [" + paramCAP_INFO.iRCSType + "] iActiveStatus [" + paramCAP_INFO.iActiveStatus + "] iLastCheckTime [" + paramCAP_INFO.iLastCheckTime + "] bIsSuptIm [" + paramCAP_INFO.stCap.bIsSuptIm + "] bIsSuptFt [" + paramCAP_INFO.stCap.bIsSuptFt + "] bIsSuptFTvHTTP [" + paramCAP_INFO.stCap.bIsSuptFTvHTTP + "] bIsSuptIs [" + paramCAP_INFO.stCap.bIsSuptIs + "] bIsSuptVs [" + paramCAP_INFO.stCap.bIsSuptVs + "] bIsSuptBarCycle [" + paramCAP_INFO.stCap.bIsSuptBarCycle + "]");
    String str = NumberUtils.getUri(paramString);
    if ((str == null) || (str.trim().equals(""))) {
      return 1;
    }
    Capability localCapability = (Capability)this.cache.capabilityMap.get(str);
    if (localCapability == null) {
      localCapability = new Capability();
    }
    localCapability.updateFromCapInfo(str, paramString, paramCAP_INFO);
    this.cache.capabilityMap.put(str, localCapability);
    ContentValues localContentValues = ContactCapabilityManager.getCapabilityValuesByCapInfo(str, paramString, paramCAP_INFO);
    if (localContentValues == null) {
      return 1;
    }
    // A failed capability insert is logged and does not stop the presence update below.
    try
    {
      this.cache.context.getContentResolver().insert(CapabilityProvider.capabilityUri, localContentValues);
    }
    catch (Exception localException)
    {
      SciLog.e("Contact_CapabilityApi", "sciCapqDbWriteUserInfo  CONTENT_CAPABILITY_URI Exception " + localException);
    }
    ClientConfig localClientConfig = (ClientConfig)this.cache.presenceMap.get(str);
    if (localClientConfig != null)
    {
      // Existing entries with user type 0 are left untouched
      if (localClientConfig.lastUpdate == 0L) {
        return 0;
      }
    }
    else
    {
      // New presence entries start with enabled false, which is what a new recommend entry at 591
      // receives.
      localClientConfig = new ClientConfig();
      localClientConfig.enabled = false;
    }
    localClientConfig.lastUpdate = paramUSER_INFO.iUserType;
    localClientConfig.language = paramUSER_INFO.pcNickName;
    // connectTimeout is what sciCapqDbReadBuddyInfo reports as iFriendRelation, so every user-info
    // write makes later buddy reads return a relation of 0.
    localClientConfig.connectTimeout = 0;
    localClientConfig.host = str;
    localClientConfig.path = paramString;
    this.cache.presenceMap.put(str, localClientConfig);
    ContentValues localPresenceValues = ContactCapabilityManager.getPresenceValues(str, localClientConfig);
    if (localPresenceValues != null) {
      try
      {
        this.cache.context.getContentResolver().insert(CapabilityProvider.presenceUri, localPresenceValues);
      }
      catch (Exception localException)
      {
        SciLog.e("Contact_CapabilityApi", "sciCapqDbWriteUserInfo  CONTENT_PRESENCE_URI Exception " + localException);
      }
    }
    return 0;
  }
  
  @Override
  public final int sciCapqCbNtyPeerUserInfo(long paramLong, String paramString, SciCapqCb.USER_INFO paramUSER_INFO, SciCapqCb.CAP_INFO paramCAP_INFO)
  {
    String str = NumberUtils.getUri(paramString);
    SciLog.d("Contact_CapabilityApi", "sciCapqCbNtyPeerUserInfo pcOnlyUri:" + str);
    if ((str == null) || (str.trim().equals(""))) {
      return 1;
    }
    Capability localCapability = (Capability)this.cache.capabilityMap.get(str);
    if (localCapability == null) {
      localCapability = new Capability();
    }
    localCapability.updateFromCapInfo(str, paramString, paramCAP_INFO);
    this.cache.capabilityMap.put(str, localCapability);
    ClientConfig localClientConfig = (ClientConfig)this.cache.presenceMap.get(str);
    if (localClientConfig != null)
    {
      if (localClientConfig.lastUpdate == 0L) {
        return 0;
      }
    }
    else
    {
      localClientConfig = new ClientConfig();
      localClientConfig.enabled = false;
    }
    localClientConfig.lastUpdate = paramUSER_INFO.iUserType;
    localClientConfig.language = paramUSER_INFO.pcNickName;
    localClientConfig.connectTimeout = 0;
    localClientConfig.host = str;
    localClientConfig.path = paramString;
    this.cache.presenceMap.put(str, localClientConfig);
    // User types 1 and 4 count as phone-book contacts; any other type becomes a recommend entry,
    // except the user's own URI, which only raises a stranger broadcast.
    if ((1L != paramUSER_INFO.iUserType) && (4L != paramUSER_INFO.iUserType))
    {
      if ((paramString != null) && (paramString.equals(this.cache.myUri)))
      {
        this.cache.sendBroadcastStrangerChange(paramString);
        return 0;
      }
      String userPart = ContactCapabilityManager.toUriUserPart(paramString);
      String displayName = localClientConfig.language;
      // A blank nickname falls back to the user part of the URI, so the recommend entry always has
      // some display text.
      if ((displayName == null) || (displayName.trim().equals(""))) {
        displayName = userPart;
      }
      ContactRequest localContactRequest = (ContactRequest)this.cache.recommendMap.get(str);
      if (localContactRequest == null)
      {
        // New entries get a temporary negative id, counting down
        long l = this.cache.nextTempId--;
        localContactRequest = new ContactRequest(l, str, userPart, displayName, localClientConfig.enabled);
        this.cache.idToNumberMap.put(l, str);
      }
      else
      {
        // An existing recommend entry keeps its id and only its display text changes, so ids held
        // elsewhere stay valid.
        localContactRequest.setFormattedNumber(displayName);
      }
      this.cache.recommendMap.put(str, localContactRequest);
      this.cache.sendBroadcastRecommendChange(paramString);
      this.cache.sendBroadcastStrangerChange(paramString);
    }
    else
    {
      this.cache.sendBroadcastPhoneChange(paramString);
    }
    return 0;
  }
  
  @Override
  public final int sciCapqCbNtyRefreshOffline()
  {
    SciLog.d("Contact_CapabilityApi", "sciCapqCbNtyRefreshOffline enter.");
    int j = 0;
    // The loop changes Capability values only, never the map's key set, so iterating the key set
    // here stays valid.
    Iterator localIterator = this.cache.capabilityMap.keySet().iterator();
    while (localIterator.hasNext())
    {
      String str = (String)localIterator.next();
      Capability localCapability = (Capability)this.cache.capabilityMap.get(str);
      int i = j;
      // Entries with RCS type 255, the unknown type, keep their status; all others are forced to 4
      // for both the active and the real status, and only these are counted.
      if (localCapability.getRcsType() != 255)
      {
        localCapability.setActiveStatus(4);
        localCapability.setRealStatus(4);
        i = j + 1;
      }
      j = i;
    }
    SciLog.d("Contact_CapabilityApi", "sciCapqCbNtyRefreshOffline refreshCount is " + j);
    this.cache.sendBroadcastRefreshOffline();
    return 0;
  }
}
