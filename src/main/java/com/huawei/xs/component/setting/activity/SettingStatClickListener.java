/*
 * Opens ACT_UCDetail for setting records: oper is set to setting, and the extra keyed by that same
 * name carries the statistics activity's settingRecords list.
 */
package com.huawei.xs.component.setting.activity;

import android.content.Intent;
import android.view.View;

final class SettingStatClickListener implements View.OnClickListener
{

    SettingStatClickListener(ACT_UCStatistics statistics)
    {
        this.statistics = statistics;
    }

    @Override
    public final void onClick(View view)
    {
        Intent intent = new Intent(statistics, ACT_UCDetail.class);
        intent.putExtra("oper", "setting");
        intent.putStringArrayListExtra("setting", statistics.settingRecords);
        statistics.startActivity(intent);
    }

    final ACT_UCStatistics statistics;
}
