/*
 * On the title bar's back action, saves the activity's selected number and its flag, returns the
 * number to the caller as an OK result and closes the activity.
 */
package com.huawei.xs.component.setting.activity;

import android.content.Intent;
import android.view.View;

import com.huawei.xs.component.base.widget.TitleBarListener;
import com.huawei.xs.component.base.util.PrefsHelper;

/**
 * Stores the selected call back number and returns it as the result.
 */
final class CallBackNumberDialogCallback implements TitleBarListener
{

    @Override
    public final void onBackClick()
    {
        // The put calls take no file argument and follow this init with the
        // DEFAULT_APP_CALL_BACK_PREF name, so they depend on it coming first.
        PrefsHelper.init(activity.activity, "DEFAULT_APP_CALL_BACK_PREF");
        PrefsHelper.putInt("SELECTED_NUMBER_FLAG", activity.selectedFlag);
        PrefsHelper.putString("SELECTED_NUMBER", activity.selectedNumber);
        Intent intent = new Intent();
        intent.putExtra("SELECTED_NUMBER", activity.selectedNumber);
        // -1 is Activity.RESULT_OK; the caller reads the number from the SELECTED_NUMBER extra.
        activity.setResult(-1, intent);
        activity.finish();
    }

    CallBackNumberDialogCallback(ACT_UCCallBackNumber activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onLeftClick(View view)
    {
    }

    @Override
    public final void onRightClick(View view)
    {
    }

    final ACT_UCCallBackNumber activity;
}
