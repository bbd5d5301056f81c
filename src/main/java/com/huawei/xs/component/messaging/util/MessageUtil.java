/*
 * Static helpers for the messaging screens: timestamp formatting by app language and by how recent
 * a date is, group creation with a generated title, media copying for forwarding, notification
 * sound and vibration, and bundled preview images. formatSmartDate and formatRelativeDate both
 * classify a date with getDateCategory, which compares it against local midnights from
 * getDayStartMillis, and then pick a zh or en pattern. The date formatters, ringtone and vibrator
 * live in static fields shared by every call, and each format call resets a shared formatter's
 * time zone to the current default before use. copyPreviewToSdCard fills the preview directory
 * whose files isPreviewAvailable checks and getPreviewPath names.
 */
package com.huawei.xs.component.messaging.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Vibrator;
import android.text.TextUtils;

import com.huawei.rcs.uportal.UportalApi;
import com.huawei.rcs.address.Address2;
import com.huawei.rcs.core.FileUtils2;
import com.huawei.rcs.core.NumberUtils;
import com.huawei.rcs.core.RcsConfig;
import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.message.BaseMessage;
import com.huawei.rcs.message.GroupConversation;
import com.huawei.rcs.message.TextMessage;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.base.service.ContactInfoUtil;
import com.huawei.xs.component.base.util.PrefsHelper;
import com.huawei.xs.widget.base.util.NotificationSettings;
import com.huawei.xs.widget.messaging.media.MimeTypes;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;

/**
 * Lint's SimpleDateFormat warning is suppressed because every pattern here is built without a
 * Locale.
 */
@SuppressLint("SimpleDateFormat")
public final class MessageUtil {
    /**
     * Cached across calls so a notification tone that is still playing can be stopped before it is
     * replayed.
     */
    private static Ringtone sNotifyRingtone;
    /**
     * Fetched on first use by vibrateNotification and reused by later calls.
     */
    private static Vibrator sNotifyVibrator;
    /**
     * One fixed preview file per media kind, chosen by MIME type in isPreviewAvailable and
     * getPreviewPath.
     */
    private static final String sImagePreviewPath = RcsConfig.ROOT_DIR + File.separator + "preview"
            + File.separator + "image_preview.png";
    private static final String sVideoPreviewPath = RcsConfig.ROOT_DIR + File.separator + "preview"
            + File.separator + "video_preview.png";
    private static final String sOtherPreviewPath = RcsConfig.ROOT_DIR + File.separator + "preview"
            + File.separator + "other_preview.png";

    /**
     * Results of getDateCategory; formatSmartDate passes them on as time types, so 0, 1 and 2 land
     * on the matching TIMETYPE values while 4 falls to the default branch.
     */
    private static final int DATECATEGORY_OTHER_YEAR = 0;
    private static final int DATECATEGORY_THIS_YEAR = 1;
    private static final int DATECATEGORY_TODAY = 2;
    private static final int DATECATEGORY_YESTERDAY = 4;
    /**
     * Selectors for formatChineseDate and formatEnglishDate: short is the full date with minutes,
     * detail is month and day with minutes, only-time is hours and minutes, and full adds seconds.
     */
    private static final int TIMETYPE_SHORTTIME = 0;
    private static final int TIMETYPE_DETAILTIME = 1;
    private static final int TIMETYPE_ONLYTIME = 2;
    private static final int TIMETYPE_FULLTIME = 3;

    /**
     * Built once and shared by every caller; the year-first patterns serve zh, and the day-first
     * ones further down serve en.
     */
    private static SimpleDateFormat mChineseDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private static SimpleDateFormat mChineseMMDDTimeFormat = new SimpleDateFormat("MM-dd HH:mm");
    private static SimpleDateFormat mChineseOnlyTimeFormat = new SimpleDateFormat(" HH:mm");
    private static SimpleDateFormat mChineseDetailDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    private static SimpleDateFormat mTodayTimeFormat = new SimpleDateFormat(" HH:mm");

    private static SimpleDateFormat mEnglishDateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm");
    private static SimpleDateFormat mEnglishMMDDTimeFormat = new SimpleDateFormat("dd/MM HH:mm");
    private static SimpleDateFormat mEnglishOnlyTimeFormat = new SimpleDateFormat(" HH:mm");
    private static SimpleDateFormat mEnglishDetailDateFormat = new SimpleDateFormat(
            "dd/MM/yyyy HH:mm:ss");


