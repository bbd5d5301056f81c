/*
 * Keeps an in-memory cache of buddy presence and capability rows for the current user, loaded from
 * the capability content provider. From that cache it derives recommendations and strangers:
 * numbers outside the phone book, listed under negative temporary ids. A single instance is built
 * by createInstance, or lazily by getInstance. Its constructor loads the own profile, then
 * capabilities, then presence, rebuilds recommendations from the last two, and only then registers
 * the capability callback. Later updates arrive through sendBuddyInfo and clearIcon, which adjust
 * the maps and contact photos, queue provider inserts on a 30-second timer and announce changes as
 * local broadcasts. Profile and icon uploads, nickname changes and capability queries go to
 * SciCapq, after a network and login check for all but the queries.
 */
package com.huawei.rcs.contact;

import android.content.BroadcastReceiver;
import android.content.ContentProviderOperation;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.huawei.rcs.core.NetworkUtils;
import com.huawei.rcs.core.NumberUtils;
import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.utils.PhoneNumbers;
import com.huawei.sci.FileUtils;
import com.huawei.sci.SciCapq;
import com.huawei.sci.SciCapqCb;
import com.huawei.sci.SciCfg;
import com.huawei.sci.SciLog;
import com.huawei.sci.SciLogin;
import com.huawei.sci.SciLoginUserInfo;
import com.huawei.sci.SciSys;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Singleton holding the caches. The instance field is replaced each time loadData or
 * createInstance builds for a user, so a caller holding an older reference keeps reading the older
 * maps.
 */
public final class ContactCapabilityManager {
    /**
     * Only written and read through the two static accessors below.
     */
    private static boolean initialized = false;
    private static boolean syncPending = false;
    /**
     * Read by loadCapabilities on each load. When false, the stored status is ignored and every
     * buddy starts with active and real status 4.
     */
    private static boolean loadBuddyStatusFromDb = true;

    /**
     * User part of the account the databases were last reopened for. loadData compares the current
     * user against it to skip a rebuild.
     */
    private static String userUriPart = null;

    /**
     * Keyed by only number: the only_number column or, when that is empty, NumberUtils.getUri of
     * sip_number. Values are ClientConfig objects built from the presence table, and
     * getPresenceMap hands out this same map.
     */
    ConcurrentHashMap presenceMap = new ConcurrentHashMap();
    /**
     * Same key as presenceMap, with Capability values from the capability table, so the two maps
     * join on only number.
     */
    ConcurrentHashMap capabilityMap = new ConcurrentHashMap();
    /**
     * Only number to ContactRequest, for numbers outside the phone book that pass the checks in
     * addRecommend or sendBuddyInfo. Each entry has a negative temporary id.
     */
    ConcurrentHashMap recommendMap = new ConcurrentHashMap();
    /**
     * Only number to ContactEntry, filled by addStranger, also under a negative temporary id.
     */
    ConcurrentHashMap strangerMap = new ConcurrentHashMap();
    /**
     * Reverse index from temporary id (a boxed Long) to only number, for both recommend and
     * stranger entries. removeRecommend and reloadRecommends keep it in step with those two maps.
     */
    ConcurrentHashMap idToNumberMap = new ConcurrentHashMap();

    private static ContactCapabilityManager instance = null;
    static ExecutorService singleThreadExecutor = Executors.newSingleThreadExecutor();

    /**
     * Used for provider queries, private file access and local broadcasts.
     */
    Context context;
    // Temporary ids for recommended contacts and strangers count down from -11.
    long nextTempId = -11;

    // A list of pending update operations.
    ArrayList pendingOperations = new ArrayList();

    // True if no flush of the pending operations has been scheduled yet.
    Boolean flushScheduled = true;

    /**
     * Own profile. resetMyInfo rebuilds it, the constructor fills it from the my-info row, and
     * uploadMyInfo changes it after a successful upload.
     */
    ContactExtra myInfo = null;
    /**
     * Own URI, made by adjustNumberToUriX from the title. addRecommend and sendBuddyInfo compare
     * against it to keep the user's own number out of the recommendations.
     */
    String myUri = null;
    /**
     * Decoded own avatar. updateMyIcon sets it, and uploadMyIcon sets it too, restoring the
     * previous bitmap when the upload is rejected.
     */
    private Bitmap myIcon = null;

    Thread syncThread = null;
    Thread dbThread = null;
    /**
     * Handed to SciCapqCb only at the end of the constructor, after every cache is filled.
     */
    private SciCapqCb.Callback callback = new CapabilityCallback(this);

    protected static void setInitialized(boolean status) {
        initialized = status;
    }

    protected static boolean isInitialized() {
        return initialized;
    }

    protected static void setSyncPending(boolean status) {
        syncPending = status;
    }

    /**
     * Takes effect at the next loadCapabilities, which runs only when a new instance is built. The
     * current capabilityMap is not reread.
     */
    protected static void setLoadBuddyStatusFromDb(boolean status) {
        loadBuddyStatusFromDb = status;
        SciLog.d("Contact_CapabilityApi", "setIsSuptLoadBuddyStatusFromDb isLoadBuddyStatusFromDb = "
                + loadBuddyStatusFromDb);
    }

    /**
     * Builds a new instance for the current user. When the current user part is non-blank and
     * equal to userUriPart, it returns early and instance keeps its present value. When it
     * differs, the database is reopened for the new user first. A null or blank user part skips
     * the reopen but still builds an instance. Each build ends with the DB_LOAD_OK local
     * broadcast.
     */
    static void loadData(Context context) {
        String curUserUriPart = getCurUserUriPart();
        if ((curUserUriPart != null) && !curUserUriPart.trim().equals("")) {
            // The databases are only reopened when the current user changed.
            if (curUserUriPart.equals(userUriPart)) {
                return;
            }

            // Recorded before the reopen, so a later call for the same user takes the early
            // return.
            userUriPart = curUserUriPart;
            CapabilityProvider.reopenDatabase(context, userUriPart);
        }

        // The constructor fills every cache synchronously, so listeners of the broadcast below can
        // read them at once.
        instance = new ContactCapabilityManager(context);
        Intent intent = new Intent("com.huawei.rcs.contact.DB_LOAD_OK");
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        SciLog.logNty("Contact_CapabilityApi", "EVENT_DB_LOAD_OK loadData load presence and capability ok");
    }

    /**
     * Start-up entry. It initializes SciCapq and BuddyInfoUtil, registers the two static
     * receivers, then builds the instance for the last logged-in user. Unlike loadData it reads
     * SciLogin.getLastUserInfo rather than the current user, and it always reopens the database.
     * When that user name is blank it builds nothing and leaves instance as it was.
     */
    public static synchronized void createInstance(Context context) {
        // A non-zero result is only logged, and start-up continues.
        if (SciCapq.capqInital() != 0) {
            SciLog.d("Contact_CapabilityApi", "createInstance capqInital failed.");
        }
        BuddyInfoUtil.init(context);
        // The receivers are static fields, so every call registers the same two objects.
        LocalBroadcastManager.getInstance(context).registerReceiver(loginStatusReceiver,
                new IntentFilter("com.huawei.rcs.login.STATUS_CHANGED"));
        LocalBroadcastManager.getInstance(context).registerReceiver(messageFailedReceiver,
                new IntentFilter("com.huawei.rcs.MESSAGE_FAILED_OPTION"));
        SciLoginUserInfo scUserInfo = SciLogin.getLastUserInfo();
        String strUserName = null;
        if ((scUserInfo != null) && (scUserInfo.userName != null) && !(scUserInfo.userName.trim().equals(""))) {
            // Turns the stored login name into a URI and keeps its user part, the same two steps
            // getCurUserUriPart takes.
            strUserName = SciCfg.adjustNumberToUriX(scUserInfo.userName);
            strUserName = SciCfg.getUriUserPart(strUserName);
        } else {
            SciLog.d("Contact_CapabilityApi", "getLastUserName scUserInfo is null");
        }

        userUriPart = strUserName;
        if ((userUriPart != null) && !(userUriPart.trim().equals(""))) {
            CapabilityProvider.reopenDatabase(context, userUriPart);
            instance = new ContactCapabilityManager(context);
            Intent intent = new Intent("com.huawei.rcs.contact.DB_LOAD_OK");
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            SciLog.logNty("Contact_CapabilityApi", "EVENT_DB_LOAD_OK createInstance load presence and capability ok");
        }
    }

    /**
     * Synchronized, so concurrent first calls go through loadData one at a time. The result is
     * whatever loadData leaves in instance.
     */
    public static synchronized ContactCapabilityManager getInstance(Context context) {
        if (instance == null) {
            loadData(context);
        }

        return instance;
    }

