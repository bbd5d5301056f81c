/*
 * Builds and posts the status bar notification for incoming messages, as a lazily created
 * singleton holding a Context. showNotification first takes its title and text from the message.
 * It then overrides them for JSON notices on the "notify" thread, type 26 announcements, and
 * contacts whose URI contains ConferenceNotification@. Each notification is posted under one fixed
 * id after that id is cancelled, so a new message replaces the previous one. setActiveConversation
 * and clearActiveConversation track the conversation on screen. Its messages are not notified, and
 * opening the notified conversation removes the notification.
 */
package com.huawei.xs.component.messaging.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.huawei.rcs.eab.Contact;
import com.huawei.rcs.eab.EabApi;
import com.huawei.rcs.message.BaseMessage;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.DrawableResourceIds;
import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.base.service.ContactInfoUtil;
import com.huawei.xs.component.base.service.ServiceRegistry;
import com.huawei.xs.component.messaging.util.GroupMessageUtil;
import com.huawei.xs.component.messaging.util.MessageUtil;
import com.huawei.xs.widget.base.util.NotificationSettings;
import com.huawei.xs.widget.base.util.ResourceUtil;

import java.util.Date;

/**
 * A helper class used to manage notification
 * 
 */
public final class NotificationHelper {

    /**
     * Single instance
     */
    private static NotificationHelper instance;

    /**
     * context
     */
    Context context;

    /**
     * Sort order of the conversation now on screen; 0 means none.
     */
    private long activeConversationId = 0L;
    /**
     * Sort order of the message behind the last posted notification, used to cancel it when that
     * conversation becomes active.
     */
    private long notifiedId = 0L;

    /**
     * Single instance getter method
     * @param context the context used by the helper
     * 
     * @return the instance
     */
    public synchronized static NotificationHelper getInstance(Context context) {
        // The first caller's context is kept in the static instance; contexts passed later are
        // ignored.
        if (instance == null) {
            instance = new NotificationHelper(context);
        }
        return instance;
    }

    /**
     * Constructor
     */
    private NotificationHelper(Context context) {
        this.context = context;
    }

    public final void setActiveConversation(long conversationId) {
        this.activeConversationId = conversationId;
        // Opening the conversation that owns the shown notification removes it; opening another
        // leaves it.
        if (notifiedId == conversationId) {
            cancelNotification();
        }
    }
    
    public final void clearActiveConversation(long conversationId) {
        // Only a call for the active conversation clears it, so a late call from a conversation
        // already replaced does nothing.
        if (activeConversationId == conversationId) {
            activeConversationId = 0L;
            cancelNotification();
        }
    }