    /**
     * Language comes from the DEFAULT_APP_LANGUAGE preference, with the device locale's language
     * as fallback; any language other than zh or en returns an empty string. For example, type 1
     * yields MM-dd HH:mm in zh and dd/MM HH:mm in en.
     */
    public static String formatLocalizedTime(Context context, final long time, final int type) {
        String formattedTime = "";
        String language = PrefsHelper.getString("DEFAULT_APP_LANGUAGE", context.getResources()
                .getConfiguration().locale.getLanguage());
        if ("zh".equals(language)) {
            formattedTime = formatChineseDate(new Date(time), type);
        } else if ("en".equals(language)) {
            formattedTime = formatEnglishDate(new Date(time), type);
        }

        return formattedTime;
    }

    /**
     * Maps a TIMETYPE to its shared zh formatter; unknown types use the seconds pattern, the same
     * as full.
     */
    private static String formatChineseDate(Date date, int type) {
        SimpleDateFormat formatter;
        switch (type) {
            case TIMETYPE_SHORTTIME:
                formatter = mChineseDateFormat;
                break;
            case TIMETYPE_DETAILTIME:
                formatter = mChineseMMDDTimeFormat;
                break;
            case TIMETYPE_ONLYTIME:
                formatter = mChineseOnlyTimeFormat;
                break;
            case TIMETYPE_FULLTIME:
                formatter = mChineseDetailDateFormat;
                break;
            default:
                formatter = mChineseDetailDateFormat;
        }

        // The shared formatter keeps the zone it had when it was created, so it is resynced here
        // in case the device default zone has changed since.
        if (!TimeZone.getDefault().equals(formatter.getTimeZone())) {
            formatter.setTimeZone(TimeZone.getDefault());
        }

        return formatter.format(date);
    }

    /**
     * Same mapping as formatChineseDate but with day-first patterns; for example, short gives
     * dd/MM/yyyy HH:mm.
     */
    private static String formatEnglishDate(Date date, int type) {
        SimpleDateFormat formatter;
        switch (type) {
            case TIMETYPE_SHORTTIME:
                formatter = mEnglishDateFormat;
                break;
            case TIMETYPE_DETAILTIME:
                formatter = mEnglishMMDDTimeFormat;
                break;
            case TIMETYPE_ONLYTIME:
                formatter = mEnglishOnlyTimeFormat;
                break;
            case TIMETYPE_FULLTIME:
                formatter = mEnglishDetailDateFormat;
                break;
            default:
                formatter = mEnglishDetailDateFormat;
        }

        if (!TimeZone.getDefault().equals(formatter.getTimeZone())) {
            formatter.setTimeZone(TimeZone.getDefault());
        }

        return formatter.format(date);
    }

    /**
     * The date category is used directly as the time type: another year prints the full date with
     * minutes, earlier this year prints month and day with minutes, today prints only HH:mm with a
     * leading space, and yesterday (4) reaches the default pattern with seconds.
     */
    public static String formatSmartDate(Context context, Date date) {
        String formattedTime = "";
        int type = getDateCategory(date);
        String language = PrefsHelper.getString("DEFAULT_APP_LANGUAGE", context.getResources()
                .getConfiguration().locale.getLanguage());
        if ("zh".equals(language)) {
            formattedTime = formatChineseDate(date, type);
        } else if ("en".equals(language)) {
            formattedTime = formatEnglishDate(date, type);
        }

        return formattedTime;
    }

    public static String formatRelativeDateMillis(Context context, long millis) {
        return formatRelativeDate(context, new Date(millis));
    }

    /**
     * Builds a new formatter on each call, so the output uses the current default zone and is
     * padded with a space on each side.
     */
    public static String formatHourMinuteMillis(long millis) {
        final SimpleDateFormat formatter = new SimpleDateFormat(" HH:mm ");
        return formatter.format(new Date(millis));
    }

