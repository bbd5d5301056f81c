/*
 * Opens ACT_UCDetail for login records: oper is set to login, and the extra keyed by that same
 * name carries the statistics activity's loginRecords list.
 */
package com.huawei.xs.component.setting.activity;

import android.content.Intent;
import android.view.View;

final class LoginStatClickListener implements View.OnClickListener
{

    LoginStatClickListener(ACT_UCStatistics statistics)
    {
        this.statistics = statistics;
    }

    @Override
    public final void onClick(View view)
    {
        Intent intent = new Intent(statistics, ACT_UCDetail.class);
        intent.putExtra("oper", "login");
        intent.putStringArrayListExtra("login", statistics.loginRecords);
        statistics.startActivity(intent);
    }

    final ACT_UCStatistics statistics;
}