    /**
     * Show a notification in status bar 
     * 
     * @param message the message to notify about
     * @param intent the intent started when the notification is clicked
     */
    public final void showNotification(BaseMessage message, Intent intent) {
        
        // No notification is posted while this conversation is on screen.
        if (message.getSortOrder() == activeConversationId) {
            return;
        }
        
        // Recorded before the notification is built, so a later setActiveConversation for this
        // conversation cancels it.
        notifiedId = message.getSortOrder();

        // set time
        Date date = new Date();
        // The shown time is the moment of posting, not the message's own time.
        String time = MessageUtil.formatRelativeDate(context, date);

        // set icon
        int iconId = DrawableResourceIds.ic_launcher_notify;

        // set text
        String text = "";

        text = GroupMessageUtil.getMessageTypeText(context, message.getMessageType());
        // When the message type has no text of its own, the subject with property tags stripped is
        // used.
        if ("".equals(text)) {
            text = MessageUtil.stripPropertyTag(message.getSubject());
        }

        // set title
        String title = MessageUtil.resolveMessageContactName(message);

        // get title and text
        NotificationInfo info = new NotificationInfo(0, iconId, title, text, time);

        // Notices on the notify thread carry a JSON object in the subject; a parse failure leaves
        // ntfInfo null, which gives the generic title and an empty text.
        if ("notify" .equals(message.getThreadKey())) {
            Gson gson = new Gson();

            com.huawei.xs.component.base.itf.messaging.NotificationInfo ntfInfo = null;
            try {
                ntfInfo = gson.fromJson(message.getSubject(),
                        com.huawei.xs.component.base.itf.messaging.NotificationInfo.class);
            } catch (JsonSyntaxException e) {
                ntfInfo = null;
            }

            // set title
            int resId = -1;
            // The title comes from a string resource named by the content field; without content,
            // the count field is used directly as a resource id.
            if (ntfInfo != null && ntfInfo.getContent() != null && ntfInfo.getContent().length() > 0) {
                String titlestr = ntfInfo.getContent();
                resId = ResourceUtil.getStringId(context, titlestr);
            } else if (ntfInfo != null) {
                resId = ntfInfo.getCount();
            }

            String value = "";
            // A resId of 0 or less falls back to the generic notice title.
            if (resId > 0) {
                value = context.getString(resId);
            } else {
                value = context.getString(ComponentResourceIds.str_messaging_conversation_type_notice_005_002);
            }

            info.setTitle(value);

            // set text
            StringBuffer sb = new StringBuffer();
            String key = "";
            // With no parsed info or no sender, the text ends up empty and replaces the default
            // text.
            if (ntfInfo != null) {
                if (ntfInfo.getSender() != null && ntfInfo.getSender().length() > 0) {

                    key = ntfInfo.getSender();
                    // When a resource of this name is found (textid > 0) its text is used;
                    // otherwise the raw sender string is shown.
                    int textid = ResourceUtil.getStringId(context, key);

                    String val = ntfInfo.getAvatarUrl();

                    // For a group notice, avatarUrl is looked up as the group's contact, and the
                    // group name, if known, is prefixed to the sender text.
                    if (com.huawei.xs.component.base.itf.messaging.NotificationInfo.TYPE_GROUP
                            .equals(ntfInfo.getTitle())) {
                        // If it is group chat, show group name
                        String groupChatName = "";
                        Contact contact = EabApi.getContact(val);
                        if (contact == null) {
                            sb.append(textid > 0 ? context.getString(textid) : key);
                        } else {
                            sb.setLength(0);
                            groupChatName = (contact.getName() != null ? contact.getName() : "");
                            sb.append(groupChatName).append(textid > 0 ? context.getString(textid) : key);

                        }
                        text = sb.toString();
                    } else {
                        String uriOrNumber = val;
                        // For other notices, avatarUrl holds a SIP URI or a number; a URI is
                        // resolved through EabApi, a number through ServiceRegistry.
                        boolean isUri = ContactInfoUtil.isSipUri(uriOrNumber);
                        String name = "";
                        if (isUri) {
                            Contact contact = EabApi.getContact(uriOrNumber);
                            if (contact == null) {
                                name = null;
                            } else {
                                name = contact.getName();
                            }
                        } else {
                            name = ServiceRegistry.getName(uriOrNumber);
                        }
                        // Without a resource, the raw sender is shown and the name is unused; with
                        // one, the name fills its format argument, or empty text if unknown.
                        if (textid <= 0) {
                            text = ntfInfo.getSender();
                        } else {
                            sb.append(context.getString(textid, (name != null ? name : "")));
                            text = sb.toString();
                        }
                    }

                } else {
                    text = sb.toString();
                }
            } else {
                text = sb.toString();
            }

            info.setText(text);
        }

        // AnnouncementInfo Extra
        if (26 == message.getMessageType()) {

            // The announcement subject is tagged markup, and the content of its text tag is used.
            String strMessage = extractTagContent(message.getSubject(), "text");
            String tenantName = "";

            if (message.getContact() != null && message.getContact().getDisplayName() != null
                    && !message.getContact().getDisplayName().equals("")) {
                // The tenant name is wrapped in the U+3010 and U+3011 corner brackets.
                tenantName = "\u3010" + message.getContact().getDisplayName() + "\u3011";
            }

            String[] strMessageElements = strMessage.split(":");
            // Only the part before the first colon is kept, with the tenant appended:
            // "Notice:more" with tenant "Team" gives "Notice【Team】".
            String strMessageContent = strMessageElements[0] + tenantName;

            String str = context.getResources().getString(
                    ComponentResourceIds.str_notification_enterprise_announcement);
            // The announcement title replaces any title set earlier.
            info.setTitle(str);
            info.setText(strMessageContent);
        }

        // conference notification
        if (message.getContact() != null) {
            String contactUri = message.getContact().getUri();
            if (contactUri != null) {
                // This check runs last, so a conference notification overrides the title and text
                // from all earlier branches with the subject tag's content.
                if (contactUri.contains("ConferenceNotification@")) {
                    String titleText = context.getResources().getString(
                            ComponentResourceIds.str_messaging_type_conference_notice_with_bracket_003_015);
                    String contentText = extractTagContent(message.getSubject(), "subject");
                    info.setTitle(titleText);
                    info.setText(contentText);
                }
            }
        }

        // set notification if it should sound and vibrate
        boolean soundEnable = NotificationSettings.isSmsSoundEnabled(context, true);
        boolean vibrateEnable = NotificationSettings.isSmsVibrateEnabled(context, true);
        // These settings overwrite NotificationInfo's own defaults of true.
        info.setSound(soundEnable);
        info.setVibrate(vibrateEnable);

        // show the notification in the status bar
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // cancel a notification
        nm.cancel(1610621782);

        // instantiate a Notification
        String msg = info.getTitle().toString() + ":" + info.getText();
        // The previous notification under the same fixed id was cancelled just above, so this
        // helper shows one at a time.
        Notification notification = new Notification();

        // icon
        notification.icon = info.getIcon();

        // ticker text
        notification.tickerText = msg;

        // icon and title
        RemoteViews contentNotification = new RemoteViews(context.getPackageName(),
                LayoutResources.messaging_activity_010_notify);
        contentNotification.setImageViewResource(ResourceIds.ivIcon, info.getIcon());

        contentNotification.setTextViewText(ResourceIds.tvTitle, info.getTitle());

        CharSequence contentText = info.getText();
        contentNotification.setTextViewText(ResourceIds.tvText, contentText);

        String notifyTime = info.getTime();
        contentNotification.setTextViewText(ResourceIds.tvTime, notifyTime);

        // FLAG_UPDATE_CURRENT makes an existing pending intent with request code 0 take this
        // intent's extras.
        notification.contentIntent = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        notification.setLatestEventInfo(this.context, info.getTitle(), contentText, notification.contentIntent);

        // if sound is on
        if (info.isSound()) {
            // Defaults are OR-ed, so sound and vibration can both be on.
            notification.defaults |= Notification.DEFAULT_SOUND;
        }

        // if vibrate is on
        if (info.isVibrate()) {
            notification.defaults |= Notification.DEFAULT_VIBRATE;
        }

        // The flags are assigned rather than OR-ed, and the notification is removed when tapped.
        notification.flags = Notification.FLAG_AUTO_CANCEL;

        // show notify event info
        nm.notify(1610621782, notification);
    }

