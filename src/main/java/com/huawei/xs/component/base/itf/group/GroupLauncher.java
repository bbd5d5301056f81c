/*
 * Opens the group-creation screen through an implicit intent action, and does nothing when
 * ActivityNavigator finds no handler for that action.
 */
package com.huawei.xs.component.base.itf.group;

import android.content.Context;
import android.content.Intent;

import com.huawei.xs.component.base.util.ActivityNavigator;

/**
 * 组件提供类 Launcher 使用帮助类
 * 
 */
public final class GroupLauncher {

    /**
     * open group create page
     * 
     * @param context context
     */
    public static void openGroupCreate(Context context) {
        // startActivity runs only when hasActionHandler returns true for the action; otherwise the
        // call returns without any effect.
        if (ActivityNavigator.hasActionHandler(context, "com.huawei.xs.component.group.activity.ACTION_GROUP_CREATE")) {
            Intent intent = new Intent();
            intent.setAction("com.huawei.xs.component.group.activity.ACTION_GROUP_CREATE");
            context.startActivity(intent);
        }
    }

}
