/*
 * Long-press handler that toggles a CallQosLayout's QoS popup: a showing popup is dismissed,
 * otherwise the call with the layout's callId is looked up and the layout refreshes its QoS info
 * from it.
 */
package com.huawei.xs.component.call.qos;

import android.view.View;

import com.huawei.rcs.call.CallApi;
import com.huawei.rcs.call.CallSession;
import com.huawei.rcs.log.LogHelper;

final class QosLongClickListener implements View.OnLongClickListener
{
    final CallQosLayout qosLayout;

    QosLongClickListener(CallQosLayout qosLayout)
    {
        this.qosLayout = qosLayout;
    }

    @Override
    public final boolean onLongClick(View v)
    {
        // Returning true consumes the long press; false comes back only when no popup is showing
        // and CallApi knows no call with this id.
        boolean result = false;
        if(qosLayout.popupWindow != null && qosLayout.popupWindow.isShowing()) {
            qosLayout.popupWindow.dismiss();
            result = true;
        } else {
            CallSession callSession = CallApi.getCallById(qosLayout.callId);
            if(callSession == null) {
                LogHelper.logDebug("V2OIP XSPCallQosLayout", "callQosLayoutLongClickListener null == callSession");
            } else {
                qosLayout.updateQosInfo(callSession);
                result = true;
            }
        }
        return result;
    }
}
