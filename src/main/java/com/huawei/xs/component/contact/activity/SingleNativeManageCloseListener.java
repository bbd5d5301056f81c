/*
 * A click finishes the meeting-manage native contact activity, so the caller receives whatever
 * result was set earlier, or none.
 */
package com.huawei.xs.component.contact.activity;

import android.view.View;

final class SingleNativeManageCloseListener implements android.view.View.OnClickListener
{

    @Override
    public final void onClick(View view)
    {
        manageActivity.finish();
    }

    SingleNativeManageCloseListener(ACT_UCSelectSingleNativeContactsByMeetingManage activity)
    {
        manageActivity = activity;
    }
    final ACT_UCSelectSingleNativeContactsByMeetingManage manageActivity;
}
