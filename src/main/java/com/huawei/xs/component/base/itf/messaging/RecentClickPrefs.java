/*
 * Stores whether the recent-conversations entry was clicked as a boolean under
 * "is_on_click_recent" in the "com.huawei.rcs.common.APP_UC" preferences, through PrefsCache.
 */
package com.huawei.xs.component.base.itf.messaging;

import android.content.Context;

import com.huawei.xs.widget.base.util.PrefsCache;

/**
 * RecentClickPrefs
 * 
 */
public final class RecentClickPrefs {

    /**
     * 保存是否点击了最近会话
     * 
     * @param context context
     * @param on 是否点击
     */
    public static void setRecentClickEnabled(Context context, boolean on) {
        PrefsCache.getPrefs(context, "com.huawei.rcs.common.APP_UC").putBoolean("is_on_click_recent", on);
    }
}
