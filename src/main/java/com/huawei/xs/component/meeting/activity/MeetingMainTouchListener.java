/*
 * Touch handler for the meeting screen. Each press (action 0, ACTION_DOWN) toggles the control
 * menu with mode 3 when the menu fragment exists, and also toggles the message log.
 */
package com.huawei.xs.component.meeting.activity;

import android.view.MotionEvent;
import android.view.View;

final class MeetingMainTouchListener
    implements android.view.View.OnTouchListener
{
    final ACT_UCMeetingMain main;

    MeetingMainTouchListener(ACT_UCMeetingMain meetingMain)
    {
        main = meetingMain;
    }

    public final boolean onTouch(View view, MotionEvent motionevent)
    {
        if(motionevent.getAction() == 0)
        {
            if(main.controlMenuFragment != null)
                main.controlMenuFragment.toggleMenu(3);
            main.toggleMessageLog();
        }
        // Returning true consumes every touch event, including moves and releases, so the view's
        // own touch handling does not run.
        return true;
    }
}
