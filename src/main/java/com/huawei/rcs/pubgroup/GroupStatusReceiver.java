/*
 * Listens for login status changes. When the new status is 1, it reopens the public-group database
 * under a file name derived from the current user id and points both DAOs at it. It also clears
 * PubGroupApi.groupListReady, so the next getGroupList call asks SciGroup for the group list
 * again.
 */
package com.huawei.rcs.pubgroup;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.login.LoginApi;
import com.huawei.sci.SciSys;

final class GroupStatusReceiver extends BroadcastReceiver
{

    @Override
    public final void onReceive(Context context, Intent i)
    {
        // A missing extra yields -1, which falls outside the branch and leaves everything
        // unchanged.
        final int status = i.getIntExtra("new_status", -1);

        if (status == 1)
        {
            // The name is built the same way as in PubGroupApi.initialize, so both open the same
            // file for the same user.
            String dbName = SciSys.encryptData(LoginApi.getCurrentUserId() + "_PubGroupDatabase") + ".db";

            PubGroupDatabaseHelper.reset();

            PubGroupDatabaseHelper helper = PubGroupDatabaseHelper.getInstance(context, dbName);
            PubGroupDao.setDatabaseHelper(helper);
            PubGroupMappingDao.setDatabaseHelper(helper);

            PubGroupApi.groupListReady = false;
        }
    }
}
