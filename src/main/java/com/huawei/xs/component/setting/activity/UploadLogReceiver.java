/*
 * Broadcast receiver whose onReceive returns at once, ignoring every intent it receives; it keeps
 * no state.
 */
package com.huawei.xs.component.setting.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class UploadLogReceiver extends BroadcastReceiver
{

    @Override
    public void onReceive(Context context, Intent intent)
    {
    }
    
}