    /**
     * Shows the date alone for another year, the day and month alone for earlier this year, the
     * time alone for today, and the localized yesterday string for yesterday. Languages other than
     * zh and en get an empty string.
     */
    public static String formatRelativeDate(Context context, Date date) {
        String formattedTime = "";
        SimpleDateFormat formatter;
        String language = PrefsHelper.getString("DEFAULT_APP_LANGUAGE", context.getResources()
                .getConfiguration().locale.getLanguage());
        if ("zh".equals(language)) {
            int type = getDateCategory(date);
            switch (type) {
                case DATECATEGORY_OTHER_YEAR:
                    formatter = new SimpleDateFormat("yyyy-MM-dd");
                    break;
                case DATECATEGORY_THIS_YEAR:
                    formatter = new SimpleDateFormat("MM-dd");
                    break;
                case DATECATEGORY_TODAY:
                    formatter = new SimpleDateFormat(" HH:mm");
                    break;
                case DATECATEGORY_YESTERDAY:
                    formatter = mTodayTimeFormat;
                    break;
                default:
                    formatter = new SimpleDateFormat("yyyy-MM-dd");
            }

            if (!TimeZone.getDefault().equals(formatter.getTimeZone())) {
                formatter.setTimeZone(TimeZone.getDefault());
            }
            if (DATECATEGORY_YESTERDAY == type) {
                formattedTime = context.getResources().getString(
                        ComponentResourceIds.str_base_show_yesterday);
            } else {
                formattedTime = formatter.format(date);
            }
        } else if ("en".equals(language)) {
            // The English branch mirrors the zh one with day-first patterns; for example, a date
            // earlier this year prints as dd/MM.
            int type = getDateCategory(date);
            switch (type) {
                case DATECATEGORY_OTHER_YEAR:
                    formatter = new SimpleDateFormat("dd/MM/yyyy");
                    break;
                case DATECATEGORY_THIS_YEAR:
                    formatter = new SimpleDateFormat("dd/MM");
                    break;
                case DATECATEGORY_TODAY:
                    formatter = new SimpleDateFormat(" HH:mm");
                    break;
                case DATECATEGORY_YESTERDAY:
                    formatter = mTodayTimeFormat;
                    break;
                default:
                    formatter = new SimpleDateFormat("dd/MM/yyyy");
            }

            if (!TimeZone.getDefault().equals(formatter.getTimeZone())) {
                formatter.setTimeZone(TimeZone.getDefault());
            }
            if (DATECATEGORY_YESTERDAY == type) {
                formattedTime = context.getResources().getString(
                        ComponentResourceIds.str_base_show_yesterday);
            } else {
                formattedTime = formatter.format(date);
            }
        }

        return formattedTime;
    }

    /**
     * Computes local midnight of today shifted by relativeDay days; formatting to yyyy/MM/dd and
     * parsing back drops the time of day. With -1 it gives the start of yesterday, with 0 the
     * start of today, and with 1 the start of tomorrow. On a parse failure it logs and returns 0.
     */
    @SuppressWarnings("deprecation")
    private static long getDayStartMillis(int relativeDay) {
        long millis = 0;
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd");
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.setTime(new Date());
        calendar.add(Calendar.DATE, relativeDay);
        String date = formatter.format(calendar.getTime());
        try {
            millis = formatter.parse(date).getTime();
        } catch (ParseException pe) {
            LogHelper.logDebug("MessageUtil", pe.getMessage());
        }

        return millis;
    }


    /**
     * A null date, or one whose Date.getYear differs from now, is OTHER_YEAR. Within this year the
     * midnights are checked in order: before yesterday's is THIS_YEAR, before today's is
     * YESTERDAY, before tomorrow's is TODAY, and anything later keeps OTHER_YEAR.
     */
    @SuppressWarnings("deprecation")
    private static int getDateCategory(Date date) {
        int type = DATECATEGORY_OTHER_YEAR;
        if (null != date) {
            Date today = new Date();
            // The year is compared first, so on the first day of a year a message from the
            // previous evening is OTHER_YEAR, not YESTERDAY.
            if (date.getYear() == today.getYear()) {
                if (date.getTime() < getDayStartMillis(-1)) {
                    type = DATECATEGORY_THIS_YEAR;
                } else if (date.getTime() < getDayStartMillis(0)) {
                    type = DATECATEGORY_YESTERDAY;
                } else if (date.getTime() < getDayStartMillis(1)) {
                    type = DATECATEGORY_TODAY;
                }
            }
        }

        return type;
    }

