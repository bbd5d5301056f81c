/*
 * Cleans and compares phone numbers. It strips separator characters and rewrites numbers to the
 * fixed "+86" prefix using the "0" trunk prefix. URI building, URI comparison and the comparison
 * length are left to SciCfg.
 */
package com.huawei.rcs.core;

import android.content.Context;
import android.telephony.PhoneNumberUtils;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.huawei.sci.SciCfg;
import com.huawei.sci.SciLog;

public final class NumberUtils {
    private static String countryCodePrefix = "+86";
    private static String trunkPrefix = "0";

    /**
     * Returns null for a null or empty input. The "00"-plus-country-code test must run before the
     * trunk test, otherwise "0086123456" would lose only its first "0" and become "+86086123456"
     * instead of "+86123456". "0123456" becomes "+86123456", and numbers already starting with "+"
     * are left unchanged.
     */
    public static String formatToInternational(String number) {
        String result = null;
        if (TextUtils.isEmpty(number)) {
            SciLog.e(RcsConfig.TAG, "formatNumberToInternational number is empty");
            return result;
        }

        result = PhoneNumberUtils.stripSeparators(number.trim());

        String intCountryCode = "00" + countryCodePrefix.substring(1);

        if (result.startsWith(intCountryCode)) {
            result = countryCodePrefix + result.substring(intCountryCode.length());
        } else if ((trunkPrefix.length() > 0) && result.startsWith(trunkPrefix)) {
            result = countryCodePrefix + result.substring(trunkPrefix.length());
        } else if (!result.startsWith("+")) {
            result = countryCodePrefix + result;
        }

        return result;
    }

    /**
     * Removes only spaces, hyphens and parentheses, so "(010) 123-45" becomes "01012345"; a null
     * or blank input gives "".
     */
    public static String normalizeNumber(String number) {
        if (number == null || number.trim().equals("")) {
            return "";
        }
        number = number.replace(" ", "");
        number = number.replace("-", "");
        number = number.replace("(", "");
        number = number.replace(")", "");
        return number;
    }

    /**
     * True only for SIM_STATE_READY; every other SIM state gives false.
     */
    public static boolean isSimReady(Context context) {
        return TelephonyManager.SIM_STATE_READY == ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSimState();
    }

    public static String toUri(String nUriNumber) {
        if (TextUtils.isEmpty(nUriNumber)) {
            return null;
        }
        return SciCfg.adjustNumberToUriX(nUriNumber);
    }

    /**
     * Returns "" when nothing is left after normalization, without calling SciCfg.
     */
    public static String getUri(String number) {
        number = normalizeNumber(number);
        if (!TextUtils.isEmpty(number)) {
            return SciCfg.getOnlyUri(number);
        }
        return "";
    }

    /**
     * Both numbers are normalized first, so a formatted number such as "123-45" and a plain
     * "12345" reach SciCfg in the same form.
     */
    public static boolean isSameNumber(String number1, String number2) {
        return SciCfg.compareUri(normalizeNumber(number1), normalizeNumber(number2));
    }

    public static int getMaxUriLength() {
        return SciCfg.getMaxUriLenForCmp();
    }

    public static String formatNumber(String number) {
        return normalizeNumber(number);
    }

    /**
     * Numbers at least this long are matched by their last getMaxUriLength() digits.
     */
    public static int getMinMatchLength() {
        return getMaxUriLength();
    }

    /**
     * Keeps the last getMaxUriLength() characters; with a limit of 7, an 11-digit number keeps its
     * last 7, while shorter numbers are returned as they are. The number must not be null.
     */
    public static String getMatchSuffix(String number) {
        int length = getMaxUriLength();
        return number.length() > length ? number.substring(number.length() - length) : number;
    }
}
