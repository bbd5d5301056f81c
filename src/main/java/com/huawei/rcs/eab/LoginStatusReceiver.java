/*
 * Reacts to the login status broadcasts that EabApi.initialize registers for, by pointing the four
 * tables at another account's database file through setDbHelper. Status 1 builds the file name
 * from the current user id and status 3 from the last user id. Any other status, including -1 when
 * the extra is missing, changes nothing. GroupMessage, EabCallbacks and EabManager are not set up
 * again here.
 */
package com.huawei.rcs.eab;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.login.LoginApi;
import com.huawei.sci.SciSys;

final class LoginStatusReceiver extends BroadcastReceiver
{
    @Override
    public final void onReceive(Context context, Intent intent)
    {
        int status = intent.getIntExtra("new_status", -1);
        EabDatabaseHelper helper = null;
        String dbName = null;

        // Reopen the per-account EAB database and hand it to the tables
        if (status == 1)
        {
            dbName = SciSys.encryptData(LoginApi.getCurrentUserId() + "_EabDatabase") + ".db";
            EabDatabaseHelper.clearInstance();
            helper = EabDatabaseHelper.getInstance(context, dbName);
            EabContactDao.setDbHelper(helper);
            StrangerDao.setDbHelper(helper);
            EabGroupTable.setDbHelper(helper);
            GroupMappingDao.setDbHelper(helper);
        }
        else if (status == 3)
        {
            dbName = SciSys.encryptData(LoginApi.getLastUserId() + "_EabDatabase") + ".db";
            EabDatabaseHelper.clearInstance();
            helper = EabDatabaseHelper.getInstance(context, dbName);
            EabContactDao.setDbHelper(helper);
            StrangerDao.setDbHelper(helper);
            EabGroupTable.setDbHelper(helper);
            GroupMappingDao.setDbHelper(helper);
        }
    }
}
