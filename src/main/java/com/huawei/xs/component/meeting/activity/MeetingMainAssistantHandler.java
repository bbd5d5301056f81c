package com.huawei.xs.component.meeting.activity;

import android.os.Handler;
import android.os.Message;

import com.huawei.rcs.log.LogHelper;

final class MeetingMainAssistantHandler extends Handler
{
    final ACT_UCMeetingMain main;

    MeetingMainAssistantHandler(ACT_UCMeetingMain meetingMain)
    {
        main = meetingMain;
    }

    public final void handleMessage(Message message)
    {
        switch(message.what)
        {
        // Message 0 enables the assistant and sends control '\001'. The result is only logged.
        case 0:
            ACT_UCMeetingMain.markSessionReady(main, true);
            int result = main.callSession.isAssistantSupported('\001');
            LogHelper.logDebug(ACT_UCMeetingMain.logTag, (new StringBuilder("assitant--->result=")).append(result).toString());
            main.controlMenuFragment.setCallType(main.callEntity.callType);
            break;
        case 1:
            main.loginFinished = true;
            break;
        default:
            break;
        }
        // This check runs after every message. Whichever flag becomes true last triggers it, and
        // later messages repeat it while both flags stay true. The call is up and the meeting
        // logged in: the audio or video view is shown.
        if(main.sessionReady && main.loginFinished)
        {
            main.timeoutHelper.cancelTimeOut(102);
            main.dismissWaitDialog();
            ACT_UCMeetingMain.initDisplayFrame(main);
            main.controlMenuFragment.toggleMenu(1);
        }
    }
}
