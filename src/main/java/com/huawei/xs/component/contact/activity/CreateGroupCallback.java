/*
 * Receives the result of a create-group request for ACT_GroupManagement. Each outcome dismisses
 * the activity's waitDialog, so that dialog must exist before the request is sent; timeout and
 * failure also show a short toast, and timeout is logged too. On success the group named by
 * result.getSource() is marked as loading in ContactManager, then the group list is reloaded.
 */
package com.huawei.xs.component.contact.activity;

import android.widget.Toast;

import com.huawei.remote.api.ResultInfo;
import com.huawei.remote.api.ResultListener;
import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.R;
import com.huawei.xs.component.contact.service.ContactManager;

final class CreateGroupCallback extends ResultListener
{
    final ACT_GroupManagement management;

    CreateGroupCallback(ACT_GroupManagement act)
    {
        this.management = act;
    }

    @Override
    public final void onTimeout(ResultInfo result)
    {
        LogHelper.logDebug(ACT_GroupManagement.logTag, "Create Contact Group Timeout");
        Toast.makeText(this.management.getApplicationContext(), R.string.str_network_timeout_003_008,
                Toast.LENGTH_SHORT).show();
        this.management.waitDialog.dismiss();
    }

    @Override
    public final void onSuccess(ResultInfo result)
    {
        ContactManager.getInstance().markGroupLoading(result.getSource());
        this.management.loadGroups();
        this.management.waitDialog.dismiss();
    }

    @Override
    public final void onFailure(ResultInfo result)
    {
        Toast.makeText(this.management.getApplicationContext(), R.string.str_create_contact_group_fail_001,
                Toast.LENGTH_SHORT).show();
        this.management.waitDialog.dismiss();
    }
}