    /**
     * Resets every map and counter, then rebuilds own info and reads the first row of the my-info
     * table. Order matters afterwards: reloadRecommends needs both capabilities and presence
     * loaded, because addRecommend looks each presence key up in capabilityMap and skips numbers
     * without a capability entry. The callback is registered last, after the caches are filled.
     */
    private ContactCapabilityManager(Context aContext) {
        context = aContext;
        nextTempId = -11;
        recommendMap.clear();
        strangerMap.clear();
        idToNumberMap.clear();
        presenceMap.clear();
        capabilityMap.clear();
        pendingOperations.clear();
        flushScheduled = true;
        myInfo = null;
        myIcon = null;
        resetMyInfo();
        Cursor myInfos = null;
        try {
            // A null projection and selection return all columns of all rows, but only the first
            // row is read.
            myInfos = context.getContentResolver().query(CapabilityProvider.myInfoUri, null, null, null, null);

            if (myInfos != null && myInfos.moveToFirst()) {
                int idxIconPath = myInfos.getColumnIndex("iconPath");
                int idxHDIconPath = myInfos.getColumnIndex("HDIconPath");
                int idxNickName = myInfos.getColumnIndex("nickName");
                int idxHomePage = myInfos.getColumnIndex("homePage");
                int idxSocialNetwork = myInfos.getColumnIndex("socialNetwork");
                int idxNote = myInfos.getColumnIndex("note");
                int idxPriority = myInfos.getColumnIndex("status");

                String szMyIcon = myInfos.getString(idxIconPath);
                String szMyHDIcon = myInfos.getString(idxHDIconPath);
                String szMyNickName = myInfos.getString(idxNickName);
                String szMyHomePage = myInfos.getString(idxHomePage);
                String szMySocialNetwork = myInfos.getString(idxSocialNetwork);
                String szMyNote = myInfos.getString(idxNote);
                int iMyPriority = myInfos.getInt(idxPriority);
                // Column mapping: nickName goes to description, homePage to url, socialNetwork to
                // iconUrl, note to tag and status to priority. uploadMyInfo updates the same
                // fields for types 1, 2, 3, 0 and 4.
                myInfo.setDescription(szMyNickName);
                myInfo.setUrl(szMyHomePage);
                myInfo.setIconUrl(szMySocialNetwork);
                myInfo.setTag(szMyNote);
                myInfo.setPriority(iMyPriority);
                // Only the file name of iconPath is used, as explained at updateMyIcon. On failure
                // myIcon stays null from resetMyInfo.
                updateMyIcon(szMyIcon);
            }
        } catch (Exception e) {
            SciLog.e("Contact_CapabilityApi", "initMyInfos Exception " + e);
        } finally {
            if (myInfos != null) {
                myInfos.close();
            }
        }
        loadCapabilities();
        loadPresenceAll();
        reloadRecommends();
        SciCapqCb.setCallback(callback);
    }

    /**
     * Static, so they exist before any instance; createInstance registers them.
     */
    private static BroadcastReceiver loginStatusReceiver = new ImsConnectStatusReceiver();
    private static BroadcastReceiver messageFailedReceiver = new FileFailedReceiver();

    /**
     * Replaces myInfo with a fresh ContactExtra and clears the icon. The title is userUriPart, or
     * the current user's part when userUriPart is blank. myUri is overwritten only when that title
     * is non-empty; with no user at all it keeps its previous value.
     */
    final void resetMyInfo() {
        myInfo = null;
        myIcon = null;

        myInfo = new ContactExtra();

        if (userUriPart != null && !userUriPart.trim().equals("")) {
            myInfo.setTitle(userUriPart);
        } else {
            myInfo.setTitle(getCurUserUriPart());
        }

        myInfo.setPriority(0);
        myInfo.setUrl(null);
        myInfo.setIconUrl(null);
        myInfo.setDescription(null);
        myInfo.setTag(null);
        myIcon = null;
        if (!TextUtils.isEmpty(myInfo.getTitle())) {
            myUri = SciCfg.adjustNumberToUriX(myInfo.getTitle());
        }
    }

    /**
     * Rebuilds presenceMap from every row of the presence table. Column to field: relation to
     * connectTimeout, sGroup to platform, ideviceType to readTimeout, autoDiscoveryFlag to
     * retryCount, iconPath to region, iconEtag to serverUrl, iconMD5 to authToken, HDIconPath to
     * userAgent, HDIconEtag to accountName, nickName to language, noteName to clientId, homePage
     * to deviceModel, socialNetwork to osVersion, note to locale, bRead to enabled.
     * getPresenceValues writes the same mapping back.
     */
    private void loadPresenceAll() {
        presenceMap.clear();
        Cursor localCursor = null;

        try {
            localCursor = context.getContentResolver().query(CapabilityProvider.presenceUri, null, null, null, null);

            if (localCursor != null && localCursor.moveToFirst()) {
                int idxOnlyNumber = localCursor.getColumnIndex("only_number");
                int idxSipNumber = localCursor.getColumnIndex("sip_number");
                int idxRelation = localCursor.getColumnIndex("relation");
                int idxSGroup = localCursor.getColumnIndex("sGroup");
                int idxIDeviceType = localCursor.getColumnIndex("ideviceType");
                int idxAutoDiscoveryFlag = localCursor.getColumnIndex("autoDiscoveryFlag");
                int idxIconPath = localCursor.getColumnIndex("iconPath");
                int idxIconETag = localCursor.getColumnIndex("iconEtag");
                int idxIconMD5 = localCursor.getColumnIndex("iconMD5");
                int idxHDIconPath = localCursor.getColumnIndex("HDIconPath");
                int idxHDIconETag = localCursor.getColumnIndex("HDIconEtag");
                int idxNickName = localCursor.getColumnIndex("nickName");
                int idxNoteName = localCursor.getColumnIndex("noteName");
                int idxHomePage = localCursor.getColumnIndex("homePage");
                int idxSocialNetwork = localCursor.getColumnIndex("socialNetwork");
                int idxNote = localCursor.getColumnIndex("note");
                int idxbRead = localCursor.getColumnIndex("bRead");

                // A do-while, because moveToFirst has already placed the cursor on the first row.
                do {
                    String pcOnlyNumber = localCursor.getString(idxOnlyNumber);
                    String strNumber = localCursor.getString(idxSipNumber);

                    // Fall back to the number derived from the sip number.
                    if (pcOnlyNumber.equals("")) {
                        pcOnlyNumber = NumberUtils.getUri(strNumber);
                        if (pcOnlyNumber.equals("")) {
                            SciLog.e("HRCS", "initPresAll onlyNumber is empty, sipNumber = " + strNumber);
                            // In a do-while, continue jumps to the moveToNext test, so only this
                            // row is skipped and the loop goes on.
                            continue;
                        }
                    }

                    ClientConfig tmpBoPresence = new ClientConfig();
                    tmpBoPresence.host = pcOnlyNumber;
                    tmpBoPresence.path = strNumber;
                    tmpBoPresence.connectTimeout = localCursor.getInt(idxRelation);
                    tmpBoPresence.platform = localCursor.getString(idxSGroup);
                    tmpBoPresence.readTimeout = localCursor.getInt(idxIDeviceType);
                    tmpBoPresence.retryCount = localCursor.getInt(idxAutoDiscoveryFlag);
                    tmpBoPresence.region = localCursor.getString(idxIconPath);
                    tmpBoPresence.serverUrl = localCursor.getString(idxIconETag);
                    tmpBoPresence.authToken = localCursor.getString(idxIconMD5);
                    tmpBoPresence.userAgent = localCursor.getString(idxHDIconPath);
                    tmpBoPresence.accountName = localCursor.getString(idxHDIconETag);
                    tmpBoPresence.language = localCursor.getString(idxNickName);
                    tmpBoPresence.clientId = localCursor.getString(idxNoteName);
                    tmpBoPresence.deviceModel = localCursor.getString(idxHomePage);
                    tmpBoPresence.osVersion = localCursor.getString(idxSocialNetwork);
                    tmpBoPresence.locale = localCursor.getString(idxNote);

                    // Any non-zero bRead counts as true.
                    int read = localCursor.getInt(idxbRead);
                    if (read == 0) {
                        tmpBoPresence.enabled = false;
                    } else {
                        tmpBoPresence.enabled = true;
                    }

                    // A later row with the same key replaces an earlier one.
                    presenceMap.put(pcOnlyNumber, tmpBoPresence);
                } while (localCursor.moveToNext());
            }
        } catch (Exception e) {
            // On an error the map keeps the rows read before it.
            SciLog.e("Contact_CapabilityApi", "initPresAll Exception " + e);
        } finally {
            if (localCursor != null) {
                localCursor.close();
            }
        }
    }

