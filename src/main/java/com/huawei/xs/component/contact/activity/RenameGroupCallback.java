/*
 * Receives the result of a group change request for ACT_GroupManagement. Success only reloads the
 * group list and makes no ContactManager call; failure and timeout each show a short toast. All
 * three outcomes dismiss waitDialog, so that dialog must exist first.
 */
package com.huawei.xs.component.contact.activity;

import android.widget.Toast;

import com.huawei.remote.api.ResultInfo;
import com.huawei.remote.api.ResultListener;
import com.huawei.xs.component.R;

final class RenameGroupCallback extends ResultListener
{
    final ACT_GroupManagement management;

    RenameGroupCallback(ACT_GroupManagement act)
    {
        this.management = act;
    }

    @Override
    public final void onFailure(ResultInfo result)
    {
        Toast.makeText(this.management.getApplicationContext(), R.string.str_contact_group_fail_002,
                Toast.LENGTH_SHORT).show();
        this.management.waitDialog.dismiss();
    }

    @Override
    public final void onSuccess(ResultInfo result)
    {
        this.management.loadGroups();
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
