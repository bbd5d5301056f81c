/*
 * Keeps one shared ModeInfo, created lazily under a lock on a string literal with double-checked
 * null tests. Each getInstance call sets the mode and resets status, flag, timestamp and lastId to
 * their starting values. Callers therefore always share one object and overwrite one another's
 * state.
 */
package com.huawei.rcs.message;

public final class ModeInfo {
    private static ModeInfo instance;
    private int mode = 0;
    protected long lastId = -1;
    protected boolean flag = false;
    protected int status = -1;
    protected long timestamp = 0;

    private ModeInfo() {
    }

    private ModeInfo(int mode, long lastId) {
        this.mode = mode;
        this.lastId = lastId;
    }

    protected static ModeInfo getInstance(int mode, long lastId) {
        if (instance == null) {
            synchronized ("MODE_INFO_LOCK") {
                if (instance == null) {
                    instance = new ModeInfo(mode, (long) -1);
                }
            }
        }
        instance.status = -1;
        instance.flag = false;
        instance.timestamp = 0;
        instance.mode = mode;
        instance.lastId = -1;
        return instance;
    }

    protected final int getMode() {
        return this.mode;
    }
}