    /**
     * Rebuilds capabilityMap from the capability table, keyed the same way as presenceMap. Each
     * b-prefixed column becomes a supports flag, true for any non-zero value. The boolean values
     * written by the two getCapabilityValues builders are read back here with getInt.
     */
    private void loadCapabilities() {
        capabilityMap.clear();
        Cursor localCursor = null;

        try {
            localCursor = context.getContentResolver().query(CapabilityProvider.capabilityUri, null, null, null, null);

            if (localCursor != null && localCursor.moveToFirst()) {
                int idxOnlyNumber = localCursor.getColumnIndex("only_number");
                int idxSipNumber = localCursor.getColumnIndex("sip_number");
                int idxZkActiverStatus = localCursor.getColumnIndex("iActiveStatus");
                int idxIRCSType = localCursor.getColumnIndex("iRCSType");
                int idxLastCheckTime = localCursor.getColumnIndex("iLastCheckTime");
                int idxIsSuptIm = localCursor.getColumnIndex("bIsSuptIm");
                int idxIsSuptFt = localCursor.getColumnIndex("bIsSuptFt");
                int idxIsSuptIs = localCursor.getColumnIndex("bIsSuptIs");
                int idxIsSuptVs = localCursor.getColumnIndex("bIsSuptVs");
                int idxIsSuptSp = localCursor.getColumnIndex("bIsSuptSp");
                int idxIsSuptDp = localCursor.getColumnIndex("bIsSuptDp");
                int idxIsSuptMt = localCursor.getColumnIndex("bIsSuptMt");
                int idxIsSuptCs = localCursor.getColumnIndex("bIsSuptCs");
                int idxIsSuptAc = localCursor.getColumnIndex("bIsSuptAc");
                int idxIsSuptVc = localCursor.getColumnIndex("bIsSuptVc");
                int idxIsSuptSms = localCursor.getColumnIndex("bIsSuptSms");
                int idxIsSuptLs = localCursor.getColumnIndex("bIsSuptLs");
                int idxIsSuptNab = localCursor.getColumnIndex("bIsSuptNab");
                int idxIsSuptPs = localCursor.getColumnIndex("bIsSuptPs");
                int idxIsSuptFTvHTTP = localCursor.getColumnIndex("bIsSuptFTvHTTP");
                int idxIsSuptBarCycle = localCursor.getColumnIndex("bIsSuptBarCycle");

                do {
                    String pcOnlyNumber = localCursor.getString(idxOnlyNumber);
                    String sipNumber = localCursor.getString(idxSipNumber);
                    if (pcOnlyNumber.equals("")) {
                        pcOnlyNumber = NumberUtils.getUri(sipNumber);
                        if (pcOnlyNumber.equals("")) {
                            SciLog.e("HRCS", "initCapabilities onlyNumber is empty, sipNumber = " + sipNumber);
                            // Same skip rule as loadPresenceAll: a row whose only_number and
                            // derived number are both empty is logged and passed over.
                            continue;
                        }
                    }

                    Capability tmpBoCapability = new Capability();
                    tmpBoCapability.setOnlyNumber(pcOnlyNumber);
                    tmpBoCapability.setBuddyUri(sipNumber);

                    // With status loading off, both active and real status start at 4 instead of
                    // the stored iActiveStatus. The type, check time and flags are still read.
                    if (loadBuddyStatusFromDb) {
                        tmpBoCapability.setActiveStatus(localCursor.getInt(idxZkActiverStatus));
                        tmpBoCapability.setRealStatus(localCursor.getInt(idxZkActiverStatus));
                    } else {
                        tmpBoCapability.setActiveStatus(4);
                        tmpBoCapability.setRealStatus(4);
                    }
                    tmpBoCapability.setRcsType(localCursor.getInt(idxIRCSType));
                    tmpBoCapability.setLastCheckTime(localCursor.getLong(idxLastCheckTime));

                    int read = localCursor.getInt(idxIsSuptIm);
                    if (read == 0) {
                        tmpBoCapability.setSupportsIm(false);
                    } else {
                        tmpBoCapability.setSupportsIm(true);
                    }

                    read = localCursor.getInt(idxIsSuptFt);
                    if (read == 0) {
                        tmpBoCapability.setSupportsFt(false);
                    } else {
                        tmpBoCapability.setSupportsFt(true);
                    }

                    read = localCursor.getInt(idxIsSuptIs);
                    if (read == 0) {
                        tmpBoCapability.setSupportsIs(false);
                    } else {
                        tmpBoCapability.setSupportsIs(true);
                    }

                    read = localCursor.getInt(idxIsSuptVs);
                    if (read == 0) {
                        tmpBoCapability.setSupportsVs(false);
                    } else {
                        tmpBoCapability.setSupportsVs(true);
                    }

                    read = localCursor.getInt(idxIsSuptSp);
                    if (read == 0) {
                        tmpBoCapability.setSupportsSp(false);
                    } else {
                        tmpBoCapability.setSupportsSp(true);
                    }

                    read = localCursor.getInt(idxIsSuptDp);
                    if (read == 0) {
                        tmpBoCapability.setSupportsDp(false);
                    } else {
                        tmpBoCapability.setSupportsDp(true);
                    }

                    read = localCursor.getInt(idxIsSuptMt);
                    if (read == 0) {
                        tmpBoCapability.setSupportsMt(false);
                    } else {
                        tmpBoCapability.setSupportsMt(true);
                    }

                    read = localCursor.getInt(idxIsSuptCs);
                    if (read == 0) {
                        tmpBoCapability.setSupportsCs(false);
                    } else {
                        tmpBoCapability.setSupportsCs(true);
                    }

                    read = localCursor.getInt(idxIsSuptAc);
                    if (read == 0) {
                        tmpBoCapability.setSupportsAc(false);
                    } else {
                        tmpBoCapability.setSupportsAc(true);
                    }

                    read = localCursor.getInt(idxIsSuptVc);
                    if (read == 0) {
                        tmpBoCapability.setSupportsVc(false);
                    } else {
                        tmpBoCapability.setSupportsVc(true);
                    }

                    read = localCursor.getInt(idxIsSuptSms);
                    if (read == 0) {
                        tmpBoCapability.setSupportsSms(false);
                    } else {
                        tmpBoCapability.setSupportsSms(true);
                    }

                    read = localCursor.getInt(idxIsSuptLs);
                    if (read == 0) {
                        tmpBoCapability.setSupportsLs(false);
                    } else {
                        tmpBoCapability.setSupportsLs(true);
                    }

                    read = localCursor.getInt(idxIsSuptNab);
                    if (read == 0) {
                        tmpBoCapability.setSupportsNab(false);
                    } else {
                        tmpBoCapability.setSupportsNab(true);
                    }

                    read = localCursor.getInt(idxIsSuptPs);
                    if (read == 0) {
                        tmpBoCapability.setSupportsPs(false);
                    } else {
                        tmpBoCapability.setSupportsPs(true);
                    }

                    read = localCursor.getInt(idxIsSuptFTvHTTP);
                    if (read == 0) {
                        tmpBoCapability.setSupportsFtHttp(false);
                    } else {
                        tmpBoCapability.setSupportsFtHttp(true);
                    }
                    read = localCursor.getInt(idxIsSuptBarCycle);
                    if (read == 0) {
                        tmpBoCapability.setSupportsBarCycle(false);
                    } else {
                        tmpBoCapability.setSupportsBarCycle(true);
                    }
                    // A later duplicate key overwrites the earlier entry.
                    capabilityMap.put(pcOnlyNumber, tmpBoCapability);
                } while (localCursor.moveToNext());
            }
        } catch (Exception e) {
            SciLog.e("Contact_CapabilityApi", "initCapabilities Exception " + e);
        } finally {
            if (localCursor != null) {
                localCursor.close();
            }
        }
    }

