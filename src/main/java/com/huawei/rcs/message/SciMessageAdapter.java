/*
 * Bridges the app's messaging layer to the native SCI IM and share APIs for one-to-one, group and
 * mass text, location, group management, file transfer and download. Constructing the singleton
 * registers five callback objects with SciImCb and SciShareCb. setChatListener and
 * setShareListener then hand the app's listeners to those callbacks and keep them in static
 * fields, which the methods below reuse after native calls. Many methods build a native
 * participant list through a SciPartp handle, make one native call, delete the handle, and report
 * success only when the native call returns 0.
 */
package com.huawei.rcs.message;

import android.text.TextUtils;

import com.huawei.rcs.utils.log.Logger;
import com.huawei.sci.SciIm;
import com.huawei.sci.SciImCb;
import com.huawei.sci.SciLog;
import com.huawei.sci.SciPartp;
import com.huawei.sci.SciShare;
import com.huawei.sci.SciShareCb;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SciMessageAdapter {

    private static final String TAG = "IM_" +
                                        SciMessageAdapter.class.getSimpleName();
    private static Logger log = Logger.getLogger(TAG);

    /**
     * Chat listener shared with the IM, group-chat and notice callbacks; stays null until
     * setChatListener runs, and the group-creation methods check for null before asking it to
     * clear a conversation on failure.
     */
    private static ChatListener mChatHandler = null;

    /**
     * Storage listener shared with the IM and share callbacks; the file methods call it after
     * native transfers, and each call is skipped while it is still null.
     */
    private static MessageStorage sendShareListener = null;

    /**
     * Callback singletons are fetched once when the class loads, so the instances registered in
     * the constructor are the same ones that later receive listeners through the static setters.
     */
    private static ImCallbackImpl mImCallback = ImCallbackImpl.getInstance();
    private static GroupChatCallback mGroupChatCallback =
            GroupChatCallback.getInstance();
    private static MessageNoticeCallback mNoticeCallback =
            MessageNoticeCallback.getInstance();

    private static ImShareCallback mShareCallback =
            ImShareCallback.getInstance();
    private static GroupShareCallback mGroupShareCallback =
            GroupShareCallback.getInstance();

    /**
     * Lazily created single instance; creating it is what registers the native callbacks, so
     * getInstance must run before callbacks can arrive.
     */
    private static SciMessageAdapter instance = null;

    /**
     * Synchronized so that concurrent first calls cannot build two adapters and register the
     * callbacks twice.
     */
    public static synchronized SciMessageAdapter getInstance() {
        if (instance == null) {
            instance = new SciMessageAdapter();
        }
        return instance;
    }

    /**
     * Private so that callback registration happens only through getInstance, once for the
     * instance it creates.
     */
    private SciMessageAdapter() {
        SciImCb.setCallback(mImCallback);
        SciImCb.setGrpChatCallback(mGroupChatCallback);
        SciImCb.setNoticeCallback(mNoticeCallback);

        SciShareCb.setCallback(mShareCallback);
        SciShareCb.setGrpShareCallback(mGroupShareCallback);

        log.logInfo("Sci SmsExtTable Processer is loaded.");
    }


    /*for File Transfer :START*/
    protected static boolean isIconSupported() {
        // Asks the native share layer whether preview icons are supported; the file-transfer
        // methods pass a thumbnail only when this returns true and a preview path is non-empty.
        return SciShare.isSupIcon();
    }
    /*for File Transfer :END*/

    public static void setChatListener(ChatListener handler) {
        // Replaces the handler used by this class and by the three IM callbacks in one step;
        // passing null also turns off the conversation clearing done after failed group creation.
        mChatHandler = handler;
        mImCallback.setChatListener(mChatHandler);
        mGroupChatCallback.setMessageDao(mChatHandler);
        mNoticeCallback.setChatListener(mChatHandler);
    }

    public static void setShareListener(MessageStorage listener) {
        // The same storage object serves IM group events, one-to-one shares and group shares, so
        // it is set in all three places together with the static field.
        sendShareListener = listener;
        mImCallback.setGroupListener(sendShareListener);
        mShareCallback.setListener(sendShareListener);
        mGroupShareCallback.setMessageStorage(sendShareListener);
    }

    /**
     * Sends one-to-one text. The content is first offered to sendTextLocationMessage; when that
     * reports the content as a location, this method returns false and sends no text. Otherwise
     * the message goes out by SMS or by the IM route, chosen by sendMode.
     */
    public final boolean sendTextMessage(final long msgId, final String strTo,
            final String strContext, final String strGlobalMsgId,
            final int sendMode, final int index, final int count,
            final int refId, String convId, String conId, String blockConId,
            String blockConsIds, int serviceKind) {
        // When the IM flag is set, spaces and hyphens are stripped from the recipient, so "12
        // 34-56" becomes "123456". A null recipient stays null, and without the flag the recipient
        // passes through unchanged.
        String destNumber = strTo;
        MessagingManager.getInstance();
        if (MessagingManager.isImFlagI()) {
            if (strTo != null) {
                destNumber = strTo.replace(" ", "");
            }
            if (strTo != null) {
                // Works on destNumber, which already has its spaces removed, so both characters
                // end up stripped.
                destNumber = destNumber.replace("-", "");
            }
        }
        SciLog.d(TAG, "sendTextMessage msgId:" + msgId + ", recipient:"
                + strTo + ", strGlobalMsgId:" + strGlobalMsgId + ", sendMode:"
                + sendMode + ", currentNumber:" + index + ", totalNumber:"
                + count + ", refNumber:" + refId + ", conversationId:" + convId
                + ", contributionId:" + conId + ", replyToContributionId:"
                + blockConId + ", replyTo:" + blockConsIds + ", serviceKind:"
                + serviceKind);
        // The location attempt receives the recipient as passed in (strTo), not the stripped
        // destNumber, with group id 0 and the group flag false.
        if (!sendTextLocationMessage(msgId, strTo, strContext, 0, strGlobalMsgId,
                false, convId, conId, blockConId, blockConsIds)) {
            int ret = -1;
            // sendMode 2 takes the SMS route, which also carries the segment details refId, count
            // and index; every other mode is passed as-is to imSendMsgG together with serviceKind.
            if (sendMode == 2) {
                final int SMS_MODE_NORMAL = 2;
                ret = SciIm.imSendMsgSMS(msgId, destNumber, strContext,
                            strGlobalMsgId, SMS_MODE_NORMAL, refId, count, index,
                            convId, conId, blockConId, blockConsIds);
            } else {
                ret = SciIm.imSendMsgG(msgId, destNumber, strContext,
                            strGlobalMsgId, sendMode, convId, conId,
                            blockConId, blockConsIds,serviceKind);
            }

            // A native return code of 0 means success; any other value, including the initial -1,
            // gives false.
            if (ret == 0) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }


    /**
     * Handles content as a location when it parses as a JSON object with a non-empty "longitude"
     * string. Non-JSON text, an empty string, or JSON without "longitude" returns false, so the
     * caller sends it as plain text instead. The return value says the content was treated as a
     * location, not that the native send succeeded.
     */
    private static boolean sendTextLocationMessage(long messageId,
            String recipient, String uploadContent, long scGroupId,
            String imdnTo, boolean isGroupMessage, String convId, String conId,
            String blockConId, String blockConsIds) {
        String locationContent = uploadContent;
        boolean isLocationSent = false;
        if (!TextUtils.isEmpty(locationContent)) {
            try{
                JSONObject locationJson = new JSONObject(locationContent);
                // getString throws JSONException when the key is missing, and the catch then
                // leaves isLocationSent false; for example, {"body":"hi"} makes the caller send
                // plain text.
                String longitude = locationJson.getString("longitude");
                if (!TextUtils.isEmpty(longitude)) {

                    // Optional fields get defaults: with {"longitude":"1.5","latitude":"2.5"} the
                    // body is "" and the accuracy is "0".
                    String body = locationJson.optString("body", "");
                    String latitude = locationJson.optString("latitude", "");
                    String accuracy = locationJson.optString("accuracy", "0");
                    SciLog.d(TAG, "sendTextLocationMsg msgId:" + messageId
                            + ",longitude:" + longitude + ",latitude:"
                            + latitude + ",accuracy:" + accuracy);
                    boolean result;
                    // The one-to-one location call takes the recipient and the conversation ids.
                    // The group call takes only scGroupId and the message ids, and ignores the
                    // recipient and conversation fields.
                    if (!isGroupMessage) {
                        result = SciIm.imSendRcsLoc(messageId, recipient, body,
                                    imdnTo, longitude, latitude, accuracy,
                                    convId, conId, blockConId, blockConsIds) == 0;
                    } else {
                        result = SciIm.imSendGrpRcsLoc(messageId, scGroupId,
                                    imdnTo, body, longitude, latitude, accuracy) == 0;
                    }
                    SciLog.d(TAG, "sendTextLocationMsg msgId:" + messageId
                            + ",result:" + result);
                    // Set whether the native result is 0 or not; the result only appears in the
                    // log line above.
                    isLocationSent = true;
                }
            }catch(JSONException e){
            }
        }

        return isLocationSent;
    }

    /**
     * Sends a displayed (read) report for a received message identified by strGlobalMsgId, to the
     * recipient normalized as in sendTextMessage; msgId is only logged.
     */
    public final boolean sendDisplayIndicator(final long msgId,
    final String strTo,String strGlobalMsgId, String convId,
            String conId, String blockConId, String blockConsIds) {
        String destNumber = strTo;
        MessagingManager.getInstance();
        if (MessagingManager.isImFlagI()) {
            if (strTo != null) {
                destNumber = strTo.replace(" ", "");
            }
            if (strTo != null) {
                destNumber = destNumber.replace("-", "");
            }
        }
        logInfo("handleSendDisplayIndicator: receivedMsgId = " + msgId + "; recipient = " + strTo + "; globalMsgId = " + strGlobalMsgId + " number = " + destNumber);
        return (SciIm.imReadMsg(destNumber, strGlobalMsgId, convId, conId, blockConId, blockConsIds) == 0);
    }

    /**
     * Sends one text to many recipients through a type-4 participant list. numArray must be
     * non-null and hold Strings, because each element is cast. The native code is returned raw, so
     * callers compare it with 0 themselves.
     */
    public static int sendMassTextMessage(long msgId, String asUri,
        List numArray, String context, String strGlobalMsgId,
        String convId, String conId, String blockConId, String blockConsIds, int serviceKind) {

        // Each created list is deleted after the native call, whatever that call returns.
        long lstMem = SciPartp.lstCreateWithType(4);
        Iterator iterator = numArray.iterator();
        StringBuffer strNumber = new StringBuffer();
        while (iterator.hasNext()) {
            String number = (String)iterator.next();
            SciPartp.lstAddPartp(lstMem, null, number);
            // The joined numbers are used only in the debug log.
            strNumber = strNumber.append(number + ", ");
        }
        // The AS URI is added as the last participant, after every listed number, and is also
        // passed separately to imSendMassMsg.
        SciPartp.lstAddPartp(lstMem, null, asUri);
        SciLog.d(TAG, "sendMassTextMessage msgId:" + msgId + ", recipient:"
                + strNumber.toString() + ", strGlobalMsgId:" + strGlobalMsgId
                + ", AS_URI:" + asUri);
        // The fixed value 9 and the null reply fields are always used for mass sends, whatever the
        // caller supplies elsewhere.
        int ret = SciIm.imSendMassMsg(msgId, asUri, context, strGlobalMsgId,
                9, lstMem,
                convId, conId, null, null, serviceKind);
        SciPartp.lstDelete(lstMem);
        return ret;
    }

    /**
     * Sends a composing (typing) indication to the recipient, normalized as in sendTextMessage;
     * true only when the native call returns 0.
     */
    public final boolean sendComposingStatus(final String recipient) {
        String destNumber = recipient;
        MessagingManager.getInstance();
        if (MessagingManager.isImFlagI()) {
            if (recipient != null) {
                destNumber = recipient.replace(" ", "");
            }
            if (recipient != null) {
                destNumber = destNumber.replace("-", "");
            }
        }

        logInfo("sendComposingStatus  number = " + destNumber);
        return (SciIm.imSendCompStatus(destNumber) == 0);
    }

    /**
     * Creates a group from a member array that must be non-null, since it is iterated directly. A
     * null name is sent as "". When creation fails and a chat listener is set, the local
     * conversation for scGroupId is cleared.
     */
    public final boolean createGroup(final long scGroupId,
            final String groupName, final String[] members) {
        logInfo("handleCreateGroup: threadId = " + scGroupId +
                        ",subject = " + groupName +
                        ", participants = " + Arrays.toString(members));

        boolean isSuccessful = false;
        // One-element out parameter for the native call; this method does not read it afterwards.
        long[] msgNo = new long[]{0};
        long lstMem = SciPartp.lstCreate();

        for (String number : members) {
            SciPartp.lstAddPartp(lstMem, null, number);
        }
        if (null == groupName) {
            isSuccessful = (SciIm.imCreateGroup(scGroupId, "",
                                lstMem, msgNo) == 0);
        } else {
            isSuccessful = (SciIm.imCreateGroup(
                                scGroupId, groupName, lstMem, msgNo) == 0);
        }

        // The list is deleted before the listener callback, so it is released on both success and
        // failure.
        SciPartp.lstDelete(lstMem);
        if (!isSuccessful && null != mChatHandler) {
            mChatHandler.clearConversation(scGroupId);
        }

        return isSuccessful;
    }


    /**
     * Recreates a group from its global id and chat URI. With at least one member it calls
     * imCreateGroupX with the participant list. With a null or empty array it calls
     * imReCreatePubGroup, which takes no list, so the empty list created here is simply deleted.
     */
    public final boolean reCreateGroup(final long scGroupId,
            final String groupName,
            final String imGroupId,
            final String groupChatUri,
            final String[] members,
            final String convId,
            final String conId) {
        logInfo("handleReCreateGroup: threadId = " + scGroupId +
                    ",globalGrpId = " + imGroupId +
                    ", participants = " + Arrays.toString(members));

        boolean isSuccessful = false;
        long[] msgNo = new long[]{0};
        long lstMem = SciPartp.lstCreate();

        if (null != members && 0 < members.length) {
            for (String number : members) {
                SciPartp.lstAddPartp(lstMem, null, number);
            }
        }

        final String name = (null != groupName) ? groupName : "";

        if (null != members && 0 != members.length) {
            isSuccessful = (SciIm.imCreateGroupX(scGroupId, name,
                                lstMem, imGroupId, groupChatUri,
                                convId, conId,
                                null, msgNo) == 0);
        } else {
            isSuccessful = (SciIm.imReCreatePubGroup(scGroupId, name,
                                imGroupId, groupChatUri, msgNo) == 0);
        }

        // On success msgNo[0] holds the id filled in by the native call; on failure 0 is logged
        // instead. The value is used only for logging.
        long scGroupId2 = isSuccessful ? msgNo[0] : 0;
        SciLog.d(TAG, "reCreateGroup scGroupId:" + scGroupId2);
        SciPartp.lstDelete(lstMem);
        if (!isSuccessful && null != mChatHandler) {
            mChatHandler.clearConversation(scGroupId);
        }

        return isSuccessful;
    }

    /**
     * Only scGroupId2 reaches the native call; scGroupId appears in the log alone.
     */
    public final boolean modifySubject(final long scGroupId,
                final long scGroupId2, final String subject) {
        logInfo("modifySubject: threadId = " + scGroupId +
            "; scGroupId = " + scGroupId2 +
            "; new subject = " + subject + ";");

        return (SciIm.imModifySubject(scGroupId2, subject) == 0);
    }

    /**
     * Changes this user's display name in the group scGroupId2; scGroupId is logged only.
     */
    public final boolean modifyMyDispName(final long scGroupId,
                final long scGroupId2, final String myDispName) {
        logInfo("modifyMyDispName: threadId = " + scGroupId +
                "; scGroupId = " + scGroupId2 +
                "; newMyDispName = " + myDispName);

        return (SciIm.imModifyDispName(scGroupId2,
                    myDispName) == 0);
    }

    /**
     * Recreates a group through imCreateGroupX on every call, even when participants is null or
     * empty, after marking the list so that the invite is sent without it. On failure with a
     * listener set, the conversation for scGroupId is cleared.
     */
    public final boolean reCreateGroupX(final long scGroupId,
            final String groupChatName,
            final String imdnId,
            final String groupChatUri,
            final String[] participants,
            final String convId,
            final String conId,
            final long localThreadId) {
        long msgId = 0;
        boolean isSuccessful = false;

        // Starts at 0 and receives the native id when creation succeeds.
        long[] msgNo = new long[] { msgId };
        long lstMem = SciPartp.lstCreate();
        logInfo("reCreateGroupX: threadId = " + scGroupId +
                    ",globalGrpId = " + imdnId +
                    ", participants = " + Arrays.toString(participants));

        if (null != participants && 0 < participants.length) {
            for (String number : participants) {
                SciPartp.lstAddPartp(lstMem, null, number);
            }
        }

        String name = (null != groupChatName) ? groupChatName : "";

        logInfo("reCreateGroupX: set invite is not with partpList false");
        // The flag has to be set on the list before imCreateGroupX reads it, because the list
        // handle is passed into that call.
        SciPartp.setWithPartpLst(lstMem, false);

        isSuccessful = (SciIm.imCreateGroupX(scGroupId, name,
                            lstMem, imdnId,
                            groupChatUri, convId, conId,
                            null, msgNo) == 0);

        SciPartp.lstDelete(lstMem);
        // Logged id: the native id on success, otherwise the caller's localThreadId. It does not
        // affect the return value.
        msgId = isSuccessful ? msgNo[0] : localThreadId;
        SciLog.d(TAG, "reCreateGroupX scGroupId:" + msgId);
        if (!isSuccessful && null != mChatHandler) {
            mChatHandler.clearConversation(scGroupId);
        }

        return isSuccessful;
    }

    /**
     * Deletes the group scGroupId2 together with the given chat id; scGroupId is logged only.
     */
    public final boolean destroyGroup(
            final long scGroupId, final long scGroupId2, String groupChatId) {

        logInfo("handleDestroyGroup: threadId = " + scGroupId +
                        ", scGroupId" + scGroupId2);

        return (SciIm.imDeleteGroup(scGroupId2, groupChatId) == 0);
    }

    /**
     * Leaves the group scGroupId2; scGroupId is logged only.
     */
    public final boolean exitGroup(
            final long scGroupId, final long scGroupId2, String groupChatId) {

        logInfo("handleExitGroup: threadId = " + scGroupId +
                        ", scGroupId" + scGroupId2);

        return (SciIm.imExitGroup(scGroupId2, groupChatId) == 0);
    }

    /**
     * Leaves a group identified by strings alone, with no native group handle. scGroupId is logged
     * only, and the remaining four strings are passed to imExitGroupX in their declared order.
     */
    public final boolean exitPermanentGroup(final long scGroupId,
            final String globalGrpId, final String groupChatUri,
            final String groupChatName, final String groupChatId) {

        logInfo("handleExitPremanentGroup: threadId = " + scGroupId +
                    ", globalGrpId=" + groupChatUri +
                    ", chatUri=" + groupChatName +
                    ", convId" + groupChatId);
        return (SciIm.imExitGroupX(globalGrpId, groupChatUri,
                        groupChatName, groupChatId) == 0);
    }

    /**
     * Sends group text. A null text becomes "" first, so the location check and imSendGrpMsgG
     * never receive null. Content taken as a location goes through the group location call and the
     * method returns false.
     */
    public final boolean sendGroupTextMessage(final long msgId,
            final long scGroupId, final String strContext,
            String strGlobalMsgId,
            int serviceKind) {
        logInfo("handleSendGroupTextMessage: msgId = " + msgId + "; scGroupId = " + scGroupId + "; context = " + strContext + "; strGlobalMsgId = " + strGlobalMsgId + " serviceKind = " + serviceKind);

        String context = strContext;
        if (null == context) {
            context = "";
        }

        if (!sendTextLocationMessage(msgId, null, context, scGroupId,
                    strGlobalMsgId, true, null, null, null, null)) {
            return (SciIm.imSendGrpMsgG(msgId,
                        scGroupId, strGlobalMsgId, context, serviceKind) == 0);
        } else {
            return false;
        }
    }

    /**
     * Sends group text addressed by both handle and URI. The trailing 1 is fixed for every call,
     * and a null text becomes "".
     */
    public final boolean sendGroupTextMessageExt(final long msgId,
            final long scGroupId, String scGroupUri, String context,
            String strGlobalMsgId) {
        if (null == context) {
            context = "";
        }

        logInfo("sendGroupTextMessageExt: msgId = " + msgId + "; scGroupId = " + scGroupId + "; scGroupUri = " + scGroupUri + "; text = " + context + "; strGlobalMsgId = " + strGlobalMsgId);

        return (SciIm.imSendGrpMsgExt(msgId, scGroupId, scGroupUri,
                    strGlobalMsgId, context, 1) == 0);
    }

    /**
     * membersNumbers must be non-null, because its length is logged and it is iterated. scGroupId
     * is logged only, and the add targets scGroupId2.
     */
    public final boolean addChatGroupMembers(final long scGroupId,
            final long scGroupId2, final String[] membersNumbers) {
        boolean isSuccessful = false;
        logInfo("handleAddChatGroupMember: threadId = " + scGroupId +
                        "; scGroupId = " + scGroupId2 +
                        "; participants.size = " + membersNumbers.length + ";");

        long lstMem = SciPartp.lstCreate();
        for (String number : membersNumbers) {
            SciPartp.lstAddPartp(lstMem, null, number);
        }

        isSuccessful = (SciIm.imAddMemberX(scGroupId2, lstMem) == 0);
        SciPartp.lstDelete(lstMem);

        return isSuccessful;
    }

    /**
     * Same list handling as addChatGroupMembers, but removes the listed numbers from scGroupId2.
     */
    public final boolean removeChatGroupMembers(final long scGroupId,
            final long scGroupId2, final String[] membersNumbers) {
        boolean isSuccessful = false;
        logInfo("handleRemoveChatGroupMember: threadId = " + scGroupId +
                    "; scGroupId = " + scGroupId2 +
                    "; participants.size = " + membersNumbers.length + ";");

        long lstMem = SciPartp.lstCreate();
        for (String number : membersNumbers) {
            SciPartp.lstAddPartp(lstMem, null, number);
        }

        isSuccessful = (SciIm.imRemoveMemberX(scGroupId2,
                            lstMem) == 0);
        SciPartp.lstDelete(lstMem);

        return isSuccessful;
    }

    /**
     * Hands the chairman role in group scGroupId2 to memberAs; scGroupId is logged only.
     */
    public final boolean transferChairmanRight(final long scGroupId,
            final long scGroupId2, final String memberAs) {
        logInfo("handleRemoveChatGroupMember: threadId = " + scGroupId +
                    "; scGroupId = " + scGroupId2 +
                    "; memberNum = " + memberAs + ";");

        return (SciIm.imTransferChairmanRight(scGroupId2, memberAs) == 0);
    }

    /* for Image,Video,vcard,Vcalendar,audio share begin */
    public final boolean transferFile(final long msgId, final String to,
            final String filePath, final String thumbNail,
            final int vedioDuration, final int mediaType,
            final int serviceKind,
            final String strIdenticalMsgId, final int shareType) {
        // Out parameter the native layer fills with an insert id; a non-zero value triggers the
        // isRecordPresent call after the send.
        long[] insertId = new long[1];
        boolean isSuccessful = false;

        // The stored transfer entry for msgId supplies the global ids and session fields. Without
        // one, the method returns false before any native call.
        FileTransferEntry entry = MessageDao.getInstance().getFileTransferEntry(msgId);

        MessagingManager.getInstance();
        String strTo  = to;
        // Unlike the text methods, this strips spaces and hyphens without a null check, so `to`
        // must be non-null when the IM flag is set.
        if (MessagingManager.isImFlagI()) {
            strTo = strTo.replace(" ", "");
            strTo = strTo.replace("-", "");
        }
        if (null == entry) {
            log.logError("transferFile get the null entry by recordId[" + msgId + "].");
            return isSuccessful;
        }

        String globalFtMsgId = entry.getGlobalTransferId();
        String globalMsgId2 = entry.getGlobalMsgId();
        String convId = entry.getSessionKey();
        String conId = entry.getSessionId();
        MessageDao.getInstance();
        // The conversation id is looked up from the entry's thread id; the entry's own session key
        // and session id are passed as the next two arguments.
        String convId2 = MessageDao.getConvIdByThreadId(entry.getThreadId());

        logInfo("transferFile: convId = " + convId2 + " contId = " + convId + " threadId = " + entry.getThreadId() );
        // A transfer counts as a resend when the entry already holds a global message id.
        boolean isResend = TextUtils.isEmpty(globalMsgId2) ? false : true;
        boolean isSupIconByDm = isIconSupported();
        boolean isIconExist = (thumbNail == null || thumbNail.isEmpty()) ?
                                                            false : true;
        logInfo("transferFile: SciShareType:" + mediaType +
                    " recordId = " + msgId + "; contact = " + to +
                    "; file = " + filePath +
                    "; globalTransferId = " + globalFtMsgId + ", previewFile:" +
                    thumbNail + ", duration" + vedioDuration +
                    ", isIconExist:" + isIconExist +
                    ", isSupIconByDm:" + isSupIconByDm +
                    ", isResend:" + isResend
                    + " ,globalMsgId:" + globalMsgId2
                    + " ,serviceKind:" + serviceKind + ".");
        logInfo("transferFile: 11 convId = " + convId2 + " contId = " + convId );
        // serviceKind 7 is sent as 1, and every other value passes through unchanged; for example
        // 7 becomes 1, while 3 stays 3.
        int serviceKindTmp = (serviceKind == 7) ? 1 : serviceKind;
        int ret = -1;
        // The two branches differ only in the preview argument: the thumbnail path when icons are
        // supported and the path is non-empty, otherwise null.
        if (isSupIconByDm && isIconExist) {
            ret = SciShare.sendFile(strTo, msgId, filePath,
                            vedioDuration, globalFtMsgId, insertId,
                            thumbNail, isResend, mediaType,
                            convId2, convId, conId, serviceKindTmp,
                            strIdenticalMsgId, shareType);
        } else {
            ret = SciShare.sendFile(strTo, msgId, filePath,
                            vedioDuration, globalFtMsgId, insertId, null,
                            isResend, mediaType, convId2, convId, conId,
                            serviceKindTmp, strIdenticalMsgId, shareType);
        }

        isSuccessful = (ret == 0);
        // The listener is told about a non-zero insert id even when ret is not 0, so a record may
        // be reported for a failed send.
        if (null != sendShareListener && insertId[0] != 0) {
            sendShareListener.isRecordPresent(msgId,
                                insertId[0]);
        }

        return isSuccessful;
    }

    /**
     * Static file send that skips normalization and the entry lookup; all optional native fields
     * are passed as null.
     */
    public static boolean sendFileMXExt(long msgId, String to, String filePath,
            String globalMsgId, String globalFtMsgId)
    {
        int ret = -1;

        ret = SciShare.sendFileMXExt(null, to,
                        msgId, globalFtMsgId, filePath,
                        null, null, null,
                        null, null, globalMsgId);

        return (ret == 0);
    }

    /**
     * Accepts an incoming transfer, saving to savePath; true only when the native call returns 0.
     */
    public final boolean acceptFileTransfer(final long msgId,
            final long transferId, final String savePath) {
        boolean isSuccessful = false;
        logInfo("handleAcceptFileTransfer: transferId = " + transferId + "; fullFilename = " + savePath + "; msgId = " + msgId + ";");
        isSuccessful = (SciShare.accept(transferId, msgId, savePath) == 0);
        return isSuccessful;
    }

    /**
     * Rejects an incoming transfer. Only after a successful reject, with a listener set and
     * recordId other than -1, does it pass the record and transfer ids with 0 to updateTimestamps;
     * filetype is logged only.
     */
    public final boolean rejectFileTransfer(final long recordId,
                                final long transferId, int filetype) {
        boolean isSuccessful = false;
        logInfo("rejectFileTransfer: transferId = "
                + transferId + "; filetype = " + filetype + ";");
        isSuccessful = (SciShare.reject(transferId) == 0);
        if (isSuccessful && null != sendShareListener && recordId != -1) {
            sendShareListener.updateTimestamps(
                    recordId, transferId, 0);
        }
        return isSuccessful;
    }

    /**
     * Cancels a transfer. Only a successful cancel leads to markRead on the share listener with
     * the message and transfer ids.
     */
    public final boolean cancelFileTransfer(long msgid, long transferId) {
        boolean isSuccessful = false;
        logInfo("cancelFileTransfer() transferId = " +
                        transferId + ";msgId:" + msgid);
        isSuccessful = (SciShare.cancel(transferId) == 0);
        if (isSuccessful && null != sendShareListener) {
            sendShareListener.markRead(msgid, transferId);
        }
        return isSuccessful;
    }

    /**
     * Shared debug logger for this class; prefixes each entry with " -- ".
     */
    private static void logInfo(String info) {
        log.logDebug(" -- " + info);
    }
    /* for Image,Video,Vcard,Vcalendar,Vmms audio share end */

    public final boolean sendLocation(long msgId,String recipient,
            String locationInfo,String globalMsgId, int locationFormat) {
        // Sends a location string one-to-one to the recipient, normalized as in sendTextMessage.
        // locationFormat is passed through unchanged as the native format argument.
        String destNumber = recipient;
        MessagingManager.getInstance();
        if (MessagingManager.isImFlagI()) {
            if (recipient != null) {
                destNumber = recipient.replace(" ", "");
            }
            if (recipient != null) {
                destNumber = destNumber.replace("-", "");
            }
        }
        logInfo("handle sendLocation: msgId = " + msgId +
                    "; recipient = " + recipient +
                    "; strGlobalMsgId=" + globalMsgId +
                    "; location = " + locationInfo + " number = " +
                    destNumber + " serviceKind = " + locationFormat);

        return (SciIm.imSendLocPosG(msgId, destNumber,
                        locationInfo, globalMsgId, locationFormat) == 0);
    }

    /* for Group Image,Video,vcard,Vcalendar,audio share begin */
    public final boolean transferGroupFile(final long msgId,
            final String groupId, String imdnUri, final String groupName,
            String[] participant, String fileName, int dataPreParam,
            String stFileTransferId, String previewImage,
            int transferType, String convId, String conId, String blockConId) {
        // Copies the optional strings so that nulls can be swapped for "" before logging and the
        // native call. groupId, convId, conId and blockConId are passed as given.
        String groupId2 = groupId;
        String imdnUri2 = imdnUri;
        String groupName2 = groupName;
        String fileName2 = fileName;
        String stFileTransferId2 = stFileTransferId;
        String previewImage2 = previewImage;
        long[] insertId = new long[]{0};

        if (null == imdnUri) {
            imdnUri2 = "";
        }
        if (null == groupName) {
            groupName2 = "";
        }
        if (null == fileName) {
            fileName2 = "";
        }
        if (null == stFileTransferId) {
            stFileTransferId2 = "";
        }
        if (null == previewImage) {
            previewImage2 = "";
        }

        logInfo("NodeSciAdapter.transferGroupFile: fileRecordId = " + msgId + " grobalGrpID = " + groupId2 + " chatUri = " + imdnUri2 + " subject = " + groupName2 + " fileName = " + fileName2 + " globalTransId = " + stFileTransferId2 + " timeLen = " + dataPreParam + " globalTransId:" + stFileTransferId2 + " previewImage:" + previewImage2 + ", isResend:false, shareType:" + transferType + " conversationId:" + convId + " contributionId:" + conId);

        long lstMem = SciPartp.lstCreate();

        // A null or empty participant array leaves the list empty instead of failing.
        if (null != participant && 0 < participant.length) {
            for (String number : participant) {
                SciPartp.lstAddPartp(lstMem, null, number);
            }
        }

        boolean isSuccessful = false;
        // Resend status comes from the global message id stored for this record id: any non-empty
        // value means resend.
        String strGlobalMsgId = MessageDao.getGlobalMsgIdByRecordId(msgId);
        boolean isResend = TextUtils.isEmpty(strGlobalMsgId) ? false : true;
        boolean isSupIconByDm = isIconSupported();
        boolean isIconExist = TextUtils.isEmpty(previewImage2) ? false : true;
        logInfo("NodeSciAdapter.transferGroupFile: isIconExist:" + isIconExist + ", isSupIconByDm:" + isSupIconByDm + ", globalMsgId:" + strGlobalMsgId + ", isResend:" + isResend + ".");
        int ret = -1;

        // As in transferFile, the preview path is sent only when icons are supported and the path
        // is non-empty, otherwise null.
        if (isSupIconByDm && isIconExist) {
            ret = SciShare.sendGrpFile(msgId, groupId2, imdnUri2,
                            groupName2, lstMem, fileName2, dataPreParam,
                            stFileTransferId2, insertId, previewImage2,
                            isResend, transferType, convId, conId,
                            blockConId);
        } else {
            ret = SciShare.sendGrpFile(msgId, groupId2, imdnUri2,
                            groupName2, lstMem, fileName2, dataPreParam,
                            stFileTransferId2, insertId, null, isResend,
                            transferType, convId, conId, blockConId);
        }

        isSuccessful = (ret == 0);
        SciPartp.lstDelete(lstMem);

        // Reports a non-zero insert id to the listener whatever ret was.
        if (null != sendShareListener && insertId[0] != 0) {
            sendShareListener.isRecordPresent(msgId, insertId[0]);
        }

        return isSuccessful;
    }

    /* for mass Image,Video,vcard,Vcalendar,audio share begin */
    public final boolean transferMassFile(final long msgId,
            final String imdnUri2, final List participant, String fileName,
            int dataPreParam, String stFileTransferId, String previewFile,
            int SciShareType, String convId, String conId,
            String blockConId) {
        // Null file name, transfer id and preview path become "", while participant must be a
        // non-null list of Strings.
        String fileName2 = fileName;
        String stFileTransferId2 = stFileTransferId;
        String previewFile2 = previewFile;
        long[] insertId = new long[]{0};

        if (null == fileName) {
            fileName2 = "";
        }
        if (null == stFileTransferId) {
            stFileTransferId2 = "";
        }
        if (null == previewFile) {
            previewFile2 = "";
        }

        // Uses a type-4 list like sendMassTextMessage. imdnUri2 is appended after the numbers are
        // logged, so the log lists recipients without it.
        long lstMem = SciPartp.lstCreateWithType(4);
        Iterator iterator = participant.iterator();
        StringBuffer strNumber = new StringBuffer();
        while (iterator.hasNext()) {
            String number = (String)iterator.next();
            SciPartp.lstAddPartp(lstMem, null, number);
            strNumber = strNumber.append(number + ", ");
        }
        logInfo("NodeSciAdapter.transferMassFile: fileRecordId = " + msgId + " recipient:" + strNumber.toString() + " fileName = " + fileName2 + " globalTransId = " + stFileTransferId2 + " timeLen = " + dataPreParam + " globalTransId" + stFileTransferId2 + " previewImage:" + previewFile2 + ", isResendfalse, shareType" + SciShareType
                );

        SciPartp.lstAddPartp(lstMem, null, imdnUri2);

        // Resend and preview handling follow transferGroupFile: resend when a stored global id
        // exists, and a preview only when icons are supported and the path is non-empty.
        String strGlobalMsgId = MessageDao.getGlobalMsgIdByRecordId(msgId);
        boolean isResend = TextUtils.isEmpty(strGlobalMsgId) ? false : true;
        boolean isSupIconByDm = isIconSupported();
        boolean isIconExist = TextUtils.isEmpty(previewFile2) ? false : true;
        logInfo("NodeSciAdapter.transferMassFile: isIconExist:" + isIconExist + ", isSupIconByDm:" + isSupIconByDm + ", globalMsgId:" + strGlobalMsgId + ", isResend:" + isResend + ".");
        int ret = -1;

        if (isSupIconByDm && isIconExist) {
            ret = SciShare.sendFileForMass(imdnUri2, msgId, lstMem, fileName2,
                            dataPreParam, stFileTransferId2, insertId,
                            previewFile2, isResend, SciShareType,
                            convId, conId, blockConId);
        } else {
            ret = SciShare.sendFileForMass(imdnUri2, msgId, lstMem, fileName2,
                            dataPreParam, stFileTransferId2, insertId, null,
                            isResend, SciShareType, convId, conId, blockConId);
        }

        // The list is deleted before the listener is notified and before the result is returned.
        SciPartp.lstDelete(lstMem);

        if (null != sendShareListener && insertId[0] != 0) {
            sendShareListener.isRecordPresent(msgId, insertId[0]);
        }

        return (ret == 0);
    }


    /* for downloadFile Image,Video,vcard,Vcalendar,audio,file share begin */
    public final boolean downloadFile(String uri, long msgId, String str1,
            String stFilePath, String stFileTransferId, long ImageLen,
            long imageRatio, long txAckRequested,
            int reportType, String convId, String conId, String blockConId) {
        // Starts a download for a received file and reports a non-zero insert id to the listener
        // the same way the send methods do; true only when the native call returns 0.
        long[] insertId = new long[]{0};
        logInfo("downloadFile recordId:" + msgId + ", contact:"
                + uri + ", file:" + stFilePath + ", fileSize:" + ImageLen
                + ", timeLen:" + imageRatio + ", globalTransferId:"
                + stFileTransferId + ", sciShareType:" + txAckRequested
                + ", transferType:" + reportType + ", convId:" + convId
                + ", contId:" + conId);
        int ret = SciShare.downloadFile(uri, msgId, str1, stFilePath,
                ImageLen, imageRatio, stFileTransferId, txAckRequested,
                reportType, insertId, convId, conId, blockConId);

        if (null != sendShareListener && insertId[0] != 0) {
            sendShareListener.isRecordPresent(msgId, insertId[0]);
        }

        return (ret == 0);
    }

    /**
     * Accepts a one-to-one invite by passing its arguments straight to the native layer; the
     * native result is not returned.
     */
    public static void inviteAccept(long inviteLocalId, String scContacts,
            String sGlobalMsgId) {
        SciIm.imInviteAccept(inviteLocalId, scContacts, sGlobalMsgId);
    }

    /**
     * Accepts a group invite; the arguments go to the native call unchanged and nothing is
     * returned.
     */
    public static void groupInviteAccept(long inviteLocalId, long scGroupId,
            String groupContacts, String groupName) {
        SciIm.groupInviteAccept(inviteLocalId, scGroupId, groupContacts,
                groupName);
    }

    /**
     * Rejects a group invite, passing the error code and reason through unchanged.
     */
    public static void groupInviteReject(long inviteMsgId, long scGroupId,
            String groupContacts, long error, String reason) {
        SciIm.groupInviteReject(inviteMsgId, scGroupId, groupContacts,
                error, reason);
    }

}
