/*
 * Handles a click on the forced-logout prompt. If the prompt activity still holds a dialog, the
 * handler closes the dialog and the activity, clears the stored forced-logout flag, and restarts
 * the main screen. If there is no dialog, the click does nothing.
 */
package com.huawei.xs.component.login.activity;

import android.content.Intent;
import android.view.View;

import com.huawei.xs.widget.base.util.PrefsCache;

/**
 * 强制登出点击
 * 
 */
final class ForceLogoutClickListener implements View.OnClickListener {

    /** 被挤下线提示Activity */
    final ACT_UCShowStatusException exceptionActivity;

    /**
     * 强制退出多端登陆监听类
     * 
     * @param act ACT_UCShowStatusException
     */
    ForceLogoutClickListener(ACT_UCShowStatusException act) {
        exceptionActivity = act;
    }

    @Override
    public final void onClick(View view) {
        // The null check guards every step below, so a second click after the dialog is gone
        // starts no second main activity.
        if (null != this.exceptionActivity.alertDialog) {
            this.exceptionActivity.alertDialog.dismissDialog();

            exceptionActivity.finish();

            // Resetting force_logout_state to false here keeps a later start from treating the
            // user as still forced out.
            PrefsCache.getPrefs(exceptionActivity.activity, "com.huawei.rcs.common.APP_UC").putBoolean("force_logout_state",
                    false);

            Intent intent = new Intent();
            intent.putExtra("com.huawei.xs.component.setting.biz.EXTRAS_OPERATION_TAG", "START_BEGIN_ACTIVITY_AND_CLEAR_TASK");
            // CLEAR_TOP with the operation tag asks the main module to start its begin screen over
            // a cleared stack.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.setAction("com.huawei.unico.modules.main.ACTION_MAIN");
            exceptionActivity.startActivity(intent);
        }
    }

}
