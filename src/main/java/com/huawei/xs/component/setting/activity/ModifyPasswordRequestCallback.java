/*
 * Receives the result of the remote modify-password request that ModifyPasswordSubmitClickListener
 * starts, and reports it through the activity's alert dialogs and wait dialog.
 */
package com.huawei.xs.component.setting.activity;

import com.huawei.remote.api.ResultInfo;
import com.huawei.remote.api.ResultListener;
import com.huawei.xs.component.setting.StringRes;
import com.huawei.xs.widget.base.util.ToastHelper;

final class ModifyPasswordRequestCallback extends ResultListener
{
    final ModifyPasswordSubmitClickListener submitListener;
    
    ModifyPasswordRequestCallback(ModifyPasswordSubmitClickListener submitListener)
    {
        this.submitListener = submitListener;
    }

    @Override
    public final void onTimeout(ResultInfo result)
    {
        // A timeout only shows the poor-network toast; the wait dialog is not updated here.
        ToastHelper.showToast(submitListener.password.activity, StringRes.str_base_show_poor_network);
    }
    
    @Override
    public final void onSuccess(ResultInfo result)
    {
        // Success shows dialog id 3 and then updates the wait dialog with 0.
        submitListener.password.showAlertDialog(StringRes.str_setting_modify_password_password_modify_finish_conternt_007_015, 3);
        submitListener.password.updateWaitDialog(0);
    }

    @Override
    public final void onProgress(ResultInfo result)
    {
    }
    
    @Override
    public final void onFailure(ResultInfo result)
    {
        // The error code comes from the result's timestamp field. Code 1 shows the wrong-password
        // dialog and code 4 the locked-user dialog, both with id 4. Other codes show nothing but
        // still update the wait dialog.
        long errorCode = result.getTimestamp();
        if(1L == errorCode)
            submitListener.password.showAlertDialog(StringRes.str_setting_modify_password_new_password_is_wrong_007_024, 4);
        else
        if(4L == errorCode)
            submitListener.password.showAlertDialog(StringRes.str_login_handle_login_error_lock_current_user, 4);
        submitListener.password.updateWaitDialog(0);
    }
    
}
