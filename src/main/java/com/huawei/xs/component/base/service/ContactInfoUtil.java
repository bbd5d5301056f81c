/*
 * Resolves what to show for a contact uri: display names, avatars, profile attributes and an email
 * address. Name lookups run in a fixed order. lookupDisplayName tries ContactCache's list,
 * ServiceRegistry for uris the server lacks, cached attribute 7 and stored names, and
 * lookupContactName then tries EAB. The public name getters differ only in their fallback when
 * both fail. Names found in EAB or in a message's contact are written back with
 * ContactCache.putDisplayName, so later lookups hit the stored name.
 */
package com.huawei.xs.component.base.service;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;

import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.contact.ContactNumber;
import com.huawei.rcs.contact.ContactProfile;
import com.huawei.rcs.core.NumberUtils;
import com.huawei.rcs.eab.Contact;
import com.huawei.rcs.eab.ContactSummary;
import com.huawei.rcs.eab.EabApi;
import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.message.BaseMessage;
import com.huawei.xs.component.base.itf.contact.UcContact;
import com.huawei.xs.component.base.util.StringUtil;

import java.util.regex.Pattern;

public class ContactInfoUtil {

    /**
     * TAG
     */
    private static final String TAG = ContactInfoUtil.class.getSimpleName();

    /**
     * getDisplayName
     * 
     * @param uri uri
     * @param defaultName defaultName
     * @return String
     */
    public static String getDisplayName(String uri, String defaultName) {
        return resolveDisplayName(uri, defaultName, true);
    }

    /**
     * getDisplayName
     * 
     * @param uri uri
     * @return String
     */
    public static String getDisplayName(String uri) {
        return resolveDisplayName(uri, null, true);
    }

    /**
     * 获取用户展示名, 展示名为空时不再使用uri转换
     * 
     * @param uri uri
     * @return String
     */
    public static String getDisplayNameStrict(String uri) {
        return resolveDisplayName(uri, null, false);
    }

    /**
     * resolveDisplayName
     * 
     * @param uri uri
     * @param defaultName defaultName
     * @param withDefault withDefault
     * @return String
     */
    private static String resolveDisplayName(String uri, String defaultName, boolean withDefault) {
        // An empty or null uri yields "" without any lookup.
        if (TextUtils.isEmpty(uri)) {
            return "";
        }

        String name = null;
        // calleeUri is the NumberUtils form used for the phone cache, stored names and EAB, while
        // findContact and ServiceRegistry receive the raw uri.
        String calleeUri = NumberUtils.toUri(uri);

        // 尝试通过uri获取联系人展示名
        name = lookupDisplayName(uri, calleeUri);

        // Fallbacks in order: the EAB name, then the caller's defaultName, then the raw uri
        // itself.
        if (TextUtils.isEmpty(name)) {
            name = lookupContactName(calleeUri);
        }

        if (TextUtils.isEmpty(name) && !TextUtils.isEmpty(defaultName)) {
            name = defaultName;
        }

        if (TextUtils.isEmpty(name)) {
            name = uri;
        }

        // 展示名为空,尝试去UriUser部分
        name = extractUserPart(name);
        if (withDefault && TextUtils.isEmpty(name)) {
            LogHelper.logDebug(TAG, "displayName all null, use uri to convert");
            name = extractUserPart(calleeUri);
        }

        return StringUtil.decodeHtmlEntities(name);
    }

    /**
     * Like getDisplayName, but returns null when neither the cache nor EAB has a name (yet "" for
     * an empty uri), and a found name is not cut to its user part.
     */
    public static String getDisplayNameOrNull(String uri) {
        if (TextUtils.isEmpty(uri)) {
            return "";
        }

        String name = null;
        String calleeUri = NumberUtils.toUri(uri);

        // 尝试通过uri获取联系人展示名
        name = lookupDisplayName(uri, calleeUri);

        if (TextUtils.isEmpty(name)) {
            name = lookupContactName(calleeUri);
        }

        if (TextUtils.isEmpty(name)) {
            return null;
        }

        return StringUtil.decodeHtmlEntities(name);
    }

