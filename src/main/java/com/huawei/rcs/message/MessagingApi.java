/*
 * Static entry point of the messaging module. init runs once: it binds the module to an Android
 * context, sets the message provider authorities, registers content observers, local receivers and
 * an optional system SMS receiver, and starts background message setup. After that, the shared
 * static context and local broadcast manager send events out as local broadcasts, such as incoming
 * SMS, database changes, custom message inserts and file, preview or video limit errors.
 * broadcastManager stays null until init gets past the native checks, so the check methods and
 * setConfig option 29 depend on init having run. setConfig sends numbered options to
 * MessagingManager flags, ChatConfig keys, SMS settings or the native SciIm and SciCfg
 * configuration.
 */
package com.huawei.rcs.message;

import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.ContentObserver;
import android.media.MediaMetadataRetriever;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.huawei.rcs.core.NetworkUtils;
import com.huawei.rcs.core.RcsConfig;
import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.message.provider.JoynMessageProvider;
import com.huawei.rcs.message.provider.MessageProvider;
import com.huawei.rcs.sms.SmsCtManager;
import com.huawei.sci.SciCfg;
import com.huawei.sci.SciIm;
import com.huawei.sci.SciLog;
import com.huawei.sci.SciLoginUserInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class MessagingApi {
    /**
     * Set by init and shared by the receivers in this package. notifyDatabaseChange sends nothing
     * while it is null.
     */
    static Context context = null;
    /**
     * When false, database changes are not rebroadcast.
     */
    static boolean notifyEnabled = true;
    /**
     * Login status receiver. statusReceiverRegistered stops init and setConfig option 29 from
     * registering it twice.
     */
    private static BroadcastReceiver statusReceiver = new StatusChangedReceiver();
    private static BroadcastReceiver groupInfoInsertReceiver = new GroupInfoInsertReceiver();
    private static BroadcastReceiver groupInfoUpdateReceiver = new GroupInfoUpdateReceiver();
    private static LocalBroadcastManager broadcastManager = null;
    private static boolean initialized = false;
    private static boolean statusReceiverRegistered = false;
    /**
     * A single observer instance is used for every registration, so registerDatabaseObserver can
     * remove it before adding it again.
     */
    private static ContentObserver databaseObserver = new DatabaseObserver(new Handler());
    private static MessagingManager messagingInstance = null;
    /**
     * Created and registered by init only when system SMS is in use. SmsReceiver unregisters it
     * through this field.
     */
    static BroadcastReceiver smsReceiver = null;
    /**
     * SmsReceiver posts delayed messages here, with the sender address in obj.
     */
    static Handler handler = new ImMessageHandler();

    /**
     * Looks up the stored message for the sender number in message.obj and rebroadcasts it locally
     * as an incoming-message event. A null number or an unfound message sends nothing.
     */
    static void receiveSms(Message message) {
        SciLog.d("IM_MessagingApi", "receiveSms number:" + message.obj);
        if (message.obj != null) {
            BaseMessage incoming = TextMessage.getMessageByNumber((String) message.obj);
            if (incoming != null) {
                Intent intent = new Intent("com.huawei.rcs.message.EVENT_MESSAGE_INCOMING");
                intent.putExtra("message", incoming);
                SciLog.logNty("IM_MessagingApi", "EVENT_MESSAGE_INCOMING receiveSms keyId : " + incoming.getKeyId());
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            }
        }
    }

    /**
     * Returns 0 on success or when already initialised. Returns -1 when login is not initialised,
     * the native IM layer fails, or no MessagingManager is obtained. initialized is set only near
     * the end, so a call that returned -1 can be repeated, and it reruns every step before the
     * failure point.
     */
    public static int init(Context ctx) {
        if (!initialized) {
            if (!LoginApi.isInitialized()) {
                SciLog.e("IM_MessagingApi", "init LoginApi is not init!");
                return -1;
            }
            if (SciIm.imInital() != 0) {
                SciLog.e("IM_MessagingApi", "SciIm.imInital failed!");
                return -1;
            }
            // The context is stored only after both checks pass, so an early failure leaves the
            // static context unchanged.
            context = ctx;
            SharedPrefs.open(ctx, "MessageApi");
            try {
                // Provider authorities come from this package's own manifest entries, matched by
                // class name without regard to case. A missing package is only logged, and init
                // continues.
                ProviderInfo[] providers = context.getPackageManager().getPackageInfo(context.getApplicationContext().getPackageName(), 8).providers;
                if (providers != null) {
                    for (ProviderInfo provider : providers) {
                        if (MessageProvider.class.getName().equalsIgnoreCase(provider.name)) {
                            MessageProvider.setAuthority(provider.authority);
                        } else if (JoynMessageProvider.class.getName().equalsIgnoreCase(provider.name)) {
                            JoynMessageProvider.setAuthority(provider.authority);
                        }
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                SciLog.e("IM_MessagingApi", "getPackageInfo name not found exception:" + e.getMessage());
            }
            SmsUriConfig.initSmsUris();
            registerDatabaseObserver(ctx);
            // isSystemSms is read only after initSmsUris has run above.
            if (SmsUriConfig.isSystemSms) {
                IntentFilter intentFilter = new IntentFilter("android.provider.Telephony.SMS_RECEIVED");
                // Maximum priority puts this receiver ahead of lower-priority receivers of the
                // ordered SMS broadcast.
                intentFilter.setPriority(Integer.MAX_VALUE);
                smsReceiver = new SmsReceiver();
                context.registerReceiver(smsReceiver, intentFilter);
            }
            messagingInstance = MessagingManager.getInstance(context);


            broadcastManager = LocalBroadcastManager.getInstance(context);
            SmsCtManager.register(context);
            // Initial message work runs on a one-off background thread. shutdown lets the
            // submitted task finish and then ends the thread, and init does not wait for it.
            ExecutorService initExecutor = Executors.newSingleThreadExecutor();
            initExecutor.submit(new InitMessageTask());
            initExecutor.shutdown();
            // This failure is detected only after the SMS receiver, SmsCtManager and the init task
            // have already been started.
            if (messagingInstance == null) {
                SciLog.e("IM_MessagingApi", "init get messagingInstance failed!");
                return -1;
            }
            broadcastManager.registerReceiver(groupInfoInsertReceiver, new IntentFilter("EVENT_DB_CHANGED_GROUP_INFO_INSERT"));
            broadcastManager.registerReceiver(groupInfoUpdateReceiver, new IntentFilter("EVENT_DB_CHANGED_GROUP_INFO_UPDATE"));
            // In shared-database mode the status receiver is not registered here. setConfig option
            // 29 with value "1" can register it later.
            if (!RcsConfig.isDbShare()) {
                statusReceiverRegistered = true;
                broadcastManager.registerReceiver(statusReceiver, new IntentFilter("com.huawei.rcs.login.STATUS_CHANGED"));
            }
            initialized = true;
            ChatManager.initContactUriMap(ctx);
            ChatConfig.initialize();
        }
        return 0;
    }

    /**
     * Unregistering first keeps repeated calls from init and setConfig option 200 from adding the
     * same observer twice. Both URIs are watched together with their descendants. A null context
     * does nothing.
     */
    private static void registerDatabaseObserver(Context ctx) {
        if (ctx != null) {
            ctx.getContentResolver().unregisterContentObserver(databaseObserver);
            ctx.getContentResolver().registerContentObserver(ConversationInfo.getContentUri(), true, databaseObserver);
            ctx.getContentResolver().registerContentObserver(GroupConversation.MESSAGE_CONTENT_URI, true, databaseObserver);
        }
    }

    protected static void notifyDatabaseChange() {
        if (notifyEnabled && context != null) {
            Intent intent = new Intent("com.huawei.rcs.message.EVENT_DATABASE_CHANGE");
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }
    }

    protected static Context getContext() {
        return context;
    }

    public static boolean isDisplayNotifyEnabled() {
        return TopConversationPrefs.getBoolean("key_send_request_display_notify", true);
    }

    public static List getConversations() {
        return getConversationsByLimit(0);
    }

    public static List getConversationsByLimit(int chatLimit) {
        int limit;
        // Zero and negative limits are normalised to 0, the same value getConversations passes.
        // For example, -5 becomes 0 and 20 stays 20.
        if (chatLimit <= 0) {
            limit = 0;
        } else {
            limit = chatLimit;
        }
        return ConversationTable.getMessageConversationList(limit);
    }

    public static List getConversationList() {
        return ConversationTable.getTopConversationList(0);
    }

    /**
     * The group chats among the conversations.
     */
    public static List getGroupContactList() {
        List groups = new ArrayList();
        // Keeps only the GroupConversation entries of the top conversation list, in the list's
        // order.
        for (Iterator i = getConversationList().iterator(); i.hasNext();) {
            Object conversation = i.next();
            if (conversation instanceof GroupConversation) {
                groups.add(conversation);
            }
        }
        return groups;
    }

    /**
     * Searches conversations by text.
     */
    public static List searchConversations(String text, List searchNumberList, HashMap searchNameMap) {
        SciLog.logApi("IM_MessagingApi", "searchConversations searchText : " + text);
        return MessageDao.searchByText(searchNumberList, searchNameMap, text);
    }

    public static void openUncompletedMessages() {
        SciLog.logApi("IM_MessagingApi", "openTolistUncompletedMessage");
        FileTransferManager.disableAddAfterCompleted(false);
    }

    /**
     * Converts a GMT date string to UTC, then to local seconds, and multiplies by 1000 to get the
     * Date's milliseconds. Null or empty input returns null.
     */
    protected static Date parseDate(String date) {
        if (TextUtils.isEmpty(date)) {
            return null;
        }
        return new Date(SciIm.UTCToLocalTimeSec(SciIm.convertGMTToUTC(date)) * 1000L);
    }

    /**
     * Returns true, after broadcasting an error, when the file may not be sent. A missing or empty
     * path, a non-regular file or an unreadable file counts as size 0. isPersistentSize selects
     * the image size limit instead of the file size limit.
     */
    private static boolean checkShareFileError(String file, boolean isPersistentSize, boolean isPub) {
        long fileSize;
        if (!TextUtils.isEmpty(file)) {
            File fileObject = new File(file);
            if (fileObject.isFile() && fileObject.canRead()) {
                fileSize = fileObject.length();
            } else {
                fileSize = 0;
            }
        } else {
            fileSize = 0;
        }
        int type = NetworkUtils.getNetworkType(context);
        long maxSize;
        if (isPersistentSize) {
            maxSize = MessagingManager.getMaxImageSize();
        } else {
            maxSize = MessagingManager.getMaxFileSize();
        }
        SciLog.d("IM_MessagingApi", "checkShareFileError() file:" + file + ",dmSize:" + maxSize + ",filesize:" + fileSize);
        SciLog.logNty("IM_MessagingApi", "EVENT_MESSAGE_ERROR_NOTIFY checkShareFileError");
        Intent intent = new Intent("EVENT_MESSAGE_ERROR_NOTIFY");
        // For non-public sends on network type 3 without 2G support, error type 1 is reported
        // before any size check.
        if (!isPub && 3 == type && !MessagingManager.isSupportedAt2G()) {
            intent.putExtra("PARAM_MESSAGE_ERROR_TYPE", 1);
            broadcastManager.sendBroadcast(intent);
            return true;
        } else if (fileSize > 0 && (maxSize <= 0 || (fileSize / 1024) < maxSize)) {
            return false;
        } else {
            intent.putExtra("PARAM_MESSAGE_ERROR_TYPE", 6);
            broadcastManager.sendBroadcast(intent);
            return true;
        }
    }

    /**
     * Compares the byte size with the CFG_THUMB_MAX_SIZE limit in KB. With a limit of 100, files
     * of 1 to 102,399 bytes pass, while 0 bytes or 102,400 and above broadcast error type 7 and
     * return true. An empty path returns false. A path that is not a readable regular file returns
     * true without a broadcast.
     */
    protected static boolean checkPreviewFileSizeError(String file) {
        boolean z = true;
        if (!TextUtils.isEmpty(file)) {
            File fileObject = new File(file);
            if (fileObject.isFile() && fileObject.canRead()) {
                long j = fileObject.length();
                int limit = ChatConfig.getConfigInt("CFG_THUMB_MAX_SIZE");
                SciLog.d("IM_MessagingApi", "checkPreviewFileSize() file:" + file + ",filesize:" + j + " limitSize : " + limit + "KB");
                if (j == 0 || j >= ((long) limit * 1024)) {
                    SciLog.logNty("IM_MessagingApi", "EVENT_MESSAGE_ERROR_NOTIFY checkPreviewFileSizeError");
                    Intent intent = new Intent("EVENT_MESSAGE_ERROR_NOTIFY");
                    intent.putExtra("PARAM_MESSAGE_ERROR_TYPE", 7);
                    broadcastManager.sendBroadcast(intent);
                    return z;
                }
                return false;
            }
        } else {
            return false;
        }
        return z;
    }

    /**
     * Checked against the general file size limit, with the network check skipped for public
     * sends.
     */
    protected static boolean checkShareFile(String file, boolean isPub) {
        return checkShareFileError(file, false, isPub);
    }

    /**
     * Checked against the image size limit. isPub is passed as false here, so the network check
     * applies.
     */
    protected static boolean checkDmShareFile(String file, boolean isPub) {
        return checkShareFileError(file, true, false);
    }

    /**
     * Compares the duration from getVideoDuration with the native maximum, and a maximum of 0
     * turns the check off. For example, a maximum of 60 and a duration of 61 broadcast error type
     * 6 and return true. An unreadable file yields 0, which passes any positive maximum.
     */
    protected static boolean checkShareTimeError(String file) {
        int videoSize = getVideoDuration(file);
        int dmSize = (int) SciIm.imShareGetMaxTimeVideoShare();
        SciLog.d("IM_MessagingApi", "checkShareTimeError dmDuration:" + dmSize + ", duration:" + videoSize);
        SciLog.logNty("IM_MessagingApi", "EVENT_MESSAGE_ERROR_NOTIFY checkShareTimeError");
        Intent intent = new Intent("EVENT_MESSAGE_ERROR_NOTIFY");
        if (dmSize == 0 || videoSize <= dmSize) {
            return false;
        }
        intent.putExtra("PARAM_MESSAGE_ERROR_TYPE", 6);
        broadcastManager.sendBroadcast(intent);
        return true;
    }

    protected static boolean checkShareFileUpload(String file, boolean isPub) {
        return checkShareFileError(file, false, isPub);
    }

    /**
     * Returns 1 for a null value. Otherwise it returns 0, except for options that pass on a SciCfg
     * or SciIm result: 20, 36 and any unlisted type. Boolean options treat exactly "1" as true and
     * any other value as false. Most MessagingManager options are skipped when no MessagingManager
     * instance exists, while 211 and 217 are applied regardless.
     */
    public static int setConfig(int type, int subType, String value) {
        int resultCode = 0;
        if (value == null) {
            return 1;
        }
        SciLog.logApi("IM_MessagingApi", "setConfig majorType:" + type + " minorType:" + subType + " value:" + value);
        switch (type) {
            case 20:
                resultCode = SciCfg.setUserAgent(value);
                break;
            case 29:
                if (MessagingManager.getInstance() != null) {
                    // The flag and the native value are set only when a MessagingManager exists. A
                    // value of "1" also registers the status receiver if init left it
                    // unregistered.
                    MessagingManager.setImFlag("1".equals(value));
                    SciIm.setCfgValue(type, subType, value);
                    if ("1".equals(value) && !statusReceiverRegistered) {
                        statusReceiverRegistered = true;
                        broadcastManager.registerReceiver(statusReceiver, new IntentFilter("com.huawei.rcs.login.STATUS_CHANGED"));
                        break;
                    }
                }
                break;
            case 36:
                if (MessagingManager.getInstance() != null) {
                    MessagingManager.setImFlagQ("1".equals(value));
                }
                resultCode = SciIm.setCfgValue(type, subType, value);
                break;
            case 200:
                // Only "1" or "0" is accepted. The choice is saved, SMS URIs are resolved again
                // and the observer is re-registered.
                if (!TextUtils.isEmpty(value) && (value.equals("1") || value.equals("0"))) {
                    SharedPrefs.saveBoolean("TYPE_USE_SYS_SMS", value.equals("1"));
                    SmsUriConfig.initSmsUris();
                    registerDatabaseObserver(context);
                }
                break;
            case 201:
                if (MessagingManager.getInstance() != null) {
                    MessagingManager.setFileAutoAccept("1".equals(value));
                    break;
                }
                break;
            case 202:
                if (MessagingManager.getInstance() != null) {
                    MessagingManager.setFileAutoCancel("1".equals(value));
                    break;
                }
                break;
            case 203:
                if (MessagingManager.getInstance() != null) {
                    MessagingManager.setFileAutoDownload("1".equals(value));
                }
                break;
            case 204:
                if (MessagingManager.getInstance() != null) {
                    MessagingManager.setRecordEnabled("1".equals(value));
                }
                break;
            case 205:
                if (MessagingManager.getInstance() != null) {
                    MessagingManager.setGroupAutoJoin("1".equals(value));
                }
                break;
            case 207:
                if (MessagingManager.getInstance() != null) {
                    MessagingManager.setFileSendFlag("1".equals(value));
                }
                break;
            case 208:
                if (MessagingManager.getInstance() != null) {
                    MessagingManager.setGroupNotify("1".equals(value));
                    // Group notify is also written to native option 33.
                    SciIm.setCfgValue(33, subType, value);
                }
                break;
            case 209:
                if (MessagingManager.getInstance() != null) {
                    MessagingManager.setPremanentGroupFlag("1".equals(value));
                    break;
                }
                break;
            case 210:
                if (MessagingManager.getInstance() != null) {
                    MessagingManager.setFileAutoResend("1".equals(value));
                    break;
                }
                break;
            case 211:
                MessagingManager.setSendEnabled("1".equals(value));
                break;
            case 212:
                if (MessagingManager.getInstance() != null) {
                    MessagingManager.setGroupFlagM("1".equals(value));
                    break;
                }
                break;
            case 213:
                if (MessagingManager.getInstance() != null) {
                    MessagingManager.setGroupFlagN("1".equals(value));
                    // Option 213 sets FileTransferManager sharing to the same value.
                    FileTransferManager.setSharing("1".equals(value));
                    break;
                }
                break;
            case 214:
                if (MessagingManager.getInstance() != null) {
                    MessagingManager.setImFlagO("1".equals(value));
                }
                break;
            case 215:
                if (MessagingManager.getInstance() != null) {
                    MessagingManager.setRecordPolicy("1".equals(value));
                }
                break;
            case 216:
                if (MessagingManager.getInstance() != null) {
                    MessagingManager.setImFlagP("1".equals(value));
                }
                break;
            case 217:
                FileTransferManager.setAutoAcceptGroupVcard("1".equals(value));
                break;
            case 218:
                if (!TextUtils.isEmpty(value) && (value.equals("1") || value.equals("0"))) {
                    // Only "1" or "0" changes the system SMS setting. Any other value is ignored
                    // and still returns 0.
                    SmsUriConfig.setSystemSmsInit(value.equals("1"));
                }
                break;
            case 219:
                ChatConfig.setConfig("CFG_FILE_STORE_PATH", value);
                break;
            case 220:
                ChatConfig.setConfig("CFG_THUMB_MAX_SIZE", value);
                break;
            case 221:
                ChatConfig.setConfig("CFG_SHOW_MEMBER_EXIT_GROUP", value);
                break;
            case 222:
                ChatConfig.setConfig("CFG_GET_MESSAGES_ORDER_BY_DATETIME", value);
                break;
            default:
                resultCode = SciIm.setCfgValue(type, subType, value);
                break;
        }
        return resultCode;
    }

    /**
     * Reads metadata key 9, parses it as an integer and divides by 1000, so "90500" yields 90. A
     * failure to open the source or parse the text leaves 0. The retriever is released in finally
     * even after a failure.
     */
    private static int getVideoDuration(String filePath) {
        int duration = 0;
        MediaMetadataRetriever mediaRetriever = null;
        try {
            mediaRetriever = new MediaMetadataRetriever();
            mediaRetriever.setDataSource(filePath);
            String text = mediaRetriever.extractMetadata(9);
            try {
                duration = Integer.parseInt(text) / 1000;
            } catch (Exception e) {
                SciLog.e("IM_MessagingApi", "getVideoDuration parseInt exception");
            }
        } catch (Exception e2) {
            SciLog.e("IM_MessagingApi", "getVideoDuration file:" + filePath + ", error:" + e2.getMessage());
        } finally {
            if (mediaRetriever != null) {
                try {
                    mediaRetriever.release();
                } catch (Exception e3) {
                    SciLog.e("IM_MessagingApi", "getVideoDuration release exception");
                }
            }
        }
        SciLog.d("IM_MessagingApi", "getVideoDuration file:" + filePath + ", duration:" + duration);
        return duration;
    }

    /**
     * Inserts a row into the SMS URI held by SmsMessageInserter, storing txt in service_center and
     * url in body. It then adds an extension row keyed by the new id, which is parsed from the
     * returned URI's last segment, and broadcasts the stored message. A null insert result skips
     * everything after the insert. The context parameter performs the inserts, but the broadcast
     * goes through the static context.
     */
    public static void insertCustomMessage(Context context, String from, String txt, String url, boolean bRead, long date) {
        SciLog.logApi("IM_MessagingApi", "insertCustomMsg number : " + from + " type : " + txt + " bRead : " + bRead + " date : " + date);
        Uri uri = SmsMessageInserter.smsUri;
        ContentValues values = new ContentValues();
        values.put("read", bRead);
        values.put("address", from);
        values.put("date", date);
        values.put("service_center", txt);
        values.put("body", url);
        values.put("status", 0);
        uri = context.getContentResolver().insert(uri, values);
        if (uri != null) {
            long threadId = MessageDao.getThreadId(from);
            long msgId = Long.parseLong(uri.getLastPathSegment());
            SciLog.d("IM_MessagingApi", "insertCustomMsg msgId:" + msgId + ", threadId:" + threadId);
            SmsExtTable.insertMessageExt(context.getContentResolver(), msgId, threadId, true, 0, null, null, txt, from, null, null, null, false, 0, null, 0);
            SciLog.logNty("IM_MessagingApi", "EVENT_INSERT_CUSTOM_MESSAGE insertCustomMsg msgId : " + msgId);
            BaseMessage message = MessageDao.getInstance().getMessage(msgId, 1);
            Intent intent = new Intent("com.huawei.rcs.message.EVENT_INSERT_CUSTOM_MESSAGE");
            intent.putExtra("message", message);
            LocalBroadcastManager.getInstance(MessagingApi.context).sendBroadcast(intent);
        }
    }

    protected static void notifyMessage(BaseMessage msg) {
        analyseMessage(msg, false);
    }

    protected static void notifyMessageById(long msgId, int tableType) {
        analyseMessage(MessageDao.getInstance().getMessage(msgId, tableType), false);
    }

    private static void analyseMessage(BaseMessage msg, boolean bRealReceive) {
        // A null message, for example an id not found by MessageDao, is logged and ignored.
        if (msg == null) {
            SciLog.d("IM_MessagingApi", "ananlysis msg is null");
            return;
        }
        SciLog.d("IM_MessagingApi", new StringBuilder("ananlysis isSend:").append(msg.isSender()).append(",type:").append(msg.getMessageType()).append(", status:").append(msg.getStatus()).append(", isGroup:").append(msg.getChatType() == 2).toString());
        if (msg.isSender()) {
            // The values read below are evaluated but not acted upon.
            msg.getChatType();
            msg.getChatType();
            switch (msg.getMessageType()) {
                case 1:
                    if (msg instanceof TextMessage) {
                        TextUtils.isEmpty(((TextMessage) msg).getStringField("latitude"));
                    }
                    break;
                default:
                    break;
            }
            if (!bRealReceive && msg.getStatus() == 64) {
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService("connectivity");
                if (cm != null) {
                    NetworkInfo info = cm.getActiveNetworkInfo();
                    if (info != null) {
                        info.isAvailable();
                    }
                }
            }
        }
    }

    protected static void analyseMessageById(long messageId, boolean bRealReceive) {
        analyseMessage(MessageDao.getInstance().getMessageById(messageId), bRealReceive);
    }

    /**
     * Adjusts the current login user name to URI form and returns its user part. Returns null when
     * there is no user info or the name is blank. StatusChangedReceiver uses this value to choose
     * the database to open.
     */
    static String getCurUserName() {
        String accountNumber;
        SciLoginUserInfo sessionInfo = SciCfg.getCurUserInfo();
        if (sessionInfo != null && sessionInfo.userName != null && !sessionInfo.userName.trim().equals("")) {
            accountNumber = SciCfg.getUriUserPart(SciCfg.adjustNumberToUriX(sessionInfo.userName));
        } else {
            SciLog.d("IM_MessagingApi", "getCurUserName scUserInfo is null");
            accountNumber = null;
        }
        return accountNumber;
    }
}
