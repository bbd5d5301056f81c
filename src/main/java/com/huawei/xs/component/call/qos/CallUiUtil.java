/*
 * Static helpers that turn a call peer's number or SIP URI into what the call screen shows. They
 * cover normalized numbers, a URI read back from the call content provider, number comparison that
 * tolerates a country calling code, and contact names, photos or entries. They keep no state
 * beyond the two constants that address the call provider, so each call stands alone and needs no
 * setup order.
 */
package com.huawei.xs.component.call.qos;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.huawei.rcs.call.CallApi;
import com.huawei.rcs.call.CallSession;
import com.huawei.rcs.contact.ContactSummary;
import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.DrawableResourceIds;
import com.huawei.xs.component.base.util.CountryCodes;
import com.huawei.xs.component.base.itf.contact.ContactServiceDelegate;
import com.huawei.xs.component.base.service.ContactInfoUtil;
import com.huawei.xs.component.call.service.CallerInfo;
import com.huawei.xs.widget.base.util.PhoneUtil;

import java.util.List;
import java.util.Locale;

/**
 * util for call UI,to deal with icons,texts etc.
 */
public final class CallUiUtil {

    /**
     * Authority of the call content provider; CALLS_URI below is built from it once, at class
     * load, so reassigning this field later leaves CALLS_URI unchanged.
     */
    protected static String PROVIDER_AUTHORITY = "com.huawei.rcs.call.provider";

    protected static Uri CALLS_URI = Uri.parse("content://" + PROVIDER_AUTHORITY + "/calls");

    /**
     * format number to default style.
     */
    public static String formatNumber(String originNumber) {
        // Input that PhoneUtil does not take for a phone number, such as a SIP URI, is returned
        // unchanged; phone numbers pass through PhoneUtil.stripSeparators.
        String newNumber = originNumber;
        if (PhoneUtil.isPhoneNumber(originNumber)) {
            newNumber = PhoneUtil.stripSeparators(originNumber);
        }
        return newNumber;
    }

