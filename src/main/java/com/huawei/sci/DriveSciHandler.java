/*
 * Handler bound to a given Looper that passes each message's obj, cast to Long, to SciSys.driveSci
 * on that looper's thread, whatever the message's what code.
 */
package com.huawei.sci;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class DriveSciHandler extends Handler
{
    DriveSciHandler (Looper looper)
    {
        super (looper);
    }
    
    @Override
    public final void handleMessage (Message msg)
    {
        // An obj of any type other than Long throws ClassCastException here.
        SciSys.driveSci ( (Long)msg.obj);
    }
}
