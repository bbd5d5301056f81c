/*
 * Holds a stored chat message keyed by keyId and chatType. Constructors and protected setters fill
 * its fields, and getters that find a field unset query ContentProviderHolder by keyId and cache
 * the answer in the object. The object can also write read state, deletion and a status refresh
 * back through the provider. The date is kept twice, as millis in date and as text in dateText,
 * and setDateText, loadFromCursor and setDateFromMillis keep the two in step depending on sender.
 */
package com.huawei.rcs.message;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.huawei.rcs.address.Address2;
import com.huawei.rcs.core.IsoDateFormatter;
import com.huawei.sci.SciLog;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;

public class BaseMessage implements Serializable {
    public static final int CHAT_TYPE_CUSTOM = 4;
    public static final int CHAT_TYPE_FAVORITE = 5;
    public static final int CHAT_TYPE_GROUP = 2;
    public static final int CHAT_TYPE_MASS = 3;
    public static final int CHAT_TYPE_SINGLE = 1;
    public static final String MESSAGE_CUSTOM_TYPE = "MESSAGE_CUSTOM_TYPE";
    public static final int MESSAGE_CUSTOM_TYPE_DEFAULT = 0;
    public static final int MESSAGE_CUSTOM_TYPE_FILE_P2P = 1;
    public static final String MESSAGE_ID = "messageId";
    public static final long MESSAGE_ID_DEFAULT = -1;
    public static final int MESSAGE_TYPE_CLEAR_MARK = 16;
    public static final int MESSAGE_TYPE_ENTERPRISE_BULLETIN = 26;
    public static final int MESSAGE_TYPE_FILE = 4;
    public static final int MESSAGE_TYPE_FILE_EXT = 25;
    public static final int MESSAGE_TYPE_GROUP_CHAIRMAN_CHANGE = 23;
    public static final int MESSAGE_TYPE_GROUP_END = 15;
    public static final int MESSAGE_TYPE_GROUP_INIVTE = 14;
    public static final int MESSAGE_TYPE_GROUP_SUBJECT_CHANGE = 24;
    public static final int MESSAGE_TYPE_IMAGE = 5;
    public static final int MESSAGE_TYPE_IP_MESSAGE = 17;
    public static final int MESSAGE_TYPE_LOCATION = 3;
    public static final int MESSAGE_TYPE_MEMBER_ENTER = 11;
    public static final int MESSAGE_TYPE_MEMBER_INIVTE = 13;
    public static final int MESSAGE_TYPE_MEMBER_LEAVE = 12;
    public static final int MESSAGE_TYPE_MEMBER_REJECT = 21;
    public static final int MESSAGE_TYPE_SMS = 0;
    public static final int MESSAGE_TYPE_SYS_TEXT = 2;
    public static final int MESSAGE_TYPE_TEXT = 1;
    public static final int MESSAGE_TYPE_TEXT_FORCE_SMS = 20;
    public static final int MESSAGE_TYPE_TEXT_OFFLINE_SMS = 19;
    public static final int MESSAGE_TYPE_TIPS = 10;
    public static final int MESSAGE_TYPE_UNKNOW = -1;
    public static final int MESSAGE_TYPE_VCARD = 8;
    public static final int MESSAGE_TYPE_VIDEO = 7;
    public static final int MESSAGE_TYPE_VOICE = 6;
    public static final int STATUS_DELIVERY_OK = 8;
    public static final int STATUS_DISPLAY_OK = 0;
    public static final int STATUS_DRAFT = 2;
    public static final int STATUS_PROGRESSING = 32;
    public static final int STATUS_READ = 0;
    public static final int STATUS_RECV_FAILED = 64;
    public static final int STATUS_RECV_OK = 4;
    public static final int STATUS_SEND_FAILED = 64;
    public static final int STATUS_SEND_LAST = 128;
    public static final int STATUS_SEND_OK = 16;
    public static final int STATUS_UNDELIVERED = 9;
    public static final int STATUS_WAIT_TO_DOWNLOAD = 10;
    /**
     * Set once in the static block to "IM_" plus this class's simple name, so log lines from
     * subclasses still carry "IM_BaseMessage".
     */
    protected static final String TAG;
    protected Address2 contact;
    protected String content;
    protected String dateText;
    private String extraInfo;
    private String remoteAlias;
    private String remoteName;
    private String remoteNumber;
    protected String subject;
    protected long keyId;
    /**
     * markRead acts only while this is false, and setDateText lets a message with this false
     * overwrite an existing date from parsed text.
     */
    protected boolean sender = false;
    /**
     * Millis timestamp where 0 means unset; getDateText, setDateText and loadFromCursor either
     * fill it in or derive the text from it.
     */
    protected long date = 0;
    protected long deliveryTime = 0;
    protected String threadKey = null;
    protected int messageType;
    protected int chatType;
    protected int status = 0;
    private long sortOrder = 0;
    /**
     * Created on the first putExtra and null until then, so getExtra returns null for every key
     * before that.
     */
    private HashMap extras = null;
    private long expireTime = 0;
    private boolean flagged = false;
    private long syncTime = 0;
    /**
     * Cached count; getParticipantCount overwrites it from the provider for chat types 1, 2 and 3.
     */
    protected int participantCount = 0;

