/*
 * Result listener for the remote contact delete that ContactBroadcastReceiver starts. Only success
 * changes state: it removes the contact from its group and from the caches through ContactManager.
 * A failure is only logged, and progress and timeout are ignored.
 */
package com.huawei.xs.component.contact.service;

import com.huawei.remote.api.ResultInfo;
import com.huawei.remote.api.ResultListener;
import com.huawei.rcs.log.LogHelper;

final class DeleteContactCallback extends ResultListener
{

    final ContactBroadcastReceiver receiver;

    DeleteContactCallback(ContactBroadcastReceiver broadcastReceiver)
    {
        super();
        receiver = broadcastReceiver;
    }

    @Override
    public final void onFailure(ResultInfo argResultInfo)
    {
        LogHelper.logDebug("UCContactChangeListener", "Delete failed  ");
    }

    @Override
    public final void onProgress(ResultInfo argResultInfo)
    {
    }

    @Override
    public final void onSuccess(ResultInfo argResultInfo)
    {
        // Reads the result's label as the group id and its source as the contact URI.
        ContactManager.getInstance().removeContactFromGroup(argResultInfo.getLabel(), argResultInfo.getSource());
    }

    @Override
    public final void onTimeout(ResultInfo result)
    {
    }
}