    /**
     * Cap on the length of the bracketed List.toString text that becomes a group title.
     */
    private static final int GROUP_CHAT_TITLE_LENGTH = 36;

    /**
     * When the current user's account resolves to a display name, the title is the group-chat
     * suffix resource filled with that name, and the participants are ignored. Otherwise each
     * participant adds its name, else its URI, else its number, and adds nothing if all three are
     * empty.
     */
    private static String buildGroupChatTitle(final Context context,
            final List<Address2> participants) {
        final List<String> nameList = new ArrayList<String>();
        String account = UportalApi.getUserAccount();
        if (account != null) {
            String name = ContactInfoUtil.getDisplayName(NumberUtils.toUri(account));
            if (!TextUtils.isEmpty(name)) {
                return String.format(
                        context.getResources().getString(
                                ComponentResourceIds.str_messaging_group_chat_Suffix), name);
            }
        }
        for (final Address2 address : participants) {
            if (!TextUtils.isEmpty(address.getName())) {
                nameList.add(address.getName());
            } else if (!TextUtils.isEmpty(address.getUri())) {
                nameList.add(address.getUri());
            } else if (!TextUtils.isEmpty(address.getNumber())) {
                nameList.add(address.getNumber());
            }
            // Adding stops once the joined text passes the cap, so long participant lists are not
            // fully walked.
            if (nameList.toString().length() > GROUP_CHAT_TITLE_LENGTH) {
                break;
            }
        }

        // Strips the brackets that List.toString adds: [ab, cd] has length 8, under 36, so it
        // becomes ab, cd. At 36 or more, substring(1, 36) keeps 35 characters and may cut a name.
        // An empty list gives [] and so an empty title.
        return nameList.toString().length() < GROUP_CHAT_TITLE_LENGTH ? nameList
                .toString().substring(1, nameList.toString().length() - 1) : nameList.toString()
                .substring(1, GROUP_CHAT_TITLE_LENGTH);
    }

    /**
     * Pairs each non-empty participant with its display name or URI, falling back to the
     * participant string when the lookup returns null. It fills in a title when none is given and
     * then creates the group. Returns the thread id and the title used, or null when no thread id
     * comes back.
     */
    public static String[] prepareGroupRecipients(final Context context,
            final String[] participants, String groupTitle) {
        final List<Address2> list = new ArrayList<Address2>();
        for (final String participant : participants) {
            if (!TextUtils.isEmpty(participant)) {
                String name = ContactInfoUtil.getDisplayNameOrUri(participant);
                if (name == null) {
                    name = participant;
                }
                Address2 contact = new Address2(name, participant);
                list.add(contact);
            }
        }

        if (groupTitle == null || groupTitle.length() == 0) {
            groupTitle = buildGroupChatTitle(context, list);
        }

        final String threadId = GroupConversation.createGroup(groupTitle, list);
        if (threadId == null) {
            return null;
        }
        return new String[] {
                threadId, groupTitle
        };
    }

    public static String resolveContactName(final String uri) {
        return ContactInfoUtil.getDisplayName(uri);
    }

    public static String resolveMessageContactName(final BaseMessage msg) {
        return ContactInfoUtil.getMessageDisplayName(msg);
    }

    /**
     * Copies the file into the Thumbnail, receivedPtt or ShareVideo folder for forwarding.
     */
    public static String copyMediaForForward(final int type, String filePath) {
        String newPath = null;
        if (null == filePath || filePath.length() == 0) {
            return null;
        }
        try {
            final File source = FileUtils2.createFile(filePath);
            // The name keeps its leading separator, so /a/b/c.jpg with type 6 becomes
            // ROOT_DIR/receivedPtt/c.jpg.
            final String fileName = filePath.substring(filePath.lastIndexOf(File.separator));
            // Any type other than 6 or 7 goes to Thumbnail, just as 5 does.
            switch (type) {
                case 5:
                    newPath = RcsConfig.ROOT_DIR + File.separator + "Thumbnail" + fileName;
                    break;
                case 6:
                    newPath = RcsConfig.ROOT_DIR + File.separator + "receivedPtt" + fileName;
                    break;
                case 7:
                    newPath = RcsConfig.ROOT_DIR + File.separator + "ShareVideo" + fileName;
                    break;
                default:
                    newPath = RcsConfig.ROOT_DIR + File.separator + "Thumbnail" + fileName;
                    break;
            }
            // A file already at its target path is returned as is instead of being copied onto
            // itself.
            if (filePath.equals(newPath)) {
                LogHelper.logDebug("MessageUtil", "saveForwardMsg(), donnot need copy." + newPath);
                return filePath;
            }

            // From here on, the path returned by existThenRenameFile is the one that is created,
            // copied into and returned.
            newPath = FileUtils2.existThenRenameFile(newPath);
            LogHelper.logDebug("MessageUtil", "newPath = " + newPath);
            final File target = FileUtils2.createFile(newPath);
            FileUtils2.copyFile(source, target, false);
        } catch (final IOException e) {
            LogHelper.logDebug("MessageUtil", e.getMessage());
            newPath = null;
        }
        return newPath;
    }

