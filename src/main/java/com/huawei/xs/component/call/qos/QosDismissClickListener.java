/*
 * Click handler that closes the given CallQosLayout's popup window on every click, behaving
 * exactly like QosCloseClickListener.
 */
package com.huawei.xs.component.call.qos;

import android.view.View;

final class QosDismissClickListener implements View.OnClickListener
{
    final CallQosLayout qosLayout;
    
    QosDismissClickListener(CallQosLayout qosLayout)
    {
        this.qosLayout = qosLayout;
    }

    @Override
    public final void onClick(View v)
    {
        qosLayout.popupWindow.dismiss();
    }

}