    /**
     * getDisplayNameOrUri
     * 
     * @param uri uri
     * @return String
     */
    public static String getDisplayNameOrUri(String uri) {
        if (TextUtils.isEmpty(uri)) {
            return "";
        }

        String calleeUri = NumberUtils.toUri(uri);

        // 尝试通过uri获取联系人展示名
        String name = lookupDisplayName(uri, calleeUri);

        if (TextUtils.isEmpty(name)) {
            name = lookupContactName(calleeUri);
        }

        // The fallback is the user part of the normalized uri; a name that was found is returned
        // whole, not cut.
        if (TextUtils.isEmpty(name)) {
            name = extractUserPart(calleeUri);
        }

        return StringUtil.decodeHtmlEntities(name);
    }

    /**
     * getDisplayNameOrNumber
     * 
     * @param uri uri
     * @return String
     */
    public static String getDisplayNameOrNumber(String uri) {
        if (TextUtils.isEmpty(uri)) {
            return "";
        }

        String calleeUri = NumberUtils.toUri(uri);

        // 尝试通过uri获取联系人展示名
        String name = lookupDisplayName(uri, calleeUri);

        if (TextUtils.isEmpty(name)) {
            name = lookupContactName(calleeUri);
        }

        // Unlike getDisplayNameOrUri, the fallback is the whole normalized uri, and whichever name
        // results is cut to its user part next.
        if (TextUtils.isEmpty(name)) {
            name = calleeUri;
        } 
        
        name = extractUserPart(name);
        return StringUtil.decodeHtmlEntities(name);
    }

    /**
     * getMessageDisplayName
     * 
     * @param msg 消息
     * @return String
     */
    public static String getMessageDisplayName(BaseMessage msg) {
        // A null message gives null, unlike the "" returned when the message has neither uri nor
        // number.
        if (msg == null)
            return null;

        // The contact's uri is preferred; its number is used only when the uri is empty.
        String uri = msg.getContact().getUri();
        if (TextUtils.isEmpty(uri)) {
            uri = msg.getContact().getNumber();
        }

        if (TextUtils.isEmpty(uri)) {
            return "";
        }

        // A uri containing neither "tel:" nor "+86" anywhere gets "+86" prepended, so "1001"
        // becomes "+861001" before normalization.
        if (!TextUtils.isEmpty(uri) && (!uri.contains("tel:") && !uri.contains("+86"))) {
            uri = "+86" + uri;
        }

        String calleeUri = NumberUtils.toUri(uri);

        String name = lookupDisplayName(uri, calleeUri);

        if (TextUtils.isEmpty(name)) {
            name = lookupContactName(calleeUri);
        }

        if (TextUtils.isEmpty(name)) {
            // The sender name carried by the message is the last real name tried. It is stored
            // under calleeUri so later lookups find it through getStoredName.
            name = msg.getContact().getDisplayName();
            if (!TextUtils.isEmpty(name)) {
                ContactCache.getInstance().putDisplayName(calleeUri, name);
            }
        }

        // With no name at all, the normalized uri is used and then cut to its user part.
        if (TextUtils.isEmpty(name)) {
            name = calleeUri;
        }

        // 去UriUser部分
        name = extractUserPart(name);
        return StringUtil.decodeHtmlEntities(name);
    }

