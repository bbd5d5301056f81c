/*
 * Click handler that dismisses the given CallQosLayout's popup window, which must be non-null by
 * the time any click arrives.
 */
package com.huawei.xs.component.call.qos;

import android.view.View;

final class QosCloseClickListener implements View.OnClickListener
{
    final CallQosLayout qosLayout;

    QosCloseClickListener(CallQosLayout qosLayout)
    {
        this.qosLayout = qosLayout;
    }

    @Override
    public final void onClick(View v)
    {
        qosLayout.popupWindow.dismiss();
    }
}
