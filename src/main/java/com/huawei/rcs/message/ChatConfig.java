/*
 * Keeps process-wide chat settings as string pairs in one static map, filled with defaults when
 * the class initializes. Callers write through setConfig and read through typed getters that parse
 * the stored string. dumpConfig first refreshes the multi-device flag from LoginApi, then logs
 * every entry.
 */
package com.huawei.rcs.message;

import android.text.TextUtils;

import com.huawei.rcs.login.LoginApi;
import com.huawei.sci.SciLog;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

final class ChatConfig {
    /**
     * Created in the static initializer before any setConfig call runs, since setConfig and every
     * getter dereference it.
     */
    private static HashMap configMap = null;

    /**
     * The body is empty, but calling it still forces class initialization, so the static defaults
     * get loaded.
     */
    static protected void initialize() {
    }

    static protected void dumpConfig() {
        // Replaces the default for this key with LoginApi's value. If that value is null,
        // setConfig logs it and keeps the old entry.
        setConfig("CFG_IS_SUPT_MULTI_DEV", LoginApi.getConfig(72, Integer.MAX_VALUE));
        for (Map.Entry entry : (Set<Map.Entry>) configMap.entrySet()) {
            SciLog.i("IM_ChatManager", "print key : " + entry.getKey() + " value : " + entry.getValue());
        }
    }

    static protected void setConfig(String key, String value) {
        if (TextUtils.isEmpty(key)) {
            SciLog.e("IM_ChatManager", " set key is empty");
            throw new IllegalArgumentException("IM_ChatManager set key is empty");
        } else if (value == null) {
            SciLog.e("IM_ChatManager", " set key is null");
        } else {
            configMap.put(key, value);
            SciLog.i("IM_ChatManager", " set key : " + key + " value : " + value);
        }
    }

    static protected String getConfigString(String key) {
        if (TextUtils.isEmpty(key)) {
            SciLog.e("IM_ChatManager", " getString key is empty");
            throw new IllegalArgumentException("IM_ChatManager getString key is empty");
        }
        // Returns null for a key that was never set.
        return (String) configMap.get(key);
    }

    static protected boolean getConfigBool(String key) {
        if (TextUtils.isEmpty(key)) {
            SciLog.e("IM_ChatManager", " getBool key is empty");
            throw new IllegalArgumentException("IM_ChatManager getBool key is empty");
        }
        String value = (String) configMap.get(key);
        // Only "1" and "0" are accepted; a missing key or any other text throws. Under the
        // defaults, CFG_SHOW_MEMBER_EXIT_GROUP gives true.
        if ("1".equals(value)) {
            return true;
        }
        if ("0".equals(value)) {
            return false;
        }
        SciLog.e("IM_ChatManager", " getBool value is invalid, key : " + key + " value : " + value);
        throw new IllegalArgumentException("IM_ChatManager getBool value is invalid, key : " + key + " value : " + value);
    }

    static protected int getConfigInt(String key) {
        if (TextUtils.isEmpty(key)) {
            SciLog.e("IM_ChatManager", " getInt key is empty");
            throw new IllegalArgumentException("IM_ChatManager getInt key is empty");
        }
        String value = (String) configMap.get(key);
        if (value != null) {
            // Integer.parseInt throws NumberFormatException on non-numeric text. Under the
            // defaults, CFG_THUMB_MAX_SIZE gives 10.
            return Integer.parseInt(value);
        }
        SciLog.e("IM_ChatManager", " getInt value is invalid, key : " + key + " value : " + value);
        throw new IllegalArgumentException("IM_ChatManager getInt value is invalid, key : " + key + " value : " + value);
    }

    static {
        configMap = null;
        // Must come before the setConfig calls below, because they put into this map.
        configMap = new HashMap<String, String>();
        setConfig("CFG_IS_SUPT_MULTI_DEV", "0");
        setConfig("CFG_IS_SUPT_CMS_BACKUP", "0");
        setConfig("CFG_THUMB_MAX_SIZE", "10");
        setConfig("CFG_SHOW_MEMBER_EXIT_GROUP", "1");
        setConfig("CFG_GET_MESSAGES_ORDER_BY_DATETIME", "0");
    }
}
