/*
 * Chooses between the platform SMS provider and the app's own MessageProvider, and points static
 * URI fields in several classes at the chosen one. initSmsUris reads TYPE_USE_SYS_SMS, default
 * true, only while systemSmsInit is true; otherwise it picks the app provider. setSystemSmsInit
 * therefore affects only later initSmsUris calls, and isSystemSms reports the last result.
 */
package com.huawei.rcs.message;

import android.net.Uri;

import com.huawei.rcs.message.provider.MessageProvider;
import com.huawei.rcs.utils.log.Logger;
import com.huawei.sci.SciLog;

public final class SmsUriConfig {
    /**
     * False until initSmsUris runs, so callers that read it earlier see the app-provider mode.
     */
    static boolean isSystemSms = false;
    static Logger log = Logger.getLogger("IM_" + SmsUriConfig.class.getSimpleName());
    static boolean systemSmsInit = true;

    static void initSmsUris() {
        boolean useSystemSms = false;
        if (systemSmsInit) {
            // With systemSmsInit false the preference is not read, and useSystemSms stays false.
            useSystemSms = SharedPrefs.getBoolean("TYPE_USE_SYS_SMS", true);
        }
        isSystemSms = useSystemSms;
        SciLog.d("SmsTable", "setIsSystemSms() IS_SYSTEM_SMS:" + isSystemSms);
        if (isSystemSms) {
            SmsMessageInserter.smsUri = Uri.parse("content://sms");
            SmsUris.inboxUri = Uri.parse("content://sms/inbox");
            SmsSentUris.sentUri = Uri.parse("content://sms/sent");
            SmsDraftUris.draftUri = Uri.parse("content://sms/draft");
            SmsOutboxUris.outboxUri = Uri.parse("content://sms/outbox");
            SmsConversationsUri.conversationsUri = Uri.parse("content://sms/conversations");
            MmsSmsThreadUris.threadIdUri = Uri.parse("content://mms-sms/threadID");
            MmsSmsThreadUris.conversationsUri = Uri.withAppendedPath(MmsSmsUris.mmsSmsUri, "conversations");
            // Built from the conversationsUri assigned just above, so these two assignments must
            // stay in this order.
            MmsSmsThreadUris.obsoleteUri = Uri.withAppendedPath(MmsSmsThreadUris.conversationsUri, "obsolete");
        } else {
            SmsMessageInserter.smsUri = Uri.withAppendedPath(MessageProvider.baseUri, "sms");
            SmsUris.inboxUri = Uri.withAppendedPath(MessageProvider.baseUri, "sms_inbox");
            SmsSentUris.sentUri = Uri.withAppendedPath(MessageProvider.baseUri, "sms_sent");
            SmsDraftUris.draftUri = Uri.withAppendedPath(MessageProvider.baseUri, "sms_draft");
            SmsOutboxUris.outboxUri = Uri.withAppendedPath(MessageProvider.baseUri, "sms_outbox");
            SmsConversationsUri.conversationsUri = Uri.withAppendedPath(MessageProvider.baseUri, "sms_conversations");
            // Only this branch reassigns rawQueryUri; in system mode it keeps whatever value it
            // already holds.
            SmsMessageInserter.rawQueryUri = Uri.withAppendedPath(MessageProvider.baseUri, "message_raw_query");
            MmsSmsThreadUris.threadIdUri = Uri.withAppendedPath(MessageProvider.baseUri, "sms_threadID");
            MmsSmsThreadUris.conversationsUri = Uri.withAppendedPath(MessageProvider.baseUri, "sms_conversations");
            // Again derived from the conversationsUri set on the previous line.
            MmsSmsThreadUris.obsoleteUri = Uri.withAppendedPath(MmsSmsThreadUris.conversationsUri, "obsolete");
        }
        if (isSystemSms) {
            // ConversationInfo gets the SMS URI in system mode and the provider's base URI
            // otherwise.
            ConversationInfo.setUri(SmsMessageInserter.smsUri);
        } else {
            ConversationInfo.setUri(MessageProvider.baseUri);
        }
    }

    public static boolean isSystemSms() {
        return isSystemSms;
    }

    /**
     * Takes effect only on the next initSmsUris call; URIs already assigned stay as they are.
     */
    protected static void setSystemSmsInit(boolean init) {
        systemSmsInit = init;
        SciLog.d("SmsTable", "InitSetSystemSms() IS_SYSTEM_SMS_INIT:" + systemSmsInit);
    }
}
