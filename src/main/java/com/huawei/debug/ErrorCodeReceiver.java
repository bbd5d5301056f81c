package com.huawei.debug;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Feeds each LOG_ERRORCODE broadcast into ErrorLogView.
 */
final class ErrorCodeReceiver extends BroadcastReceiver
{
    @Override
    public final void onReceive(Context context, Intent intent)
    {
        // Missing extras come through as null; String.valueOf prints a null code as "null" in the
        // log.
        String s = intent.getStringExtra("log_errorcode_code");
        String s1 = intent.getStringExtra("log_errorcode_time");
        String s2 = intent.getStringExtra("log_errorcode_desc");
        Log.d("ERRORCODE", (new StringBuilder(String.valueOf(s))).append(" ").append(s1).append(" ").append(s2).toString());
        ErrorLogView.addError(s, s1, s2);
    }
}