    /**
     * Adds onlyNumber to recommendMap when every check passes. The number must be outside the
     * phone book and have a capability entry whose buddy URI is set and is not myUri. Its RCS type
     * must be 0 or 2, and it needs a presence entry whose relation is 1, 2 or 3 or whose
     * lastUpdate is non-zero. A failed check returns silently or with a log line. The first entry
     * after a reload gets id -11, the next -12.
     */
    public final void addRecommend(String onlyNumber) {
        if ((onlyNumber == null) || onlyNumber.trim().equals("")) {
            return;
        }

        // A non-null id list means the number is already a phone-book contact, not a
        // recommendation.
        if (getContactPhoneIds(onlyNumber) != null) {
            return;
        }

        Capability boCapability = (Capability) capabilityMap.get(onlyNumber);
        if (boCapability == null) {
            SciLog.d("Contact_CapabilityApi", "addRecommend boCapability is null, only_number = " + onlyNumber);
            return;
        }

        String sip_number = boCapability.getBuddyUri();
        if (sip_number == null) {
            SciLog.d("Contact_CapabilityApi", "addRecommend sip_number is null, only_number = " + onlyNumber);
            return;
        }

        if (NumberUtils.isSameNumber(sip_number, myUri)) {
            return;
        }

        // Only RCS types 0 and 2 go on; for example, type 1 returns here.
        if (!((boCapability.getRcsType() == 0) || (boCapability.getRcsType() == 2))) {
            return;
        }

        ClientConfig presence = (ClientConfig) presenceMap.get(onlyNumber);

        if (presence == null) {
            SciLog.d("Contact_CapabilityApi", "addRecommend presInfo is null, only_number = " + onlyNumber
                    + " uri = " + sip_number);
            return;
        }
        int iGroup = presence.connectTimeout;
        long iPTTGroup = presence.lastUpdate;
        // Example: relation 4 with lastUpdate 0 returns here, while relation 4 with lastUpdate 7
        // passes.
        if (!((iGroup == 1)
                || (iGroup == 2)
                || (iGroup == 3) || (0 != iPTTGroup))) {
            return;
        }

        String strUserPart = toUriUserPart(sip_number);
        String strDisplayName = strUserPart;
        // The display name is the nickname (language) when it is non-blank, otherwise the user
        // part of the buddy URI.
        if (presence.language == null
                || presence.language.trim().equals("")) {
        }
        else {
            strDisplayName = presence.language;
        }

        // Post-decrement: the id is taken before the counter moves, so ids go -11, -12, -13 and so
        // on until reloadRecommends resets the counter.
        long tempPhoneId = nextTempId;
        nextTempId--;

        ContactRequest strangerContact = new ContactRequest(
                tempPhoneId, onlyNumber, strUserPart, strDisplayName, presence.enabled);

        // Both maps are written together; removeRecommend undoes both.
        recommendMap.put(onlyNumber, strangerContact);
        idToNumberMap.put(tempPhoneId, onlyNumber);
        SciLog.d("Contact_CapabilityApi", "addRecommend uri = " + sip_number
                + ", only_number = " + onlyNumber);
    }

    /**
     * Removes onlyNumber from both the stranger and the recommend maps, along with its reverse-id
     * entry and cached photo; either entry may be absent. Null or blank input is ignored. The
     * counter is not rewound, so freed ids are not handed out again.
     */
    public final void removeRecommend(String onlyNumber) {
        if ((onlyNumber == null) || onlyNumber.trim().equals("")) {
            return;
        }

        ContactEntry strangerContact = (ContactEntry) strangerMap.get(onlyNumber);
        if (strangerContact != null) {
            ContactsManager.getInstance().removeCachedPhoto(strangerContact.getPhoneId());
            idToNumberMap.remove(strangerContact.getPhoneId());
            strangerMap.remove(onlyNumber);
        }

        ContactRequest requestContact = (ContactRequest) recommendMap.get(onlyNumber);
        if (requestContact != null) {
            ContactsManager.getInstance().removeCachedPhoto(requestContact.getId());
            idToNumberMap.remove(requestContact.getId());
            recommendMap.remove(onlyNumber);
        }

        SciLog.d("Contact_CapabilityApi", "rmvRecommend only_number = " + onlyNumber);
    }