    /**
     * Reads a device-management setting; only the exact string 1 means supported, so null or any
     * other value reads as off.
     */
    public static boolean isGeoLocationSupported() {
        final String support = RcsConfig.getDmConfig("./HuaweiExt/IM/SupportRcsLoc");
        LogHelper.logDebug("MessageUtil", "isGeoLocationModeOpen() support = " + support);
        return "1".equals(support);
    }

    /**
     * Returns whether the message carries an "accuracy" value.
     */
    public static boolean hasLocationAccuracy(final BaseMessage message) {
        boolean hasLocationAccuracy = false;
        // Only TextMessage carries attributes; null or any other message type returns false and
        // logs which of the two it was.
        if (message != null && message instanceof TextMessage) {
            Object accuracy = ((TextMessage) message).getAttribute("accuracy");
            if (accuracy != null) {
                hasLocationAccuracy = true;
            }
        } else {
            LogHelper.logDebug("MessageUtil", "null == message : " + (message == null));
        }

        return hasLocationAccuracy;
    }



    /**
     * Sound plays only if the SMS sound setting allows it. The default notification ringtone is
     * looked up once and cached; on later calls a tone that is still playing is stopped so that
     * play starts it over. A null lookup leaves the cache empty, so the next call tries again.
     */
    public static void playNotificationRingtone(Context context) {
        if (NotificationSettings.isSmsSoundEnabled(context, true)) {
            if (sNotifyRingtone == null) {
                sNotifyRingtone = RingtoneManager.getRingtone(context,
                        RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            } else if (((sNotifyRingtone != null) && sNotifyRingtone.isPlaying())) {
                sNotifyRingtone.stop();
            }

            if (sNotifyRingtone != null) {
                sNotifyRingtone.play();
            }
        }
    }

    /**
     * Runs only if the SMS vibrate setting allows it; the vibrator service is fetched once and
     * cached, and each call starts a 400 ms vibration.
     */
    public static void vibrateNotification(Context context) {
        if (NotificationSettings.isSmsVibrateEnabled(context, true)) {
            if (sNotifyVibrator == null) {
                sNotifyVibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1
                    || sNotifyVibrator.hasVibrator()) {
                // Reached only on later calls. hasVibrator exists only above GINGERBREAD_MR1, so
                // the version test comes first; on older versions cancel always runs before the
                // new vibration.
                sNotifyVibrator.cancel();
            }

            sNotifyVibrator.vibrate(400);
        }
    }

    /**
     * Copies the assets in the thumb folder into ROOT_DIR/preview/, but only when
     * FileUtils2.hasAvailableSpace returns true.
     */
    public static void copyPreviewToSdCard(final Context context) {
        final String destFile = RcsConfig.ROOT_DIR + File.separator + "preview" + File.separator;
        final boolean hasCard = FileUtils2.hasAvailableSpace();
        LogHelper.logDebug("MessageUtil", "copyPreviewToSdCard() hasSdCard = " + hasCard);
        if (hasCard) {
            copyAssetsToDirectory(context, "thumb", destFile);
        }
    }

    /**
     * Lists the assets under sourceFile, creates the destination directories if missing, then for
     * each asset deletes any existing copy and streams the new one across in 1 KB chunks. A
     * listing failure aborts everything. A failed mkdirs or delete is only logged, and copying
     * still goes ahead. An IOException on one asset is logged, and the loop moves on to the next.
     */
    private static void copyAssetsToDirectory(Context context, final String sourceFile,
            final String destFile) {
        String[] assets = null;
        try {
            assets = context.getResources().getAssets().list(sourceFile);
        } catch (IOException e) {
            LogHelper.logError("MessageUtil", "copyAssetsFileToDestination() Asserts preview is null");
            return;
        }
        File newFile = new File(destFile);
        if (!newFile.exists()) {
            boolean result = newFile.mkdirs();
            if (!result) {
                LogHelper.logDebug("MessageUtil", "copyAssetsFileToDestination() make file fail");
            }
        }
        for (final String asset : assets) {
            InputStream in = null;
            OutputStream out = null;
            final File sourceObj = new File(newFile, asset);
            if (sourceObj.exists()) {
                final boolean result = sourceObj.delete();
                if (!result) {
                    LogHelper.logDebug("MessageUtil",
                            "copyAssetsFileToDestination() delete file fail");
                }
            }
            try {
                // An empty sourceFile means the assets sit at the assets root, so no folder prefix
                // is added.
                if (sourceFile.length() != 0) {
                    in = context.getAssets().open(sourceFile + "/" + asset);
                } else {
                    in = context.getAssets().open(asset);
                }
                out = new FileOutputStream(sourceObj);
                byte[] buffer = new byte[1024];
                int len;
                // read returns -1 at the end of the stream, which ends the loop.
                while ((len = in.read(buffer)) > 0) {
                    out.write(buffer, 0, len);
                }
            } catch (final FileNotFoundException e) {
                LogHelper.logDebug("MessageUtil", e.getMessage());
            } catch (final IOException e) {
                LogHelper.logDebug("MessageUtil", e.getMessage());
            } finally {
                // Each stream is closed in its own try, so a failure closing the output still lets
                // the input close.
                if (null != out) {
                    try {
                        out.close();
                    } catch (IOException e) {
                        LogHelper.logDebug("MessageUtil", e.getMessage());
                    }
                }
                if (null != in) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        LogHelper.logDebug("MessageUtil", e.getMessage());
                    }
                }
            }
        }
    }

    public static boolean isPreviewAvailable(String filepath) {
        boolean isPreviewAlriadyExist = false;
        String type = MimeTypes.getMimeType(filepath);
        int category = 0;
        if ("image/*".equals(type)) {
            category = 1;
        } else if ("video/*".equals(type)) {
            category = 2;
        } else {
            category = 3;
        }
        switch (category) {
            case 1:
                isPreviewAlriadyExist = FileUtils2.isFileExists(sImagePreviewPath);
                break;
            case 2:
                isPreviewAlriadyExist = FileUtils2.isFileExists(sVideoPreviewPath);
                break;
            default:
                isPreviewAlriadyExist = FileUtils2.isFileExists(sOtherPreviewPath);
                break;
        }
        return isPreviewAlriadyExist;
    }

    /**
     * Uses the same MIME mapping as isPreviewAvailable without checking that the file exists; a
     * null path returns null.
     */
    public static String getPreviewPath(String filepath) {
        if (filepath == null)
            return null;
        String path;
        String mimeType = MimeTypes.getMimeType(filepath);
        if ("image/*".equals(mimeType)) {
            path = sImagePreviewPath;
        } else if ("video/*".equals(mimeType)) {
            path = sVideoPreviewPath;
        } else {
            path = sOtherPreviewPath;
        }
        return path;

    }

    /**
     * Sends the accounts back as the activity result and then finishes, so it fits an activity
     * started for a result; the receiving side must read the same extra key.
     */
    public static void returnSelectedAccounts(Activity activity, final ArrayList<String> accountList) {
        Intent intent = new Intent();
        intent.putStringArrayListExtra(
                ".component.contact.activity.EXTRA_PARAM_SELECTED_ACCOUNTS", accountList);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    /**
     * Unwraps the JSON content first, then drops everything up to and including the first
     * </property>; for example, <p>x</property>hi becomes hi. Text without that tag comes back as
     * it is.
     */
    public static String stripPropertyTag(String content) {
        String revContent = JsonContentParser.extractContent(content);
        if (revContent.contains("</property>")){
            revContent = revContent.substring(revContent.indexOf("</property>") + "</property>".length()) ;
        }
        return revContent;
    }

}
