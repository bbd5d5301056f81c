/*
 * Opens ACT_UCDetail for group records: oper is set to group, and the extra keyed by that same
 * name carries the statistics activity's groupRecords list.
 */
package com.huawei.xs.component.setting.activity;

import android.content.Intent;
import android.view.View;

final class GroupStatClickListener implements View.OnClickListener
{

    GroupStatClickListener(ACT_UCStatistics statistics)
    {
        this.statistics = statistics;
    }

    @Override
    public final void onClick(View view)
    {
        Intent intent = new Intent(statistics, ACT_UCDetail.class);
        intent.putExtra("oper", "group");
        intent.putStringArrayListExtra("group", statistics.groupRecords);
        statistics.startActivity(intent);
    }

    final ACT_UCStatistics statistics;
}