    static {
        String simpleName = BaseMessage.class.getSimpleName();
        TAG = "IM_" + simpleName;
    }

    protected BaseMessage() {
    }

    /**
     * date is still 0 when setDateText runs here, so a non-empty dateText is parsed into date
     * whatever isSender is.
     */
    protected BaseMessage(long keyid, boolean isSender, Address2 to, String text, String dateText, int messageType, int chatType) {
        this.keyId = keyid;
        this.sender = isSender;
        this.contact = to;
        this.content = text;
        setDateText(dateText);
        this.messageType = messageType;
        this.chatType = chatType;
    }

    /**
     * Only a message whose sender flag is false changes state. For chat type 1 (CHAT_TYPE_SINGLE)
     * it may mark the row displayed locally, sends a display indicator to the contact and lowers
     * the conversation's unread count. Every other chat type just sets the provider's read status
     * to 1.
     */
    public void markRead() {
        boolean sendDeliveryIndicatorFlag = true;
        SciLog.logApi(TAG, "read isSender : " + this.sender + " keyId : " + this.keyId);
        if (!this.sender) {
            switch (this.chatType) {
                case 1:
                    // When display notifications are off, the row is marked displayed here
                    // instead.
                    if (!MessagingApi.isDisplayNotifyEnabled()) {
                        ContentProviderHolder.markDisplayed(this.keyId);
                    }
                    // The indicator and unread update need a number to address and a stored row
                    // (keyId above 0); without both, nothing more is done.
                    if (this.contact != null && this.keyId > 0) {
                        ContentProviderHolder.getInstance();
                        boolean needSend = ContentProviderHolder.isDisplayReportRequested(this.keyId);
                        // The flag stays true only when the provider says a display report was
                        // requested and the type is not MESSAGE_TYPE_IP_MESSAGE (17); for example,
                        // a requested report on a type 1 text message sends true.
                        if (MESSAGE_TYPE_IP_MESSAGE == this.messageType || !needSend) {
                            sendDeliveryIndicatorFlag = false;
                        }
                        MessagingManager.getInstance().sendDisplayIndicator(this.contact.getNumber(), this.keyId, sendDeliveryIndicatorFlag);
                        // One unread message less in the conversation
                        ConversationInfo info = ConversationInfo.forNumber(this.contact.getNumber());
                        // This guard keeps the unread count from going below zero.
                        if (info.getUnreadCount() > 0) {
                            info.setUnreadCount(info.getUnreadCount() - 1);
                            break;
                        }
                    }
                    break;
                default:
                    ContentProviderHolder.getInstance();
                    ContentProviderHolder.updateReadStatus(this.keyId, 1);
                    break;
            }
        }
    }

    public void reSend(Context ct) {
    }

    @Override
    public boolean equals(Object o) {
        // Identity is keyId plus chatType, so the same keyId under two chat types gives two
        // unequal messages.
        if (o == null) {
            return false;
        }
        if (o == this) {
            return true;
        }
        if (o instanceof BaseMessage) {
            return this.keyId == ((BaseMessage) o).keyId && this.chatType == ((BaseMessage) o).chatType;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit keyId into an int by XOR of its two halves, then mixes in chatType;
        // keyId 5 with chatType 2 gives 5 * 31 + 2 = 157. It uses the same two fields as equals,
        // so equal messages hash alike.
        return (int) (this.keyId ^ (this.keyId >>> 32)) * 31 + this.chatType;
    }

    protected final long getKey() {
        return this.keyId;
    }

    public final boolean isSender() {
        return this.sender;
    }

    public final Address2 getContact() {
        return this.contact;
    }

    protected final void setContact(Address2 contact) {
        this.contact = contact;
    }

    /**
     * Loads the body from the provider once; a missing row is stored as an empty string, so later
     * calls return it without another query.
     */
    public final String getContent() {
        if (this.content == null) {
            ContentProviderHolder.getInstance();
            this.content = ContentProviderHolder.queryContent(this.keyId);
            if (this.content == null) {
                this.content = "";
            }
        }
        return this.content;
    }

    /** A group member event names its members in its body: this message is its own view of them. */
    public final BaseMessage getConversation() {
        return this;
    }

    /** The comma-separated numbers of a group member event (its body). */
    public final String getNumbers() {
        return getContent();
    }

    public final String getDateText() {
        // An empty text with a set date is rebuilt from the millis and cached, so later calls
        // reuse it.
        if (TextUtils.isEmpty(this.dateText) && this.date != 0) {
            setDateFromMillis(this.date);
        }
        return this.dateText;
    }

    protected final void setDeliveryTime(long time) {
        this.deliveryTime = time;
    }

    protected final void setDateText(String dateText) {
        // A sent message that already has a date keeps it and only its text changes. A received
        // one, or one with no date yet, takes its date from the parsed text when parsing succeeds.
        // An unparsable text still replaces dateText.
        if ((this.date == 0 || !this.sender) && !TextUtils.isEmpty(dateText)) {
            Date d = MessagingApi.parseDate(dateText);
            if (d != null) {
                this.date = d.getTime();
            }
        }
        this.dateText = dateText;
    }

    /**
     * If date is already set the cursor is never read, and a null cursor with no date leaves both
     * date fields untouched.
     */
    protected final void loadFromCursor(Cursor c) {
        if (this.date == 0) {
            if (c == null) {
                return;
            }
            int index = c.getColumnIndex("date");
            this.date = c.getLong(index);
        }
        // Sent messages format the text from the millis; received ones take the provider's stored
        // date text, which setDateText parses back into date.
        if (this.sender) {
            setDateFromMillis(this.date);
        } else {
            setDateText(ContentProviderHolder.queryDateText(this.keyId));
        }
    }

    /**
     * The parameter shadows the field, so only dateText is set; an argument of 0 formats the
     * current time while date itself stays 0.
     */
    protected final void setDateFromMillis(long date) {
        if (0 == date) {
            date = System.currentTimeMillis();
            SciLog.d(TAG, " setGlobalMsgTime time = " + date);
        }
        this.dateText = IsoDateFormatter.formatTimestamp(date);
    }

    public final int getMessageType() {
        return this.messageType;
    }

    public final String getThreadKey() {
        return this.threadKey;
    }

    protected final void setThreadKey(String threadKey) {
        this.threadKey = threadKey;
    }

    protected final void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return this.status;
    }

