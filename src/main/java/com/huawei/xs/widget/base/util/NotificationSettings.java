/*
 * Reads per-channel notification switches from the private setting_config preferences. Each method
 * checks the master key_notifications switch first: when it is off the result is false, otherwise
 * the value of that method's own channel key is returned. Missing keys default to true, so with no
 * saved settings, sound and vibration both report enabled.
 */
package com.huawei.xs.widget.base.util;

import android.content.Context;
import android.content.SharedPreferences;

public final class NotificationSettings {

    public static boolean isSmsSoundEnabled(Context context, boolean isSystem) {
        SharedPreferences sp = null;
        boolean isSMSSound = false;

        sp = context.getSharedPreferences("setting_config",
                android.content.Context.MODE_PRIVATE);
        boolean isNotification = sp.getBoolean("key_notifications", true);

        // Example: key_notifications false with key_notification_sms_sound true still returns
        // false.
        if (isNotification) {
            isSMSSound = sp.getBoolean("key_notification_sms_sound", true);
        }

        return isSMSSound;
    }

    public static boolean isSmsVibrateEnabled(Context context, boolean isSystem) {
        SharedPreferences sp = null;
        boolean isVibrate = false;

        sp = context.getSharedPreferences("setting_config",
                android.content.Context.MODE_PRIVATE);
        boolean isNotification = sp.getBoolean("key_notifications", true);

        if (isNotification) {
            isVibrate = sp.getBoolean("key_notification_sms_vibrate", true);
        }

        return isVibrate;
    }

    public static boolean isCallSoundEnabled(Context context, boolean isSystem) {
        SharedPreferences sp = null;
        boolean isCallSound = false;

        sp = context.getSharedPreferences("setting_config",
                android.content.Context.MODE_PRIVATE);
        boolean isNotification = sp.getBoolean("key_notifications", true);

        if (isNotification) {
            isCallSound = sp.getBoolean("key_notification_call_sound", true);
        }

        return isCallSound;
    }
}
