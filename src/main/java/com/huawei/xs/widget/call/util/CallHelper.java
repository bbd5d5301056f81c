/*
 * Static helpers for call handling. findActiveCall picks one session from the call engine's list,
 * and getActiveCallService wraps that choice in a CallSessionInfo. adjustVideoRotation combines
 * the engine's video rotation for a camera with the current display rotation and gives the result
 * back to the engine.
 */
package com.huawei.xs.widget.call.util;

import android.app.Activity;
import android.content.Context;
import android.hardware.Camera;
import android.view.Surface;

import com.huawei.rcs.call.CallApi;
import com.huawei.rcs.call.CallSession;
import com.huawei.xs.widget.call.service.CallSessionInfo;

import java.util.List;

/**
 * Call Helper
 */
public final class CallHelper
{
    /**
     * find active call session
     */
    public static CallSession findActiveCall()
    {
        List<CallSession> sessionList = CallApi.getCallList();
        
        // A null or empty list gives null, which getActiveCallService passes on as null.
        if (null == sessionList || sessionList.isEmpty())
        {
            return null;
        }
        
        CallSession resultSession = null;
        // A single session is returned whatever its type; the type filter applies only when there
        // are several.
        if (sessionList.size() == 1)
        {
            resultSession = sessionList.get(0);
        }
        else
        {
            //find the first session whose type is neither 6 nor 5
            for (CallSession session : sessionList)
            {
                // Example: with session types 5, 2, 6 the second session is returned; with 6, 5
                // none passes and the first is returned.
                if (!(6 == session.getSessionType() || 5 == session.getSessionType()))
                {
                    resultSession = session;
                    return resultSession;
                }
            }
            //none found, fall back to the first one
            return sessionList.get(0);
        }
        
        return resultSession;
    }
    
    public static CallSessionInfo getActiveCallService()
    {
        CallSession session = findActiveCall();
        // Returns null rather than an empty wrapper when findActiveCall finds no session.
        return null == session ? null : new CallSessionInfo(session);
    }
    
    /**
     * set the camera rotation from the video rotation and the display rotation
     */
    public static void adjustVideoRotation(Context context, int cameraId)
    {
        int rotate = 0, displayRotate = 0;
        // Starting angle from the engine for this camera, treated as degrees by the modulo-360
        // arithmetic below.
        rotate = CallApi.getVideoRotate(cameraId);
        
        // The context must be an Activity or the cast throws ClassCastException; a rotation
        // outside the four constants leaves displayRotate at 0.
        switch (((Activity)context).getWindowManager().getDefaultDisplay().getRotation())
        {
            case Surface.ROTATION_0:
                displayRotate = 0;
                break;
            case Surface.ROTATION_90:
                displayRotate = 90;
                break;
            case Surface.ROTATION_180:
                displayRotate = 180;
                break;
            case Surface.ROTATION_270:
                displayRotate = 270;
                break;
        }
        
        switch (cameraId)
        {
            case Camera.CameraInfo.CAMERA_FACING_BACK:
                // Back camera subtracts the display angle, adding 360 first so the result stays
                // non-negative: 90 with display 180 gives (90-180+360)%360 = 270.
                rotate = (rotate - displayRotate + 360) % 360;
                break;
            case Camera.CameraInfo.CAMERA_FACING_FRONT:
                // Front camera adds the display angle instead: 270 with display 180 gives 450%360
                // = 90.
                rotate = (rotate + displayRotate) % 360;
                break;
            default:
                // Any other camera id discards the engine angle and sets 0.
                rotate = 0;
                break;
                
        }
        CallApi.setCameraRotate(rotate);
    }
}
