/*
 * Phone-number helpers: matching a number against the contact service number, filtering dialable
 * characters, checking a number's shape, stripping separators, reading SIM state and starting a
 * call. None of the methods keep state between calls.
 */
package com.huawei.xs.widget.base.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.telephony.PhoneNumberUtils;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.core.NumberUtils;
import com.huawei.rcs.log.LogHelper;

public final class PhoneUtil {
    /**
     * Spaces and hyphens are removed before NumberUtils.toUri, so "138 0000-1111" and
     * "13800001111" give the same result; null becomes "" so the later equals calls cannot throw.
     */
    private static String normalizeNumber(String number) {
        if (number == null) {
            return "";
        }
        return NumberUtils.toUri(number.replace(" ", "").replace("-", ""));
    }

    public static boolean isSecretaryNumber(String sNumber) {
        boolean bRet = false;
        String mSecretaryNumber;
        try {
            mSecretaryNumber = normalizeNumber(ContactApi.getServiceNumber());
        } catch (UnsatisfiedLinkError e) {
            LogHelper.logDebug("XSPhoneUtil", "isSecretaryNumber error.....");
            return bRet;
        }
        String saFormatNum = normalizeNumber(sNumber);
        // A match needs a non-empty service number, a non-empty raw input and equal normalized
        // forms; every other case is logged and returns false.
        if (TextUtils.isEmpty(mSecretaryNumber) || TextUtils.isEmpty(sNumber)
                || !mSecretaryNumber.equals(saFormatNum)) {
            LogHelper.logDebug("XSPhoneUtil", " number = " + sNumber + " mSecretaryNumber = " + mSecretaryNumber
                    + " saFormatNum = " + saFormatNum);
        } else {
            bRet = true;
        }
        return bRet;
    }

    /**
     * Keeps only the digits 0 to 9 and the characters '*', '+' and '#', in their original order;
     * for example "(010) 123-45#" gives "01012345#", and null gives "".
     */
    public static CharSequence extractDialDigits(CharSequence charSequence) {
        CharSequence dialDigits;
        if (charSequence != null) {
            StringBuilder sb = new StringBuilder();
            int length = charSequence.length();
            int i = 0;
            while (i < length) {
                String number = String.valueOf(charSequence.charAt(i));
                if (number.matches("[0-9]") || number.equals("*") || number.equals("+") || number.equals("#")) {
                    sb.append(number);
                }
                i++;
            }
            // The builder itself is returned as the CharSequence rather than a String copy.
            dialDigits = sb;
        } else {
            dialDigits = "";
        }
        return dialDigits;
    }

    /**
     * After '-', ' ' and '_' are removed, the rest must be an optional leading '+' followed by at
     * least one digit; "+86 138-0000" passes, while null, "" and "+" fail.
     */
    public static boolean isPhoneNumber(String number) {
        if ((number == null)
                || (!number.replace("-", "").replace(" ", "").replace("_", "").matches("\\+?[0-9]+"))) {
            return false;
        }
        return true;
    }

    /**
     * The same three separators as isPhoneNumber are removed; a null argument throws
     * NullPointerException.
     */
    public static String stripSeparators(String phoneNumber) {
        return phoneNumber.replace("-", "").replace(" ", "").replace("_", "");
    }

    public static boolean isSimReady(Context context) {
        // "phone" is the telephony service name; the result is true only in the READY state, so
        // absent, locked and unknown SIMs all give false.
        return TelephonyManager.SIM_STATE_READY == ((TelephonyManager) context.getSystemService("phone")).getSimState();
    }

    public static void dial(Context context, String phoneNumber) {
        Uri uri;
        if (PhoneNumberUtils.isGlobalPhoneNumber(phoneNumber)) {
            uri = Uri.parse("tel://" + phoneNumber);
        } else {
            uri = Uri.fromParts("tel", phoneNumber, "#");
        }
        if (uri != null) {
            // ACTION_CALL places the call directly and needs the CALL_PHONE permission.
            context.startActivity(new Intent("android.intent.action.CALL", uri));
        }
    }
}