    /**
     * lookUpDisplayName
     * 
     * @param uri uri
     * @param calleeUri calleeUri
     * @return String
     */
    private static String lookupDisplayName(String uri, String calleeUri) {
        String displayName = null;
        // 首先通过uri从缓存的联系人中取展示名
        ContactSummary contactSummary = ContactCache.getInstance().findContact(uri);
        // A contact that findContact finds for the raw uri wins, and its getUri value is returned
        // as the name.
        if (contactSummary != null && contactSummary.getUri() != null) {
            displayName = contactSummary.getUri();
        } else {
            // Only reached with a null calleeUri; every caller in this class passes
            // NumberUtils.toUri(uri).
            if (calleeUri == null) {
                calleeUri = NumberUtils.toUri(uri);
            }
            // uri在服务器上不存在时，从本地获取名称
            if (ServiceRegistry.isRegistered(uri) && ServiceRegistry.getService(uri) == null) {
                // Reached only for uris ServiceRegistry has registered but holds no service for;
                // its stored name is tried first.
                LogHelper.logDebug("ContactInfoUtil", "uri not found on server, uri ==>" + uri);
                displayName = ServiceRegistry.getName(uri);

                if (TextUtils.isEmpty(displayName)) {
                    // With no registry name, uris starting with "sip:+861" or "sip:1" fall back to
                    // the normalized number of the ContactApi contact for that uri.
                    if (uri.startsWith("sip:+861") || uri.startsWith("sip:1")) {
                        displayName = ContactApi.getContactByNumber(uri).getNormalizedNumber();
                    }
                }

                // A name found here is returned at once, skipping the phone cache and the stored
                // names.
                if (!TextUtils.isEmpty(displayName)) {
                    return displayName;
                }
            }

            // 通过uri从号码缓存中取联系人名称
            ContactNumber contactNumber = ContactCache.getInstance().getPhone(calleeUri);
            // Next comes the cached ContactNumber for calleeUri: attribute 7 of its profile is the
            // name when present, else the name stored by putDisplayName.
            ContactProfile attr = (contactNumber == null) ? null : contactNumber.getAttributes();
            displayName = (attr == null) ? null : attr.getValue(7);
            if (TextUtils.isEmpty(displayName)) { // 如果为空，读取已保存的展示名
                displayName = ContactCache.getInstance().getStoredName(calleeUri);
            }
        }
        return displayName;
    }

    /**
     * 根据calleeUri从eab联系人表中取用户展示名
     * 
     * @param calleeUri
     * @return
     */
    private static String lookupContactName(String calleeUri) {

        String displayName = null;
        // The EAB summary's getUri value is tried first, then the name of the EAB contact that
        // matches calleeUri.
        ContactSummary summary = EabApi.getContactSummary(calleeUri);
        displayName = summary == null ? null : summary.getUri();
        if (TextUtils.isEmpty(displayName)) { // 如果为空，从匹配该uri的联系人信息中取名称
            com.huawei.rcs.eab.Contact contact = EabApi.getContact(calleeUri);
            if (contact != null)
                displayName = contact.getName();
        }
        // A found name is stored in ContactCache, so the next lookupDisplayName for this uri
        // returns it from getStoredName without reaching EAB.
        if (!TextUtils.isEmpty(displayName))
            ContactCache.getInstance().putDisplayName(calleeUri, displayName);
        return displayName;
    }

    /**
     * isSipUri
     * 
     * @param uri String
     * @return boolean
     */
    public static boolean isSipUri(String uri) {
        if (TextUtils.isEmpty(uri)) {
            return false;
        }
        String regEx = "sip:(.*)@(.*)";
        return Pattern.matches(regEx, uri);
    }

    /**
     * extractUserPart
     * 
     * @param uri uri
     * @return String
     */
    public static String extractUserPart(String uri) {
        if (TextUtils.isEmpty(uri)) {
            return "";
        }

        if (Pattern.matches("(.*)@(.*).cn", uri) || Pattern.matches("sip:(.*)@(.*)", uri)) {
            uri = removeSipPrefix(uri);
            if (!TextUtils.isEmpty(uri)) {
                int index = uri.indexOf("@");
                return (-1 != index) ? uri.substring(0, index) : uri;

            } else {
                return "";
            }
        } else {
            return uri;
        }
    }

    /**
     * The domain part of a SIP uri: "sip:1001@example.com" gives "example.com". A uri without
     * "@" gives "".
     */
    public static String getSipDomain(String uri) {
        // Null or empty input also gives "" because the index stays -1; otherwise all text after
        // the first "@" is returned.
        int index = TextUtils.isEmpty(uri) ? -1 : uri.indexOf('@');
        return (-1 == index) ? "" : uri.substring(index + 1);
    }

    /**
     * removeSipPrefix
     * 
     * @param uri
     * @return
     */
    public static String removeSipPrefix(String uri) {
        // Returns null rather than "" for empty input, and removes every occurrence of "sip:", not
        // just a leading one.
        return TextUtils.isEmpty(uri) ? null : uri.replace("sip:", "");
    }

