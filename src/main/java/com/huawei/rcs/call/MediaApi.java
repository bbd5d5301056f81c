/*
 * Registers MediaCallback with UspSys under id 63 and turns its camera-error messages into local
 * broadcasts.
 */
package com.huawei.rcs.call;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.huawei.sci.SciLog;
import com.huawei.usp.UspSys;
import com.huawei.usp.UspSysCb;

public final class MediaApi {
    static Context context;
    private static UspSysCb callback = new MediaCallback();

    /**
     * Needs init to have set context first; the result code goes out unchanged as
     * MEDIA_PARAM_RESULT.
     */
    static void receiveCameraError(int result) {
        Intent intent = new Intent("MEDIA_EVENT_CAMERA_ERROR");
        intent.putExtra("MEDIA_PARAM_RESULT", result);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        SciLog.logNty("MediaApi", "MEDIA_EVENT_CAMERA_ERROR: result:" + result);
    }

    public static void init(Context context) {
        MediaApi.context = context;
        UspSys.registerCallBack(63, callback);
    }
}
