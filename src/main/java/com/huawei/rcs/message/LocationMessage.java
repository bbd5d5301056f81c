/*
 * Handles a location message whose subject text carries a map link. Each time the subject is set,
 * the coordinates, title and subtitle are read out of it and kept in fields. reSend builds a new
 * link from those fields and hands it to MessagingManager, taking a one-to-one or a group path
 * depending on the chat type. Equality and hashing come from BaseMessage.
 */
package com.huawei.rcs.message;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.rcs.address.Address2;
import com.huawei.sci.SciLog;

/**
 * Location Message class.
 */
public final class LocationMessage extends BaseMessage {

    /**
     * Both coordinates stay 0 until a subject with a parsable "lat,lng" pair is set, and they go
     * back to 0 when parsing fails.
     */
    private double longitude;
    private double latitude;

    /**
     * Stays null when the subject has no matching key.
     */
    private String subTitle;
    private String title;

    protected LocationMessage(long key, boolean incoming, Address2 contact,
            String subject, String chatId, int status, int mmsType) {
        super(key, incoming, contact, subject, chatId, status, mmsType);

    }

    /**
     * Reads the coordinates, title and subtitle from the map link in the subject.
     * @param str
     */
    @Override
    protected final void setSubject(String str) {
        // The base class gets the raw subject first, so it keeps the text even when parsing below
        // returns early.
        super.setSubject(str);
        if (!TextUtils.isEmpty(str)) {
            String key = "http://maps.google.com/?q=";
            int index = str.indexOf(key);
            String lat;
            // Without the map prefix the coordinates are left unchanged, but title and subtitle
            // are still extracted further down.
            if (index >= 0) {
                lat = str.substring(index + key.length());
                if (TextUtils.isEmpty(lat)) {
                    // An empty value after the prefix ends the method, so title and subtitle are
                    // not extracted in this case.
                    return;
                }
                // Everything from the first & onward is cut off. For example,
                // "...?q=12.5,45.25&version=1.0&title=Home" leaves "12.5,45.25".
                index = lat.indexOf("&");
                if (index >= 0) {
                    lat = lat.substring(0, index);
                }

                // A comma at position 0 (such as ",45") skips parsing. Parts after a second comma
                // are ignored. For "12.5," split gives one element, strs[1] throws, and the catch
                // resets both values to 0.
                if (lat.indexOf(",") > 0) {
                    String[] strs = lat.split(",");
                    try {
                        latitude = Double.parseDouble(strs[0]);
                        longitude = Double.parseDouble(strs[1]);
                    } catch (Exception e) {
                        SciLog.e(TAG, "parse to double exception:" + e.getMessage());
                        latitude = 0;
                        longitude = 0;
                    }

                }
            }
            // The two keys are searched in the whole subject and do not depend on the coordinates
            // being parsed. "&title=" never matches inside "&subTitle=" because the letters before
            // "title" differ.
            subTitle = extractParam(str, "&subTitle=");
            title = extractParam(str, "&title=");
        }
        
    }

    /**
     * extract params from str.
     * @param str
     * @param key
     * @return subTitle/title
     */
    private static String extractParam(String str, String key){
        // The value runs up to the next & or the end. An & right after the key gives an empty
        // value, so "&title=&x=1" gives "". Every "null" substring is then removed, so "Home null"
        // becomes "Home ".
        String subTitle = null;
        // Only the first occurrence of the key is used.
        int index = str.indexOf(key);
        if (index >= 0) {
            subTitle = str.substring(index + key.length());
            index = subTitle.indexOf("&");
            if (index >= 0) {
                subTitle = subTitle.substring(0, index);
            }
            subTitle = subTitle.replace("null", "");

        }
        // Null when the key is absent.
        return subTitle;
    }

    public final String getTitle() {
        return title;
    }

    public final String getSubTitle() {
        return subTitle;
    }

    /**
     * @param context
     * @see com.huawei.rcs.message.BaseMessage#reSend(android.content.Context)
     */
    @Override
    public final void reSend(Context context) {

        // The link is rebuilt from the parsed fields, not taken from the stored subject.
        // StringBuilder writes each double through Double.toString, so 12.5 gives "12.5" and an
        // unparsed 0 gives "0.0".
        StringBuilder loc = new StringBuilder();
        loc.append("http://maps.google.com/?q=");
        loc.append(latitude);
        loc.append(",");
        loc.append(longitude);
        loc.append("&version=1.0");

        // Title comes before subtitle, and each is appended only when non-empty.
        if (!TextUtils.isEmpty(title)) {
            loc.append("&title=");
            loc.append(title);
        }
        if (!TextUtils.isEmpty(subTitle)) {
            loc.append("&subTitle=");
            loc.append(subTitle);
        }
    
        long key = getKey();
        MessagingManager msgManager = MessagingManager.getInstance();

        // Nothing is sent when the message has no positive key or no MessagingManager instance
        // exists.
        if (key > 0 && msgManager != null) {
            // Chat type 1 resends to the contact's number along with the participant count. Type 2
            // looks up the thread id by message key and then the group name by thread id, and
            // sends nothing when no name is found. Any other type is ignored.
            switch (getChatType()) {
                case 1:{
                    msgManager.resendLocationMessage(getContact().getNumber(), loc.toString(), key, getParticipantCount());
                    break;
                }
                case 2: {

                    String name = ChatGroupStore.getChatGroupNameByThreadId(context,
                            GroupMessageTable.getThreadIdByMsgId(context, key));

                    if (name != null) {
                        msgManager.sendGroupLocationMessage(name, loc.toString(), key);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }

    /**
     * @return the longitude
     */
    public final double getLongitude() {
        return longitude;
    }

    /**
     * @return the latitude
     */
    public final double getLatitude() {
        return latitude;
    }

    /**
     * @see com.huawei.rcs.message.BaseMessage#equals(Object)
     */
    @Override
    public final boolean equals(Object o) {
        // Only what BaseMessage compares counts; the coordinates and titles take no part.
        return super.equals(o);
    }

    /**
     * @see com.huawei.rcs.message.BaseMessage#hashCode()
     */
    @Override
    public final int hashCode() {
        return super.hashCode();
    }

}
