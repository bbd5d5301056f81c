/*
 * Opens ACT_UCDetail for meeting records: oper is set to meeting, and the extra keyed by that same
 * name carries the statistics activity's meetingRecords list.
 */
package com.huawei.xs.component.setting.activity;

import android.content.Intent;
import android.view.View;

final class MeetingStatClickListener implements View.OnClickListener
{

    MeetingStatClickListener(ACT_UCStatistics statistics)
    {
        this.statistics = statistics;
    }

    @Override
    public final void onClick(View view)
    {
        Intent intent = new Intent(statistics, ACT_UCDetail.class);
        intent.putExtra("oper", "meeting");
        intent.putStringArrayListExtra("meeting", statistics.meetingRecords);
        statistics.startActivity(intent);
    }

    final ACT_UCStatistics statistics;
}
