/*
 * Takes the text picked in the detail screen's type chooser, updates the stored meeting type, and
 * shows the picked text on the type item.
 */
package com.huawei.xs.component.meeting.activity;

import com.huawei.xs.component.base.widget.OnContentSelectedListener;

final class DetailContentChangeListener implements OnContentSelectedListener
{
    final FRA_UCMeetingInfoDetail detail;

    DetailContentChangeListener(FRA_UCMeetingInfoDetail infoDetail)
    {
        detail = infoDetail;
    }

    @Override
    public final void onContentSelected(String txt)
    {
        // voiceTypeText sets videoType and videoTypeText sets voiceType; any other text leaves
        // meetingType as it was but is still displayed.
        if (txt.equals(detail.voiceTypeText))
            detail.meetingType = detail.videoType;
        else
        if (txt.equals(detail.videoTypeText))
            detail.meetingType = detail.voiceType;
        detail.typeItem.setContentTxt(txt);
    }
}
