package com.huawei.xs.component.contact.adapter;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import com.huawei.xs.component.contact.activity.ACT_AddParticipantInMeeting;
import com.huawei.xs.widget.base.util.KeyboardUtil;

/**
 * Touch listener for the search list: on every touch it hides the soft keyboard for the adapter's
 * context, treated as an Activity. When that context is an ACT_AddParticipantInMeeting, it also
 * asks the activity to refresh its search.
 */
final class SearchTouchListener
        implements View.OnTouchListener
{
    final ADA_SearchUCContactAndNativeInMeeting owner;

    SearchTouchListener(ADA_SearchUCContactAndNativeInMeeting owner)
    {
        this.owner = owner;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event)
    {
        // 收起输入法
        KeyboardUtil.hideSoftInput((Activity) owner.context);
        if (owner.context instanceof ACT_AddParticipantInMeeting)
        {
            ((ACT_AddParticipantInMeeting) owner.context).refreshSearch();
        }
        // Returning false leaves the touch unconsumed, so the touched view still gets the event.
        return false;
    }
}
