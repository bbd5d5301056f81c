/*
 * Receives error-code broadcasts, logs the code, time and description on one line, and passes all
 * three to ErrorLogView.addError.
 */
package com.huawei.debug;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

final class ErrorCodeReceiver extends BroadcastReceiver
{
    @Override
    public final void onReceive(Context context, Intent intent)
    {
        // A missing extra is null, and the log line prints it as "null".
        String code = intent.getStringExtra("log_errorcode_code");
        String time = intent.getStringExtra("log_errorcode_time");
        String desc = intent.getStringExtra("log_errorcode_desc");
        Log.d("ERRORCODE", (new StringBuilder(String.valueOf(code))).append(" ").append(time).append(" ").append(desc).toString());
        ErrorLogView.addError(code, time, desc);
    }
}
