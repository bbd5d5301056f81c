/*
 * Handler on a given Looper that, for messages with what 0, reads a call ID and a cookie from the
 * message Bundle and passes them to SciCall.termX; other codes are ignored.
 */
package com.huawei.sci;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class TermXHandler extends Handler
{
    TermXHandler (Looper looper)
    {
        super (looper);
    }
    
    @Override
    public final void handleMessage (Message msg)
    {
        super.handleMessage (msg);
        
        switch (msg.what)
        {
            case 0:
                Bundle data = msg.getData();
                // Bundle.getLong gives 0 for a missing key, so a Bundle without these entries
                // calls termX(0, 0).
                SciCall.termX (data.getLong ("HANDLER_IE_CALLID"),
                               data.getLong ("HANDLER_IE_COOKIE"));
                break;
            default:
                break;
        }
    }
    
}
