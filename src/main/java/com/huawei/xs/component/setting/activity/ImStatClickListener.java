/*
 * Opens ACT_UCDetail for IM records: oper is set to IM, and the extra under that same key carries
 * the statistics activity's imRecords list.
 */
package com.huawei.xs.component.setting.activity;

import android.content.Intent;
import android.view.View;

final class ImStatClickListener implements View.OnClickListener
{

    ImStatClickListener(ACT_UCStatistics statistics)
    {
        this.statistics = statistics;
    }

    @Override
    public final void onClick(View view)
    {
        Intent intent = new Intent(statistics, ACT_UCDetail.class);
        intent.putExtra("oper", "IM");
        intent.putStringArrayListExtra("IM", statistics.imRecords);
        statistics.startActivity(intent);
    }

    final ACT_UCStatistics statistics;
}
