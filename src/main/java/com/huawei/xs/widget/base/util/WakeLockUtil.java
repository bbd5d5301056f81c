/*
 * Manages one static wake lock and checks the keyguard state. acquireWakeLock creates and acquires
 * a new lock from the power service. releaseWakeLock releases it only while it is held and then
 * clears the field. isKeyguardLocked reports whether the keyguard restricts input.
 */
package com.huawei.xs.widget.base.util;

import android.app.KeyguardManager;
import android.content.Context;
import android.os.PowerManager;

public final class WakeLockUtil {
    public static void acquireWakeLock(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService("power");
        // Each call overwrites the stored lock, so each acquire should be paired with one release;
        // acquire without a timeout holds the lock until released.
        wakeLock = powerManager.newWakeLock(0x1000001A, "acquierWakeLock");
        wakeLock.acquire();
    }

    public static void releaseWakeLock() {
        // Calling release when no lock is stored, or when the lock is not held, does nothing.
        if ((wakeLock != null) && (wakeLock.isHeld())) {
            wakeLock.release();
            wakeLock = null;
        }
    }

    public static boolean isKeyguardLocked(Context context) {
        KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService("keyguard");
        // A missing keyguard service is treated as unlocked.
        if ((keyguardManager == null) || (!keyguardManager.inKeyguardRestrictedInputMode())) { return false; }
        return true;
    }

    private static PowerManager.WakeLock wakeLock;
}
