package com.huawei.xs.component.meeting.activity;

final class MeetingMainDocPageTask
    implements Runnable
{
    final ACT_UCMeetingMain main;
    final int pageId;
    final int pageCount;

    MeetingMainDocPageTask(ACT_UCMeetingMain meetingMain, int pageId, int pageCount)
    {
        main = meetingMain;
        this.pageId = pageId;
        this.pageCount = pageCount;
    }

    public final void run()
    {
        // Passes pageId and pageCount to dataFragment unchanged. dataFragment must already exist.
        main.dataFragment.updateDocPage(pageId, pageCount);
    }
}