    public final long getKeyId() {
        return this.keyId;
    }

    protected final void setKeyId(long keyId) {
        this.keyId = keyId;
    }

    public final int getChatType() {
        return this.chatType;
    }

    public String getSubject() {
        return this.subject;
    }

    protected void setSubject(String subject) {
        this.subject = subject;
    }

    public final int delete() {
        SciLog.logApi(TAG, "remove chatType : " + this.chatType + " keyId : " + this.keyId);
        // Returns 0 whatever the provider does with the delete.
        ContentProviderHolder.deleteMessage(this.keyId, this.chatType);
        return 0;
    }

    public final long getDate() {
        return this.date;
    }

    protected final void setDate(long date) {
        this.date = date;
    }

    public final void putExtra(Object key, Object value) {
        // Keys and values are untyped, and putting an existing key replaces its value.
        if (this.extras == null) {
            this.extras = new HashMap();
        }
        this.extras.put(key, value);
    }

    public final Object getExtra(Object key) {
        if (this.extras == null) {
            return null;
        }
        return this.extras.get(key);
    }

    public final long getSortOrder() {
        return this.sortOrder;
    }

    protected final void setSortOrder(long sortOrder) {
        this.sortOrder = sortOrder;
    }

    /**
     * Copies only status from a fresh query; if the row is gone, the current status is kept.
     */
    public void refresh() {
        SciLog.logApi(TAG, "update chatType : " + this.chatType + " keyId : " + this.keyId);
        ContentProviderHolder.getInstance();
        BaseMessage newMessage = ContentProviderHolder.queryMessage(this.keyId, this.chatType);
        if (newMessage != null) {
            this.status = newMessage.status;
        }
    }

    public final String getRemoteNumber() {
        // Chat type 1 re-reads the single-message row on every call and refreshes name and alias
        // along with the number. Type 0 and all other types return whatever setRemoteNumber
        // stored.
        switch (this.chatType) {
            case 0:
            default:
                return this.remoteNumber;
            case 1:
                BaseMessage newMessage = ContentProviderHolder.querySingleMessage(this.keyId);
                this.remoteNumber = newMessage.remoteNumber;
                this.remoteName = newMessage.remoteName;
                this.remoteAlias = newMessage.remoteAlias;
                return this.remoteNumber;
        }
    }

    protected final void setRemoteNumber(String remoteNumber) {
        this.remoteNumber = remoteNumber;
    }

    protected final void setRemoteName(String remoteName) {
        this.remoteName = remoteName;
    }

    protected final void setRemoteAlias(String remoteAlias) {
        this.remoteAlias = remoteAlias;
    }

    /**
     * Queries the provider on every call for chat type 1 (single) and types 2 or 3 (group or
     * mass); any other type returns the value last set.
     */
    public int getParticipantCount() {
        if (1 == this.chatType) {
            BaseMessage newMessage = ContentProviderHolder.querySingleMessage(this.keyId);
            this.participantCount = newMessage.participantCount;
        }
        if (3 == this.chatType || 2 == this.chatType) {
            BaseMessage newMessage2 = ContentProviderHolder.queryGroupMessage(this.keyId);
            this.participantCount = newMessage2.participantCount;
        }
        return this.participantCount;
    }

    protected void setParticipantCount(int participantCount) {
        this.participantCount = participantCount;
    }

    protected final void setExtraInfo(String info) {
        this.extraInfo = info;
    }

    protected final void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public final long getExpireTime() {
        return this.expireTime;
    }

    protected final void setSyncTime(long time) {
        this.syncTime = time;
    }

    protected final void setFlagged(boolean flagged) {
        this.flagged = flagged;
    }
}
