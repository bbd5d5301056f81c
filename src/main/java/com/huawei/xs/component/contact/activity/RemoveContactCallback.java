/*
 * Receives the result of a request that removes a group, for ACT_GroupManagement. On success the
 * group named by result.getSource() is removed from ContactManager and the list reloads; failure
 * and timeout each show a short toast instead. All three outcomes dismiss waitDialog, so that
 * dialog must exist before the request is sent.
 */
package com.huawei.xs.component.contact.activity;

import android.widget.Toast;

import com.huawei.remote.api.ResultInfo;
import com.huawei.remote.api.ResultListener;
import com.huawei.xs.component.R;
import com.huawei.xs.component.contact.service.ContactManager;

final class RemoveContactCallback extends ResultListener
{
    final ACT_GroupManagement management;

    /**
     * 构造函数
     */
    RemoveContactCallback(ACT_GroupManagement act)
    {
        this.management = act;
    }

    @Override
    public final void onSuccess(ResultInfo result)
    {
        ContactManager.getInstance().removeGroup(result.getSource());
        this.management.loadGroups();
        this.management.waitDialog.dismiss();
    }

    @Override
    public final void onFailure(ResultInfo result)
    {
        Toast.makeText(this.management.getApplicationContext(), R.string.str_contact_group_fail_001,
                Toast.LENGTH_SHORT).show();
        this.management.waitDialog.dismiss();
    }

    @Override
    public final void onTimeout(ResultInfo result)
    {
        Toast.makeText(this.management.getApplicationContext(), R.string.str_network_timeout_003_008,
                Toast.LENGTH_SHORT).show();
        this.management.waitDialog.dismiss();
    }
}
