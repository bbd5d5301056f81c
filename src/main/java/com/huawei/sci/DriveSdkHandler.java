/*
 * Handler on the creating thread's Looper that passes each message's Long obj to SciSys.driveSdk.
 */
package com.huawei.sci;

import android.os.Handler;
import android.os.Message;

final class DriveSdkHandler extends Handler
{
    @Override
    public final void handleMessage (Message msg)
    {
        SciSys.driveSdk ( (Long)msg.obj);
    }
}