    /**
     * removeTelPrefix
     * 
     * @param uri
     * @return
     */
    public static String removeTelPrefix(String uri) {
        // Every "tel:" is removed, along with everything from the first ";". So
        // "tel:+861001;phone-context=x" gives "+861001", and empty input gives "".
        String newUri = TextUtils.isEmpty(uri) ? null : uri.replace("tel:", "");

        if (!TextUtils.isEmpty(newUri)) {
            int index = newUri.indexOf(";");
            return (-1 != index) ? newUri.substring(0, index) : newUri;
        } else {
            return "";
        }
    }

    /**
     * getBitmapByResourceId
     * 
     * @param context Context
     * @param uri String
     * @param defaultResId int
     * @return bitmap
     */
    public static Bitmap getAvatar(Context context, String uri, int defaultResId) {
        // When no avatar is found the default resource is used; it must be a bitmap drawable, or
        // the cast throws ClassCastException.
        Bitmap bm = getAvatar(uri, context);
        if (bm == null) {
            Resources res = context.getResources();
            BitmapDrawable bmpDraw = (BitmapDrawable) res.getDrawable(defaultResId);
            bm = bmpDraw.getBitmap();
        }
        return bm;
    }

    /**
     * getAvatar
     * 
     * @param uri
     * @return Bitmap
     */
    public static Bitmap getAvatar(String uri, Context context) {
        Bitmap bitmap = null;

        // 如果sip 号则直接从号码缓存里面取
        if (isSipUri(uri)) {
            // Only sip uris are looked up in the phone cache, with the raw uri as the key.
            ContactNumber phone = ContactCache.getInstance().getPhone(uri);
            if (phone != null) {
                bitmap = phone.getPhoto();
            }
        }
        // Any uri without a cached photo, sip or not, goes to ServiceRegistry.getBitmap.
        if (bitmap == null) {
            // 如果头像信息为空则从ServiceRegistry再尝试一次
            bitmap = ServiceRegistry.getBitmap(uri, context);
        }

        return bitmap;
    }

    /**
     * 获取联系人附加信息(类型7)
     * 
     * @param uri uri
     * @return String
     */
    public static String getContactDetail(String uri) {
        ContactProfile attr = getContactProfile(uri);
        return (attr == null) ? null : attr.getValue(7);
    }

    /**
     * 获取联系人附加信息(类型0)
     * 
     * @param uri uri
     * @return String
     */
    public static String getContactDetailZero(String uri) {
        ContactProfile attr = getContactProfile(uri);
        return (attr == null) ? null : attr.getValue(0);
    }

    /**
     * getContactProfile
     * 
     * @param uri uri
     * @return the cached number's attributes, or null
     */
    private static ContactProfile getContactProfile(String uri) {
        // The raw uri is the phone-cache key here, not its normalized form, so an entry put under
        // a normalized key is found only when the caller passes that form.
        ContactNumber contactNumber = ContactCache.getInstance().getPhone(uri);
        return (contactNumber == null) ? null : contactNumber.getAttributes();
    }

    /**
     * getContactTitle
     * 
     * @param rawUri uri
     * @return String
     */
    public static String getContactTitle(String rawUri) {
        if (TextUtils.isEmpty(rawUri)) {
            return "";
        }
        String emailAddress = "";
        // Yields an email address. It comes from the EAB contact for the normalized uri, or else
        // from the cached summary wrapped in a UcContact whose uri is looked up in EAB; "" when
        // neither exists.
        String uri = NumberUtils.toUri(rawUri);
        if (!TextUtils.isEmpty(uri)) {
            Contact customContact = EabApi.getContact(uri);
            if (customContact != null) {
                emailAddress = customContact.getEmail();
            } else {
                ContactSummary contactSummary = ContactCache.getInstance().findContact(uri);
                if (contactSummary != null) {
                    UcContact contact = new UcContact(contactSummary);
                    Contact contactByOwnUri = EabApi.getContact(contact.uri);
                    if (contactByOwnUri != null) {
                        emailAddress = contactByOwnUri.getEmail();
                    }
                }
            }
        }
        return emailAddress;
    }

}