    /**
     * Returns the first non-empty pai_sip_uri among the newest rows whose sip_uri equals the
     * argument, or null for empty input, no match, a null cursor or any exception.
     */
    public static String getCallUriByProvider(Context context, String callSessinUri) {

        Cursor cursor = null;
        try {

            if (TextUtils.isEmpty(callSessinUri)) {
                return null;
            } else {
                long now = System.currentTimeMillis();

                String[] projections = new String[] {
                    "sip_uri", "pai_sip_uri", "pai_uri"
                };
                // Rows are matched on the exact sip_uri and ordered newest first by date, so the
                // most recent call is checked first.
                String selection = "sip_uri = ?";
                String[] selectionArgs = new String[] {
                    callSessinUri
                };
                String sortOrder = "date DESC";

                cursor = context.getContentResolver().query(CALLS_URI, projections, selection, selectionArgs, sortOrder);
                // moveToFirst fails on an empty result, which skips the loop and returns null.
                if (cursor != null && cursor.moveToFirst()) {
                    int rowCount = 0;
                    do {
                        if (cursor.getCount() <= 0) {
                            break;
                        }
                        String sipUri = cursor.getString(cursor.getColumnIndexOrThrow("sip_uri"));
                        String paiSipUri = cursor.getString(cursor.getColumnIndexOrThrow("pai_sip_uri"));
                        String paiUri = cursor.getString(cursor.getColumnIndexOrThrow("pai_uri"));
                        LogHelper.logDebug("XSCallUtil", "getCallUriByProvider callSessionUri = " + callSessinUri + " : sip_uri = " + sipUri + " , pai_sip_uri = " + paiSipUri + " , pai_uri = " + paiUri);
                        long end = System.currentTimeMillis();
                        LogHelper.logDebug("XSCallUtil", "getCallUriByProvider time = " + (end - now));
                        // rowCount counts rows examined. After the fifth row without a pai_sip_uri
                        // the search stops, even if more rows exist.
                        rowCount++;
                        // Example: rows whose pai_sip_uri is empty, empty, then "x" return "x" on
                        // the third row; five empty rows in a row return null without a sixth
                        // being read.
                        if (TextUtils.isEmpty(paiSipUri)) {
                            if (rowCount < 5) {
                                if (!cursor.moveToNext()) {
                                    break;
                                }
                            } else {
                                break;
                            }
                        } else {
                            // Returning from inside try still runs the finally block, so the
                            // cursor is closed on every path.
                            return paiSipUri;
                        }
                    } while (true);
                }
                return null;
            }
        } catch (Exception e) {
            // Any failure, such as a missing column reported by getColumnIndexOrThrow, is printed
            // and ends in the null return below.
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * Returns false when either number is empty. The calling code comes from the SIM's country
     * ISO, or from the "CN" prefix when the SIM reports no ISO code.
     */
    public static boolean isSameNumber(Context context, String oldNumber, String curNumber) {
        boolean isSameNumber = false;
        Context appContext = context.getApplicationContext();
        String coutryCode = "";
        TelephonyManager tm = (TelephonyManager) appContext.getSystemService(Context.TELEPHONY_SERVICE);
        String simCountryIso = tm.getSimCountryIso();
        if (simCountryIso != null && simCountryIso.length() > 0) {
            // getSimCountryIso gives a lower-case ISO code, which is upper-cased before the
            // country lookup.
            simCountryIso = simCountryIso.toUpperCase(Locale.getDefault());
            String simCountry = CountryCodes.getCountryName(appContext, simCountryIso);
            coutryCode = CountryCodes.getCallingCode(appContext, simCountry);
        } else {
            coutryCode = CountryCodes.getCountryPrefix("CN");
        }
        if (!TextUtils.isEmpty(oldNumber) && !TextUtils.isEmpty(curNumber)) {
            if (TextUtils.isEmpty(coutryCode)) {
                // Without a calling code, only an exact match counts.
                isSameNumber = oldNumber.equals(curNumber) ? true : false;
            } else {
                String destNumberTmp = null;
                // With calling code c, an old number "c123" is compared both stripped ("123") and
                // whole, and an old "123" both as it is and as "c123"; curNumber is never altered.
                // For example, c = "86", old "86123" and cur "123" give true.
                if (oldNumber.startsWith(coutryCode)) {
                    int index = oldNumber.indexOf(coutryCode);
                    int curIndex = index + coutryCode.length();
                    destNumberTmp = oldNumber.substring(curIndex, oldNumber.length());
                } else {
                    destNumberTmp = oldNumber;
                    oldNumber = coutryCode + oldNumber;
                }
                isSameNumber = (destNumberTmp.equals(curNumber) || oldNumber.equals(curNumber)) ? true : false;
            }
        } else {
            isSameNumber = false;
        }
        return isSameNumber;
    }

    /**
     * Builds the caller info (number, name and photos) shown for a call.
     */

    public static CallerInfo buildCallContact(Context context, String incomingNumber, long callID) {

        CallerInfo callerInfo = new CallerInfo(incomingNumber);
        boolean isShowNum = false;
        // SIP URIs are shown by their user part, other numbers as given.
        if (ContactInfoUtil.isSipUri(incomingNumber)) {
            isShowNum = true;
        }
        // contacts check by sip uri.
        String contactNameOrNumber = "";
        contactNameOrNumber = ContactInfoUtil.getDisplayNameStrict(incomingNumber);
        if (TextUtils.isEmpty(contactNameOrNumber)) {
            // When no contact name matches, the live session's peer address is used, if a call
            // with this id still exists.
            CallSession callSession = CallApi.getCallById(callID);
            if ((callSession != null) && (callSession.getPeerAccount() != null)) {
                contactNameOrNumber = callSession.getPeerAccount().getAddress();
            }
        }

        // get head icon.
        int nameORdefaultResource = DrawableResourceIds.dial_audio_002_default_contact_head;
        if (TextUtils.isEmpty(contactNameOrNumber)) {
            nameORdefaultResource = DrawableResourceIds.dial_audio_002_stranger_avatar;
        }
        int strangerResource = DrawableResourceIds.dial_audio_002_stranger_avatar;

        String number = "";
        String name = "";
        Bitmap head = null;

        // With neither a contact name nor a peer address, the localized unknown-name string is
        // shown.
        if (TextUtils.isEmpty(contactNameOrNumber)) {
            name = context.getResources()
                          .getString(ComponentResourceIds.str_contact_type_unknown_name_002_001);
        } else {
            name = contactNameOrNumber;
        }

        if (!isShowNum) {
            number = incomingNumber;
        } else {
            number = ContactInfoUtil.extractUserPart(incomingNumber);
        }

        callerInfo.number = number;
        callerInfo.name = name;

        // largePhoto stays null when there is no avatar, while smallPhoto always receives a
        // bitmap: either the avatar or a drawable resource, which must be a BitmapDrawable for the
        // cast below to succeed.
        head = ContactInfoUtil.getAvatar(incomingNumber, context);
        callerInfo.largePhoto = head;

        if (head == null) {
            // The fallback is the stranger avatar when no name was found, and the default contact
            // head otherwise.
            if (TextUtils.isEmpty(contactNameOrNumber)) {
                head = ((BitmapDrawable) context.getResources()
                                                .getDrawable(strangerResource)).getBitmap();
            } else {
                head = ((BitmapDrawable) context.getResources()
                                                .getDrawable(nameORdefaultResource)).getBitmap();
            }
            callerInfo.smallPhoto = head;
        } else {
            callerInfo.smallPhoto = head;
        }

        return callerInfo;
    }

    /**
     * Searches contacts by sipUri, and retries with the country code stripped when a URI
     * containing "+" finds nothing.
     */
    public static ContactSummary findContact(Context context, String sipUri) {
        ContactSummary contactSummary = null;

        List<ContactSummary> contacts = ContactServiceDelegate.getInstance()
                                                              .searchContacts(context, sipUri);
        if ((contacts == null || contacts.size() == 0) && sipUri.contains("+")) {
            String strippedUri = CountryCodes.stripCountryCode(sipUri);
            contacts = ContactServiceDelegate.getInstance()
                                             .searchContacts(context, strippedUri);
        }

        if (contacts != null) {
            int count = contacts.size();
            if (count == 0) {
                return null;
            }
            // A single hit is returned without further checks; with several hits, the first whose
            // presence note equals the original sipUri wins, and if none matches, or the search
            // returned null, the result is null.
            if (count == 1) {
                return contacts.get(0);
            } else {
                for (int i = 0; i < count; i++) {
                    String imPi = contacts.get(i)
                                          .getPresenceNote();
                    if (imPi.equals(sipUri)) {
                        return contacts.get(i);
                    }
                }
            }
        }

        return contactSummary;
    }
}