    private void cancelNotification() {
        // Uses the same fixed id as showNotification, so it removes whatever that posted.
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // cancel a notification
        nm.cancel(1610621782);
    }
    
    /**
     * the key of MessageStoreConstants.COLUMN_SUBJECT of notification json data
     */
    public final String keyText = "text";
    
    /**
     * Tag content separator
     */
    public final String separator = ":";
    
    /**
     * left bracket
     */
    public final String leftBracket = "\u3010";
    
    /**
     * right bracket
     */
    public final String rightBracket = "\u3011";

    /**
     * Returns the text between the first opening and first closing tag. When the opening tag
     * appears more than once, the text between the last pair is added after a comma: tag "subject"
     * on "<subject>a</subject><subject>b</subject>" gives "a,b". The offset tag.length() + 2 skips
     * the '<', the name and the '>'.
     */
    private static String extractTagContent(String content, String tag) {
        String tmpStrTagStart = "<" + tag + ">";
        String tmpStrTagEnd = "</" + tag + ">";

        int firstStrTagStart = content.indexOf(tmpStrTagStart);
        int firstStrTagEnd = content.indexOf(tmpStrTagEnd);

        int lastStrTagStart = content.lastIndexOf(tmpStrTagStart);
        int lastStrTagEnd = content.lastIndexOf(tmpStrTagEnd);

        String strution = "";

        // 群组通知, 根据固定的XML格式，判断是如下哪种情况
        // <subject>haha</subject>
        // <subject>haha</subject><details></details>
        if (firstStrTagStart == lastStrTagStart) {
            // 第一种情况，一对标签之间的内容
            strution = content.substring(firstStrTagStart + tag.length() + 2, firstStrTagEnd);
        } else {
            // 第二种情况，两对标签之间的内容
            String group = content.substring(firstStrTagStart + tag.length() + 2, firstStrTagEnd);
            String secondContent = content.substring(lastStrTagStart + tag.length() + 2, lastStrTagEnd);
            strution = group + "," + secondContent;
        }

        return strution;
    }
}