    /**
     * Drops every stranger and recommendation together with the stranger photo cache, resets the
     * counter to -11, and reruns addRecommend for each presence key. Strangers from addStranger
     * are not recreated. Iterating a ConcurrentHashMap does not throw if presence changes
     * meanwhile.
     */
    void reloadRecommends() {
        ContactsManager.getInstance().clearStrangerPhotoCache();

        nextTempId = -11;
        recommendMap.clear();
        strangerMap.clear();
        idToNumberMap.clear();
        Set set = presenceMap.entrySet();
        Iterator it = set.iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            String onlyNumber = (String) entry.getKey();
            addRecommend(onlyNumber);
        }
    }

    /**
     * This getter and the three after it return the live maps, not copies, so a caller's changes
     * alter this manager's state.
     */
    public final ConcurrentHashMap getCapabilityMap() {
        return capabilityMap;
    }

    public final ConcurrentHashMap getPresenceMap() {
        return presenceMap;
    }

    public final ConcurrentHashMap getRecommendMap() {
        return recommendMap;
    }

    public final ConcurrentHashMap getStrangerMap() {
        return strangerMap;
    }

    /**
     * Records a number as a stranger unless it is already in recommendMap or strangerMap, keyed by
     * NumberUtils.getUri of the number. The ContactEntry uses the temporary id as both contact id
     * and phone id. Its display name is the URI user part, or the raw number when there is none,
     * with empty type and label and is-primary 0. Unlike addRecommend, it checks neither the phone
     * book nor the user's own number.
     */
    public final void addStranger(String number) {
        String pcOnlyNumber = NumberUtils.getUri(number);

        if ((recommendMap.get(pcOnlyNumber) != null) || (strangerMap.get(pcOnlyNumber) != null)) {
            return;
        }

        long tempPhoneId = nextTempId;
        nextTempId--;

        String strDisplayName = toUriUserPart(number);

        ContactEntry strangerContact = new ContactEntry(tempPhoneId, // Contact id
                tempPhoneId, // phoneId
                strDisplayName, // display name
                "", // phone type
                0, // is primary
                "", // phone label
                1L);
        idToNumberMap.put(tempPhoneId, pcOnlyNumber);
        strangerMap.put(pcOnlyNumber, strangerContact);
    }

    public final ConcurrentHashMap getIdToNumberMap() {
        return idToNumberMap;
    }

    /**
     * Passes non-empty values through SciSys.encryptData and returns null or empty input
     * unchanged. The log helpers below use it, so personal text fields reach the log only after
     * encryptData.
     */
    static String encryptField(String value) {
        if (value != null && value.length() > 0) {
            return SciSys.encryptData(value);
        }

        return value;
    }

    /**
     * Falls back to the input itself when SciCfg finds no user part (null or empty).
     */
    static String toUriUserPart(String value) {
        String tmp = SciCfg.getUriUserPart(value);

        if (!TextUtils.isEmpty(tmp)) {
            return tmp;
        }
        else {
            return value;
        }
    }

    public final Bitmap getMyIcon() {
        return myIcon;
    }

    public final ContactExtra getMyInfo() {
        return myInfo;
    }

    /**
     * The three notify methods differ only in their log line. Each sends the same
     * PHONEINFO_CHANGED broadcast through sendNewInterfaceBroadcast.
     */
    final void sendBroadcastPhoneChange(String onlyNumber) {
        SciLog.d("Contact_CapabilityApi", "sendBroadcastPhoneChange " + onlyNumber);
        sendNewInterfaceBroadcast(onlyNumber);
    }

    final void sendBroadcastRecommendChange(String onlyNumber) {
        SciLog.d("Contact_CapabilityApi", "sendBroadcastRecommendChange " + onlyNumber);
        sendNewInterfaceBroadcast(onlyNumber);
    }

    final void sendBroadcastStrangerChange(String onlyNumber) {
        SciLog.d("Contact_CapabilityApi", "sendBroadcastStrangerChange " + onlyNumber);
        sendNewInterfaceBroadcast(onlyNumber);
    }

    /**
     * Looks the number up through ContactApi and sends nothing when it is unknown. For numbers
     * containing '@', the display label is set to the raw number. The resolved ContactNumber
     * travels as the "phone" extra.
     */
    private void sendNewInterfaceBroadcast(String onlyNumber) {

        Intent intent = new Intent("com.huawei.rcs.contact.PHONEINFO_CHANGED");
        ContactNumber phone = ContactApi.getContactByNumber(onlyNumber);
        if (phone == null) {
            SciLog.e("HRCS", "sendNewInterfaceBroadcast phone is null, number = " + onlyNumber);
        }
        else {
            if (onlyNumber != null && onlyNumber.contains("@")) {
                phone.setDisplayLabel(onlyNumber);
            }
            intent.putExtra("phone", phone);
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }
    }

    /**
     * Applies one buddy's new presence to the contact caches and notifies listeners. It returns 1
     * only for a null presInfo, otherwise 0. oldIconMd5 is the earlier icon digest, compared with
     * presInfo.authToken to decide whether a photo is refetched. Numbers outside the phone book
     * may become or update a recommendation; numbers in it may get their contact photo refreshed.
     */
    final int sendBuddyInfo(String onlyNumber, String oldIconMd5, int rcsType, ClientConfig presInfo) {
        if (presInfo == null) {
            SciLog.d("Contact_CapabilityApi", "sendBuddyInfo presInfo is null.");
            return 1;
        }

        String sipNumber = presInfo.path;
        SciLog.d("Contact_CapabilityApi", "sendBuddyInfo pcUri:" + sipNumber);
        // A null list means the number is outside the phone book.
        ArrayList phoneIds = getContactPhoneIds(onlyNumber);
        if (phoneIds == null) {
            // Not in the phone book: keep it as a recommended contact.
            if (!NumberUtils.isSameNumber(sipNumber, myUri) && (rcsType == 0 || 2 == rcsType)) {
                int relation = presInfo.connectTimeout;
                if (1 == relation || 2 == relation || 3 == relation) {
                    String strUserPart = toUriUserPart(sipNumber);
                    // Nickname first, URI user part as fallback, the same choice addRecommend
                    // makes.
                    String strDisplayName = presInfo.language;
                    if (strDisplayName == null || strDisplayName.trim().equals("")) {
                        strDisplayName = strUserPart;
                    }
                    ContactRequest recommendContact = (ContactRequest) recommendMap.get(onlyNumber);
                    long tempPhoneId;
                    // A new recommendation takes the next temporary id and a reverse-map entry. An
                    // existing one keeps its id, so its reverse entry stays valid, and only its
                    // formatted number is replaced by the new display name.
                    if (recommendContact == null) {
                        tempPhoneId = nextTempId;
                        nextTempId = tempPhoneId - 1;
                        recommendContact = new ContactRequest(tempPhoneId, onlyNumber, strUserPart, strDisplayName,
                                presInfo.enabled);
                        idToNumberMap.put(tempPhoneId, onlyNumber);
                    } else {
                        tempPhoneId = recommendContact.getId();
                        recommendContact.setFormattedNumber(strDisplayName);
                    }
                    recommendMap.put(onlyNumber, recommendContact);
                    // The photo is refetched only for relation 2 and only when the icon MD5
                    // changed: for old "a" and new "a", or both empty, nothing happens; for old ""
                    // and new "b" the photo is updated. A non-zero result from updateContactPhoto
                    // clears the cached icon.
                    if (2 == relation) {
                        String iconMd5 = presInfo.authToken;
                        if ((!TextUtils.isEmpty(iconMd5) || !TextUtils.isEmpty(oldIconMd5))
                                && (iconMd5 == null || !iconMd5.equals(oldIconMd5))
                                && ContactsManager.getInstance().updateContactPhoto(tempPhoneId, presInfo.region) != 0) {
                            clearIcon(onlyNumber);
                            SciLog.d("Contact_CapabilityApi",
                                    "sentToStranger update photo failed, id = " + tempPhoneId + ", pcUri = " + sipNumber
                                    + ", pcOnlyUri = " + onlyNumber);
                        }
                    }
                    sendBroadcastRecommendChange(sipNumber);
                }
            }
            // Sent in every non-phone-book case, after the recommend broadcast when there was one;
            // both carry the same sip number.
            sendBroadcastStrangerChange(sipNumber);
            return 0;
        }

        // Phone-book contacts get a photo refresh only for relation 2 with a changed digest. Other
        // relations go straight to the broadcast.
        if (presInfo.connectTimeout == 2) {
            String iconMd5 = presInfo.authToken;
            // The digest counts as unchanged when both are empty or both are equal. Example: old
            // "a" and new null counts as changed, since the first test fails on the old value and
            // the second on null.
            if (TextUtils.isEmpty(iconMd5) && TextUtils.isEmpty(oldIconMd5)
                    || iconMd5 != null && iconMd5.equals(oldIconMd5)) {
                sendBroadcastPhoneChange(sipNumber);
                return 0;
            }
            // Each phone id is looked up in phonesById; that entry's phone id then keys
            // getIdsByContact, and the resulting list goes to updateContactPhoto. A number with
            // several phone ids can therefore trigger several calls.
            ConcurrentHashMap phoneMap = ContactsManager.getInstance().getPhonesById();
            ConcurrentHashMap contactPhoneMap = ContactsManager.getInstance().getIdsByContact();
            int iLen = phoneIds.size();
            for (int i = 0; i < iLen; i++) {
                ContactEntry boPhone = (ContactEntry) phoneMap.get(((Long) phoneIds.get(i)).longValue());
                if (boPhone == null) {
                    SciLog.d("Contact_CapabilityApi", "sendBuddyInfo phone is null.");
                } else {
                    ArrayList phoneIdsOfContact = (ArrayList) contactPhoneMap.get(boPhone.getPhoneId());
                    if (phoneIdsOfContact == null) {
                        SciLog.d("Contact_CapabilityApi", "sendBuddyInfo phoneIdsOfContact is null.");
                    } else {
                        updateContactPhoto(sipNumber, phoneIdsOfContact);
                    }
                }
            }
        }
        sendBroadcastPhoneChange(sipNumber);
        return 0;
    }

    /**
     * Turns the SciCapq own-presence record into a my-info row; null input gives null. status
     * takes iActiveStatus, the value the constructor reads back as priority.
     */
    static ContentValues getMyInfoValues(SciCapqCb.MY_PRES_DB_INFO info) {
        if (info == null) {
            SciLog.d("Contact_CapabilityApi", "getMyInfoValues stMyInfo is null.");
            return null;
        }
        ContentValues values = new ContentValues();
        values.put("sip_number", info.pcMyURI);
        values.put("iconPath", info.pcIconPath);
        values.put("iconEtag", info.pcEtag);
        values.put("HDIconPath", info.pcHDIconPath);
        values.put("HDIconEtag", info.pcHDEtag);
        values.put("nickName", info.pcNickName);
        values.put("homePage", info.pcHomePage);
        values.put("SocialNetwork", info.pcSocialNetwork);
        values.put("note", info.pcSelfNote);
        values.put("status", Integer.valueOf(info.iActiveStatus));
        return values;
    }

    /**
     * Builds a capability-table row from a buddy presence record: only_number is pcOnlyUri and
     * sip_number is the buddy URI. It returns null when the record or its capability block is
     * missing, and it covers the columns loadCapabilities reads.
     */
    static ContentValues getCapabilityValuesByPres(String pcOnlyUri, SciCapqCb.BUDDY_PRES_DB_INFO info) {
        if (info == null || info.stCap == null) {
            SciLog.d("Contact_CapabilityApi", "getCapabilityValuesByPres buddyInfo is null.");
            return null;
        }
        ContentValues values = new ContentValues();
        values.put("only_number", pcOnlyUri);
        values.put("sip_number", info.pcBuddyURI);
        values.put("iActiveStatus", Integer.valueOf(info.iActiveStatus));
        values.put("iRCSType", Integer.valueOf(info.iRCSType));
        values.put("iLastCheckTime", Long.valueOf(info.iLastCheckTime));
        values.put("bIsSuptIm", Boolean.valueOf(info.stCap.bIsSuptIm));
        values.put("bIsSuptFt", Boolean.valueOf(info.stCap.bIsSuptFt));
        values.put("bIsSuptFTvHTTP", Boolean.valueOf(info.stCap.bIsSuptFTvHTTP));
        values.put("bIsSuptIs", Boolean.valueOf(info.stCap.bIsSuptIs));
        values.put("bIsSuptVs", Boolean.valueOf(info.stCap.bIsSuptVs));
        values.put("bIsSuptSp", Boolean.valueOf(info.stCap.bIsSuptSp));
        values.put("bIsSuptDp", Boolean.valueOf(info.stCap.bIsSuptDp));
        values.put("bIsSuptMt", Boolean.valueOf(info.stCap.bIsSuptMt));
        values.put("bIsSuptCs", Boolean.valueOf(info.stCap.bIsSuptCs));
        values.put("bIsSuptAc", Boolean.valueOf(info.stCap.bIsSuptAc));
        values.put("bIsSuptVc", Boolean.valueOf(info.stCap.bIsSuptVc));
        values.put("bIsSuptSms", Boolean.valueOf(info.stCap.bIsSuptSms));
        values.put("bIsSuptLs", Boolean.valueOf(info.stCap.bIsSuptLs));
        values.put("bIsSuptNab", Boolean.valueOf(info.stCap.bIsSuptNab));
        values.put("bIsSuptPs", Boolean.valueOf(info.stCap.bIsSuptPs));
        values.put("bIsSuptBarCycle", Boolean.valueOf(info.stCap.bIsSuptBarCycle));
        return values;
    }

    /**
     * Same row as getCapabilityValuesByPres, but built from a capability answer whose sip number
     * is passed separately. Only a null info is rejected, so info.stCap must be set.
     */
    static ContentValues getCapabilityValuesByCapInfo(String pcOnlyUri, String sipNumber,
            SciCapqCb.CAP_INFO info) {
        if (info == null) {
            SciLog.d("Contact_CapabilityApi", "getCapabilityValuesByCapInfo capability is null.");
            return null;
        }
        ContentValues values = new ContentValues();
        values.put("only_number", pcOnlyUri);
        values.put("sip_number", sipNumber);
        values.put("iActiveStatus", Integer.valueOf(info.iActiveStatus));
        values.put("iRCSType", Integer.valueOf(info.iRCSType));
        values.put("iLastCheckTime", Long.valueOf(info.iLastCheckTime));
        values.put("bIsSuptIm", Boolean.valueOf(info.stCap.bIsSuptIm));
        values.put("bIsSuptFt", Boolean.valueOf(info.stCap.bIsSuptFt));
        values.put("bIsSuptFTvHTTP", Boolean.valueOf(info.stCap.bIsSuptFTvHTTP));
        values.put("bIsSuptIs", Boolean.valueOf(info.stCap.bIsSuptIs));
        values.put("bIsSuptVs", Boolean.valueOf(info.stCap.bIsSuptVs));
        values.put("bIsSuptSp", Boolean.valueOf(info.stCap.bIsSuptSp));
        values.put("bIsSuptDp", Boolean.valueOf(info.stCap.bIsSuptDp));
        values.put("bIsSuptMt", Boolean.valueOf(info.stCap.bIsSuptMt));
        values.put("bIsSuptCs", Boolean.valueOf(info.stCap.bIsSuptCs));
        values.put("bIsSuptAc", Boolean.valueOf(info.stCap.bIsSuptAc));
        values.put("bIsSuptVc", Boolean.valueOf(info.stCap.bIsSuptVc));
        values.put("bIsSuptSms", Boolean.valueOf(info.stCap.bIsSuptSms));
        values.put("bIsSuptLs", Boolean.valueOf(info.stCap.bIsSuptLs));
        values.put("bIsSuptNab", Boolean.valueOf(info.stCap.bIsSuptNab));
        values.put("bIsSuptPs", Boolean.valueOf(info.stCap.bIsSuptPs));
        values.put("bIsSuptBarCycle", Boolean.valueOf(info.stCap.bIsSuptBarCycle));
        return values;
    }

    /**
     * Copies each of the sixteen supports flags into a SciCapqCb.CAP. A null capability yields all
     * sixteen false.
     */
    static SciCapqCb.CAP toSciCap(Capability capability) {
        SciCapqCb.CAP cap = new SciCapqCb.CAP();
        if (capability == null) {
            cap.bIsSuptIm = false;
            cap.bIsSuptFt = false;
            cap.bIsSuptIs = false;
            cap.bIsSuptVs = false;
            cap.bIsSuptSp = false;
            cap.bIsSuptDp = false;
            cap.bIsSuptMt = false;
            cap.bIsSuptCs = false;
            cap.bIsSuptAc = false;
            cap.bIsSuptVc = false;
            cap.bIsSuptSms = false;
            cap.bIsSuptLs = false;
            cap.bIsSuptNab = false;
            cap.bIsSuptPs = false;
            cap.bIsSuptFTvHTTP = false;
            cap.bIsSuptBarCycle = false;
        } else {
            cap.bIsSuptIm = capability.getSupportsIm();
            cap.bIsSuptFt = capability.getSupportsFt();
            cap.bIsSuptIs = capability.getSupportsIs();
            cap.bIsSuptVs = capability.getSupportsVs();
            cap.bIsSuptSp = capability.getSupportsSp();
            cap.bIsSuptDp = capability.getSupportsDp();
            cap.bIsSuptMt = capability.getSupportsMt();
            cap.bIsSuptCs = capability.getSupportsCs();
            cap.bIsSuptAc = capability.getSupportsAc();
            cap.bIsSuptVc = capability.getSupportsVc();
            cap.bIsSuptSms = capability.getSupportsSms();
            cap.bIsSuptLs = capability.getSupportsLs();
            cap.bIsSuptNab = capability.getSupportsNab();
            cap.bIsSuptPs = capability.getSupportsPs();
            cap.bIsSuptFTvHTTP = capability.getSupportsFtHttp();
            cap.bIsSuptBarCycle = capability.getSupportsBarCycle();
        }
        return cap;
    }

    final void sendGetPhotoResult(long cookie, long result, String buddyUri, String photoPath) {
        // Status extra: a result of 0 stays 0, 9 becomes 1, and any other value, for example 5,
        // becomes 255.
        long statusCode = result != 0L ? result == 9L ? 1L : 255L : 0L;
        Intent intent = new Intent("com.huawei.rcs.contact.EVENT_GET_PHOTO_RESULT");
        intent.putExtra("PARA_COOKIE", cookie);
        intent.putExtra("operate_statcode", statusCode);
        intent.putExtra("PARAM_BUDDY_URI", buddyUri);
        intent.putExtra("PARAM_PHOTO_PATH", photoPath);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * Unlike sendGetPhotoResult, statusCode is passed through unchanged, and the cookie is
     * returned as given.
     */
    final void sendUserdataOperResult(long cookie, long statusCode, String buddyUri, String userData,
            long operateType) {
        SciLog.logNty("Contact_CapabilityApi",
                "EVENT_USERDATA_OPER_RESULT notify UI to get the result of userdata operation.");
        Intent intent = new Intent("com.huawei.rcs.contact.EVENT_USERDATA_OPER_RESULT");
        intent.putExtra("PARA_COOKIE", cookie);
        intent.putExtra("operate_statcode", statusCode);
        intent.putExtra("PARAM_BUDDY_URI", buddyUri);
        intent.putExtra("PARAM_USERDATA", userData);
        intent.putExtra("CONTACT_OPERATE_TYPE", operateType);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * Logs one buddy record on a single line. Group, nickname, note name, home page, social
     * network and self note go through encryptField. URI, paths, etags, digest and flags are
     * logged as given. A null record or capability block logs only a short notice.
     */
    final void logBuddyDbInfo(String prefix, SciCapqCb.BUDDY_PRES_DB_INFO info) {
        if (info != null && info.stCap != null) {
            SciLog.d("Contact_CapabilityApi",
                    "BuddyDbInfo:" + prefix + " pcBuddyURI:" + info.pcBuddyURI + " iRCSType:" + info.iRCSType
                    + " iFriendRelation:" + info.iFriendRelation + " iAutoDiscoveryFlag:" + info.iAutoDiscoveryFlag
                    + " iActiveStatus:" + info.iActiveStatus + " iDeviceType:" + info.iDeviceType + " pcGrpName:"
                    + encryptField(info.pcGrpName) + " pcNickName:" + encryptField(info.pcNickName)
                    + " pcNoteName:" + encryptField(info.pcLocalNickName)
                    + " pcHomePage:" + encryptField(info.pcHomePage)
                    + " pcSocialNetwork:" + encryptField(info.pcSocialNetwork)
                    + " pcSelfNote:" + encryptField(info.pcSelfNote) + " pcIconPath:" + info.pcIconPath
                    + " pcEtag:" + info.pcEtag
                    + " pcMD5:" + info.pcMD5 + " pcHDIconPath:" + info.pcHDIconPath + " pcHDEtag:" + info.pcHDEtag
                    + " IM:" + info.stCap.bIsSuptIm + "FTvHTTP:" + info.stCap.bIsSuptFTvHTTP + " FT:"
                    + info.stCap.bIsSuptFt + " IS:" + info.stCap.bIsSuptIs + "  VS:" + info.stCap.bIsSuptVs + " Time:"
                    + info.iLastCheckTime + " BarCycle:" + info.stCap.bIsSuptBarCycle);
        } else {
            SciLog.d("Contact_CapabilityApi", "stDbInfo or stDbInfo.stCap is null");
        }
    }

    /**
     * Same encryption rule, applied to the own record; info must be non-null.
     */
    final void logMyPresDbInfo(String prefix, SciCapqCb.MY_PRES_DB_INFO info) {
        SciLog.d("Contact_CapabilityApi",
                "MyPresDbInfo:" + prefix + ":1 pcMyURI[" + info.pcMyURI + "]pcNickName[" + encryptField(info.pcNickName)
                + "]pcHomePage[" + encryptField(info.pcHomePage) + "]pcSocialNetwork["
                + encryptField(info.pcSocialNetwork) + "]pcSelfNote["
                + encryptField(info.pcSelfNote) + "]pcIconPath[" + info.pcIconPath + "]pcEtag[" + info.pcEtag
                + "] pcHDIconPath["
                + info.pcHDIconPath + "] pcHDEtag[" + info.pcHDEtag + "] iActiveStatus[" + info.iActiveStatus + "]");
    }

    /**
     * The flag appears only in the log line; the broadcast carries no extras.
     */
    final void sendBroadcastMyInfo(boolean bUpIconFlag) {
        SciLog.d("HRCS", "sendBroadcastMyInfo bUpIconFlag:" + bUpIconFlag + " bUpHDIconFlag:false");
        Intent intent = new Intent("com.huawei.rcs.capability.MYINFO_CHANGED");
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * Carries no extras, only the action.
     */
    final void sendBroadcastRefreshOffline() {
        SciLog.logNty("Contact_CapabilityApi",
                "EVENT_REFRESH_OFFLINE notify UI to refresh all buddys' status to offline");
        Intent intent = new Intent("com.huawei.rcs.contact.REFRESH_OFFLINE");
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * Reads every phone number from the system contacts provider and maps its getUri key to the
     * normalized number. Rows with a null or blank key are skipped, and of two numbers with the
     * same key the later one wins. On an error it returns the entries gathered so far, never null.
     */
    final HashMap getPhonesInPhoneBook() {
        HashMap numberMap = new HashMap();
        Cursor cursor = null;

        try {
            cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    new String[] {
                        ContactsContract.CommonDataKinds.Phone.NUMBER
                    }, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int idxNumber = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                do {
                    String strNumber = NumberUtils.normalizeNumber(cursor.getString(idxNumber));
                    String tmpPcOnlyUri = NumberUtils.getUri(strNumber);
                    if (tmpPcOnlyUri != null && !tmpPcOnlyUri.trim().equals("")) {
                        numberMap.put(tmpPcOnlyUri, strNumber);
                    }

                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            SciLog.e("Contact_CapabilityApi", "getPhonesInPhoneBook Exception " + e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return numberMap;
    }

    /**
     * Looks the only number up in ContactsManager's number index. Null means the number is not in
     * the phone book, which addRecommend and sendBuddyInfo rely on.
     */
    static ArrayList getContactPhoneIds(String pcOnlyNumber) {
        return (ArrayList) ContactsManager.getInstance().getIdsByNumber().get(pcOnlyNumber);
    }

    // Stops at the first phone of the contact whose presence relation is 2.
    private void updateContactPhoto(String pcOnlyNumber, ArrayList ids) {
        // Walks the ids in order and skips phones that are missing from the cache, have an
        // unusable number or have no relation-2 presence.
        ConcurrentHashMap phoneMap = ContactsManager.getInstance().getPhonesById();

        int iLen = ids.size();
        for (int i = 0; i < iLen; i++) {
            Long phoneId = (Long) ids.get(i);
            ContactEntry boPhone = (ContactEntry) phoneMap.get(phoneId.longValue());
            if (boPhone == null) {
                SciLog.d("Contact_CapabilityApi", "multiPhoneOnContact boPhone is null.");
                continue;
            }

            String strNumber = boPhone.getNumber();

            String pcOnlyNumber2 = NumberUtils.getUri(strNumber);
            if ((pcOnlyNumber2 == null) || pcOnlyNumber2.trim().equals("")) {
                continue;
            }

            ClientConfig boPresence = (ClientConfig) presenceMap.get(pcOnlyNumber2);
            if ((boPresence == null) || (boPresence.connectTimeout != 2)) {
                continue;
            }

            // The photo is written only when this phone's number matches pcOnlyNumber, yet the
            // loop ends after the first relation-2 phone either way. Example: for ids [a, b],
            // where a has no presence and b has relation 2 with a different number, nothing is
            // updated.
            if (NumberUtils.isSameNumber(pcOnlyNumber, strNumber)) {
                int result = ContactsManager.getInstance()
                        .updateContactPhoto(boPhone.getPhoneId(), boPresence.region);
                // A non-zero result deletes the cached icon files through clearIcon, keyed by this
                // phone's own only number.
                if (result != 0) {
                    clearIcon(pcOnlyNumber2);
                    SciLog.d("Contact_CapabilityApi", "multiPhoneOnContact update photo failed, contactId = "
                            + boPhone.getPhoneId() + ", strNumber = " + strNumber + ", pcOnlyNumber = "
                            + pcOnlyNumber2);
                }
            }
            break;

        }
    }

    /**
     * Queries the capabilities of a phone number.
     */
    public static void requestCapabilities(String phoneNumber) {
        SciLog.d("Contact_CapabilityApi", "requestCapabilities:" + phoneNumber);

        // Without push the number is only normalized. With push that result is replaced: the raw
        // input is expanded to a full number and then normalized by PhoneNumbers.
        String number = NumberUtils.normalizeNumber(phoneNumber);

        if (LoginApi.isPushEnabled()) {
            number = PhoneNumbers.toFullNumber(phoneNumber);
            number = PhoneNumbers.normalizeNumber(number);
        }
        SciLog.d("addCountryCodeToNumber", "phoneNumber= " + phoneNumber + " Number= " + number);

        // The service number is never queried. Every other number goes to SciCapq.query with 0 and
        // true.
        String strSecretary = ContactsManager.getServiceNumber();
        if ((strSecretary != null) && NumberUtils.isSameNumber(strSecretary, number)) {
            SciLog.d("Contact_CapabilityApi",
                    "requestCapabilities secretary number, no need to send capability query.");
        }
        else {
            // Query capability
            SciCapq.query(0, number, true);
        }
    }

    /**
     * Returns 2 when NetworkUtils reports network type 4, 3 when the server login status is not 1,
     * and 0 otherwise. The network test runs first, so it wins when both fail.
     */
    private int checkLoginState() {
        if (4 == NetworkUtils.getNetworkType(context)) {
            return 2;
        }

        if (1 != SciSys.getServerLoginStatus()) {
            return 3;
        }

        return 0;
    }

    /**
     * Cuts the name to 128 characters (200 characters become the first 128), normalizes the
     * number, and sends only when checkLoginState gives 0. It returns that check's 2 or 3 as is;
     * otherwise 0 on success and 1 on any non-zero SciCapq result. A null name is passed on
     * untouched.
     */
    public final int setNickName(String phoneNumber, String strName) {
        String number = phoneNumber;

        if (strName != null && strName.length() >= 128) {
            strName = strName.substring(0, 128);
        }
        number = NumberUtils.normalizeNumber(number);

        int ret = checkLoginState();
        if (ret == 0) {
            ret = SciCapq.setBuddyNickName(0, "rcs", number, strName) == 0 ? 0
                    : 1;
        }

        return ret;
    }

    // The capability argument is not used.
    public static boolean getDispControl(long eCap) {
        // Always asks SciCapq for control 0.
        return SciCapq.getDispControl(0);
    }

    /**
     * Checks the length, then the login state, uploads, and on success copies the value into
     * myInfo. It returns 2 when the value is too long, 1 when not logged in or the upload fails,
     * and 0 on success. Unlike setNickName, any login-state code becomes 1. value must be
     * non-null, since its length is read first.
     */
    public final int uploadMyInfo(long type, String value) {
        int ret = 0;
        int len = value.length();

        // Types 1 and 2 allow up to 256 characters, types 0 and 3 up to 512, and other types have
        // no limit. Example: a 300-character description (type 1) returns 2 before any network
        // check.
        switch ((int) type) {
            case 1:
                if (len > 256) {
                    return 2;
                }
                break;
            case 0:
                if (len > 512) {
                    return 2;
                }
                break;
            case 3:
                if (len > 512) {
                    return 2;
                }
                break;
            case 2:
                if (len > 256) {
                    return 2;
                }
                break;
            default:
        }

        ret = checkLoginState();
        if (ret != 0) {
            return 1;
        }

        ret = SciCapq.uploadMyInfo(type, value);
        if (ret == 0) {
            // myInfo changes only after the upload returned 0. Type 4 goes through
            // Integer.parseInt, so its value must be a decimal integer. Other types change nothing
            // locally.
            switch ((int) type) {
                case 0:
                    myInfo.setTag(value);
                    break;
                case 1:
                    myInfo.setDescription(value);
                    break;
                case 2:
                    myInfo.setUrl(value);
                    break;
                case 3:
                    myInfo.setIconUrl(value);
                    break;
                case 4:
                    myInfo.setPriority(Integer.parseInt(value));
                    break;

                default:
            }
        }

        if (ret == 0) {
            return 0;
        }
        else {
            return 1;
        }
    }

    /**
     * Writes the bitmap as a PNG, rejects it when the file exceeds 48000 bytes, and uploads the
     * file path as info type 5. myIcon switches to the new bitmap up front and is restored on
     * rejection or upload failure. It returns 1 when not logged in or the upload fails, 3 when the
     * file is too large, else 0. Example: a 50000-byte file returns 3 and keeps the old icon.
     */
    public final int uploadMyIcon(Bitmap icon) {
        int ret = 0;

        ret = checkLoginState();
        if (ret != 0) {
            return 1;
        }

        String fullPath = FileUtils.getAppPath(context);
        Bitmap oldIcon = myIcon;

        myIcon = icon;

        // The size check and the upload read this path, while writeMyIcon writes by name through
        // openFileOutput; both must resolve to the same files directory.
        String strDirName = fullPath + "/files";
        FileUtils.createDir(strDirName);
        String strMyIconDir = strDirName + "/sa_my_icon.png";

        writeMyIcon(icon, "sa_my_icon.png");

        long iFileSize = FileUtils.getFileSize(strMyIconDir);
        SciLog.d("Contact_CapabilityApi", "uploadMyIcon fileSize = " + iFileSize);
        if (iFileSize > 48000L) {
            myIcon = oldIcon;
            return 3;
        }

        ret = SciCapq.uploadMyInfo(5L, strMyIconDir);
        if (ret != 0) {
            myIcon = oldIcon;
        }
        // Any non-zero upload result becomes 1.
        return ret != 0 ? 1 : 0;
    }

    // Deletes the icon files of a buddy and clears its icon fields.
    public final void clearIcon(String pcOnlyUri) {
        SciLog.d("Contact_CapabilityApi", "clearIcon enter, pcOnlyUri = " + pcOnlyUri);

        // Numbers without a presence entry are ignored.
        ClientConfig tmpBoPresence = (ClientConfig) presenceMap.get(pcOnlyUri);
        if (tmpBoPresence == null) {
            SciLog.d("Contact_CapabilityApi", "clearIcon presInfo = null, pcOnlyUri = " + pcOnlyUri);
            return;
        }
        // The files of both the normal and the HD icon are deleted before their fields are
        // blanked.
        FileUtils.deleteFile(tmpBoPresence.region);
        FileUtils.deleteFile(tmpBoPresence.userAgent);

        tmpBoPresence.region = "";
        tmpBoPresence.serverUrl = "";
        tmpBoPresence.authToken = "";
        tmpBoPresence.userAgent = "";

        tmpBoPresence.accountName = "";
        presenceMap.put(pcOnlyUri, tmpBoPresence);

        // The whole presence row is queued as an insert, not only the icon columns, and reaches
        // the provider only when the delayed task runs.
        ContentValues tmpValues = getPresenceValues(pcOnlyUri, tmpBoPresence);
        if (tmpValues != null) {
            enqueueOperation(CapabilityProvider.presenceUri, tmpValues);
        }
    }

    /**
     * Compresses photo into the app-private file strFile at quality 90; MODE_PRIVATE replaces any
     * earlier file. It returns 0 in every case and errors are only logged, so uploadMyIcon judges
     * the result by file size.
     */
    private int writeMyIcon(Bitmap photo, String strFile) {
        FileOutputStream os;

        try {
            os = context.openFileOutput(strFile, Context.MODE_PRIVATE);
            photo.compress(Bitmap.CompressFormat.PNG, 90, os);
            os.close();
        } catch (Exception e) {
            SciLog.e("Contact_CapabilityApi", "writeMyIcon Exception " + e);
        }
        return 0;
    }

    /**
     * Adds an insert of values into uri to pendingOperations. When flushScheduled is true it
     * clears the flag and schedules a PendingOpsFlushTask 30000 ms ahead on a new Timer. Later
     * calls only append until the flag is true again, so a burst of updates shares one scheduled
     * task.
     */
    void enqueueOperation(Uri uri, ContentValues values) {
        pendingOperations.add(ContentProviderOperation.newInsert(uri).withValues(values).build());
        if (flushScheduled) {
            flushScheduled = false;
            Timer timer = new Timer();
            timer.schedule(new PendingOpsFlushTask(this), 1000 * 30);
        }
    }

    /**
     * Inverse of the loadPresenceAll mapping, turning a ClientConfig back into presence-table
     * columns; null presence gives null.
     */
    static ContentValues getPresenceValues(String pcOnlyUri, ClientConfig boPresence) {
        if (boPresence == null) {
            SciLog.d("Contact_CapabilityApi", "getPresenceValues presInfo is null.");
            return null;
        }
        ContentValues values = new ContentValues();
        values.put("only_number", pcOnlyUri);
        values.put("sip_number", boPresence.path);
        values.put("relation", boPresence.connectTimeout);
        values.put("sGroup", boPresence.platform);
        values.put("ideviceType", boPresence.readTimeout);
        values.put("autoDiscoveryFlag", boPresence.retryCount);

        values.put("iconPath", boPresence.region);
        values.put("iconEtag", boPresence.serverUrl);
        values.put("iconMD5", boPresence.authToken);
        values.put("HDIconPath", boPresence.userAgent);
        values.put("HDIconEtag", boPresence.accountName);
        values.put("nickName", boPresence.language);
        values.put("noteName", boPresence.clientId);
        values.put("homePage", boPresence.deviceModel);
        values.put("SocialNetwork", boPresence.osVersion);
        values.put("note", boPresence.locale);
        values.put("bRead", boPresence.enabled);

        return values;
    }

    /**
     * Decodes the own avatar from the app's private files, using only the name after the last
     * slash: "x/y.png" opens "y.png". It returns false for a blank argument, a missing file or a
     * failed close; after a failed close, myIcon has already been replaced.
     */
    final boolean updateMyIcon(String newMyIconDir) {

        SciLog.d("Contact_CapabilityApi", "updateMyIcon:newMyIconDir = " + newMyIconDir);
        if ((newMyIconDir == null) || newMyIconDir.trim().equals("")) {
            SciLog.d("Contact_CapabilityApi", "newMyIconDir is null.");
            return false;
        }

        String filename;
        if (newMyIconDir.lastIndexOf("/") > 0) {
            filename = newMyIconDir.substring(newMyIconDir.lastIndexOf("/") + 1);
        }
        else {
            filename = newMyIconDir;
        }

        SciLog.d("Contact_CapabilityApi", "filename:" + filename);
        FileInputStream is;
        try {
            is = context.openFileInput(filename);
        } catch (FileNotFoundException e) {
            SciLog.e("Contact_CapabilityApi", "updateMyIcon Exception " + e);
            return false;
        }

        if (is == null) {
            SciLog.d("Contact_CapabilityApi", "open input is null.");
            return false;
        }

        // myIcon becomes null when the stream cannot be decoded.
        myIcon = BitmapFactory.decodeStream(is);

        try {
            is.close();
        } catch (IOException e) {
            SciLog.e("Contact_CapabilityApi", "updateMyIcon close file failed, Exception " + e);
            return false;
        }

        SciLog.d("Contact_CapabilityApi", "updateMyIcon success.");
        return true;
    }

    /**
     * Returns the URI user part of the current login name, or null when there is no user or the
     * name is blank.
     */
    static String getCurUserUriPart() {
        SciLoginUserInfo scUserInfo = SciCfg.getCurUserInfo();

        String strUserName = null;
        if ((scUserInfo != null) && (scUserInfo.userName != null)
                && !(scUserInfo.userName.trim().equals(""))) {
            strUserName = SciCfg.adjustNumberToUriX(scUserInfo.userName);
            strUserName = SciCfg.getUriUserPart(strUserName);
        } else {
            SciLog.d("Contact_CapabilityApi", "getCurUserName scUserInfo is null");
        }

        return strUserName;
    }

    /**
     * Passes the value straight to SciCapq and returns its result.
     */
    public static int setWaitRspTimerLen(long value) {
        return SciCapq.setWaitRspTmrLen(value);
    }
}
